// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.level.*;

public class Marker extends Entity {
	public Marker(EntityType<?> type, Level level) { super(type, level); }
	protected void defineSynchedData(SynchedEntityData.Builder builder) { }
	/**
	 * Minecraft's Marker keeps a "data" compound; it is dropped here.
	 */
	protected void readAdditionalSaveData(CompoundTag tag) { }
	protected void addAdditionalSaveData(CompoundTag tag) { }
}
