/*
 * A copycat putting-green ramp that climbs one full block across its footprint toward FACING,
 * built from stacked boxes. The GolfSlopeLike methods give ball physics the surface, the downhill
 * direction and the heights. getShape and getCollisionShape pick prebuilt staircases: eight fine
 * steps for the outline and four coarser ones for collision.
 */
package dev.norvaro.compat.create.copycat;

import dev.norvaro.block.GolfSlopeLike;
import dev.norvaro.golf.GolfSurface;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public final class CopycatGolfSlopeBlock extends GolfCopycatBlock implements GolfSlopeLike
{
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Outline shapes use 8 slices of 2 pixels each, so the step tops run 2, 4, ... 16 pixels
     * toward the facing edge.
     */
    private static final VoxelShape SOUTH = makeShape(Direction.SOUTH, 8);
    private static final VoxelShape NORTH = makeShape(Direction.NORTH, 8);
    private static final VoxelShape EAST = makeShape(Direction.EAST, 8);
    private static final VoxelShape WEST = makeShape(Direction.WEST, 8);
    /**
     * Collision shapes use 4 slices of 4 pixels, giving step tops at 4, 8, 12 and 16 pixels; the
     * first, 4/16, is the 0.25 that firstCollisionHeight returns.
     */
    private static final VoxelShape SOUTH_COLLISION = makeShape(Direction.SOUTH, 4);
    private static final VoxelShape NORTH_COLLISION = makeShape(Direction.NORTH, 4);
    private static final VoxelShape EAST_COLLISION = makeShape(Direction.EAST, 4);
    private static final VoxelShape WEST_COLLISION = makeShape(Direction.WEST, 4);

    public CopycatGolfSlopeBlock(final Properties properties)
    {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.SOUTH));
    }

    @Override
    public GolfSurface golfSurface()
    {
        return GolfSurface.GREEN;
    }

    @Override
    public Direction downhill(final BlockState state)
    {
        // The ramp is tallest on its FACING edge, so a ball runs toward the opposite side.
        return state.getValue(FACING).getOpposite();
    }

    @Override
    public double lowHeight(final BlockState state)
    {
        return 0.0;
    }

    @Override
    public double highHeight(final BlockState state)
    {
        return 1.0;
    }

    @Override
    public double firstCollisionHeight(final BlockState state)
    {
        return 0.25;
    }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.add(FACING);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(final BlockPlaceContext context)
    {
        // FACING is the direction the player looks, so the high edge lands on the far side and the
        // ramp descends toward the player who placed it.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    @Override
    protected VoxelShape getShape(final BlockState state, final BlockGetter level,
                                  final BlockPos pos, final CollisionContext context)
    {
        return shape(state.getValue(FACING), false);
    }

    @Override
    protected VoxelShape getCollisionShape(final BlockState state, final BlockGetter level,
                                           final BlockPos pos, final CollisionContext context)
    {
        return shape(state.getValue(FACING), true);
    }

    /**
     * FACING holds only horizontal values; the default branch serves SOUTH.
     */
    private static VoxelShape shape(final Direction d, final boolean collision)
    {
        return switch (d)
        {
            case NORTH -> collision ? NORTH_COLLISION : NORTH;
            case EAST -> collision ? EAST_COLLISION : EAST;
            case WEST -> collision ? WEST_COLLISION : WEST;
            default -> collision ? SOUTH_COLLISION : SOUTH;
        };
    }

    private static VoxelShape makeShape(final Direction facing, final int slices)
    {
        VoxelShape result = Shapes.empty();
        // Step i spans a0 to a1 along the facing axis, with its top at (i + 1) * slice. For
        // example, SOUTH with 8 slices gives step 3 a box from z 6 to 8 that is 8 pixels tall.
        final double slice = 16.0 / slices;
        for (int i = 0; i < slices; i++)
        {
            final double a0 = i * slice;
            final double a1 = a0 + slice;
            final double height = (i + 1) * slice;
            result = switch (facing)
            {
                // NORTH and WEST mirror the axis as 16 - a, so their tall end sits at z = 0 or x =
                // 0; every box starts at y = 0, so the ramp is solid underneath.
                case NORTH -> Shapes.or(result, box(0, 0, 16.0 - a1, 16, height, 16.0 - a0));
                case EAST -> Shapes.or(result, box(a0, 0, 0, a1, height, 16));
                case WEST -> Shapes.or(result, box(16.0 - a1, 0, 0, 16.0 - a0, height, 16));
                case SOUTH -> Shapes.or(result, box(0, 0, a0, 16, height, a1));
                // A vertical facing adds no boxes and would leave an empty shape.
                default -> result;
            };
        }
        return result;
    }
}
