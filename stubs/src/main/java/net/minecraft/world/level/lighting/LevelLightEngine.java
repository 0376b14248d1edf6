// Stand-in.
package net.minecraft.world.level.lighting;

import net.minecraft.core.*;

public class LevelLightEngine {
	/**
	 * Does nothing here, while Minecraft queues a light update for the position.
	 */
	public void checkBlock(BlockPos pos) { }
}
