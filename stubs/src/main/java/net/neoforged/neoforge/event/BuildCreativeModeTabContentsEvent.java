// Stand-in.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class BuildCreativeModeTabContentsEvent extends Event {
	private ResourceKey<CreativeModeTab> tabKey;
	private List<ItemStack> entries = new ArrayList<>();
	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }
	public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
	/**
	 * A stack already in the tab is added again here, while NeoForge throws on a duplicate entry.
	 */
	public void accept(ItemStack stack) { entries.add(stack); }
	public void accept(ItemLike item) { accept(new ItemStack(item)); }
	public List<ItemStack> getEntries() { return entries; }
}
