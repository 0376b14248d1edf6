/*
 * Draws standalone copycat blocks without Create by rendering the stored material block once for
 * each box of the block's shape. Each box is drawn by translating to its minimum corner and then
 * scaling a full unit block to the box's size. For example, a quarter layer with 3 layers becomes
 * the material squashed to 0.75 high.
 */
package dev.norvaro.client;

import com.mojang.blaze3d.vertex.*;

import dev.norvaro.copycat.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public final class StandaloneCopycatRenderer implements BlockEntityRenderer<BlockEntity> {
    public StandaloneCopycatRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(BlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        // Any other block entity given to this renderer draws nothing.
        if (!(blockEntity instanceof StandaloneGolfCopycatBlockEntity copycat)) return;
        BlockState material = copycat.getRenderMaterial();
        for (AABB box : boxes(copycat.getBlockState())) {
            poseStack.pushPose();
            poseStack.translate(box.minX, box.minY, box.minZ);
            // Scales a unit cube to the box, e.g. a box from y 0 to 0.5 gives a half-height copy
            // of the material.
            poseStack.scale((float) (box.maxX - box.minX), (float) (box.maxY - box.minY), (float) (box.maxZ - box.minZ));
            Minecraft.getInstance().getBlockRenderer().renderSingleBlock(material, poseStack, buffers, light, overlay);
            poseStack.popPose();
        }
    }

    private static List<AABB> boxes(BlockState state) {
        // Slopes and layers supply their own boxes from the block state.
        if (state.getBlock() instanceof StandaloneCopycatGolfSlopeBlock slope) return slope.renderBoxes(state);
        if (state.getBlock() instanceof StandaloneCopycatPrecisionSlopeBlock slope) return slope.renderBoxes(state);
        if (state.getBlock() instanceof StandaloneCopycatQuarterLayerBlock layer) return layer.renderBoxes(state);
        // Tees and cups are full cubes.
        return List.of(new AABB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D));
    }
}
