/*
 * Shows a scorecard for ten seconds as a centred HUD panel. show turns a ScorecardData into text
 * lines (a header with course and participants, one line per hole, and a total line) and sets the
 * expiry time. render draws those lines on each frame until that time has passed, so a new show
 * replaces the card and restarts the ten seconds.
 */
package dev.norvaro.client;

import dev.norvaro.round.*;

import java.util.*;

import net.minecraft.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;

public final class ClientScorecardScreen {
    private static List<String> lines = List.of();
    /**
     * Util.getMillis time after which the card stops drawing.
     */
    private static long expiresAt;

    private ClientScorecardScreen() {
    }

    public static void show(ScorecardData card) {
        lines = new ArrayList<>();
        lines.add(card.course() + "  " + String.join(", ", card.participants()));
        // Hole numbers, pars and strokes are read by the same index, so the three lists are
        // expected to line up.
        for (int i = 0; i < card.holeNumbers().size(); i++) {
            lines.add("Hole " + card.holeNumbers().get(i) + "   Par " + card.pars().get(i) + "   Strokes " + card.strokes().get(i));
        }
        lines.add("Total " + card.totalStrokes() + "   Par " + card.totalPar());
        expiresAt = Util.getMillis() + 10000L;
    }

    public static boolean active() {
        return Util.getMillis() < expiresAt;
    }

    public static void render(GuiGraphics graphics) {
        Minecraft mc = Minecraft.getInstance();
        if (!active() || mc.player == null) {
            return;
        }
        int contentWidth = lines.stream().mapToInt(mc.font::width).max().orElse(0);
        // At least 188 wide, wider for long lines, and at most the screen width minus 8 pixels on
        // each side; e.g. 250-wide lines on a 400-wide screen give min(384, 268) = 268.
        int width = Math.min(graphics.guiWidth() - 16, Math.max(188, contentWidth + 18));
        // 11 pixels per line plus 10 for padding, e.g. 4 lines give 54.
        int height = lines.size() * 11 + 10;
        int x = (graphics.guiWidth() - width) / 2;
        // Below the shot summary toast, which ends at y 42.
        int y = 46;

        graphics.fill(x, y, x + width, y + height, 0xF01B2A20);
        graphics.fill(x, y, x + width, y + 2, 0xFFE0B84B);
        for (int i = 0; i < lines.size(); i++) {
            // The header and total lines are gold and the hole lines are pale.
            int color = i == 0 || i == lines.size() - 1 ? 0xFFFFD66E : 0xFFDCE5DC;
            graphics.drawString(mc.font, lines.get(i), x + 9, y + 6 + i * 11, color, false);
        }
    }
}
