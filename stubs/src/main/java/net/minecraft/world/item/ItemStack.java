// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private Item item;
	/**
	 * Starts empty, so get gives null for any type never set here; Minecraft's stacks also carry
	 * their item's default components.
	 */
	private Map<DataComponentType<?>, Object> components = new HashMap<>();
	private int count;
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }
	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean is(Item other) { return getItem() == other; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { if (this != EMPTY) this.count = count; }
	public void grow(int amount) { setCount(count + amount); }
	public void shrink(int amount) { grow(-amount); }
	public int getMaxStackSize() { return item.getMaxStackSize(); }
	public ItemStack copy() { return copyWithCount(count); }
	public ItemStack copyWithCount(int count) {
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}
	/**
	 * Shrinks by the requested amount, not the copied one, so splitting more than the count leaves
	 * the count negative; Minecraft shrinks by the smaller of the two.
	 */
	public ItemStack split(int amount) { ItemStack split = copyWithCount(Math.min(amount, count)); shrink(amount); return split; }
	public <T> T get(DataComponentType<? extends T> type) { return isEmpty() ? null : (T) components.get(type); }
	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T value = get(type); return value == null ? fallback : value; }
	public <T> T set(DataComponentType<? super T> type, T value) { T old = (T) components.put(type, value); return old; }
	public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem() && Objects.equals(a.components, b.components);
	}
	/**
	 * Ignores any custom name; Minecraft's returns the custom name component first when one is
	 * set.
	 */
	public Component getHoverName() { return item.getName(this); }
	public InteractionResult useOn(UseOnContext context) { return item.useOn(context); }
	public int getUseDuration(LivingEntity entity) { return item.getUseDuration(this, entity); }
	public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { item.releaseUsing(this, level, entity, timeLeft); }
	public Tag saveOptional(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		if (isEmpty()) return tag;
		tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
		tag.putInt("count", count);
		CompoundTag saved = new CompoundTag();
		components.forEach((type, value) -> saved.put(type.name(), ((DataComponentType<Object>) type).write().apply(value)));
		if (!saved.isEmpty()) tag.put("components", saved);
		return tag;
	}
	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		Item item = tag.contains("id") ? BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))) : null;
		if (item == null) return EMPTY;
		ItemStack stack = new ItemStack(item, tag.getInt("count"));
		CompoundTag saved = tag.getCompound("components");
		for (DataComponentType<?> type : DataComponents.ALL) {
			if (saved.contains(type.name())) stack.components.put(type, ((DataComponentType<Object>) type).read().apply(saved.get(type.name())));
		}
		return stack;
	}
}
