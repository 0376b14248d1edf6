// Stand-in.
package net.minecraft;

public enum ChatFormatting {
	/**
	 * Only six values are defined here.
	 */
	GRAY, GOLD, GREEN, RED, WHITE, YELLOW
}
