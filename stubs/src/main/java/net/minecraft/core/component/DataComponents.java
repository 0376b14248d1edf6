// Stand-in.
package net.minecraft.core.component;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;

public final class DataComponents {
	public static final DataComponentType<DyeColor> BASE_COLOR = new DataComponentType<>("minecraft:base_color",
			color -> StringTag.valueOf(color.getName()), tag -> DyeColor.valueOf(tag.getAsString().toUpperCase()));
	public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("minecraft:custom_data",
			CustomData::copyTag, tag -> CustomData.of((CompoundTag) tag));
	/**
	 * Lists only these two types; Minecraft has many more components.
	 */
	public static final List<DataComponentType<?>> ALL = List.of(BASE_COLOR, CUSTOM_DATA);
}
