// Stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> implements HolderGetter<T> {
	private ResourceKey<? extends Registry<T>> key;
	private Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	/**
	 * Overwrites an id already present, unlike Minecraft, which rejects a duplicate registration.
	 */
	public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
		Registry<Object> raw = (Registry<Object>) registry;
		raw.byId.put(id, value);
		raw.byValue.put(value, id);
		return value;
	}
	public T get(ResourceLocation id) { return byId.get(id); }
	public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
	public ResourceLocation getKey(T value) { return byValue.get(value); }
	public Set<ResourceLocation> keySet() { return byId.keySet(); }
}
