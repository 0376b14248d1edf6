/*
 * Client course management screen fed by the server's CourseUiPayload. It draws the payload's
 * lines and message and offers course, hole and par fields. Each button sends a
 * CourseUiActionPayload with its action name and the current field values. The server answers with
 * a new payload, and show writes that payload into the screen that is already open. The screen
 * does not pause the game.
 */
package dev.norvaro.client;

import dev.norvaro.network.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.neoforged.neoforge.network.*;

public class CourseUiScreen extends Screen {
    /**
     * Set by show before setScreen, so render always has a payload.
     */
    private CourseUiPayload data;
    private EditBox courseBox;
    private EditBox holeBox;
    private EditBox parBox;

    private CourseUiScreen() {
        super(Component.literal("Golf Courses"));
    }

    /** An open screen is refreshed in place, so typed values stay. */
    public static void show(CourseUiPayload payload) {
        Minecraft mc = Minecraft.getInstance();
        // Because the open instance is kept and setScreen is skipped, its widgets are not rebuilt.
        CourseUiScreen screen = mc.screen instanceof CourseUiScreen open ? open : new CourseUiScreen();
        screen.data = payload;
        if (screen != mc.screen) {
            mc.setScreen(screen);
        }
    }

    @Override
    protected void init() {
        // Each init builds fresh fields holding these defaults; the fields sit 50 pixels above the
        // bottom and the buttons 26 above it.
        courseBox = box("Course", "", 10, 120);
        holeBox = box("Hole", "1", 134, 40);
        parBox = box("Par", "3", 178, 40);
        button("Select", "select", 10, 60);
        button("View", "view", 74, 60);
        button("Flyover", "flyover", 138, 60);
        button("Delete hole", "delete_hole", 202, 80);
        button("Delete course", "delete_course", 286, 90);
    }

    private EditBox box(String name, String value, int x, int width) {
        EditBox box = addRenderableWidget(new EditBox(font, x, height - 50, width, 20, Component.literal(name)));
        box.setValue(value);
        return box;
    }

    private void button(String label, String action, int x, int width) {
        // The action string is what CourseUiService switches on on the server.
        addRenderableWidget(Button.builder(Component.literal(label), b -> send(action)).bounds(x, height - 26, width, 20).build());
    }

    private void send(String action) {
        // The course name is trimmed; a hole or par that is not a number is sent as 0.
        PacketDistributor.sendToServer(new CourseUiActionPayload(action, courseBox.getValue().trim(), number(holeBox), number(parBox)));
    }

    private static int number(EditBox box) {
        try {
            // Blank or non-numeric text such as "3a" yields 0 instead of blocking the send.
            return Integer.parseInt(box.getValue().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.drawString(font, title.getString(), 10, 8, 0xFFFFD66E, false);
        // The message sits just above the fields, at height - 64.
        graphics.drawString(font, data.message(), 10, height - 64, 0xFF91CF79, false);
        // Lines that would run into the message are left out.
        for (int i = 0; i < data.lines().size() && 24 + i * 10 < height - 74; i++) {
            graphics.drawString(font, data.lines().get(i), 10, 24 + i * 10, 0xFFF8F2DE, false);
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
