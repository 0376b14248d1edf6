package dev.norvaro.course;

import java.util.*;

public record CourseDefinition(String name, Map<Integer, HoleDefinition> holes) {
    // Sorted, so holes() iterates in play order.
    public CourseDefinition(String name) {
        this(name, new TreeMap<>());
    }

    /** Null when absent. */
    public HoleDefinition removeHole(int number) {
        return holes.remove(number);
    }

    public void putHole(HoleDefinition hole) {
        holes.put(hole.number(), hole);
    }
}
