/*
 * Implements GolfCopycatBackend on top of Create's copycat system. Each method builds a new
 * Create-based block for one golf block kind, and blockEntity builds the NorvaRoCopycatBlockEntity
 * for a given position and state. The class holds no state, so its calls can come in any order.
 */
package dev.norvaro.compat.create.copycat;

import dev.norvaro.copycat.GolfCopycatBackend;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class CreateGolfCopycatBackend implements GolfCopycatBackend
{
    @Override
    public Block golfSlope(final BlockBehaviour.Properties properties)
    {
        return new CopycatGolfSlopeBlock(properties);
    }

    @Override
    public Block precisionSlope(final BlockBehaviour.Properties properties)
    {
        return new CopycatPrecisionSlopeBlock(properties);
    }

    @Override
    public Block quarterLayer(final BlockBehaviour.Properties properties)
    {
        return new CopycatQuarterLayerBlock(properties);
    }

    @Override
    public Block tee(final BlockBehaviour.Properties properties)
    {
        // The plain tee and the driving-range tee both construct blocks with the cup flag off.
        return new CopycatTeeBlock(properties);
    }

    @Override
    public Block cup(final BlockBehaviour.Properties properties)
    {
        return new CopycatCupBlock(properties);
    }

    @Override
    public Block drivingRangeTee(final BlockBehaviour.Properties properties)
    {
        return new CopycatDrivingRangeTeeBlock(properties);
    }

    @Override
    public BlockEntity blockEntity(final BlockPos pos, final BlockState state)
    {
        return new NorvaRoCopycatBlockEntity(pos, state);
    }
}
