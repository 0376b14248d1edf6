// Stand-in.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public class ServerAdvancementManager {
	/**
	 * This stub parses classpath JSON on each call, unlike Minecraft, which looks ids up in loaded
	 * data.
	 */
	public AdvancementHolder get(ResourceLocation id) {
		InputStream json = getClass().getResourceAsStream("/data/" + id.getNamespace() + "/advancement/" + id.getPath() + ".json");
		if (json == null) return null;
		try (Reader reader = new InputStreamReader(json)) {
			return new AdvancementHolder(id, JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("criteria").keySet());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
