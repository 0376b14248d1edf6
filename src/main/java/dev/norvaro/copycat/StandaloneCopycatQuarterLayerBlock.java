/*
 * Copycat quarter layer for use without Create. It keeps the Create-backed layer's rules for
 * stacking, replacement and shape, and adds renderBoxes for the standalone renderer. The layer
 * count in the block state drives all four: placement raises it, canBeReplaced allows stacking
 * while it is below 4, and both the shape and the render box grow a quarter block per layer.
 */
package dev.norvaro.copycat;

import dev.norvaro.golf.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public final class StandaloneCopycatQuarterLayerBlock extends StandaloneGolfCopycatBlock {
    /**
     * The layer count, 1 to 4, read by the shape and by renderBoxes.
     */
    public static final IntegerProperty LAYERS = IntegerProperty.create("layers", 1, 4);

    public StandaloneCopycatQuarterLayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(LAYERS, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LAYERS);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState existing = context.getLevel().getBlockState(context.getClickedPos());
        // Clicking into an existing layer adds one, capped at 4, e.g. 3 becomes 4; anywhere else
        // the new block starts at 1.
        return existing.is(this) ? existing.setValue(LAYERS, Math.min(4, existing.getValue(LAYERS) + 1)) : defaultBlockState();
    }

    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        // Like snow layers; a precision slope placed into the layer takes its height from it.
        if (!(context.getItemInHand().getItem() instanceof BlockItem item)) return false;
        // The same item replaces it only below 4 layers; any other block item must be a precision
        // slope.
        return item.getBlock() == this ? state.getValue(LAYERS) < 4
                : GolfCourseBlocks.isCopycatPrecisionSlope(item.getBlock().defaultBlockState());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Collision and outline height is the layer count times 4 pixels, e.g. 2 layers give 8 of
        // 16.
        return box(0, 0, 0, 16, state.getValue(LAYERS) * 4, 16);
    }

    /**
     * One box covering the whole footprint, read by StandaloneCopycatRenderer.
     */
    public List<AABB> renderBoxes(BlockState state) {
        // Each layer is a quarter block, e.g. 3 layers give height 0.75.
        return List.of(new AABB(0.0D, 0.0D, 0.0D, 1.0D, state.getValue(LAYERS) * 0.25D, 1.0D));
    }
}
