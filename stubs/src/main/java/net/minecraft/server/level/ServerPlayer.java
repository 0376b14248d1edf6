// Stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	public final List<Component> messages = new ArrayList<>();
	private MinecraftServer server;
	private PlayerAdvancements advancements = new PlayerAdvancements();
	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, profile); this.server = server; }
	public MinecraftServer getServer() { return server; }
	public PlayerAdvancements getAdvancements() { return advancements; }
	/**
	 * This stub returns true even when the mode is unchanged, unlike Minecraft, which then returns
	 * false.
	 */
	public boolean setGameMode(GameType gameType) { gameMode.changeGameModeForPlayer(gameType); return true; }
	public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }
	public void sendSystemMessage(Component message) { messages.add(message); }
}
