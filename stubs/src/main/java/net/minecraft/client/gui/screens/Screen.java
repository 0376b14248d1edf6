// Stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
	protected Component title;
	protected Font font;
	public int width;
	public int height;
	private List<AbstractWidget> renderables = new ArrayList<>();
	protected Screen(Component title) { this.title = title; }
	/**
	 * Unlike Minecraft, no minecraft field is set; only the font and the size are taken before
	 * init runs.
	 */
	public final void init(Minecraft minecraft, int width, int height) {
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		renderables.clear();
		init();
	}
	protected void init() { }
	protected <T extends AbstractWidget> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
	public List<AbstractWidget> children() { return renderables; }
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : renderables) widget.render(graphics, mouseX, mouseY, partialTick);
	}
	public boolean isPauseScreen() { return true; }
}
