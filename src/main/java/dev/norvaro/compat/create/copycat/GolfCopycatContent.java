/*
 * Registers six golf copycat blocks, their block items and one block entity type shared by all
 * six, with each block and block entity built by a backend chosen once when registration runs.
 * When the Create mod is loaded, the backend class is loaded reflectively by name; otherwise a
 * standalone backend is used, so Create's classes are only linked through this path when Create is
 * present. The block and block entity suppliers read the static backend lazily, so it must be set
 * before the registries fire them. The public holders stay null until register has run.
 */
package dev.norvaro.compat.create.copycat;

import dev.norvaro.copycat.GolfCopycatBackend;
import dev.norvaro.copycat.StandaloneGolfCopycatBackend;
import dev.norvaro.registry.GolfBlocks;
import dev.norvaro.registry.GolfItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GolfCopycatContent {
    /**
     * The Create-backed implementation is named only as a string, so this class never links to it
     * directly and it is only loaded by selectBackend once Create is known to be present.
     */
    private static final String CREATE_BACKEND =
            "dev.norvaro.compat.create.copycat.CreateGolfCopycatBackend";

    private GolfCopycatContent() {}

    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "norvaro");

    public static DeferredBlock<Block> COPYCAT_SLOPE;
    public static DeferredBlock<Block> COPYCAT_PRECISION_SLOPE;
    public static DeferredBlock<Block> COPYCAT_QUARTER_LAYER;
    public static DeferredBlock<Block> COPYCAT_TEE;
    public static DeferredBlock<Block> COPYCAT_CUP;
    public static DeferredBlock<Block> COPYCAT_DRIVING_RANGE_TEE;

    public static DeferredItem<BlockItem> COPYCAT_SLOPE_ITEM;
    public static DeferredItem<BlockItem> COPYCAT_PRECISION_SLOPE_ITEM;
    public static DeferredItem<BlockItem> COPYCAT_QUARTER_LAYER_ITEM;
    public static DeferredItem<BlockItem> COPYCAT_TEE_ITEM;
    public static DeferredItem<BlockItem> COPYCAT_CUP_ITEM;
    public static DeferredItem<BlockItem> COPYCAT_DRIVING_RANGE_TEE_ITEM;

    public static DeferredHolder<BlockEntityType<?>, BlockEntityType<BlockEntity>> COPYCAT_BLOCK_ENTITY;
    private static GolfCopycatBackend backend;
    /**
     * Makes register idempotent, so a second call returns at once instead of adding the same names
     * to the deferred registers again.
     */
    private static boolean registered;

    public static void register(IEventBus modBus) {
        if (registered) return;
        registered = true;
        // The backend is picked before any supplier is queued, because each supplier below reads
        // this static field only when the registry later invokes it.
        backend = selectBackend();

        COPYCAT_SLOPE = GolfBlocks.BLOCKS.register("copycat_golf_slope", () -> backend.golfSlope(properties()));
        COPYCAT_PRECISION_SLOPE = GolfBlocks.BLOCKS.register("copycat_precision_slope", () -> backend.precisionSlope(properties()));
        COPYCAT_QUARTER_LAYER = GolfBlocks.BLOCKS.register("copycat_quarter_layer", () -> backend.quarterLayer(properties()));
        COPYCAT_TEE = GolfBlocks.BLOCKS.register("copycat_tee", () -> backend.tee(properties()));
        COPYCAT_CUP = GolfBlocks.BLOCKS.register("copycat_cup", () -> backend.cup(properties()));
        COPYCAT_DRIVING_RANGE_TEE = GolfBlocks.BLOCKS.register("copycat_driving_range_tee", () -> backend.drivingRangeTee(properties()));
        COPYCAT_SLOPE_ITEM = blockItem("copycat_golf_slope", COPYCAT_SLOPE);
        COPYCAT_PRECISION_SLOPE_ITEM = blockItem("copycat_precision_slope", COPYCAT_PRECISION_SLOPE);
        COPYCAT_QUARTER_LAYER_ITEM = blockItem("copycat_quarter_layer", COPYCAT_QUARTER_LAYER);
        COPYCAT_TEE_ITEM = blockItem("copycat_tee", COPYCAT_TEE);
        COPYCAT_CUP_ITEM = blockItem("copycat_cup", COPYCAT_CUP);
        COPYCAT_DRIVING_RANGE_TEE_ITEM = blockItem("copycat_driving_range_tee", COPYCAT_DRIVING_RANGE_TEE);
        // One block entity type is valid for all six blocks, and its factory defers to the
        // backend. The supplier calls get() on each block holder, so it relies on those blocks
        // being registered before block entity types are built. build(null) attaches no data-fixer
        // type.
        COPYCAT_BLOCK_ENTITY = BLOCK_ENTITIES.register("golf_copycat",
                () -> BlockEntityType.Builder.<BlockEntity>of(
                        (pos, state) -> backend.blockEntity(pos, state),
                        COPYCAT_SLOPE.get(), COPYCAT_PRECISION_SLOPE.get(),
                        COPYCAT_QUARTER_LAYER.get(), COPYCAT_TEE.get(), COPYCAT_CUP.get(),
                        COPYCAT_DRIVING_RANGE_TEE.get()).build(null));
        // Only this class's own block entity register is attached here. The block and item entries
        // go into the shared GolfBlocks and GolfItems registers.
        BLOCK_ENTITIES.register(modBus);
    }

    private static GolfCopycatBackend selectBackend() {
        // Without Create, the standalone backend is used and nothing from Create is touched.
        if (!ModList.get().isLoaded("create")) return new StandaloneGolfCopycatBackend();
        try {
            Class<?> type = Class.forName(CREATE_BACKEND, true, GolfCopycatContent.class.getClassLoader());
            return (GolfCopycatBackend) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError error) {
            throw new IllegalStateException("Create is installed but Project Golf could not initialize "
                    + "its native copycat backend", error);
        }
    }

    private static BlockBehaviour.Properties properties() {
        // A fresh Properties object is built for every block. noOcclusion stops neighbouring faces
        // from being culled against these partial shapes.
        return BlockBehaviour.Properties.of().strength(0.8F).sound(SoundType.WOOD).noOcclusion();
    }

    private static DeferredItem<BlockItem> blockItem(String name, DeferredBlock<Block> block) {
        // Each block item is registered under the same name as its block.
        return GolfItems.ITEMS.registerSimpleBlockItem(name, block, new Item.Properties());
    }
}
