// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
	private MinecraftServer server;
	private DimensionDataStorage dataStorage = new DimensionDataStorage();
	public ServerLevel(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	public DimensionDataStorage getDataStorage() { return dataStorage; }
	/**
	 * This stub runs only due block ticks and entity ticks, unlike Minecraft, which also ticks
	 * block entities, weather and chunks.
	 */
	public void tick() {
		gameTime++;
		for (Object[] due : List.copyOf(scheduledTicks)) {
			if ((long) due[2] > gameTime) continue;
			scheduledTicks.remove(due);
			BlockState state = getBlockState((BlockPos) due[0]);
			if (state.getBlock() == (Block) due[1]) state.tick(this, (BlockPos) due[0], random);
		}
		for (Entity entity : List.copyOf(entities)) { if (!entity.isRemoved()) entity.tick(); }
		entities.removeIf(Entity::isRemoved);
	}
}
