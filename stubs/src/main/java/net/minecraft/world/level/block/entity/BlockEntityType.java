// Stand-in.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
	private BlockEntitySupplier<? extends T> factory;
	private Set<Block> validBlocks;
	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }
	public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }
	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}
	public static final class Builder<T extends BlockEntity> {
		private BlockEntitySupplier<? extends T> factory;
		private Set<Block> validBlocks;
		private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }
		public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... blocks) {
			// Set.of throws on a block given twice, where the game's builder keeps one copy.
			return new Builder<>(factory, Set.of(blocks));
		}
		public BlockEntityType<T> build(Object dataType) { return new BlockEntityType<>(factory, validBlocks); }
	}
}
