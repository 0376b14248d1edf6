// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class HopperBlock extends BaseEntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.FACING_HOPPER;
	public static final BooleanProperty ENABLED = BlockStateProperties.ENABLED;
	public HopperBlock(Properties properties) { super(properties, HopperBlockEntity::new); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, ENABLED); }
	/**
	 * Ignores the clicked face; Minecraft's faces the hopper opposite it, or down.
	 */
	public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
}
