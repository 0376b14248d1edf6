// Stand-in.
package net.minecraft.core;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface HolderLookup<T> extends HolderGetter<T> {
	interface Provider {
		/**
		 * Reads only the built-in registries, whatever the provider.
		 */
		default <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			return (HolderGetter<T>) BuiltInRegistries.byKey(key);
		}
	}
}
