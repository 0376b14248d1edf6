// Stand-in.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public abstract class Property<T extends Comparable<T>> {
	private String name;
	private List<T> values;
	protected Property(String name, List<T> values) { this.name = name; this.values = List.copyOf(values); }
	public String getName() { return name; }
	public List<T> getPossibleValues() { return values; }
	/**
	 * Lowercased toString here; Minecraft's property subclasses define this.
	 */
	public String getName(T value) { return String.valueOf(value).toLowerCase(); }
	public Optional<T> getValue(String name) { return values.stream().filter(value -> getName(value).equals(name)).findFirst(); }
	public String toString() { return name; }
}
