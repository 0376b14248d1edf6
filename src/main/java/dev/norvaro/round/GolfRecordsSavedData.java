/*
 * Persists finished golf rounds in the overworld's saved data. Each completed card is stored whole
 * as history, and a flat leaderboard row with player, course, strokes and par is added beside it.
 * Retiring a course only flags its rows. Saving and loading move both lists as NBT compound lists.
 */
package dev.norvaro.round;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.world.level.saveddata.*;

public final class GolfRecordsSavedData extends SavedData {
    private final ListTag scorecards = new ListTag();
    private final ListTag leaderboard = new ListTag();

    /**
     * Loads the record from the overworld's data storage under one fixed name, or creates an empty
     * one, so players in every dimension share the same records.
     */
    public static GolfRecordsSavedData get(MinecraftServer server) {
        return server.overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(GolfRecordsSavedData::new, GolfRecordsSavedData::load, null), "norvaro_records");
    }

    public void addScorecard(ScorecardData card, String playerName) {
        scorecards.add(card.save());
        CompoundTag row = new CompoundTag();
        row.putString("player", playerName);
        row.putString("course", card.course());
        row.putInt("strokes", card.totalStrokes());
        row.putInt("par", card.totalPar());
        row.putBoolean("retired", false);
        leaderboard.add(row);
        // Without marking the data dirty, the new card and row would not be written at the next
        // world save.
        setDirty();
    }

    /** Rows stay listed but marked retired, and the scorecards are kept as history. */
    public void retireCourseFromLeaderboard(String course) {
        for (int i = 0; i < leaderboard.size(); i++) {
            CompoundTag row = leaderboard.getCompound(i);
            // Case is ignored, so retiring "links" also flags rows saved as "Links".
            if (row.getString("course").equalsIgnoreCase(course)) {
                row.putBoolean("retired", true);
            }
        }
        setDirty();
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        tag.put("scorecards", scorecards.copy());
        tag.put("leaderboard", leaderboard.copy());
        return tag;
    }

    public static GolfRecordsSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
        GolfRecordsSavedData data = new GolfRecordsSavedData();
        data.scorecards.addAll(tag.getList("scorecards", Tag.TAG_COMPOUND));
        data.leaderboard.addAll(tag.getList("leaderboard", Tag.TAG_COMPOUND));
        return data;
    }
}
