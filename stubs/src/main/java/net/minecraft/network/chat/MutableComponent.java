// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import com.google.gson.*;
import com.google.gson.reflect.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.*;

public class MutableComponent implements Component {
	private static Map<String, String> language;
	private final String text;
	private final String key;
	private final Object[] args;
	private ChatFormatting style;

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public MutableComponent withStyle(ChatFormatting style) { this.style = style; return this; }

	public String getString() {
		if (text != null) return text;
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
		String pattern = language().get(key);
		return pattern == null ? key : String.format(pattern, values);
	}

	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			try {
				var assets = MutableComponent.class.getClassLoader().getResources("assets");
				while (assets.hasMoreElements()) {
					URL root = assets.nextElement();
					java.io.File[] dirs = new java.io.File(root.toURI()).listFiles();
					for (java.io.File dir : dirs == null ? new java.io.File[0] : dirs) {
						java.io.File file = new java.io.File(dir, "lang/en_us.json");
						if (file.isFile()) load(file.toURI().toURL());
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("Could not load lang files", e);
			}
		}

		return language;
	}

	private static void load(URL url) throws java.io.IOException {
		try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			language.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
		}
	}

	public String toString() { return getString(); }
}
