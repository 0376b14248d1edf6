// Stand-in.
package net.minecraft.client.renderer.block;

import java.util.stream.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class BlockModelShaper {
	public static ModelResourceLocation stateToModelLocation(BlockState state) {
		String variant = state.getProperties().stream().sorted((a, b) -> a.getName().compareTo(b.getName()))
				.map(property -> property.getName() + "=" + name(state, property)).collect(Collectors.joining(","));
		return new ModelResourceLocation(BuiltInRegistries.BLOCK.getKey(state.getBlock()), variant);
	}
	private static <T extends Comparable<T>> String name(BlockState state, Property<T> property) {
		return property.getName(state.getValue(property));
	}
}
