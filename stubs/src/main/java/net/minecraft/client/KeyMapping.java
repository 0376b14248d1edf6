// Stand-in.
package net.minecraft.client;

import net.minecraft.network.chat.*;

public class KeyMapping {
	private int keyCode;
	private boolean down;
	private int clickCount;
	public KeyMapping(String name, int keyCode, String category) { this.keyCode = keyCode; }
	public boolean isDown() { return down; }
	/**
	 * Counts a click on each press, unlike Minecraft, where setDown only sets the down flag.
	 */
	public void setDown(boolean down) { if (down && !this.down) clickCount++; this.down = down; }
	public boolean consumeClick() { if (clickCount == 0) return false; clickCount--; return true; }
	public Component getTranslatedKeyMessage() {
		return Component.literal(keyCode >= 32 && keyCode < 127 ? String.valueOf((char) keyCode) : "Key " + keyCode);
	}
}
