package dev.norvaro.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.norvaro.copycat.StandaloneCopycatGolfSlopeBlock;
import dev.norvaro.copycat.StandaloneCopycatPrecisionSlopeBlock;
import dev.norvaro.copycat.StandaloneCopycatQuarterLayerBlock;
import dev.norvaro.copycat.StandaloneGolfCopycatBlockEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Draws a standalone copycat's material scaled into each of its block's render boxes.
 */
public final class StandaloneCopycatRenderer implements BlockEntityRenderer<BlockEntity> {
    public StandaloneCopycatRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(BlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        if (!(blockEntity instanceof StandaloneGolfCopycatBlockEntity copycat)) return;
        BlockState material = copycat.getRenderMaterial();
        for (AABB box : boxes(copycat.getBlockState())) {
            poseStack.pushPose();
            poseStack.translate(box.minX, box.minY, box.minZ);
            poseStack.scale((float) (box.maxX - box.minX), (float) (box.maxY - box.minY), (float) (box.maxZ - box.minZ));
            Minecraft.getInstance().getBlockRenderer().renderSingleBlock(material, poseStack, buffers, light, overlay);
            poseStack.popPose();
        }
    }

    private static List<AABB> boxes(BlockState state) {
        if (state.getBlock() instanceof StandaloneCopycatGolfSlopeBlock slope) return slope.renderBoxes(state);
        if (state.getBlock() instanceof StandaloneCopycatPrecisionSlopeBlock slope) return slope.renderBoxes(state);
        if (state.getBlock() instanceof StandaloneCopycatQuarterLayerBlock layer) return layer.renderBoxes(state);
        // Tees and cups are full cubes.
        return List.of(new AABB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D));
    }
}
