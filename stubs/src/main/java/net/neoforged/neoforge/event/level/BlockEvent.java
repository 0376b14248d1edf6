// Stand-in.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;

public abstract class BlockEvent extends Event {
	private BlockPos pos;
	private BlockState state;
	/**
	 * Drops the level; NeoForge's event keeps it for getLevel.
	 */
	protected BlockEvent(Level level, BlockPos pos, BlockState state) { this.pos = pos; this.state = state; }
	public BlockPos getPos() { return pos; }
	public BlockState getState() { return state; }
	public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
		private Entity entity;
		public EntityPlaceEvent(Level level, BlockPos pos, BlockState placed, Entity entity) { super(level, pos, placed); this.entity = entity; }
		public Entity getEntity() { return entity; }
		public BlockState getPlacedBlock() { return getState(); }
	}
}
