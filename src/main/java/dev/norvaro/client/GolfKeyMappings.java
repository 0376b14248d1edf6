package dev.norvaro.client;

import net.minecraft.client.*;

public final class GolfKeyMappings {
    public static final String CATEGORY = "key.categories.norvaro";
    // Default keys are GLFW key codes: V, G, left bracket and right bracket.
    public static final KeyMapping SHOT_FOLLOW = new KeyMapping("key.norvaro.shot_follow", 86, CATEGORY);
    public static final KeyMapping COURSE_UI = new KeyMapping("key.norvaro.course_ui", 71, CATEGORY);
    public static final KeyMapping HOLE_VIEW_PREVIOUS = new KeyMapping("key.norvaro.hole_view_previous", 91, CATEGORY);
    public static final KeyMapping HOLE_VIEW_NEXT = new KeyMapping("key.norvaro.hole_view_next", 93, CATEGORY);

    private GolfKeyMappings() {}
}
