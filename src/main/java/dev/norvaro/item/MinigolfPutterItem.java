/*
 * A putter club whose name and tooltip show a dye colour. The colour comes from the stack's
 * base-colour component and defaults to white when that component is absent. coloredStack builds a
 * putter stack with the colour already set, and getName and appendHoverText both read it back
 * through color.
 */
package dev.norvaro.item;

import dev.norvaro.golf.ClubType;
import dev.norvaro.registry.GolfItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public final class MinigolfPutterItem extends GolfClubItem {
    public MinigolfPutterItem(Properties properties) {
        super(ClubType.PUTTER, properties);
    }

    /**
     * Stacks without the component, such as a plain new putter, report WHITE.
     */
    public static DyeColor color(ItemStack stack) {
        return stack.getOrDefault(DataComponents.BASE_COLOR, DyeColor.WHITE);
    }

    public static ItemStack coloredStack(DyeColor color) {
        ItemStack stack = new ItemStack(GolfItems.MINIGOLF_PUTTER.get());
        stack.set(DataComponents.BASE_COLOR, color);
        return stack;
    }

    @Override
    public Component getName(ItemStack stack) {
        DyeColor color = color(stack);
        // The colour name is looked up under the vanilla colour key, for example RED gives
        // color.minecraft.red, and is passed as the argument of the coloured-name key.
        return Component.translatable("item.norvaro.minigolf_putter.colored", Component.translatable("color.minecraft." + color.getName()));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        DyeColor color = color(stack);
        // This line is added before the superclass's club lines, so it appears first in the
        // tooltip.
        tooltip.add(Component.translatable("tooltip.norvaro.minigolf_putter.color", Component.translatable("color.minecraft." + color.getName())).withStyle(ChatFormatting.GRAY));
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
