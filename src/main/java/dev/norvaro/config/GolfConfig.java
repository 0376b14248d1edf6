/*
 * Builds two NeoForge config specs, one for the server and one for the client, in the static
 * initializer. Each side gets a fresh ModConfigSpec.Builder, which is handed to a nested holder
 * class whose constructor defines every entry and keeps the returned value handles in final
 * fields. Only after that is build() called to freeze the spec. The constructor must run first,
 * because build() only captures entries already defined on the builder. Callers keep both the spec
 * and the holder: the spec describes the file, and the holder's handles are read for live values.
 */
package dev.norvaro.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class GolfConfig {
    public static final ModConfigSpec SERVER_SPEC;
    public static final Server SERVER;
    public static final ModConfigSpec CLIENT_SPEC;
    public static final Client CLIENT;

    static {
        // The server builder is filled by the Server constructor on the next line before build()
        // turns it into SERVER_SPEC; swapping those two steps would yield a spec with no entries.
        var server = new ModConfigSpec.Builder();
        SERVER = new Server(server);
        SERVER_SPEC = server.build();

        // The client spec follows the same define-then-build order, on a separate builder, so its
        // keys never mix with the server's.
        var client = new ModConfigSpec.Builder();
        CLIENT = new Client(client);
        CLIENT_SPEC = client.build();
    }

    /**
     * Only the static specs and holders are used, so the class is never instantiated.
     */
    private GolfConfig() {}

    /**
     * Holds the server-side handles; each field is a typed value whose current setting is read at
     * use time rather than copied here.
     */
    public static final class Server {
        public final ModConfigSpec.DoubleValue shotDistanceMultiplier;
        public final ModConfigSpec.DoubleValue windStrengthMultiplier;
        public final ModConfigSpec.IntValue outOfBoundsPenaltyStrokes;
        public final ModConfigSpec.IntValue waterPenaltyStrokes;
        public final ModConfigSpec.IntValue swingCooldownTicks;
        public final ModConfigSpec.IntValue accuracySweepTicks;
        public final ModConfigSpec.DoubleValue perfectAccuracyWindow;
        public final ModConfigSpec.IntValue maxMovingSeconds;
        public final ModConfigSpec.IntValue holedBallDespawnSeconds;
        public final ModConfigSpec.IntValue ballDespawnSeconds;
        public final ModConfigSpec.DoubleValue multiplayerGroupJoinRadius;
        public final ModConfigSpec.BooleanValue drivingRangeEnabled;
        public final ModConfigSpec.BooleanValue celebrationsEnabled;
        public final ModConfigSpec.BooleanValue landingMarkersEnabled;
        public final ModConfigSpec.BooleanValue createIntegrationEnabled;
        public final ModConfigSpec.BooleanValue createPipeTransportEnabled;
        public final ModConfigSpec.DoubleValue createPipeFriction;
        public final ModConfigSpec.BooleanValue createBeltInteractionEnabled;
        public final ModConfigSpec.DoubleValue createBeltInfluence;
        public final ModConfigSpec.BooleanValue createContraptionInteractionEnabled;
        public final ModConfigSpec.BooleanValue vanillaBallAutomationEnabled;
        public final ModConfigSpec.IntValue hopperBallTransferTicks;
        public final ModConfigSpec.DoubleValue dispenserBallMinSpeed;
        public final ModConfigSpec.DoubleValue dispenserBallMaxSpeed;

        /**
         * Every push names a section that the following keys are nested under, and each is closed
         * by a pop before the next section opens; a missing pop would nest the next section inside
         * the previous one.
         */
        private Server(ModConfigSpec.Builder b) {
            b.push("gameplay");
            // The range 0.5 to 1.25 lets distances be halved at most or raised by a quarter, with
            // 1.0 as the default.
            shotDistanceMultiplier = b.comment("Global shot-distance multiplier. 1.0 keeps Project Golf's default club distances.")
                .defineInRange("shotDistanceMultiplier", 1.0, 0.5, 1.25);
            windStrengthMultiplier = b.comment("Multiplier applied to golf-ball wind acceleration. 0 disables gameplay wind.")
                .defineInRange("windStrengthMultiplier", 1.0, 0.0, 3.0);
            // A value of 0 allows a swing on every tick, and 40 ticks is two seconds at the
            // standard 20 ticks per second.
            swingCooldownTicks = b.comment("Minimum ticks between authoritative swings.")
                .defineInRange("swingCooldownTicks", 5, 0, 40);
            // The default of 20 ticks for one side means a full back-and-forth sweep takes 40
            // ticks, or two seconds.
            accuracySweepTicks = b.comment("Ticks for one side of the accuracy sweep. Lower values are faster/harder.")
                .defineInRange("accuracySweepTicks", 20, 8, 60);
            // Unlike the tick settings, this is a meter distance as a double, with a default of
            // 0.08 and a range of 0.01 to 0.25.
            perfectAccuracyWindow = b.comment("Absolute accuracy-meter window counted as PERFECT. Smaller is harder.")
                .defineInRange("perfectAccuracyWindow", 0.08D, 0.01D, 0.25D);
            maxMovingSeconds = b.comment("Failsafe maximum time a golf ball may remain in moving-shot simulation.")
                .defineInRange("maxMovingSeconds", 35, 10, 180);
            holedBallDespawnSeconds = b.comment("How long a holed golf ball remains visible in the cup.")
                .defineInRange("holedBallDespawnSeconds", 5, 1, 30);
            // The default of 900 seconds is fifteen minutes, and the ceiling of 86_400 seconds is
            // one day; 0 sits inside the range so the timeout can be turned off.
            ballDespawnSeconds = b.comment("Universal inactivity timeout for physical golf balls. The timer resets while a ball is moving or in an active shot. Set to 0 to disable. This applies to owned and loose balls so abandoned balls cannot accumulate forever.")
                .defineInRange("ballDespawnSeconds", 900, 0, 86_400);
            b.pop();

            b.push("rules");
            // Both penalty settings allow 0, which means a hazard can be set to cost no strokes at
            // all.
            outOfBoundsPenaltyStrokes = b.comment("Penalty strokes applied when a ball touches explicit Project Golf OOB terrain.")
                .defineInRange("outOfBoundsPenaltyStrokes", 1, 0, 10);
            waterPenaltyStrokes = b.comment("Penalty strokes applied when a ball is reset from a water hazard.")
                .defineInRange("waterPenaltyStrokes", 1, 0, 10);
            // The radius is measured in blocks and can be set from 4 to 128, with a default of 32.
            multiplayerGroupJoinRadius = b.comment("Players starting the same hole within this many blocks are grouped on the shared leaderboard.")
                .defineInRange("multiplayerGroupJoinRadius", 32.0D, 4.0D, 128.0D);
            drivingRangeEnabled = b.comment("Allow Driving Range Tee practice shots.")
                .define("drivingRangeEnabled", true);
            b.pop();

            b.push("presentation");
            celebrationsEnabled = b.comment("Enable server-broadcast cup/perfect-hit celebration particles and sounds.")
                .define("celebrationsEnabled", true);
            landingMarkersEnabled = b.comment("Enable owner-only landing beacons after completed shots.")
                .define("landingMarkersEnabled", true);
            b.pop();

            // Groups the automation and Create settings; each Create-specific switch sits
            // alongside the master createIntegrationEnabled flag.
            b.push("compatibility");
            createIntegrationEnabled = b.comment("Enable optional Project Golf interactions with Create when Create is installed.")
                .define("createIntegrationEnabled", true);
            createPipeTransportEnabled = b.comment("Allow golf balls to visibly travel through compatible static Create fluid pipes.")
                .define("createPipeTransportEnabled", true);
            // This is a per-tick retention factor: at 0.992 a ball keeps about 0.992^20 ≈ 0.85 of
            // its speed after 20 ticks, while 1.0 means no loss at all.
            createPipeFriction = b.comment("Velocity retained per tick while a golf ball is inside a Create pipe.")
                .defineInRange("createPipeFriction", 0.992D, 0.90D, 1.0D);
            createBeltInteractionEnabled = b.comment("Allow Create belts to carry or influence settled/slow golf balls.")
                .define("createBeltInteractionEnabled", true);
            createBeltInfluence = b.comment("Multiplier for Create belt influence on golf balls.")
                .defineInRange("createBeltInfluence", 1.0D, 0.0D, 2.0D);
            createContraptionInteractionEnabled = b.comment("Allow moving Create contraptions (bearings, windmills, pistons, gantries, etc.) to collide with and sweep golf balls.")
                .define("createContraptionInteractionEnabled", true);
            vanillaBallAutomationEnabled = b.comment("Allow golf balls to travel through vanilla hopper logistics and be launched by dispensers.")
                .define("vanillaBallAutomationEnabled", true);
            // The delay scales with chain length; for example, five hoppers at the default of 8
            // ticks delay the ball by 40 ticks.
            hopperBallTransferTicks = b.comment("Delay per hopper traversed by an automation-linked golf ball. Vanilla hoppers use 8 ticks, so a longer chain takes proportionally longer before the ball exits.")
                .defineInRange("hopperBallTransferTicks", 8, 1, 40);
            // The minimum and maximum launch speeds are two independent keys, each with its own
            // range.
            dispenserBallMinSpeed = b.comment("Golf-ball launch speed from a dispenser receiving redstone strength 1.")
                .defineInRange("dispenserBallMinSpeed", 0.35D, 0.05D, 4.0D);
            dispenserBallMaxSpeed = b.comment("Golf-ball launch speed from a dispenser receiving redstone strength 15.")
                .defineInRange("dispenserBallMaxSpeed", 2.8D, 0.1D, 6.0D);
            b.pop();
        }
    }

    /**
     * Holds the client-side display options, built with the same define-then-build pattern as
     * Server but into the separate CLIENT_SPEC.
     */
    public static final class Client {
        public final ModConfigSpec.BooleanValue trajectoryPreviewEnabled;
        public final ModConfigSpec.BooleanValue windWispsEnabled;
        public final ModConfigSpec.BooleanValue distantBallScalingEnabled;
        public final ModConfigSpec.DoubleValue distantBallMaxScale;
        public final ModConfigSpec.BooleanValue ballLocatorHudEnabled;
        public final ModConfigSpec.BooleanValue shotSummaryEnabled;
        public final ModConfigSpec.BooleanValue holeViewWorldMarkersEnabled;
        public final ModConfigSpec.BooleanValue shotFollowCameraEnabled;
        public final ModConfigSpec.DoubleValue shotFollowDistance;
        public final ModConfigSpec.DoubleValue shotFollowHeight;

        private Client(ModConfigSpec.Builder b) {
            // This section shares the name "presentation" with a server section, but the two live
            // in different specs, so their keys don't collide.
            b.push("presentation");
            trajectoryPreviewEnabled = b.comment("Show the dotted predicted shot path and target marker while aiming.")
                .define("trajectoryPreviewEnabled", true);
            windWispsEnabled = b.comment("Show sparse tactical wind wisps while golfing.")
                .define("windWispsEnabled", true);
            distantBallScalingEnabled = b.comment("Visually enlarge distant golf balls for tracking. Physics/hitbox are unchanged.")
                .define("distantBallScalingEnabled", true);
            // A setting of 1.0 means distant balls are never enlarged, and 4.0 is the largest
            // scale allowed.
            distantBallMaxScale = b.comment("Maximum visual scale reached by a very distant golf ball when distant scaling is enabled.")
                .defineInRange("distantBallMaxScale", 2.75D, 1.0D, 4.0D);
            ballLocatorHudEnabled = b.comment("Show the owned-ball locator line on the golf HUD at distance.")
                .define("ballLocatorHudEnabled", true);
            shotSummaryEnabled = b.comment("Show the upper-right Project Golf shot summary toast.")
                .define("shotSummaryEnabled", true);
            holeViewWorldMarkersEnabled = b.comment("Show sparse tee/cup/guide markers during Hole View and Flyover.")
                .define("holeViewWorldMarkersEnabled", true);
            shotFollowCameraEnabled = b.comment("Allow the hold-to-follow cinematic camera after a shot.")
                .define("shotFollowCameraEnabled", true);
            // The follow distance and height are both measured in blocks, relative to the ball.
            shotFollowDistance = b.comment("Horizontal distance behind the ball used by the shot-follow camera.")
                .defineInRange("shotFollowDistance", 5.5D, 2.5D, 12.0D);
            shotFollowHeight = b.comment("Height above the ball used by the shot-follow camera.")
                .defineInRange("shotFollowHeight", 2.5D, 1.0D, 8.0D);
            b.pop();
        }
    }
}
