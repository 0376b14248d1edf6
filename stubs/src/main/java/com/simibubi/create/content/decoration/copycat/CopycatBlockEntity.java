// Stand-in.
package com.simibubi.create.content.decoration.copycat;

import com.simibubi.create.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.client.model.data.*;

public class CopycatBlockEntity extends BlockEntity {
	private BlockState material = AllBlocks.COPYCAT_BASE.defaultBlockState();
	private ItemStack consumedItem = ItemStack.EMPTY;
	public CopycatBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	public BlockState getMaterial() { return material; }
	public boolean hasCustomMaterial() { return !material.is(AllBlocks.COPYCAT_BASE); }
	/**
	 * Only marks the entity changed here; Create's also pushes the update to clients.
	 */
	public void setMaterial(BlockState material) { this.material = material; setChanged(); }
	public ItemStack getConsumedItem() { return consumedItem; }
	public void setConsumedItem(ItemStack stack) { consumedItem = stack.copyWithCount(1); setChanged(); }
	public ModelData getModelData() { return ModelData.builder().with(CopycatModel.MATERIAL_PROPERTY, material).build(); }
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		consumedItem = ItemStack.parseOptional(registries, tag.getCompound("Item"));
		material = tag.contains("Material") ? NbtUtils.readBlockState(registries.lookupOrThrow(Registries.BLOCK), tag.getCompound("Material"))
				: AllBlocks.COPYCAT_BASE.defaultBlockState();
	}
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		tag.put("Item", consumedItem.saveOptional(registries));
		tag.put("Material", NbtUtils.writeBlockState(material));
	}
}
