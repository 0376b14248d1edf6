// Stand-in.
package com.simibubi.create.foundation.model;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.level.block.*;

public final class ModelSwapper {
	public static List<ModelResourceLocation> getAllBlockStateModelLocations(Block block) {
		return block.getStateDefinition().getPossibleStates().stream().map(BlockModelShaper::stateToModelLocation).toList();
	}
	public static void swapModels(Map<ModelResourceLocation, BakedModel> models, List<ModelResourceLocation> locations,
			Function<BakedModel, BakedModel> factory) {
		for (ModelResourceLocation location : locations) models.computeIfPresent(location, (id, model) -> factory.apply(model));
	}
}
