/*
 * Client round status line: update builds the text from the latest values or clears it, and render
 * draws it at the top left on a dark panel with a gold top edge.
 */
package dev.norvaro.client;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;

public final class ClientRoundHud {
    // The round line, or null while no round is active.
    private static String line;

    private ClientRoundHud() {
    }

    public static void update(String course, int hole, int par, int strokes, boolean active) {
        line = active ? course + "  Hole " + hole + "  Par " + par + "  Stroke " + strokes : null;
    }

    public static void render(GuiGraphics graphics) {
        Minecraft mc = Minecraft.getInstance();
        if (line == null || mc.player == null) {
            return;
        }
        // The panel runs from x 8 to text width plus 22 and the text starts at x 15, so 7 pixels
        // of padding sit on each side of the text.
        int right = mc.font.width(line) + 22;
        graphics.fill(8, 8, right, 24, 0xC91B2A20);
        graphics.fill(8, 8, right, 9, 0xFFC7A750);
        graphics.drawString(mc.font, line, 15, 12, 0xFFF8F2DE, false);
    }
}
