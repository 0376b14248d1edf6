/*
 * Server side of the course screen and hole view. handle runs one CourseUiActionPayload: select
 * stores the builder selection, view and flyover send a HoleViewPayload for a hole whose tee and
 * cup are both linked, and the delete actions go through CourseManagement. Every action ends by
 * sending a fresh course listing with a message, and a successful view sends that listing before
 * the view. navigateHoleView moves an open hole view to the next or previous linked hole of the
 * course.
 */
package dev.norvaro.course;

import dev.norvaro.network.*;

import java.util.*;

import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.*;

public final class CourseUiService {
    private CourseUiService() {}

    public static void handle(ServerPlayer player, CourseUiActionPayload action) {
        MinecraftServer server = player.getServer();
        String course = action.course();
        int hole = action.hole();
        // Unknown actions such as the client's "open" request leave this empty, so only the
        // listing is refreshed.
        String message = "";
        switch (action.action()) {
            case "select" -> {
                CourseBuilderManager.select(player, course, hole, action.par());
                message = "Selected " + course + " hole " + hole + " par " + action.par() + ".";
            }
            case "view", "flyover" -> {
                // The lookup ignores case, and found.name() gives the stored spelling for
                // messages.
                CourseDefinition found = GolfCourseSavedData.get(server).course(course).orElse(null);
                HoleDefinition shown = found == null ? null : found.holes().get(hole);
                // A hole with either end unlinked cannot be shown.
                if (linked(shown)) {
                    // View after the list: showing it closes the screen, and an open screen would end it.
                    send(player, "Viewing " + found.name() + " hole " + hole + ".");
                    sendView(player, found, shown, action.action().equals("flyover"));
                    return;
                }
                message = found == null ? "Unknown course: " + course
                        : "Hole " + hole + " of " + found.name() + " has no linked tee and cup.";
            }
            case "delete_hole" -> message = CourseManagement.deleteHole(server, course, hole).message();
            case "delete_course" -> message = CourseManagement.deleteCourse(server, course).message();
        }
        send(player, message);
    }

    public static void navigateHoleView(ServerPlayer player, String courseName, int hole, int direction, boolean flyover) {
        CourseDefinition course = GolfCourseSavedData.get(player.getServer()).course(courseName).orElse(null);
        // Holes come in ascending number because the course map is sorted; unlinked holes are
        // skipped.
        List<HoleDefinition> ready = course == null ? List.of()
                : course.holes().values().stream().filter(CourseUiService::linked).toList();
        // Without any linked hole the request is ignored and the client keeps its current view.
        if (ready.isEmpty()) {
            return;
        }
        // Wraps: after the last hole comes the first, before the first the last.
        HoleDefinition target = direction > 0
                ? ready.stream().filter(h -> h.number() > hole).findFirst().orElse(ready.get(0))
                : ready.stream().filter(h -> h.number() < hole).reduce((a, b) -> b).orElse(ready.get(ready.size() - 1));
        sendView(player, course, target, flyover);
    }

    private static boolean linked(HoleDefinition hole) {
        return hole != null && hole.tee() != null && hole.cup() != null;
    }

    private static void sendView(ServerPlayer player, CourseDefinition course, HoleDefinition hole, boolean flyover) {
        PacketDistributor.sendToPlayer(player, new HoleViewPayload(course.name(), hole.number(), hole.par(),
                hole.tee(), hole.cup(), flyover));
    }

    private static void send(ServerPlayer player, String message) {
        List<String> lines = new ArrayList<>();
        for (CourseDefinition course : GolfCourseSavedData.get(player.getServer()).courses()) {
            // An empty course still gets a line, so it can be found and deleted.
            if (course.holes().isEmpty()) {
                lines.add(course.name() + "  (no holes)");
            }
            for (HoleDefinition hole : course.holes().values()) {
                lines.add(course.name() + "  hole " + hole.number() + "  par " + hole.par());
            }
        }
        // Also carries the message shown on the screen, which refreshes the open screen or opens a
        // new one.
        PacketDistributor.sendToPlayer(player, new CourseUiPayload(lines, message));
    }
}
