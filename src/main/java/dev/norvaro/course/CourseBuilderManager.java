/*
 * Links placed tee and cup blocks to a course hole chosen through the course screen. Each player's
 * Selection of course, hole and par is kept under their UUID. When that player places an official
 * tee or a cup, the hole is rewritten in the saved course data with the new position at that end,
 * unless a round is using the course. The player gets a message in either case.
 */
package dev.norvaro.course;

import dev.norvaro.golf.*;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.event.level.*;

public final class CourseBuilderManager {
    /**
     * The target for the next tee or cup this player places.
     */
    public record Selection(String course, int hole, int par) {
    }

    // In memory only: a building aid, not part of the world.
    private static final Map<UUID, Selection> SELECTIONS = new HashMap<>();

    private CourseBuilderManager() {}

    public static Optional<Selection> selection(ServerPlayer player) {
        return Optional.ofNullable(SELECTIONS.get(player.getUUID()));
    }

    public static void select(ServerPlayer player, String course, int hole, int par) {
        // Replaces any earlier selection the player made.
        SELECTIONS.put(player.getUUID(), new Selection(course, hole, par));
    }

    public static void clear(ServerPlayer player) {
        SELECTIONS.remove(player.getUUID());
    }

    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        Selection selection = SELECTIONS.get(player.getUUID());
        BlockState state = event.getPlacedBlock();
        boolean tee = GolfCourseBlocks.isOfficialTee(state);
        // Non-players, players without a selection, and blocks that are neither official tees nor
        // cups are ignored.
        if (selection == null || !tee && !GolfCourseBlocks.isCup(state)) {
            return;
        }
        // While a round uses the course the block stays placed but unlinked.
        String message = CourseManagement.activeRoundBlock(player.getServer(), selection.course()).orElseGet(() -> {
            GolfCourseSavedData data = GolfCourseSavedData.get(player.getServer());
            CourseDefinition course = data.getOrCreate(selection.course());
            // A hole not yet stored gets a placeholder with both ends null, so the first block
            // placed leaves the other end unlinked.
            HoleDefinition old = course.holes().getOrDefault(selection.hole(), new HoleDefinition(0, 0, null, null));
            // The other end keeps its link, so tee and cup can be placed in either order.
            course.putHole(new HoleDefinition(selection.hole(), selection.par(),
                    tee ? event.getPos() : old.tee(), tee ? old.cup() : event.getPos()));
            // Marks the data dirty so the change is saved.
            data.changed();
            return "Linked " + (tee ? "tee" : "cup") + " to " + course.name() + " hole " + selection.hole() + ".";
        });
        player.sendSystemMessage(Component.literal(message));
    }
}
