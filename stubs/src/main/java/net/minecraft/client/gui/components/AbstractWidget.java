// Stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	private Component message;
	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}
	public Component getMessage() { return message; }
	/**
	 * This fills a black box, while Minecraft's widgets draw through renderWidget.
	 */
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.fill(x, y, x + width, y + height, 0xFF000000); }
}
