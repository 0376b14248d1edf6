/*
 * Registers the mod's items: block items for the three course blocks, the ball, the driver, the
 * putter, the spotter and three trophies. It also fills the tools tab with every registered entry.
 */
package dev.norvaro.registry;

import dev.norvaro.golf.*;
import dev.norvaro.item.*;

import net.minecraft.world.item.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;

public final class GolfItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("norvaro");

    /**
     * Each block item takes the name of its block.
     */
    public static final DeferredItem<BlockItem> TEE_MARKER = ITEMS.registerSimpleBlockItem("tee_marker", GolfBlocks.TEE_MARKER, new Item.Properties());
    public static final DeferredItem<BlockItem> DRIVING_RANGE_TEE = ITEMS.registerSimpleBlockItem("driving_range_tee", GolfBlocks.DRIVING_RANGE_TEE, new Item.Properties());
    public static final DeferredItem<BlockItem> GOLF_CUP = ITEMS.registerSimpleBlockItem("golf_cup", GolfBlocks.GOLF_CUP, new Item.Properties());
    public static final DeferredItem<GolfBallItem> GOLF_BALL = ITEMS.register("golf_ball", () -> new GolfBallItem(new Item.Properties()));
    /**
     * The driver is the only GolfClubItem registered here; the putter has its own item class.
     */
    public static final DeferredItem<GolfClubItem> DRIVER = ITEMS.register("driver", () -> new GolfClubItem(ClubType.DRIVER, new Item.Properties()));
    public static final DeferredItem<MinigolfPutterItem> MINIGOLF_PUTTER = ITEMS.register("minigolf_putter", () -> new MinigolfPutterItem(new Item.Properties()));
    public static final DeferredItem<GoldenSpotterItem> GOLDEN_SPOTTER = ITEMS.register("golden_spotter", () -> new GoldenSpotterItem(new Item.Properties()));
    /**
     * Trophies stack to one each.
     */
    public static final DeferredItem<Item> GOLD_GOLF_TROPHY = ITEMS.register("gold_golf_trophy", () -> new Item(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> IRON_GOLF_TROPHY = ITEMS.register("iron_golf_trophy", () -> new Item(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> COPPER_GOLF_TROPHY = ITEMS.register("copper_golf_trophy", () -> new Item(new Item.Properties().stacksTo(1)));

    private GolfItems() {}

    // The putter is offered once per dye colour instead of plain.
    public static void addCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Other tabs are left untouched.
        if (event.getTabKey() != CreativeModeTabs.TOOLS_AND_UTILITIES) return;
        for (var entry : ITEMS.getEntries()) {
            // Compared by instance, so only the plain putter item is skipped.
            if (entry.get() != MINIGOLF_PUTTER.get()) event.accept(entry.get());
        }
        for (DyeColor color : DyeColor.values()) {
            // One stack per DyeColor value, so sixteen coloured putters appear.
            event.accept(MinigolfPutterItem.coloredStack(color));
        }
    }
}
