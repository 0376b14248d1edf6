// Stand-in.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
	private String modId;
	private Map<ModConfig.Type, ModConfigSpec> configs = new LinkedHashMap<>();
	public ModContainer(String modId) { this.modId = modId; }
	public String getModId() { return modId; }
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.put(type, spec); }
	public Map<ModConfig.Type, ModConfigSpec> getConfigs() { return configs; }
}
