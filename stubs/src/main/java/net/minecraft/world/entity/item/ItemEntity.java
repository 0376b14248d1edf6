// Stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
	public static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build("item");
	private ItemStack item = ItemStack.EMPTY;
	public ItemEntity(EntityType<ItemEntity> type, Level level) { super(type, level); }
	/**
	 * This stub gives no random starting motion, unlike Minecraft's constructor.
	 */
	public ItemEntity(Level level, double x, double y, double z, ItemStack item) { this(TYPE, level); setPos(x, y, z); this.item = item; }
	public ItemStack getItem() { return item; }
	protected void defineSynchedData(SynchedEntityData.Builder builder) { }
	protected void readAdditionalSaveData(CompoundTag tag) { }
	protected void addAdditionalSaveData(CompoundTag tag) { }
}
