// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends ArrayList<Tag> implements Tag {
	public ListTag copy() { ListTag copy = new ListTag(); forEach(tag -> copy.add(tag.copy())); return copy; }
	/**
	 * A bad index throws here, unlike Minecraft's.
	 */
	public CompoundTag getCompound(int index) { return get(index) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
