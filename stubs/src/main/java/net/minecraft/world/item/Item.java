// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
	private int maxStackSize;
	public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
	public Item asItem() { return this; }
	public int getMaxStackSize() { return maxStackSize; }
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
	/**
	 * This always passes; Minecraft's starts eating when the stack is food.
	 */
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}
	public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { }
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) { }
	public String getDescriptionId() { var id = BuiltInRegistries.ITEM.getKey(this); return "item." + id.getNamespace() + "." + id.getPath(); }
	public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() { };
	}
	public static class Properties {
		int maxStackSize = 64;
		public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
	}
}
