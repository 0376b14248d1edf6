// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private ResourceKey<? extends Registry<R>> registryKey;
	private ResourceLocation id;
	protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) { this.registryKey = registryKey; this.id = id; }
	public T get() {
		// Queries the registry each call; NeoForge instead caches its bound holder.
		Object value = ((Registry<R>) BuiltInRegistries.byKey(registryKey)).get(id);
		if (value == null) throw new NullPointerException("Trying to access unbound value: " + id);
		return (T) value;
	}
}
