/*
 * Links golf ball events to redstone on tee and cup blocks. A launch from a tee and a holed cup
 * both go through pulse, which sets POWERED, schedules a block tick EVENT_PULSE_TICKS later and
 * notifies neighbours and comparators. Placing or removing a ball only refreshes those outputs.
 * ballOnTee and ballInCup look for live balls in a box around a block and separate them by whether
 * they are in the hole.
 */
package dev.norvaro.automation;

import dev.norvaro.entity.GolfBallEntity;
import dev.norvaro.golf.GolfCourseBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

/**
 * Hook surface for automation.
 *
 * Tee and cup blocks get short redstone pulses when a ball is launched from a
 * tee or holed, and comparator refreshes when a ball is placed or removed.
 */
public final class GolfAutomation {
    /**
     * Delay before the scheduled block tick after a pulse: 10 ticks, which is half a second at the
     * normal 20 ticks per second.
     */
    public static final int EVENT_PULSE_TICKS = 10;

    private GolfAutomation() {
    }

    public static void notifyBallPlacedOnTee(ServerLevel level, BlockPos teePos) {
        // Refresh comparator outputs only; no pulse here.
        updateOutputs(level, teePos);
    }

    public static void notifyBallLaunched(GolfBallEntity ball) {
        if (!(ball.level() instanceof ServerLevel level)) return;
        // Samples 0.2 below the ball, so a ball resting on top of a tee resolves to the tee block
        // rather than the air it sits in.
        BlockPos restingPos = BlockPos.containing(ball.getX(), ball.getY() - 0.2D, ball.getZ());
        BlockState state = level.getBlockState(restingPos);
        if (GolfCourseBlocks.isAnyTee(state)) {
            pulse(level, restingPos);
        }
    }

    public static void notifyCupHoled(ServerLevel level, BlockPos cupPos) {
        pulse(level, cupPos);
    }

    public static void notifyBallRemoved(GolfBallEntity ball) {
        if (!(ball.level() instanceof ServerLevel level)) return;
        BlockPos possibleTee = BlockPos.containing(ball.getX(), ball.getY() - 0.2D, ball.getZ());
        BlockState teeState = level.getBlockState(possibleTee);
        if (GolfCourseBlocks.isAnyTee(teeState)) {
            updateOutputs(level, possibleTee);
        }

        BlockPos center = ball.blockPosition();
        // Covers a 3x2x3 box: the ball's own layer and the layer beneath, one block out in X and
        // Z. immutable() is needed because betweenClosed reuses one mutable position for every
        // step.
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-1, -1, -1), center.offset(1, 0, 1))) {
            if (GolfCourseBlocks.isCup(level.getBlockState(pos))) {
                updateOutputs(level, pos.immutable());
            }
        }
    }

    public static void pulse(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Blocks without a POWERED property are skipped, so a block that was replaced gets no
        // pulse.
        if (!state.hasProperty(BlockStateProperties.POWERED)) return;

        // The state is written only when the block is unpowered. A repeat pulse while already
        // powered still schedules a new tick and refreshes outputs.
        if (!state.getValue(BlockStateProperties.POWERED)) {
            level.setBlock(pos, state.setValue(BlockStateProperties.POWERED, true), Block.UPDATE_ALL);
        }
        level.scheduleTick(pos, state.getBlock(), EVENT_PULSE_TICKS);
        updateOutputs(level, pos);
    }

    /**
     * Sends both a plain neighbour update and an output-signal update, so redstone neighbours and
     * comparators both re-read the block.
     */
    public static void updateOutputs(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        Block block = state.getBlock();
        level.updateNeighborsAt(pos, block);
        level.updateNeighbourForOutputSignal(pos, block);
    }

    public static boolean ballOnTee(Level level, BlockPos pos) {
        // The block box is grown by 0.12 on every side, then extended 0.55 upward. For a tee at
        // y=64 it spans y 63.88 to 65.67, and only balls not in a hole count.
        AABB box = new AABB(pos).inflate(0.12D).expandTowards(0.0D, 0.55D, 0.0D);
        return !level.getEntitiesOfClass(GolfBallEntity.class, box, ball -> !ball.isRemoved() && !ball.isInHole()).isEmpty();
    }

    public static boolean ballInCup(Level level, BlockPos pos) {
        // Wider and shorter than the tee box. For a cup at y=64 it spans y 63.82 to 65.63, and
        // only balls marked as in the hole count.
        AABB box = new AABB(pos).inflate(0.18D).expandTowards(0.0D, 0.45D, 0.0D);
        return !level.getEntitiesOfClass(GolfBallEntity.class, box, ball -> !ball.isRemoved() && ball.isInHole()).isEmpty();
    }
}
