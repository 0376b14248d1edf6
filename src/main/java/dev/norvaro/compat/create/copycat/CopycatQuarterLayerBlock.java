/*
 * Create-backed copycat layer that stacks in quarter-block steps, from one to four layers. Placing
 * the same item on it raises the layer count, its shape is 4 pixels high per layer, and a
 * precision slope item may replace it.
 */
package dev.norvaro.compat.create.copycat;

import dev.norvaro.golf.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;

public final class CopycatQuarterLayerBlock extends GolfCopycatBlock
{
    /**
     * The layer count, 1 to 4, each layer being a quarter block.
     */
    public static final IntegerProperty LAYERS = IntegerProperty.create("layers", 1, 4);

    public CopycatQuarterLayerBlock(final Properties properties)
    {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(LAYERS, 1));
    }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.add(LAYERS);
    }

    @Override
    public BlockState getStateForPlacement(final BlockPlaceContext context)
    {
        final BlockState existing = context.getLevel().getBlockState(context.getClickedPos());
        // Clicking into an existing layer adds one layer, capped at 4, e.g. 2 becomes 3; anywhere
        // else the new block starts with one layer.
        return existing.is(this) ? existing.setValue(LAYERS, Math.min(4, existing.getValue(LAYERS) + 1)) : defaultBlockState();
    }

    @Override
    protected boolean canBeReplaced(final BlockState state, final BlockPlaceContext context)
    {
        // A precision slope placed into the layer starts at the layer's height.
        if (!(context.getItemInHand().getItem() instanceof BlockItem item))
        {
            return false;
        }
        // With the same item the layer is replaceable only below 4, so a full block stops
        // stacking; with any other block item, only a precision slope may replace it.
        return item.getBlock() == this ? state.getValue(LAYERS) < 4
                : GolfCourseBlocks.isCopycatPrecisionSlope(item.getBlock().defaultBlockState());
    }

    @Override
    protected VoxelShape getShape(final BlockState state, final BlockGetter level,
                                  final BlockPos pos, final CollisionContext context)
    {
        // Height in pixels is the layer count times 4, e.g. 3 layers give 12 of 16.
        return box(0, 0, 0, 16, state.getValue(LAYERS) * 4, 16);
    }
}
