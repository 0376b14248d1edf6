// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public class StairBlock extends Block {
	public StairBlock(BlockState base, Properties properties) { super(properties); }
	/**
	 * Fixed for all states; Minecraft's varies by facing, half and shape.
	 */
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.or(box(0, 0, 0, 16, 8, 16), box(0, 8, 8, 16, 16, 16));
	}
}
