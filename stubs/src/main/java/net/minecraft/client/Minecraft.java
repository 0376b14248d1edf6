// Stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import org.jetbrains.annotations.*;

public class Minecraft {
	private static Minecraft instance;
	public final Options options = new Options();
	public final Font font = new Font();
	private BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	public Player player;
	public Level level;
	@Nullable
	public Screen screen;
	private Entity cameraEntity;
	public Minecraft() { instance = this; }
	public static Minecraft getInstance() { return instance; }
	public Entity getCameraEntity() { return cameraEntity; }
	public void setCameraEntity(Entity entity) { cameraEntity = entity; }
	/**
	 * Always initialises the new screen at a fixed 480 by 270, unlike Minecraft, which uses the
	 * window's scaled size.
	 */
	public void setScreen(@Nullable Screen screen) { this.screen = screen; if (screen != null) screen.init(this, 480, 270); }
	public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
}
