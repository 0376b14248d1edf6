// Stand-in.
package net.minecraft.client.gui;

public class Font {
	/**
	 * A fixed six pixels per character, unlike Minecraft, which measures each glyph.
	 */
	public int width(String text) { return text.length() * 6; }
}
