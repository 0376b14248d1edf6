// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private Map<String, Object> values = new LinkedHashMap<>();
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy()
				: value instanceof int[] array ? array.clone() : value));
		return copy;
	}
	public boolean isEmpty() { return values.isEmpty(); }
	public boolean contains(String key) { return values.containsKey(key); }
	public Tag put(String key, Tag tag) { values.put(key, tag); return tag; }
	public void putString(String key, String value) { values.put(key, StringTag.valueOf(value)); }
	public void putInt(String key, int value) { values.put(key, value); }
	public void putLong(String key, long value) { values.put(key, value); }
	public void putBoolean(String key, boolean value) { values.put(key, value ? (byte) 1 : (byte) 0); }
	public void putIntArray(String key, int[] value) { values.put(key, value.clone()); }
	public void putIntArray(String key, java.util.List<Integer> value) { putIntArray(key, value.stream().mapToInt(Integer::intValue).toArray()); }
	public void putUUID(String key, UUID value) { values.put(key, value); }
	/**
	 * Gives null for values stored by putInt, putLong, putBoolean, putIntArray or putUUID, since
	 * those are kept unwrapped, unlike Minecraft, where each is a tag.
	 */
	public Tag get(String key) { return values.get(key) instanceof Tag tag ? tag : null; }
	private Number number(String key) { return values.get(key) instanceof Number number ? number : 0; }
	public int getInt(String key) { return number(key).intValue(); }
	public long getLong(String key) { return number(key).longValue(); }
	public boolean getBoolean(String key) { return number(key).byteValue() != 0; }
	public String getString(String key) { return values.get(key) instanceof StringTag tag ? tag.getAsString() : ""; }
	public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
	public UUID getUUID(String key) { return (UUID) values.get(key); }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
	/**
	 * Ignores the type argument, unlike Minecraft, which returns an empty list when the stored
	 * list holds another element type.
	 */
	public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag tag ? tag : new ListTag(); }
	public boolean equals(Object o) { return o instanceof CompoundTag other && other.toString().equals(toString()); }
	public int hashCode() { return toString().hashCode(); }
	public String toString() {
		StringBuilder out = new StringBuilder("{");
		values.forEach((key, value) -> out.append(out.length() > 1 ? "," : "").append(key).append(':')
				.append(value instanceof int[] array ? java.util.Arrays.toString(array) : value));
		return out.append('}').toString();
	}
}
