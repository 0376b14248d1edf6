/*
 * Registers the tee marker, driving-range tee and cup as plain blocks in the norvaro namespace,
 * all built from the same property settings.
 */
package dev.norvaro.registry;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.registries.*;

public final class GolfBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("norvaro");

    public static final DeferredBlock<Block> TEE_MARKER = BLOCKS.register("tee_marker", () -> new Block(properties()));
    public static final DeferredBlock<Block> DRIVING_RANGE_TEE = BLOCKS.register("driving_range_tee", () -> new Block(properties()));
    public static final DeferredBlock<Block> GOLF_CUP = BLOCKS.register("golf_cup", () -> new Block(properties()));

    private GolfBlocks() {}

    /**
     * Each call returns new Properties, so the blocks do not share one builder; strength 0.8 with
     * wood sounds.
     */
    private static BlockBehaviour.Properties properties() {
        return BlockBehaviour.Properties.of().strength(0.8F).sound(SoundType.WOOD);
    }
}
