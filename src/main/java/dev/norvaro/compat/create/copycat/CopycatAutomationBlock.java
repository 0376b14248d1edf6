/*
 * Base for copycat golf blocks that drive redstone. A POWERED state gives a strength-15 signal,
 * and a server tick clears it and then calls GolfAutomation.updateOutputs. Comparators read 15 or
 * 0 from a ball check chosen by the cup flag.
 */
package dev.norvaro.compat.create.copycat;

import dev.norvaro.automation.GolfAutomation;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class CopycatAutomationBlock extends GolfCopycatBlock
{
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    /**
     * Picks the comparator check: true reads ballInCup, false reads ballOnTee.
     */
    private final boolean cup;

    protected CopycatAutomationBlock(final Properties properties, final boolean cup)
    {
        super(properties);
        this.cup = cup;
        // POWERED is added in createBlockStateDefinition, so setValue works here, and new blocks
        // start unpowered.
        this.registerDefaultState(this.stateDefinition.any().setValue(POWERED, false));
    }

    @Override
    protected void tick(final BlockState state, final ServerLevel level,
                        final BlockPos pos, final RandomSource random)
    {
        // An unpowered state ignores the tick, so extra ticks change nothing.
        if (!state.getValue(POWERED))
        {
            return;
        }

        // The cleared state is written first, with UPDATE_ALL notifying neighbours and clients, so
        // updateOutputs runs against the unpowered block.
        level.setBlock(pos, state.setValue(POWERED, false), Block.UPDATE_ALL);
        GolfAutomation.updateOutputs(level, pos);
    }

    @Override
    protected boolean isSignalSource(final BlockState state)
    {
        return true;
    }

    @Override
    protected int getSignal(final BlockState state, final BlockGetter level,
                            final BlockPos pos, final Direction direction)
    {
        // Direction is ignored: every side gives 15 while POWERED and 0 otherwise.
        return state.getValue(POWERED) ? 15 : 0;
    }

    @Override
    protected boolean hasAnalogOutputSignal(final BlockState state)
    {
        return true;
    }

    @Override
    protected int getAnalogOutputSignal(final BlockState state, final Level level, final BlockPos pos)
    {
        // Comparator output is all or nothing: with cup set, a ball in the cup gives 15 and an
        // empty cup gives 0.
        return this.cup
                ? (GolfAutomation.ballInCup(level, pos) ? 15 : 0)
                : (GolfAutomation.ballOnTee(level, pos) ? 15 : 0);
    }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.add(POWERED);
    }
}
