/*
 * Tracks golf rounds in memory and turns ball events into strokes, hole scores and finished
 * scorecards. A swing off a tee registered to a hole starts the player's round there, and every
 * swing during a round adds a stroke to the current hole. Each swing also records where the ball
 * started, so the shot's horizontal distance can be reported when the ball settles. Holing out in
 * the current hole's cup moves the round to the next hole, or after the last hole saves it as a
 * scorecard and drops it.
 */
package dev.norvaro.round;

import dev.norvaro.advancement.*;
import dev.norvaro.config.*;
import dev.norvaro.course.*;
import dev.norvaro.entity.*;
import dev.norvaro.golf.*;
import dev.norvaro.network.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.network.*;

/** Rounds in memory: a server restart ends every round in progress. */
public final class GolfRoundManager {
    /**
     * One round per player UUID; starting a new hole replaces the player's old round.
     */
    private static final Map<UUID, Round> ROUNDS = new HashMap<>();
    // Keyed by ball UUID: where each moving shot started and whether it left a range tee.
    private static final Map<UUID, Shot> SHOTS = new HashMap<>();

    private record Shot(Vec3 from, boolean range) {
    }

    private static final class Round {
        final String course;
        // Copied at the start; edits to a course in use are refused anyway.
        final List<HoleDefinition> holes;
        /**
         * Strokes per entry of holes, indexed the same way, not by hole number.
         */
        final int[] strokes;
        // Shared by every round of a group, so each card lists the whole group.
        final List<String> participants;
        /**
         * Position in holes of the hole being played; it only moves forward.
         */
        int index;

        Round(String course, List<HoleDefinition> holes, List<String> participants) {
            this.course = course;
            this.holes = holes;
            this.strokes = new int[holes.size()];
            this.participants = participants;
        }

        HoleDefinition hole() {
            return holes.get(index);
        }
    }

    private GolfRoundManager() {
    }

    /** A reopened world starts a new server, so the last one's rounds and shots end. */
    public static void onServerStarting(ServerStartingEvent event) {
        ROUNDS.clear();
        SHOTS.clear();
    }

    public static boolean hasActiveRound(ServerPlayer player) {
        return ROUNDS.containsKey(player.getUUID());
    }

    public static String currentCourseName(ServerPlayer player) {
        Round round = ROUNDS.get(player.getUUID());
        return round == null ? "" : round.course;
    }

    /** /golf leave: ends the player's round unscored, so it no longer holds its course. */
    public static int leave(ServerPlayer player) {
        Round round = ROUNDS.remove(player.getUUID());
        if (round == null) {
            player.sendSystemMessage(Component.literal("You have no active round."));
            return 0;
        }
        player.sendSystemMessage(Component.literal("Left your round on " + round.course + "."));
        // Sends zeroes with the flag off, the same state that is sent when a round ends, so the
        // client sees no round in progress.
        PacketDistributor.sendToPlayer(player, new RoundStatePayload(round.course, 0, 0, 0, false));
        return 1;
    }

    public static void onSwing(ServerPlayer player, GolfBallEntity ball) {
        BlockPos teePos = ball.restingOn();
        BlockState tee = ball.level().getBlockState(teePos);
        Round round = ROUNDS.get(player.getUUID());
        // Only an official tee known to a course can begin a round; a swing off any other block
        // counts toward a round that is already running.
        if (GolfCourseBlocks.isOfficialTee(tee)) {
            GolfCourseSavedData.HoleRef ref = GolfCourseSavedData.get(player.getServer()).findByTee(teePos).orElse(null);
            // Teeing off again on the hole being played is just another stroke.
            if (ref != null && (round == null || !round.course.equalsIgnoreCase(ref.course().name())
                    || round.hole().number() != ref.hole().number())) {
                round = start(player, ref);
            }
        }
        if (round != null) {
            // The stroke is added before the state is sent, so the display already shows this
            // swing: the first swing off hole 1's tee shows 1.
            round.strokes[round.index]++;
            sendState(player, round);
        }
        // Recorded even without a round, so practice and range shots still get a distance summary
        // when they settle.
        SHOTS.put(ball.getUUID(), new Shot(ball.position(), GolfCourseBlocks.isDrivingRangeTee(tee)));
    }

    private static Round start(ServerPlayer player, GolfCourseSavedData.HoleRef ref) {
        String course = ref.course().name();
        int first = ref.hole().number();
        double radius = GolfConfig.SERVER.multiplayerGroupJoinRadius.get();
        // Join a nearby group that started the same hole and is still playing it.
        List<String> participants = player.getServer().getPlayerList().getPlayers().stream()
                .filter(other -> other != player && other.level() == player.level() && other.distanceTo(player) <= radius)
                .map(other -> ROUNDS.get(other.getUUID()))
                .filter(group -> group != null && group.index == 0 && group.course.equals(course) && group.hole().number() == first)
                .findFirst()
                .map(group -> group.participants)
                .orElseGet(ArrayList::new);
        // The shared list is mutated here, so players already in the group see the newcomer on
        // their cards too; only groups still on their first hole can be joined.
        participants.add(player.getGameProfile().getName());
        // Holes numbered below the tee's hole are skipped, so teeing off on hole 3 gives a round
        // of hole 3 and up, in the order the course's hole map yields them.
        Round round = new Round(course, ref.course().holes().values().stream().filter(hole -> hole.number() >= first).toList(), participants);
        ROUNDS.put(player.getUUID(), round);
        return round;
    }

    public static void onShotFinished(GolfBallEntity ball) {
        Shot shot = SHOTS.remove(ball.getUUID());
        ServerPlayer player = owner(ball);
        // Balls moved by automation or a dispenser were not swung, so they get no summary.
        if (shot == null || player == null) {
            return;
        }
        // Horizontal only: a ball starting at x 0, z 0 and settling at x 3, z 4 reports 5.0
        // blocks, whatever the change in height.
        double distance = Math.hypot(ball.getX() - shot.from.x, ball.getZ() - shot.from.z);
        GolfAdvancements.awardShotDistance(player, distance);
        PacketDistributor.sendToPlayer(player, new ShotSummaryPayload(shot.range ? "RANGE SHOT" : "SHOT " + ball.getStrokes(), String.format(Locale.ROOT, "%.1f blocks", distance)));
    }

    public static void onBallHoled(GolfBallEntity ball, BlockPos cupPos) {
        // A holed shot is summarised as holed, not as a settled shot.
        SHOTS.remove(ball.getUUID());
        ServerPlayer player = owner(ball);
        if (player == null) {
            return;
        }
        Round round = ROUNDS.get(player.getUUID());
        HoleDefinition hole = round == null ? null : round.hole();
        // Only the current hole's cup scores. Sinking the ball into any other cup, or with no
        // round, is reported as practice with the ball's own stroke count and par 0.
        boolean scored = hole != null && cupPos.equals(hole.cup());
        int strokes = scored ? round.strokes[round.index] : ball.getStrokes();
        int par = scored ? hole.par() : 0;
        GolfAdvancements.awardHoleScore(player, strokes, par);
        String message = scored ? round.course + " hole " + hole.number() + ", par " + par : "Practice";
        PacketDistributor.sendToPlayer(player, new ShotSummaryPayload("HOLED IN " + strokes, message));
        if (!scored) {
            return;
        }
        // With holes left, the round advances and the HUD shows the next hole with zero strokes so
        // far.
        if (round.index + 1 < round.holes.size()) {
            round.index++;
            sendState(player, round);
            return;
        }
        // The card's lists are built from holes and strokes in the same order, so entry i of each
        // belongs to one hole; the card is filed under the name of the player who finished.
        ScorecardData card = new ScorecardData(round.course, List.copyOf(round.participants),
                round.holes.stream().map(HoleDefinition::number).toList(), round.holes.stream().map(HoleDefinition::par).toList(),
                Arrays.stream(round.strokes).boxed().toList(), true);
        GolfRecordsSavedData.get(player.getServer()).addScorecard(card, player.getGameProfile().getName());
        GolfAdvancements.awardRound(player, card);
        PacketDistributor.sendToPlayer(player, new ScorecardPayload(card));
        PacketDistributor.sendToPlayer(player, new RoundStatePayload(round.course, 0, 0, 0, false));
        ROUNDS.remove(player.getUUID());
    }

    private static void sendState(ServerPlayer player, Round round) {
        HoleDefinition hole = round.hole();
        PacketDistributor.sendToPlayer(player, new RoundStatePayload(round.course, hole.number(), hole.par(), round.strokes[round.index], true));
    }

    private static ServerPlayer owner(GolfBallEntity ball) {
        // Null when the owner is offline, which makes both shot callbacks skip their reports.
        return ball.getServer().getPlayerList().getPlayer(ball.getGolfOwner());
    }
}
