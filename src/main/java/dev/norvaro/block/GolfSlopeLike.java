package dev.norvaro.block;

import dev.norvaro.golf.GolfSurface;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A sloped golf block: the ball is pushed toward downhill in proportion to the rise.
 */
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
