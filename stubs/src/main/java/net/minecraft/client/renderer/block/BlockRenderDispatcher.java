// Stand-in.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class BlockRenderDispatcher {
	public final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
	public final List<Drawn> drawn = new ArrayList<>();
	public BakedModel getBlockModel(BlockState state) {
		return models.computeIfAbsent(BlockModelShaper.stateToModelLocation(state),
				id -> new SimpleBakedModel(new TextureAtlasSprite(BuiltInRegistries.BLOCK.getKey(state.getBlock()), 0.0F, 0.0625F, 0.0F, 0.0625F)));
	}
	/**
	 * Only records the state and a box taken from the pose, unlike Minecraft, which draws the
	 * block's model into the buffers.
	 */
	public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
		PoseStack.Pose p = poseStack.last();
		drawn.add(new Drawn(state, new AABB(p.x(), p.y(), p.z(), p.x() + p.sx(), p.y() + p.sy(), p.z() + p.sz())));
	}
	public record Drawn(BlockState state, AABB box) { }
}
