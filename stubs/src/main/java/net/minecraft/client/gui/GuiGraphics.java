// Stand-in.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphics {
	public final List<String> drawnText = new ArrayList<>();
	public int guiWidth() { return 480; }
	public int guiHeight() { return 270; }
	/**
	 * Draws nothing here, unlike Minecraft, which fills the rectangle.
	 */
	public void fill(int x1, int y1, int x2, int y2, int color) { }
	public int drawString(Font font, String text, int x, int y, int color, boolean shadow) { drawnText.add(text); return x + font.width(text); }
	public int drawString(Font font, String text, int x, int y, int color) { return drawString(font, text, x, y, color, true); }
}
