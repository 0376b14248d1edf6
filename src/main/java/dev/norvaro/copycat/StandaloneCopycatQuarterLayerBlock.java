package dev.norvaro.copycat;

import dev.norvaro.golf.GolfCourseBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Copycat layer of one to four quarter blocks. Like snow layers, using the same item on it adds
 * a layer.
 */
public final class StandaloneCopycatQuarterLayerBlock extends StandaloneGolfCopycatBlock {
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
        return existing.is(this) ? existing.setValue(LAYERS, Math.min(4, existing.getValue(LAYERS) + 1)) : defaultBlockState();
    }

    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        // The same item stacks another layer; a precision slope may be placed into the layer and
        // takes its height from it.
        if (!(context.getItemInHand().getItem() instanceof BlockItem item)) return false;
        return item.getBlock() == this ? state.getValue(LAYERS) < 4
                : GolfCourseBlocks.isCopycatPrecisionSlope(item.getBlock().defaultBlockState());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return box(0, 0, 0, 16, state.getValue(LAYERS) * 4, 16);
    }

    public List<AABB> renderBoxes(BlockState state) {
        // Each layer is a quarter block, e.g. 3 layers give height 0.75.
        return List.of(new AABB(0.0D, 0.0D, 0.0D, 1.0D, state.getValue(LAYERS) * 0.25D, 1.0D));
    }
}
