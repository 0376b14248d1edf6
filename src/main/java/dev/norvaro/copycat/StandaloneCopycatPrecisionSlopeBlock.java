/*
 * Builds a golf-green slope block that rises toward the direction it faces, with its low and high
 * edge heights taken from a profile counted in quarter blocks. Placement takes the facing from the
 * player and may raise the profile when placed over a quarter-layer block. The outline and
 * collision shapes are both staircases made by makeShape and precomputed once per facing and
 * profile: the outline has eight steps and the collision shape has four. renderBoxes asks the golf
 * slope block for eight boxes at the same heights.
 */
package dev.norvaro.copycat;

import dev.norvaro.block.GolfSlopeLike;
import dev.norvaro.block.PuttingGreenSlopeBlock;
import dev.norvaro.golf.GolfSurface;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public final class StandaloneCopycatPrecisionSlopeBlock extends StandaloneGolfCopycatBlock implements GolfSlopeLike {

    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public static final EnumProperty<PuttingGreenSlopeBlock.Profile> PROFILE = PuttingGreenSlopeBlock.PROFILE;

    /**
     * Precomputed so shape queries are plain map lookups. build covers every horizontal facing and
     * every profile, and FACING only takes horizontal values, so the lookups in getShape and
     * getCollisionShape always find an entry.
     */
    private static final Map<Direction, Map<PuttingGreenSlopeBlock.Profile, VoxelShape>> OUTLINE = build(8);

    /**
     * Coarser than the outline: four steps, each a quarter of the block deep.
     */
    private static final Map<Direction, Map<PuttingGreenSlopeBlock.Profile, VoxelShape>> COLLISION = build(4);

    public StandaloneCopycatPrecisionSlopeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any()
                .setValue(FACING, Direction.SOUTH)
                .setValue(PROFILE, PuttingGreenSlopeBlock.Profile.ZERO_TO_QUARTER));
    }

    @Override
    public GolfSurface golfSurface() {
        return GolfSurface.GREEN;
    }

    @Override
    public Direction downhill(BlockState state) {
        // The shapes are highest on the side FACING points to, so the slope runs downhill the
        // other way.
        return state.getValue(FACING).getOpposite();
    }

    @Override
    public double lowHeight(BlockState state) {
        // Quarter counts become block fractions here, so a lowQuarter of 2 gives 0.5.
        return state.getValue(PROFILE).lowQuarter() * 0.25D;
    }

    @Override
    public double highHeight(BlockState state) {
        return state.getValue(PROFILE).highQuarter() * 0.25D;
    }

    @Override
    public double firstCollisionHeight(BlockState state) {
        // build(4) makes the first collision step top out at the low height plus a quarter of the
        // profile's rise, and this returns lowHeight plus a quarter of rise(state).
        return lowHeight(state) + rise(state) / 4.0D;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, PROFILE);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        PuttingGreenSlopeBlock.Profile profile = PuttingGreenSlopeBlock.Profile.ZERO_TO_QUARTER;
        BlockState existing = context.getLevel().getBlockState(context.getClickedPos());
        // Placing into a quarter layer starts the slope at that layer's height and raises it by
        // one quarter, capped at a full block: 2 layers asks for profile 2 to 3, while 4 layers
        // asks for 4 to 4.
        if (existing.getBlock() instanceof StandaloneCopycatQuarterLayerBlock) {
            int low = existing.getValue(StandaloneCopycatQuarterLayerBlock.LAYERS);
            PuttingGreenSlopeBlock.Profile elevated = PuttingGreenSlopeBlock.Profile.find(low, Math.min(4, low + 1));
            // find may return null when no profile has that pair, and then the default profile
            // stays.
            if (elevated != null) {
                profile = elevated;
            }
        }
        return defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection())
                .setValue(PROFILE, profile);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return OUTLINE.get(state.getValue(FACING)).get(state.getValue(PROFILE));
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return COLLISION.get(state.getValue(FACING)).get(state.getValue(PROFILE));
    }

    public List<AABB> renderBoxes(BlockState state) {
        PuttingGreenSlopeBlock.Profile profile = state.getValue(PROFILE);
        // Heights are passed in block fractions with eight slices, the same count as the outline
        // shape.
        return StandaloneCopycatGolfSlopeBlock.slopeBoxes(state.getValue(FACING),
                profile.lowQuarter() * 0.25D, profile.highQuarter() * 0.25D, 8);
    }

    private static Map<Direction, Map<PuttingGreenSlopeBlock.Profile, VoxelShape>> build(int slices) {
        Map<Direction, Map<PuttingGreenSlopeBlock.Profile, VoxelShape>> out = new EnumMap<>(Direction.class);
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            Map<PuttingGreenSlopeBlock.Profile, VoxelShape> inner = new EnumMap<>(PuttingGreenSlopeBlock.Profile.class);
            for (PuttingGreenSlopeBlock.Profile profile : PuttingGreenSlopeBlock.Profile.values()) {
                inner.put(profile, makeShape(direction, profile, slices));
            }
            // Map.copyOf makes both levels unmodifiable, so the shared static tables cannot be
            // altered after class loading.
            out.put(direction, Map.copyOf(inner));
        }
        return Map.copyOf(out);
    }

    private static VoxelShape makeShape(Direction facing, PuttingGreenSlopeBlock.Profile profile, int slices) {
        VoxelShape result = Shapes.empty();
        // Quarters become pixels, four per quarter, on the sixteen-pixel box scale.
        double low = profile.lowQuarter() * 4.0D;
        double rise = profile.riseQuarters() * 4.0D;
        double width = 16.0D / slices;
        for (int i = 0; i < slices; i++) {
            double a0 = i * width;
            double a1 = a0 + width;
            // Each step takes the height at its far edge, so the staircase never dips below the
            // straight ramp. With low 4, rise 8 and four slices, step 0 covers 0 to 4 at height 6
            // and step 3 covers 12 to 16 at height 12.
            double h = low + rise * ((i + 1.0D) / slices);
            result = switch (facing) {
                case SOUTH -> Shapes.or(result, box(0, 0, a0, 16, h, a1));
                // NORTH and WEST place the slices from the far side, so height still grows toward
                // the facing side.
                case NORTH -> Shapes.or(result, box(0, 0, 16.0D - a1, 16, h, 16.0D - a0));
                case EAST -> Shapes.or(result, box(a0, 0, 0, a1, h, 16));
                case WEST -> Shapes.or(result, box(16.0D - a1, 0, 0, 16.0D - a0, h, 16));
                // Not reached by build, which passes only horizontal facings.
                default -> result;
            };
        }
        return result;
    }
}
