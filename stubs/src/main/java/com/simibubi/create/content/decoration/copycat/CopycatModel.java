// Stand-in.
package com.simibubi.create.content.decoration.copycat;

import com.simibubi.create.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.client.*;
import net.neoforged.neoforge.client.model.data.*;

public abstract class CopycatModel implements BakedModel {
	public static final ModelProperty<BlockState> MATERIAL_PROPERTY = new ModelProperty<>();
	protected BakedModel originalModel;
	protected CopycatModel(BakedModel originalModel) { this.originalModel = originalModel; }
	public static BlockState getMaterial(ModelData data) {
		BlockState material = data.get(MATERIAL_PROPERTY);
		return material == null ? AllBlocks.COPYCAT_BASE.defaultBlockState() : material;
	}
	protected static BakedModel getModelOf(BlockState state) { return Minecraft.getInstance().getBlockRenderer().getBlockModel(state); }
	public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand) {
		return getQuads(state, side, rand, ModelData.EMPTY, null);
	}
	/**
	 * The outer data is handed on as the wrapped data; Create's model unwraps a nested ModelData
	 * first.
	 */
	public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) {
		BlockState material = getMaterial(data);
		if (material.is(AllBlocks.COPYCAT_BASE)) return originalModel.getQuads(state, side, rand, data, renderType);
		return getCroppedQuads(state, side, rand, material, data, renderType);
	}
	public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
		return originalModel.getRenderTypes(state, rand, data);
	}
	protected abstract List<BakedQuad> getCroppedQuads(BlockState state, Direction side, RandomSource rand, BlockState material,
			ModelData wrappedData, RenderType renderType);
}
