// Stand-in.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public final class BuiltInRegistries {
	public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
	public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
	public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE);
	public static final List<Registry<?>> ALL = List.of(BLOCK, ITEM, BLOCK_ENTITY_TYPE, ENTITY_TYPE);
	/**
	 * Searches only these four registries, so any other key, such as the creative tab one, throws
	 * NoSuchElementException.
	 */
	public static Registry<?> byKey(ResourceKey<?> key) {
		return ALL.stream().filter(registry -> registry.key().equals(key)).findFirst().orElseThrow();
	}
}
