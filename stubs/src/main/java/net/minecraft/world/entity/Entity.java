// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private EntityType<?> type;
	private Level level;
	protected SynchedEntityData entityData;
	protected UUID uuid = UUID.randomUUID();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
	private float yRot;
	private float xRot;
	private boolean onGround;
	private boolean removed;
	private boolean shiftKeyDown;
	public float fallDistance;
	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		entityData = builder.build();
	}
	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
	protected abstract void readAdditionalSaveData(CompoundTag tag);
	protected abstract void addAdditionalSaveData(CompoundTag tag);
	public void tick() { }
	public Level level() { return level; }
	public MinecraftServer getServer() { return level.getServer(); }
	public RegistryAccess registryAccess() { return level.registryAccess(); }
	/**
	 * This stub ignores the id, unlike Minecraft, which stores it.
	 */
	public void setId(int id) { }
	public UUID getUUID() { return uuid; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public Vec3 position() { return position; }
	public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
	public AABB getBoundingBox() { return bb; }
	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
		double half = type.getWidth() / 2.0D;
		bb = new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
	}
	public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
	/**
	 * This stub does nothing, unlike Minecraft, which copies the current position and rotation
	 * into the previous-tick fields.
	 */
	public void setOldPosAndRot() { }
	public float getYRot() { return yRot; }
	public Vec3 getLookAngle() {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
	public boolean onGround() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	/**
	 * This stub ignores the value, unlike Minecraft, which records the no-gravity flag in synced
	 * data.
	 */
	public void setNoGravity(boolean noGravity) { }
	/**
	 * This stub ignores the value, unlike Minecraft, which sets the invisible flag in synced data.
	 */
	public void setInvisible(boolean invisible) { }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; }
	public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
	public float distanceTo(Entity other) { return (float) position.distanceTo(other.position); }
	protected BlockPos getBlockPosBelowThatAffectsMyMovement() { return BlockPos.containing(position.x, bb.minY - 0.5000001D, position.z); }
	public float maxUpStep() { return 0.0F; }
	/**
	 * This stub collides only with block collision shapes and leaves fall distance alone, unlike
	 * Minecraft, which also checks entities and the world border and updates fall distance.
	 */
	public void move(MoverType type, Vec3 motion) {
		List<AABB> obstacles = new ArrayList<>();
		float step = maxUpStep();
		AABB reach = bb.expandTowards(motion.x, motion.y, motion.z).expandTowards(0, step, 0).inflate(1.0E-7D);
		for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(reach.minX, reach.minY, reach.minZ),
				BlockPos.containing(reach.maxX, reach.maxY, reach.maxZ))) {
			for (AABB box : level.getBlockState(pos).getCollisionShape(level, pos).toAabbs()) {
				obstacles.add(box.move(pos.getX(), pos.getY(), pos.getZ()));
			}
		}
		Vec3 moved = collide(obstacles, bb, motion);
		if (onGround && step > 0.0F && (moved.x != motion.x || moved.z != motion.z)) {
			Vec3 up = collide(obstacles, bb, new Vec3(0, step, 0));
			Vec3 stepped = up.add(collide(obstacles, bb.move(0, up.y, 0), new Vec3(motion.x, 0, motion.z)));
			stepped = stepped.add(collide(obstacles, bb.move(stepped.x, stepped.y, stepped.z), new Vec3(0, motion.y - up.y, 0)));
			if (stepped.horizontalDistanceSqr() > moved.horizontalDistanceSqr()) moved = stepped;
		}
		AABB box = bb.move(moved.x, moved.y, moved.z);
		setPos((box.minX + box.maxX) / 2.0D, box.minY, (box.minZ + box.maxZ) / 2.0D);
		onGround = moved.y != motion.y && motion.y < 0.0D;
		setDeltaMovement(moved.x != motion.x ? 0.0D : deltaMovement.x, moved.y != motion.y ? 0.0D : deltaMovement.y, moved.z != motion.z ? 0.0D : deltaMovement.z);
	}
	private static Vec3 collide(List<AABB> obstacles, AABB box, Vec3 motion) {
		double dy = clip(obstacles, box, motion.y, 1);
		double dx = clip(obstacles, box.move(0, dy, 0), motion.x, 0);
		return new Vec3(dx, dy, clip(obstacles, box.move(dx, dy, 0), motion.z, 2));
	}
	private static double clip(List<AABB> obstacles, AABB box, double move, int axis) {
		for (AABB o : obstacles) {
			double[] lo = {box.minX, box.minY, box.minZ}, hi = {box.maxX, box.maxY, box.maxZ};
			double[] olo = {o.minX, o.minY, o.minZ}, ohi = {o.maxX, o.maxY, o.maxZ};
			boolean overlaps = true;
			for (int a = 0; a < 3; a++) if (a != axis && (hi[a] <= olo[a] + 1.0E-7D || lo[a] >= ohi[a] - 1.0E-7D)) overlaps = false;
			if (!overlaps) continue;
			if (move > 0 && hi[axis] <= olo[axis] + 1.0E-7D) move = Math.min(move, olo[axis] - hi[axis]);
			else if (move < 0 && lo[axis] >= ohi[axis] - 1.0E-7D) move = Math.max(move, ohi[axis] - lo[axis]);
		}
		return move;
	}
}
