// Stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
	private Direction direction;
	private BlockPos blockPos;
	/**
	 * Stored but unread: no isInside getter, unlike Minecraft.
	 */
	private boolean inside;
	public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
		super(location);
		this.direction = direction;
		this.blockPos = blockPos;
		this.inside = inside;
	}
	public Direction getDirection() { return direction; }
	public BlockPos getBlockPos() { return blockPos; }
}
