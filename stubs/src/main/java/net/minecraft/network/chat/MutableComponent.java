// Stand-in.
package net.minecraft.network.chat;

import com.google.gson.*;
import com.google.gson.reflect.*;
import java.io.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.*;

public class MutableComponent implements Component {
	private static Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
	private String text;
	private String key;
	private Object[] args;
	MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }
	/**
	 * This stub ignores the style and returns this unchanged, unlike Minecraft, which applies the
	 * formatting to the component.
	 */
	public MutableComponent withStyle(ChatFormatting style) { return this; }
	public String getString() {
		if (text != null) return text;
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
		String pattern = null;
		for (String namespace : BuiltInRegistries.ITEM.keySet().stream().map(ResourceLocation::getNamespace).distinct().toList()) {
			pattern = LANGUAGES.computeIfAbsent(namespace, MutableComponent::load).getOrDefault(key, pattern);
		}
		return pattern == null ? key : String.format(pattern, values);
	}
	private static Map<String, String> load(String namespace) {
		InputStream json = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
		if (json == null) return Map.of();
		try (Reader reader = new InputStreamReader(json, StandardCharsets.UTF_8)) {
			return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
