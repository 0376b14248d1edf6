/*
 * Stores golf course definitions in the overworld's saved data under norvaro_courses. Courses are
 * keyed by their lower-cased name, so lookup, creation and removal ignore case, while each
 * CourseDefinition keeps the spelling it was first created with. Callers change courses and holes
 * in place and then call changed so the data gets written. save writes each course as a list of
 * hole tags, and load rebuilds the courses through getOrCreate and putHole.
 */
package dev.norvaro.course;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.world.level.saveddata.*;

public class GolfCourseSavedData extends SavedData {
    public record HoleRef(CourseDefinition course, HoleDefinition hole) {
    }

    // Lower-case keys so lookups ignore case; insertion order kept for listings.
    private final Map<String, CourseDefinition> courses = new LinkedHashMap<>();

    public static GolfCourseSavedData get(MinecraftServer server) {
        // Loads or creates the single instance kept in the overworld's data storage, so every
        // dimension shares the same courses.
        return server.overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(GolfCourseSavedData::new, GolfCourseSavedData::load, null), "norvaro_courses");
    }

    public Optional<CourseDefinition> course(String name) {
        return Optional.ofNullable(courses.get(key(name)));
    }

    public Collection<CourseDefinition> courses() {
        return courses.values();
    }

    public CourseDefinition getOrCreate(String name) {
        // Creating a course does not mark the data dirty; the caller does that through changed, as
        // the course builder does after putHole.
        return courses.computeIfAbsent(key(name), k -> new CourseDefinition(name));
    }

    public void removeCourse(String name) {
        // Marks the data dirty even when no course had that name.
        courses.remove(key(name));
        setDirty();
    }

    public void changed() {
        setDirty();
    }

    public Optional<HoleRef> findByTee(BlockPos pos) {
        // The first hole, in course order and then hole order, whose tee is at pos; cups are not
        // searched.
        return courses.values().stream().flatMap(course -> course.holes().values().stream()
                .filter(hole -> pos.equals(hole.tee())).map(hole -> new HoleRef(course, hole))).findFirst();
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag courseList = new ListTag();
        for (CourseDefinition course : courses.values()) {
            ListTag holeList = new ListTag();
            for (HoleDefinition hole : course.holes().values()) {
                CompoundTag holeTag = new CompoundTag();
                holeTag.putInt("Number", hole.number());
                holeTag.putInt("Par", hole.par());
                // An unlinked end is left out and loads back as null.
                if (hole.tee() != null) {
                    // Positions are packed into one long with BlockPos.asLong and unpacked with
                    // BlockPos.of.
                    holeTag.putLong("Tee", hole.tee().asLong());
                }
                if (hole.cup() != null) {
                    holeTag.putLong("Cup", hole.cup().asLong());
                }
                holeList.add(holeTag);
            }
            CompoundTag courseTag = new CompoundTag();
            courseTag.putString("Name", course.name());
            courseTag.put("Holes", holeList);
            courseList.add(courseTag);
        }
        tag.put("Courses", courseList);
        return tag;
    }

    public static GolfCourseSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
        GolfCourseSavedData data = new GolfCourseSavedData();
        // Names that differ only in case merge into one course, and a later hole with the same
        // number overwrites the earlier one.
        for (Tag c : tag.getList("Courses", Tag.TAG_COMPOUND)) {
            CompoundTag courseTag = (CompoundTag) c;
            CourseDefinition course = data.getOrCreate(courseTag.getString("Name"));
            for (Tag h : courseTag.getList("Holes", Tag.TAG_COMPOUND)) {
                CompoundTag holeTag = (CompoundTag) h;
                course.putHole(new HoleDefinition(holeTag.getInt("Number"), holeTag.getInt("Par"),
                        pos(holeTag, "Tee"), pos(holeTag, "Cup")));
            }
        }
        return data;
    }

    private static BlockPos pos(CompoundTag tag, String name) {
        // A missing key gives null, which marks that end as unlinked.
        return tag.contains(name) ? BlockPos.of(tag.getLong(name)) : null;
    }

    private static String key(String name) {
        // Locale.ROOT keeps the keys the same whatever the system language is.
        return name.toLowerCase(Locale.ROOT);
    }
}
