// Stand-in.
package net.minecraft.server;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
	private ServerLevel overworld = new ServerLevel(this);
	private PlayerList playerList = new PlayerList();
	private ServerAdvancementManager advancements = new ServerAdvancementManager();
	private int tickCount;
	public ServerLevel overworld() { return overworld; }
	/**
	 * This stub holds only the overworld, so every other dimension gives null, unlike Minecraft,
	 * which returns its other loaded levels.
	 */
	public ServerLevel getLevel(ResourceKey<Level> dimension) { return dimension.equals(Level.OVERWORLD) ? overworld : null; }
	public PlayerList getPlayerList() { return playerList; }
	public ServerAdvancementManager getAdvancements() { return advancements; }
	public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }
	public int getTickCount() { return tickCount; }
	public void tickServer() { tickCount++; overworld.tick(); NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this)); }
}
