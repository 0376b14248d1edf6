// Stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntity {
	protected BlockPos worldPosition;
	private BlockState blockState;
	protected Level level;
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.worldPosition = pos.immutable();
		this.blockState = state;
	}
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public void setBlockState(BlockState state) { blockState = state; }
	public void setLevel(Level level) { this.level = level; }
	/**
	 * Empty here; Minecraft's marks the chunk unsaved and updates comparators for non-air blocks.
	 */
	public void setChanged() { }
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { }
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { }
	public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }
	public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag, registries);
		return tag;
	}
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
	public Object getUpdatePacket() { return null; }
}
