// Stand-in.
package net.neoforged.fml;

import java.util.*;

public final class ModList {
	/**
	 * Starts empty: isLoaded is false, even for neoforge.
	 */
	private static ModList instance = new ModList(Set.of());
	private Set<String> loaded;
	private ModList(Set<String> loaded) { this.loaded = Set.copyOf(loaded); }
	public static ModList get() { return instance; }
	public static void setLoaded(Set<String> modIds) { instance = new ModList(modIds); }
	public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
