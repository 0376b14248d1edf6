/*
 * Turns holding and releasing a club into a shot. The client measures the charge time and an
 * oscillating accuracy value and sends them in a SwingPayload; the server's swing then finds the
 * player's nearest resting ball, applies a per-player cooldown, builds a velocity from club, power
 * and accuracy, and launches the ball. Cooldowns sit in a static map keyed by player UUID and are
 * compared with the server tick count, which is why the map is cleared when a server starts. The
 * round manager hears of the swing before the ball moves, and advancements follow the launch.
 */
package dev.norvaro.item;

import dev.norvaro.advancement.*;
import dev.norvaro.config.*;
import dev.norvaro.entity.*;
import dev.norvaro.golf.*;
import dev.norvaro.network.*;
import dev.norvaro.round.*;

import java.util.*;

import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.network.*;

public class GolfClubItem extends Item {
    /**
     * About an hour of ticks, so the charge lasts until release; releaseUsing subtracts the time
     * left from it.
     */
    private static final int USE_DURATION = 72000;
    /**
     * Server tick before which each player may not swing again; a missing entry means no cooldown.
     */
    private static final Map<UUID, Long> NEXT_SWING = new HashMap<>();

    /**
     * Supplies launch speed, loft and the tooltip key.
     */
    private final ClubType type;

    public GolfClubItem(ClubType type, Properties properties) {
        super(properties.stacksTo(1));
        this.type = type;
    }

    /** Cooldowns count the last server's ticks, and a new one starts again at 0. */
    public static void onServerStarting(ServerStartingEvent event) {
        NEXT_SWING.clear();
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Only a main-hand club swings, so the off hand does not charge one.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResultHolder.pass(player.getItemInHand(hand));
        }
        // Starting use makes the game count down from getUseDuration until the player releases.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return USE_DURATION;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // The client measures the charge and the server validates the swing.
        if (!level.isClientSide()) {
            return;
        }
        // Ticks held, for example 30 when released with 71970 left.
        int charged = USE_DURATION - timeLeft;
        // Accuracy sweeps -1 to 1 and back, accuracySweepTicks per side; 0 is a perfect strike.
        int side = GolfConfig.SERVER.accuracySweepTicks.get();
        int phase = charged % (2 * side);
        // Example with side 20: holding 25 ticks gives phase 25 and sweep (40 - 25) / 20 = 0.75,
        // which is sent as accuracy 0.5.
        float sweep = (phase <= side ? phase : 2 * side - phase) / (float) side;
        // Power reaches 1 after 20 ticks held and is capped there.
        PacketDistributor.sendToServer(new SwingPayload(Math.min(1.0F, charged / 20.0F), sweep * 2.0F - 1.0F));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The key comes from the lowercase enum name, for example tooltip.norvaro.club.driver.
        tooltip.add(Component.translatable("tooltip.norvaro.club." + type.name().toLowerCase(Locale.ROOT)).withStyle(ChatFormatting.GRAY));
    }

    /**
     * Runs on the server thread with the values from the client packet, which is why power is
     * clamped to 0..1 below.
     */
    public static void swing(ServerPlayer player, float power, float accuracy) {
        long now = player.getServer().getTickCount();
        // Nothing happens during the cooldown or when the main hand holds no club; the club in the
        // main hand sets the shot.
        if (now < NEXT_SWING.getOrDefault(player.getUUID(), 0L) || !(player.getMainHandItem().getItem() instanceof GolfClubItem club)) {
            return;
        }
        Level level = player.level();
        // Only stationary, unholed balls owned by this player within 3 blocks of the player's box
        // qualify, and the one nearest the player wins.
        GolfBallEntity ball = level.getEntitiesOfClass(GolfBallEntity.class, player.getBoundingBox().inflate(3.0D),
                        candidate -> candidate.isGolfOwner(player.getUUID()) && candidate.isStationary() && !candidate.isInHole())
                .stream()
                .min(Comparator.comparingDouble(player::distanceToSqr))
                .orElse(null);
        if (ball == null) {
            return;
        }
        BlockState tee = level.getBlockState(ball.restingOn());
        boolean range = GolfCourseBlocks.isDrivingRangeTee(tee);
        // A disabled driving range stops the swing before any cooldown is set.
        if (range && !GolfConfig.SERVER.drivingRangeEnabled.get()) {
            return;
        }
        // The cooldown starts only once a swing is certain to launch.
        NEXT_SWING.put(player.getUUID(), now + GolfConfig.SERVER.swingCooldownTicks.get());

        // Accuracy turns the shot up to 12 degrees either way of where the player looks.
        double yaw = Math.toRadians(player.getYRot() + accuracy * 12.0F);
        // Example: a driver at full power with a multiplier of 1.0 gives a speed of 3.2.
        double speed = club.type.launchSpeed() * Math.max(0.0F, Math.min(1.0F, power)) * GolfConfig.SERVER.shotDistanceMultiplier.get();
        // The vector is normalized before scaling, so loft tilts the shot upward without adding
        // speed; the driver's 0.35 gives about 19 degrees of elevation.
        Vec3 velocity = new Vec3(-Math.sin(yaw), club.type.loft(), Math.cos(yaw)).normalize().scale(speed);

        // The round manager reads the tee under the ball, so it runs before the launch moves it.
        GolfRoundManager.onSwing(player, ball);
        ball.launch(velocity);

        // tee was read before the launch, so it still describes the block the ball sat on.
        if (GolfCourseBlocks.isOfficialTee(tee)) {
            GolfAdvancements.award(player, GolfAdvancements.TEE_TIME);
        }
        if (range) {
            GolfAdvancements.award(player, GolfAdvancements.RANGE_RAT);
        }
        // Compares the absolute accuracy, so a miss to either side by the same amount counts the
        // same.
        if (Math.abs(accuracy) <= GolfConfig.SERVER.perfectAccuracyWindow.get()) {
            GolfAdvancements.award(player, GolfAdvancements.PURE_STRIKE);
        }
    }
}
