// Stand-in for Minecraft's ServerAdvancementManager.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

	public ServerAdvancementManager() {
		try {
			Enumeration<URL> roots = getClass().getClassLoader().getResources("data");
			while (roots.hasMoreElements()) {
				File[] namespaces = new File(roots.nextElement().toURI()).listFiles();
				for (File namespace : namespaces == null ? new File[0] : namespaces) {
					File[] files = new File(namespace, "advancement").listFiles((dir, name) -> name.endsWith(".json"));
					for (File file : files == null ? new File[0] : files) {
						try (FileReader reader = new FileReader(file)) {
							JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
							ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace.getName(), file.getName().replace(".json", ""));
							advancements.put(id, new AdvancementHolder(id, json.getAsJsonObject("criteria").keySet()));
						}
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Could not load advancements", e);
		}
	}

	public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
}
