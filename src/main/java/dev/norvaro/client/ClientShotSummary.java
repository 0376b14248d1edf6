/*
 * Shows a timed shot summary box in the top-right corner of the HUD. show stores the title and
 * message and sets an expiry four seconds ahead, and render draws the box until then. Both check
 * the config flag, so turning it off hides a showing summary at once.
 */
package dev.norvaro.client;

import dev.norvaro.config.GolfConfig;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public final class ClientShotSummary {
    private static final long DISPLAY_MILLIS = 4000L;

    private static long expiresAt;
    private static String title = "";
    private static String message = "";

    private ClientShotSummary() {
    }

    public static void show(String newTitle, String newMessage) {
        if (!GolfConfig.CLIENT.shotSummaryEnabled.get()) {
            return;
        }

        title = newTitle == null ? "" : newTitle;
        message = newMessage == null ? "" : newMessage;
        // A new call replaces the current text and restarts the four-second timer.
        expiresAt = Util.getMillis() + DISPLAY_MILLIS;
    }

    public static void render(GuiGraphics graphics) {
        if (!GolfConfig.CLIENT.shotSummaryEnabled.get() || Util.getMillis() >= expiresAt) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            return;
        }

        int contentWidth = Math.max(mc.font.width(title), mc.font.width(message));
        // Width is the wider line plus 18 px, at least 188 px and at most the screen width minus
        // 16. Text 100 px wide gives 188, and 250 px gives 268.
        int width = Math.min(graphics.guiWidth() - 16, Math.max(188, contentWidth + 18));
        int height = 34;
        int x = graphics.guiWidth() - width - 8;
        int y = 8;

        graphics.fill(x + 2, y + 2, x + width + 2, y + height + 2, 0x72000000);
        graphics.fill(x, y, x + width, y + height, 0xF0152018);
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xF01B2A20);
        graphics.fill(x, y, x + width, y + 2, 0xFFE0B84B);
        graphics.fill(x + 1, y + 20, x + width - 1, y + 21, 0x704B5A4D);

        // Title colour depends on its prefix, with one colour for HOLED, another for RANGE and a
        // default for the rest.
        int titleColor = title.startsWith("HOLED") ? 0xFFFFD66E : title.startsWith("RANGE") ? 0xFF91CF79 : 0xFFF8F2DE;
        graphics.drawString(mc.font, title, x + 8, y + 7, titleColor, false);
        graphics.drawString(mc.font, message, x + 8, y + 23, 0xFFDCE5DC, false);
    }
}
