// Stand-in.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	public static final EntityType<Player> TYPE = EntityType.Builder.<Player>of((type, level) -> null, MobCategory.MISC).build("player");
	private GameProfile profile;
	private Inventory inventory = new Inventory(this);
	protected Player(Level level, GameProfile profile) { super(TYPE, level); this.profile = profile; this.uuid = profile.getId(); }
	public GameProfile getGameProfile() { return profile; }
	public Inventory getInventory() { return inventory; }
	public abstract boolean isCreative();
	public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
	public ItemStack getMainHandItem() { return inventory.getSelected(); }
	protected void setMainHandItem(ItemStack stack) { inventory.setItem(inventory.selected, stack); }
	/**
	 * This stub ignores randomly and sets no throw motion or pickup delay, unlike Minecraft.
	 */
	public ItemEntity drop(ItemStack stack, boolean randomly) {
		ItemEntity item = new ItemEntity(level(), getX(), getY() + 1.3D, getZ(), stack);
		level().addFreshEntity(item);
		return item;
	}
}
