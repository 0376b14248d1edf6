// Stand-in.
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.client.*;
import net.neoforged.neoforge.client.model.data.*;

public interface BakedModel {
	List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand);
	default List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) {
		return getQuads(state, side, rand);
	}
	/**
	 * Always solid here, unlike NeoForge, whose default looks up the block's render layers.
	 */
	default ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
		return ChunkRenderTypeSet.of(RenderType.solid());
	}
}
