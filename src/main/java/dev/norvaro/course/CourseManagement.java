/*
 * Deletes holes or whole courses from the saved course data, and refuses while any online player
 * has an active round on that course. Each public method looks the course up by name and checks
 * activePlayers before it changes anything. activeRoundBlock runs the same check without changing
 * anything, so callers can refuse other layout edits up front. After a delete succeeds, online
 * builders whose selection pointed at the removed hole or course are moved to another hole or
 * cleared.
 */
package dev.norvaro.course;

import dev.norvaro.round.GolfRecordsSavedData;
import dev.norvaro.round.GolfRoundManager;

import java.util.List;
import java.util.Optional;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Course mutations that are refused while an active round is using the course. */
public final class CourseManagement {

    /**
     * Outcome of a delete attempt; message is user-facing text on both success and refusal.
     */
    public record DeleteResult(boolean success, String message) {
    }

    private CourseManagement() {
    }

    /**
     * Returns a user-facing reason when an active round would make hole-layout edits unsafe.
     */
    public static Optional<String> activeRoundBlock(MinecraftServer server, String courseName) {
        // An unknown course yields no block, so callers must check the name separately.
        CourseDefinition course = GolfCourseSavedData.get(server).course(courseName).orElse(null);
        if (course == null) {
            return Optional.empty();
        }
        // Passes the stored course name rather than the caller's string, which may differ in case.
        List<ServerPlayer> active = activePlayers(server, course.name());
        return active.isEmpty() ? Optional.empty() : Optional.of(activeMessage(course.name(), active));
    }

    /**
     * Removes one hole from a course definition.
     *
     * <p>The physical Tee/Cup blocks remain in the world but are no longer linked to the hole.
     * Builders who had the removed hole selected are moved to the next hole, or the last one.</p>
     */
    public static DeleteResult deleteHole(MinecraftServer server, String courseName, int holeNumber) {
        GolfCourseSavedData data = GolfCourseSavedData.get(server);
        CourseDefinition course = data.course(courseName).orElse(null);
        if (course == null) {
            return new DeleteResult(false, "Unknown course: " + courseName);
        }
        List<ServerPlayer> active = activePlayers(server, course.name());
        if (!active.isEmpty()) {
            return new DeleteResult(false, activeMessage(course.name(), active));
        }
        // Runs only after the active-round check passes; a null result means no hole had that
        // number.
        HoleDefinition removed = course.removeHole(holeNumber);
        if (removed == null) {
            return new DeleteResult(false, "Hole " + holeNumber + " does not exist on " + course.name() + ".");
        }
        // Reached only when a hole was actually removed, so a bad hole number never marks the data
        // as changed.
        data.changed();

        // Picks the first remaining hole numbered above the deleted one, otherwise the last
        // remaining hole, otherwise null. If holes iterate in ascending order: with holes 1, 2 and
        // 3, deleting 2 gives 3, deleting 3 gives 2, and deleting the only hole gives null.
        HoleDefinition replacement = course.holes().values().stream()
                .filter(hole -> hole.number() > holeNumber)
                .findFirst()
                .orElseGet(() -> course.holes().values().stream().reduce((a, b) -> b).orElse(null));
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            CourseBuilderManager.selection(player).ifPresent(selection -> {
                // Only selections on exactly the deleted hole change; the course name is compared
                // ignoring case, as in activePlayers.
                if (selection.course().equalsIgnoreCase(course.name()) && selection.hole() == holeNumber) {
                    // With no holes left there is nothing to move to, so the selection is dropped.
                    if (replacement == null) {
                        CourseBuilderManager.clear(player);
                    } else {
                        CourseBuilderManager.select(player, course.name(), replacement.number(), replacement.par());
                    }
                }
            });
        }
        return new DeleteResult(true, "Deleted " + course.name() + " hole " + holeNumber
                + ". Its Tee/Cup blocks remain in the world but are no longer linked to this hole.");
    }

    /**
     * Deletes the entire course definition. Historical scorecards remain; only leaderboard rows
     * tied to this course are retired.
     */
    public static DeleteResult deleteCourse(MinecraftServer server, String courseName) {
        GolfCourseSavedData data = GolfCourseSavedData.get(server);
        CourseDefinition course = data.course(courseName).orElse(null);
        if (course == null) {
            return new DeleteResult(false, "Unknown course: " + courseName);
        }
        List<ServerPlayer> active = activePlayers(server, course.name());
        if (!active.isEmpty()) {
            return new DeleteResult(false, activeMessage(course.name(), active));
        }
        // Only leaderboard rows are retired here; the success message promises that scorecards
        // stay.
        GolfRecordsSavedData.get(server).retireCourseFromLeaderboard(course.name());
        data.removeCourse(course.name());
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            CourseBuilderManager.selection(player).ifPresent(selection -> {
                // Every selection on the deleted course is cleared, whatever hole it named.
                if (selection.course().equalsIgnoreCase(course.name())) {
                    CourseBuilderManager.clear(player);
                }
            });
        }
        return new DeleteResult(true, "Deleted course " + course.name()
                + ". Historical scorecards were preserved; its old leaderboard entries were retired. "
                + "Tee/Cup blocks remain in the world as ordinary unlinked course blocks.");
    }

    /** Online players whose active round is on the given course. */
    private static List<ServerPlayer> activePlayers(MinecraftServer server, String courseName) {
        // hasActiveRound filters first, so currentCourseName is only read for players who have a
        // round.
        return server.getPlayerList().getPlayers().stream()
                .filter(GolfRoundManager::hasActiveRound)
                .filter(player -> GolfRoundManager.currentCourseName(player).equalsIgnoreCase(courseName))
                .toList();
    }

    /**
     * Names at most four players, joined with commas; six players give "a, b, c, d +2 more". The
     * "player" fallback covers only an empty list, which neither caller passes.
     */
    private static String activeMessage(String courseName, List<ServerPlayer> players) {
        String names = players.stream()
                .limit(4)
                .map(player -> player.getGameProfile().getName())
                .reduce((left, right) -> left + ", " + right)
                .orElse("player");
        if (players.size() > 4) {
            names += " +" + (players.size() - 4) + " more";
        }
        return "Course " + courseName + " is currently in use by an active round: " + names
                + ". Have those players finish or /golf leave before changing or deleting its hole layout.";
    }
}
