/*
 * Factory abstraction for the golf copycat blocks. Each method builds one block kind (slope,
 * precision slope, quarter layer, tee, cup, driving-range tee) from the properties it is given,
 * and blockEntity creates the block entity for a position and state.
 */
package dev.norvaro.copycat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public interface GolfCopycatBackend {
    Block golfSlope(BlockBehaviour.Properties properties);

    Block precisionSlope(BlockBehaviour.Properties properties);

    Block quarterLayer(BlockBehaviour.Properties properties);

    Block tee(BlockBehaviour.Properties properties);

    Block cup(BlockBehaviour.Properties properties);

    Block drivingRangeTee(BlockBehaviour.Properties properties);

    BlockEntity blockEntity(BlockPos pos, BlockState state);
}
