// Stand-in.
package net.neoforged.neoforge.common;

import java.util.*;

public class ModConfigSpec {
	private List<ConfigValue<?>> values;
	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = List.copyOf(values); }
	public List<ConfigValue<?>> getValues() { return values; }
	public static class Builder {
		private List<String> path = new ArrayList<>();
		private List<ConfigValue<?>> values = new ArrayList<>();
		public Builder push(String section) { path.add(section); return this; }
		public Builder pop() { path.remove(path.size() - 1); return this; }
		/**
		 * The text is ignored here, while NeoForge attaches it to the next defined value.
		 */
		public Builder comment(String comment) { return this; }
		private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
		private List<String> path(String name) {
			List<String> full = new ArrayList<>(path);
			full.add(name);
			return full;
		}
		public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(path(name), defaultValue)); }
		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(path(name), defaultValue, min, max));
		}
		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return add(new DoubleValue(path(name), defaultValue, min, max));
		}
		public ModConfigSpec build() { return new ModConfigSpec(values); }
	}
	public static class ConfigValue<T extends Comparable<? super T>> {
		private List<String> path;
		private T min;
		private T max;
		private T value;
		ConfigValue(List<String> path, T defaultValue, T min, T max) {
			this.path = List.copyOf(path);
			this.min = min;
			this.max = max;
			this.value = defaultValue;
		}
		public List<String> getPath() { return path; }
		/**
		 * Returns the default value before any config is loaded, whereas NeoForge throws when the
		 * config has not been loaded yet.
		 */
		public T get() { return value; }
		public void set(T value) {
			if (min != null && (value.compareTo(min) < 0 || value.compareTo(max) > 0)) {
				throw new IllegalArgumentException(String.join(".", path) + " must be between " + min + " and " + max);
			}
			this.value = value;
		}
	}
	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue, null, null); }
	}
	public static class IntValue extends ConfigValue<Integer> {
		IntValue(List<String> path, int defaultValue, int min, int max) { super(path, defaultValue, min, max); }
	}
	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(List<String> path, double defaultValue, double min, double max) { super(path, defaultValue, min, max); }
	}
}
