// Stand-in.
package net.minecraft.world.entity;

public enum MoverType {
	SELF
}
