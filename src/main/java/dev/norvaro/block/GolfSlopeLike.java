/*
 * Per-state slope shape contract: golf surface, downhill direction and low, high and
 * first-collision heights, with rise defaulting to high minus low.
 */
package dev.norvaro.block;

import dev.norvaro.golf.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public interface GolfSlopeLike {
    GolfSurface golfSurface();

    Direction downhill(BlockState state);

    double lowHeight(BlockState state);

    double highHeight(BlockState state);

    double firstCollisionHeight(BlockState state);

    default double rise(BlockState state) {
        return highHeight(state) - lowHeight(state);
    }
}
