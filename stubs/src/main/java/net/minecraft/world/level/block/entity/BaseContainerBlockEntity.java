// Stand-in.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container {
	private ItemStack[] items;
	protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
		super(type, pos, state);
		items = new ItemStack[size];
		Arrays.fill(items, ItemStack.EMPTY);
	}
	public int getContainerSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	/**
	 * Stores the stack as given; Minecraft's also caps its count and calls setChanged.
	 */
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
