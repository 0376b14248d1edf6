/*
 * Renders golf copycat blocks by cropping the copied material's model quads into a set of boxes
 * that stands for each block state's shape. boxes picks a single full-width box for quarter
 * layers, an eight-step staircase for the two slope blocks, and a full cube otherwise.
 * getCroppedQuads then crops every material quad into every one of those boxes. Render types are
 * the union of the material's types and the wrapped model's types, so overlay quads kept through
 * keepOverlay still fall in a layer that is drawn.
 */
package dev.norvaro.compat.create.copycat;

import com.simibubi.create.content.decoration.copycat.CopycatModel;
import com.simibubi.create.foundation.model.BakedModelHelper;
import com.simibubi.create.foundation.model.BakedQuadHelper;

import dev.norvaro.block.PuttingGreenSlopeBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;

/// Copycat model that crops the material's quads to the golf block's shape boxes, optionally
/// keeping the original model's quads as an overlay.
public final class GolfCopycatModel extends CopycatModel {
    /**
     * When true, the wrapped model's own quads for the same side and render type are added after
     * the cropped material quads.
     */
    private final boolean keepOverlay;

    public GolfCopycatModel(BakedModel originalModel, boolean keepOverlay) {
        super(originalModel);
        this.keepOverlay = keepOverlay;
    }

    @Override
    public ChunkRenderTypeSet getRenderTypes(@NotNull BlockState state, @NotNull RandomSource rand, @NotNull ModelData data) {
        BlockState material = getMaterial(data);
        // The material's types are queried with empty model data, matching how its quads are
        // treated as plain block quads.
        ChunkRenderTypeSet materialTypes = getModelOf(material).getRenderTypes(material, rand, ModelData.EMPTY);
        ChunkRenderTypeSet overlayTypes = super.getRenderTypes(state, rand, data);
        return ChunkRenderTypeSet.union(materialTypes, overlayTypes);
    }

    @Override
    protected List<BakedQuad> getCroppedQuads(BlockState state, Direction side, RandomSource rand, BlockState material, ModelData wrappedData, RenderType renderType) {
        List<BakedQuad> result = new ArrayList<>();
        List<AABB> boxes = boxes(state);
        BakedModel materialModel = getModelOf(material);
        if (side != null) {
            // Reseeding with a fixed value before the material query makes a material with random
            // variants return the same quads on every rebuild.
            rand.setSeed(42L);
            List<BakedQuad> template = materialModel.getQuads(material, side, rand, wrappedData, renderType);
            // Every quad is cropped once per box, with no offset. An eight-slice slope therefore
            // yields up to eight trimmed copies of each face quad, one per slice.
            for (AABB box : boxes) for (BakedQuad quad : template) {
                result.add(BakedQuadHelper.cloneWithCustomGeometry(quad, BakedModelHelper.cropAndMove(quad.getVertices(), quad.getSprite(), box, Vec3.ZERO)));
            }
        } else {
            // With no side, only the unculled list is gathered; each face's quads come with its side.
            rand.setSeed(42L);
            List<BakedQuad> unculled = materialModel.getQuads(material, null, rand, wrappedData, renderType);
            for (AABB box : boxes) for (BakedQuad quad : unculled) {
                result.add(BakedQuadHelper.cloneWithCustomGeometry(quad, BakedModelHelper.cropAndMove(quad.getVertices(), quad.getSprite(), box, Vec3.ZERO)));
            }
        }
        // The overlay comes from this block's own model with empty data. It reuses rand after the
        // material query has already consumed values from it.
        if (keepOverlay) result.addAll(originalModel.getQuads(state, side, rand, ModelData.EMPTY, renderType));
        return result;
    }

    /**
     * The checks run in order and the first matching block type wins. Any other block gets the
     * whole cube.
     */
    private static List<AABB> boxes(BlockState state) {
        if (state.getBlock() instanceof CopycatQuarterLayerBlock) {
            // Each layer is a quarter block tall: for example, LAYERS of 3 gives a box 0.75 high.
            double h = state.getValue(CopycatQuarterLayerBlock.LAYERS) * .25;
            return List.of(new AABB(0, 0, 0, 1, h, 1));
        }
        if (state.getBlock() instanceof CopycatPrecisionSlopeBlock) {
            Direction facing = state.getValue(CopycatPrecisionSlopeBlock.FACING);
            PuttingGreenSlopeBlock.Profile profile = state.getValue(CopycatPrecisionSlopeBlock.PROFILE);
            // Profile quarters become heights: for example, low 1 and high 3 give a staircase
            // rising from 0.25 to 0.75.
            return slopeBoxes(facing, profile.lowQuarter() * .25, profile.highQuarter() * .25, 8);
        }
        if (state.getBlock() instanceof CopycatGolfSlopeBlock) {
            return slopeBoxes(state.getValue(CopycatGolfSlopeBlock.FACING), 0, 1, 8);
        }
        return List.of(new AABB(0, 0, 0, 1, 1, 1));
    }

    /**
     * Splits the footprint into slices of width 1/slices along the facing axis. Each slice's top
     * is at the height reached at its far edge. With slices 8, low 0 and high 1, slice 0 spans 0
     * to 0.125 at height 0.125, and slice 7 reaches 1.0.
     */
    private static List<AABB> slopeBoxes(Direction facing, double low, double high, int slices) {
        List<AABB> boxes = new ArrayList<>(slices);
        double w = 1.0 / slices;
        for (int i = 0; i < slices; i++) {
            double a0 = i * w;
            double a1 = a0 + w;
            double h = low + (high - low) * ((i + 1.0) / slices);
            AABB aabb = switch (facing) {
                case SOUTH -> new AABB(0, 0, a0, 1, h, a1);
                // NORTH and WEST mirror SOUTH and EAST. Slice 0 sits at the opposite edge, so the
                // high end always lies toward the facing side.
                case NORTH -> new AABB(0, 0, 1 - a1, 1, h, 1 - a0);
                case EAST -> new AABB(a0, 0, 0, a1, h, 1);
                case WEST -> new AABB(1 - a1, 0, 0, 1 - a0, h, 1);
                // For vertical facings, every slice covers the whole footprint, each at its own
                // height.
                default -> new AABB(0, 0, 0, 1, h, 1);
            };
            boxes.add(aabb);
        }
        return boxes;
    }
}
