/*
 * Supplies the standalone copycat implementations behind the GolfCopycatBackend interface. Each
 * factory method wraps the given block properties in a new block of the matching standalone class.
 * blockEntity creates the shared StandaloneGolfCopycatBlockEntity that holds the copied material.
 * Every call returns a fresh instance.
 */
package dev.norvaro.copycat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class StandaloneGolfCopycatBackend implements GolfCopycatBackend {

    @Override
    public Block golfSlope(BlockBehaviour.Properties properties) {
        return new StandaloneCopycatGolfSlopeBlock(properties);
    }

    @Override
    public Block precisionSlope(BlockBehaviour.Properties properties) {
        return new StandaloneCopycatPrecisionSlopeBlock(properties);
    }

    @Override
    public Block quarterLayer(BlockBehaviour.Properties properties) {
        return new StandaloneCopycatQuarterLayerBlock(properties);
    }

    @Override
    public Block tee(BlockBehaviour.Properties properties) {
        return new StandaloneCopycatTeeBlock(properties);
    }

    @Override
    public Block cup(BlockBehaviour.Properties properties) {
        return new StandaloneCopycatCupBlock(properties);
    }

    @Override
    public Block drivingRangeTee(BlockBehaviour.Properties properties) {
        return new StandaloneCopycatDrivingRangeTeeBlock(properties);
    }

    @Override
    public BlockEntity blockEntity(BlockPos pos, BlockState state) {
        return new StandaloneGolfCopycatBlockEntity(pos, state);
    }
}
