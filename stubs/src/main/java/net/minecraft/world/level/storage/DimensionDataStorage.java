// Stand-in.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
	private Map<String, SavedData> cache = new HashMap<>();
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		// Always builds a new instance with the constructor and never uses the deserializer,
		// whereas Minecraft first tries to load saved data.
		return (T) cache.computeIfAbsent(name, key -> factory.constructor().get());
	}
}
