// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
	private Player player;
	/**
	 * This stub has only the 36 main slots, unlike Minecraft's inventory, which also has armor and
	 * offhand slots.
	 */
	private ItemStack[] items = new ItemStack[36];
	public int selected;
	public Inventory(Player player) { this.player = player; Arrays.fill(items, ItemStack.EMPTY); }
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
	public ItemStack getSelected() { return items[selected]; }
	public int countItem(Item item) { return Arrays.stream(items).filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum(); }
	public boolean add(ItemStack stack) {
		for (ItemStack held : items) {
			if (stack.isEmpty()) return true;
			if (ItemStack.isSameItemSameComponents(held, stack)) {
				int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
				held.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
			if (items[i].isEmpty()) { items[i] = stack.copy(); stack.setCount(0); }
		}
		return stack.isEmpty();
	}
	public void placeItemBackInInventory(ItemStack stack) { if (!add(stack)) player.drop(stack, false); }
}
