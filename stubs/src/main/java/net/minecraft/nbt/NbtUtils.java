// Stand-in.
package net.minecraft.nbt;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public final class NbtUtils {
	public static CompoundTag writeBlockState(BlockState state) {
		CompoundTag tag = new CompoundTag();
		tag.putString("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
		CompoundTag properties = new CompoundTag();
		for (Property<?> property : state.getProperties()) { properties.putString(property.getName(), name(state, property)); }
		if (!properties.isEmpty()) tag.put("Properties", properties);
		return tag;
	}
	public static BlockState readBlockState(HolderGetter<Block> blocks, CompoundTag tag) {
		Optional<Block> block = blocks.getOptional(ResourceLocation.parse(tag.getString("Name")));
		if (block.isEmpty()) return Blocks.AIR.defaultBlockState();
		BlockState state = block.get().defaultBlockState();
		CompoundTag properties = tag.getCompound("Properties");
		for (Property<?> property : state.getProperties()) {
			if (properties.contains(property.getName())) { state = withName(state, property, properties.getString(property.getName())); }
		}
		return state;
	}
	private static <T extends Comparable<T>> String name(BlockState state, Property<T> property) {
		return property.getName(state.getValue(property));
	}
	private static <T extends Comparable<T>> BlockState withName(BlockState state, Property<T> property, String name) {
		return property.getValue(name).map(value -> state.setValue(property, value)).orElse(state);
	}
}
