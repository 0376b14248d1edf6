// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
	private ItemStack offhand = ItemStack.EMPTY;
	private ItemStack useItem = ItemStack.EMPTY;
	private int useItemRemaining;
	protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }
	public abstract ItemStack getMainHandItem();
	protected abstract void setMainHandItem(ItemStack stack);
	public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : offhand; }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) setMainHandItem(stack); else offhand = stack; }
	public void startUsingItem(InteractionHand hand) { useItem = getItemInHand(hand); useItemRemaining = useItem.getUseDuration(this); }
	public void releaseUsingItem() { if (!useItem.isEmpty()) useItem.releaseUsing(level(), this, useItemRemaining); useItem = ItemStack.EMPTY; }
	/**
	 * This stub only counts down item use, unlike Minecraft, which also finishes the item at zero
	 * and ticks health, effects and movement.
	 */
	public void tick() { if (!useItem.isEmpty()) useItemRemaining--; }
	protected void defineSynchedData(SynchedEntityData.Builder builder) { }
	protected void readAdditionalSaveData(CompoundTag tag) { }
	protected void addAdditionalSaveData(CompoundTag tag) { }
}
