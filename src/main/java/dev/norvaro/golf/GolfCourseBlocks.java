package dev.norvaro.golf;

import dev.norvaro.registry.GolfBlocks;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block predicates for golf course blocks.
 *
 * <p>Copycat variants are matched by their registry name in the norvaro namespace.</p>
 */
public final class GolfCourseBlocks {
    private GolfCourseBlocks() {
    }

    public static boolean isOfficialTee(BlockState state) {
        // Either the registered tee marker or its copycat variant counts as an official tee.
        return state.is(GolfBlocks.TEE_MARKER.get()) || isNorvaRoPath(state, "copycat_tee");
    }

    public static boolean isDrivingRangeTee(BlockState state) {
        return state.is(GolfBlocks.DRIVING_RANGE_TEE.get()) || isNorvaRoPath(state, "copycat_driving_range_tee");
    }

    /**
     * Official tees and driving range tees, each including its copycat variant.
     */
    public static boolean isAnyTee(BlockState state) {
        return isOfficialTee(state) || isDrivingRangeTee(state);
    }

    public static boolean isCup(BlockState state) {
        return state.is(GolfBlocks.GOLF_CUP.get()) || isNorvaRoPath(state, "copycat_cup");
    }

    public static boolean isCopycatQuarterLayer(BlockState state) {
        return isNorvaRoPath(state, "copycat_quarter_layer");
    }

    public static boolean isCopycatPrecisionSlope(BlockState state) {
        return isNorvaRoPath(state, "copycat_precision_slope");
    }

    /**
     * Copycat blocks match only by exact norvaro namespace and path, with no tag or subclass
     * check. A block with no registry key never matches.
     */
    private static boolean isNorvaRoPath(BlockState state, String path) {
        ResourceLocation key = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        return key != null && "norvaro".equals(key.getNamespace()) && path.equals(key.getPath());
    }
}
