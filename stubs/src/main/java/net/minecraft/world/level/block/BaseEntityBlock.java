// Stand-in.
package net.minecraft.world.level.block;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
	private BiFunction<BlockPos, BlockState, BlockEntity> factory;
	/**
	 * Takes a factory here; in Minecraft each subclass implements newBlockEntity instead.
	 */
	protected BaseEntityBlock(Properties properties, BiFunction<BlockPos, BlockState, BlockEntity> factory) { super(properties); this.factory = factory; }
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return factory.apply(pos, state); }
}
