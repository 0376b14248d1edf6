/*
 * Base for copycat tee and cup blocks that act as redstone sources. A POWERED state sends a signal
 * of 15 until the next scheduled tick clears it, and that tick then calls
 * GolfAutomation.updateOutputs. Comparators separately read 15 while a ball sits on the tee or in
 * the cup, as chosen by the cup flag.
 */
package dev.norvaro.copycat;

import dev.norvaro.automation.GolfAutomation;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class StandaloneCopycatAutomationBlock extends StandaloneGolfCopycatBlock {
    public static final BooleanProperty POWERED =
        BlockStateProperties.POWERED;
    /**
     * Decides which GolfAutomation query the comparator output uses: ballInCup when true,
     * ballOnTee when false.
     */
    private final boolean cup;

    protected StandaloneCopycatAutomationBlock(BlockBehaviour.Properties properties, boolean cup) {
        super(properties);
        this.cup = cup;
        // New blocks start unpowered, so they send no direct signal until POWERED is set.
        registerDefaultState(stateDefinition.any().setValue(POWERED, false));
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A tick on a block that is already unpowered does nothing, so extra scheduled ticks have
        // no effect.
        if (state.getValue(POWERED)) {
            // UPDATE_ALL notifies neighbours and clients of the state change, and updateOutputs
            // then runs on the now-unpowered state.
            level.setBlock(pos, state.setValue(POWERED, false), Block.UPDATE_ALL);
            GolfAutomation.updateOutputs(level, pos);
        }
    }

    @Override
    protected boolean isSignalSource(BlockState state) {
        return true;
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // The direction is ignored, so a pulse reaches every side equally.
        return state.getValue(POWERED) ? 15 : 0;
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        // This output is independent of POWERED and is either 0 or 15, never a level in between.
        return cup
            ? (GolfAutomation.ballInCup(level, pos) ? 15 : 0)
            : (GolfAutomation.ballOnTee(level, pos) ? 15 : 0);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(POWERED);
    }
}
