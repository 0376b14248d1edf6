/*
 * A copycat green slope whose low and high heights come from a PuttingGreenSlopeBlock.Profile
 * counted in quarter blocks, rising toward FACING. Outline and collision staircases for every
 * horizontal direction and profile are built once into immutable maps, so each shape query is two
 * lookups. When placed into a quarter layer, it picks a profile that starts at the layer's top, so
 * the slope carries on from the raised surface.
 */
package dev.norvaro.compat.create.copycat;

import dev.norvaro.block.GolfSlopeLike;
import dev.norvaro.block.PuttingGreenSlopeBlock;
import dev.norvaro.golf.GolfSurface;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public final class CopycatPrecisionSlopeBlock extends GolfCopycatBlock implements GolfSlopeLike
{
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<PuttingGreenSlopeBlock.Profile> PROFILE =
            PuttingGreenSlopeBlock.PROFILE;
    /**
     * Outline tables use 8 steps; collision tables use the coarser 4 steps that
     * firstCollisionHeight matches.
     */
    private static final Map<Direction, Map<PuttingGreenSlopeBlock.Profile, VoxelShape>> OUTLINE =
            build(8);
    private static final Map<Direction, Map<PuttingGreenSlopeBlock.Profile, VoxelShape>> COLLISION =
            build(4);

    public CopycatPrecisionSlopeBlock(final Properties properties)
    {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.SOUTH)
                .setValue(PROFILE, PuttingGreenSlopeBlock.Profile.ZERO_TO_QUARTER));
    }

    @Override
    public GolfSurface golfSurface()
    {
        return GolfSurface.GREEN;
    }

    @Override
    public Direction downhill(final BlockState state)
    {
        return state.getValue(FACING).getOpposite();
    }

    @Override
    public double lowHeight(final BlockState state)
    {
        // Quarters convert to blocks by 0.25; for example, lowQuarter 2 gives 0.5.
        return state.getValue(PROFILE).lowQuarter() * 0.25;
    }

    @Override
    public double highHeight(final BlockState state)
    {
        return state.getValue(PROFILE).highQuarter() * 0.25;
    }

    @Override
    public double firstCollisionHeight(final BlockState state)
    {
        // Matches the top of the first of the four collision steps, which makeShape places at the
        // low height plus a quarter of the rise.
        return lowHeight(state) + rise(state) / 4.0;
    }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.add(FACING, PROFILE);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(final BlockPlaceContext context)
    {
        PuttingGreenSlopeBlock.Profile profile = PuttingGreenSlopeBlock.Profile.ZERO_TO_QUARTER;
        // The position being placed into is read before it is replaced; if it holds a quarter
        // layer, that layer's count n becomes the slope's low end.
        final BlockState existing = context.getLevel().getBlockState(context.getClickedPos());
        if (existing.getBlock() instanceof CopycatQuarterLayerBlock)
        {
            final int low = existing.getValue(CopycatQuarterLayerBlock.LAYERS);
            // Requests a rise of one quarter, capped at 4: n = 2 asks for (2, 3) and n = 4 asks
            // for (4, 4). A null result keeps the default profile.
            final PuttingGreenSlopeBlock.Profile elevated =
                    PuttingGreenSlopeBlock.Profile.find(low, Math.min(4, low + 1));
            if (elevated != null)
            {
                profile = elevated;
            }
        }
        // As with the plain slope, FACING follows the player's look direction, so the high edge is
        // on the far side.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection()).setValue(PROFILE, profile);
    }

    @Override
    protected VoxelShape getShape(final BlockState state, final BlockGetter level,
                                  final BlockPos pos, final CollisionContext context)
    {
        return OUTLINE.get(state.getValue(FACING)).get(state.getValue(PROFILE));
    }

    @Override
    protected VoxelShape getCollisionShape(final BlockState state, final BlockGetter level,
                                           final BlockPos pos, final CollisionContext context)
    {
        return COLLISION.get(state.getValue(FACING)).get(state.getValue(PROFILE));
    }

    /**
     * For each horizontal direction, fills an EnumMap covering every profile, then freezes both
     * levels with Map.copyOf so the shared static tables cannot be changed.
     */
    private static Map<Direction, Map<PuttingGreenSlopeBlock.Profile, VoxelShape>> build(final int slices)
    {
        final Map<Direction, Map<PuttingGreenSlopeBlock.Profile, VoxelShape>> out =
                new EnumMap<>(Direction.class);
        for (final Direction d : Direction.Plane.HORIZONTAL)
        {
            final Map<PuttingGreenSlopeBlock.Profile, VoxelShape> inner =
                    new EnumMap<>(PuttingGreenSlopeBlock.Profile.class);
            for (final PuttingGreenSlopeBlock.Profile p : PuttingGreenSlopeBlock.Profile.values())
            {
                inner.put(p, makeShape(d, p, slices));
            }
            out.put(d, Map.copyOf(inner));
        }
        return Map.copyOf(out);
    }

    private static VoxelShape makeShape(final Direction facing,
                                        final PuttingGreenSlopeBlock.Profile profile,
                                        final int slices)
    {
        VoxelShape result = Shapes.empty();
        // Heights are converted to pixels, four per quarter.
        final double low = profile.lowQuarter() * 4.0;
        final double rise = profile.riseQuarters() * 4.0;
        final double width = 16.0 / slices;
        for (int i = 0; i < slices; i++)
        {
            final double a0 = i * width;
            final double a1 = a0 + width;
            // Step tops rise evenly from low to low + rise. For example, lowQuarter 2,
            // riseQuarters 1 and 4 slices give tops at 9, 10, 11 and 12 pixels.
            final double h = low + rise * ((i + 1.0) / slices);
            result = switch (facing)
            {
                // Every box starts at y = 0, so a raised low end is filled solid underneath; NORTH
                // and WEST mirror the axis as 16 - a.
                case SOUTH -> Shapes.or(result, box(0, 0, a0, 16, h, a1));
                case NORTH -> Shapes.or(result, box(0, 0, 16 - a1, 16, h, 16 - a0));
                case EAST -> Shapes.or(result, box(a0, 0, 0, a1, h, 16));
                case WEST -> Shapes.or(result, box(16 - a1, 0, 0, 16 - a0, h, 16));
                default -> result;
            };
        }
        return result;
    }
}
