// Stand-in.
package net.minecraft.world.item.component;

import net.minecraft.nbt.*;

public final class CustomData {
	public static final CustomData EMPTY = new CustomData(new CompoundTag());
	private CompoundTag tag;
	private CustomData(CompoundTag tag) { this.tag = tag; }
	public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }
	public CompoundTag copyTag() { return tag.copy(); }
	public boolean equals(Object o) { return o instanceof CustomData other && other.tag.equals(tag); }
	public int hashCode() { return tag.hashCode(); }
}
