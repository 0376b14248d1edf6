package dev.norvaro.compat.create.copycat;

import dev.norvaro.golf.GolfCourseBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Layer of one to four quarter blocks; the same item adds a layer.
 */
public final class CopycatQuarterLayerBlock extends GolfCopycatBlock
{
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
        return item.getBlock() == this ? state.getValue(LAYERS) < 4
                : GolfCourseBlocks.isCopycatPrecisionSlope(item.getBlock().defaultBlockState());
    }

    @Override
    protected VoxelShape getShape(final BlockState state, final BlockGetter level,
                                  final BlockPos pos, final CollisionContext context)
    {
        return box(0, 0, 0, 16, state.getValue(LAYERS) * 4, 16);
    }
}
