/*
 * An item that stacks to at most one per slot.
 */
package dev.norvaro.item;

import net.minecraft.world.item.Item;

public final class GoldenSpotterItem extends Item {
    public GoldenSpotterItem(Properties properties) {
        super(properties.stacksTo(1));
    }
}
