// Stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
	private List<Property<?>> properties;
	private Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
	private List<S> possible = new ArrayList<>();
	private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
		this.properties = List.copyOf(properties);
		List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>(List.of(new LinkedHashMap<>()));
		for (Property<?> property : properties) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> combo : combos) {
				for (Comparable<?> value : property.getPossibleValues()) {
					Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(combo);
					copy.put(property, value);
					next.add(copy);
				}
			}
			combos = next;
		}
		for (Map<Property<?>, Comparable<?>> combo : combos) {
			S state = factory.apply(owner, Map.copyOf(combo));
			states.put(Map.copyOf(combo), state);
			possible.add(state);
		}
	}
	public S any() { return possible.get(0); }
	public List<S> getPossibleStates() { return possible; }
	public List<Property<?>> getProperties() { return properties; }
	S lookup(Map<Property<?>, Comparable<?>> values) { return states.get(values); }
	public static class Builder<O, S> {
		private O owner;
		private List<Property<?>> properties = new ArrayList<>();
		public Builder(O owner) { this.owner = owner; }
		/**
		 * A property added twice is accepted here, while Minecraft's builder throws on a duplicate
		 * property name.
		 */
		public Builder<O, S> add(Property<?>... added) { properties.addAll(List.of(added)); return this; }
		public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
			return new StateDefinition<>(owner, properties, factory);
		}
	}
}
