// Stand-in.
package net.minecraft.core;

import java.util.*;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
	private Vec3i normal;
	Direction(int x, int y, int z) { normal = new Vec3i(x, y, z); }
	public Vec3i getNormal() { return normal; }
	public int getStepX() { return normal.getX(); }
	public int getStepY() { return normal.getY(); }
	public int getStepZ() { return normal.getZ(); }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public Axis getAxis() { return normal.getX() != 0 ? Axis.X : normal.getY() != 0 ? Axis.Y : Axis.Z; }
	public static Direction fromYRot(double yaw) {
		int index = Math.floorMod((int) Math.floor(yaw / 90.0D + 0.5D), 4);
		return new Direction[] {SOUTH, WEST, NORTH, EAST}[index];
	}
	public enum Axis {
		X, Y, Z
	}
	public enum Plane implements Iterable<Direction> {
		/**
		 * There is no VERTICAL constant, unlike Minecraft's Plane.
		 */
		HORIZONTAL;
		public Iterator<Direction> iterator() { return List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
	}
}
