// Stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class EditBox extends AbstractWidget {
	private Font font;
	private String value = "";
	public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); this.font = font; }
	public String getValue() { return value; }
	/**
	 * Stores the text as given, unlike Minecraft, which cuts it to the box's maximum length.
	 */
	public void setValue(String value) { this.value = value; }
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		super.render(graphics, mouseX, mouseY, partialTick);
		graphics.drawString(font, value, x + 4, y + 4, 0xFFFFFFFF);
	}
}
