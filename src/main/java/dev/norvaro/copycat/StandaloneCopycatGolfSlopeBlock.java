/*
 * Copycat golf slope that rises from height 0 at the back to a full block toward FACING. It
 * reports itself as a GREEN surface and exposes its heights through GolfSlopeLike for ball
 * physics. Its shapes are precomputed staircases: eight 2-pixel steps for the outline and four
 * coarser 4-pixel steps for collision. renderBoxes builds an eight-step staircase as AABBs in 0–1
 * block units.
 */
package dev.norvaro.copycat;

import dev.norvaro.block.GolfSlopeLike;
import dev.norvaro.golf.GolfSurface;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public final class StandaloneCopycatGolfSlopeBlock extends StandaloneGolfCopycatBlock implements GolfSlopeLike {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    /**
     * The outline uses 8 steps, each 2 pixels long and rising 2 pixels (16/8).
     */
    private static final VoxelShape SOUTH = makeShape(Direction.SOUTH, 8);
    private static final VoxelShape NORTH = makeShape(Direction.NORTH, 8);
    private static final VoxelShape EAST = makeShape(Direction.EAST, 8);
    private static final VoxelShape WEST = makeShape(Direction.WEST, 8);
    /**
     * Collision uses 4 steps of 4 pixels each, so the first step tops out at 4/16 = 0.25, which
     * matches firstCollisionHeight.
     */
    private static final VoxelShape SOUTH_COLLISION = makeShape(Direction.SOUTH, 4);
    private static final VoxelShape NORTH_COLLISION = makeShape(Direction.NORTH, 4);
    private static final VoxelShape EAST_COLLISION = makeShape(Direction.EAST, 4);
    private static final VoxelShape WEST_COLLISION = makeShape(Direction.WEST, 4);

    public StandaloneCopycatGolfSlopeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.SOUTH));
    }

    @Override
    public GolfSurface golfSurface() {
        return GolfSurface.GREEN;
    }

    @Override
    public Direction downhill(BlockState state) {
        // The staircase is highest at the FACING edge, so a ball rolls downhill the opposite way;
        // a SOUTH slope, for example, runs downhill to the north.
        return state.getValue(FACING).getOpposite();
    }

    @Override
    public double lowHeight(BlockState state) {
        return 0.0D;
    }

    @Override
    public double highHeight(BlockState state) {
        return 1.0D;
    }

    @Override
    public double firstCollisionHeight(BlockState state) {
        return 0.25D;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The slope faces the way the placing player looks, so it climbs away from them.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape(state.getValue(FACING), false);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape(state.getValue(FACING), true);
    }

    public List<AABB> renderBoxes(BlockState state) {
        // The bounds of 0.0 and 1.0 here match lowHeight and highHeight.
        return slopeBoxes(state.getValue(FACING), 0.0D, 1.0D, 8);
    }

    /**
     * Builds the stairs in block units (0 to 1), unlike makeShape, which works in pixels (0 to
     * 16). For example, with low 0, high 1 and 8 slices, each slice is 0.125 wide; slice 0 spans 0
     * to 0.125 with a top of 0.125, and slice 7 reaches a top of 1.0.
     */
    static List<AABB> slopeBoxes(Direction facing, double low, double high, int slices) {
        List<AABB> boxes = new ArrayList<>(slices);
        double width = 1.0D / slices;
        for (int slice = 0; slice < slices; slice++) {
            double start = slice * width;
            double end = start + width;
            // Using slice+1 keeps the first box from having zero height and makes the last box
            // reach exactly high.
            double top = low + (high - low) * ((slice + 1.0D) / slices);
            boxes.add(switch (facing) {
                case SOUTH -> new AABB(0.0D, 0.0D, start, 1.0D, top, end);
                // NORTH and WEST mirror SOUTH and EAST by measuring from the far edge with 1.0
                // minus the offset.
                case NORTH -> new AABB(0.0D, 0.0D, 1.0D - end, 1.0D, top, 1.0D - start);
                case EAST -> new AABB(start, 0.0D, 0.0D, end, top, 1.0D);
                case WEST -> new AABB(1.0D - end, 0.0D, 0.0D, 1.0D - start, top, 1.0D);
                // A vertical facing gives a full-footprint box for each slice, so the tallest box
                // covers all the others.
                default -> new AABB(0.0D, 0.0D, 0.0D, 1.0D, top, 1.0D);
            });
        }
        return boxes;
    }

    private static VoxelShape shape(Direction direction, boolean collision) {
        return switch (direction) {
            // The default branch also covers SOUTH, so any facing that isn't NORTH, EAST or WEST
            // falls back to the SOUTH shapes.
            case NORTH -> collision ? NORTH_COLLISION : NORTH;
            case EAST -> collision ? EAST_COLLISION : EAST;
            case WEST -> collision ? WEST_COLLISION : WEST;
            default -> collision ? SOUTH_COLLISION : SOUTH;
        };
    }

    private static VoxelShape makeShape(Direction facing, int slices) {
        // Starts from an empty shape and unions in one step per slice; a non-horizontal facing
        // leaves the result empty.
        VoxelShape result = Shapes.empty();
        double slice = 16.0D / slices;
        for (int index = 0; index < slices; index++) {
            double start = index * slice;
            double end = start + slice;
            // The step height grows by one slice each time; with 4 slices the tops are 4, 8, 12
            // and 16 pixels.
            double height = (index + 1) * slice;
            result = switch (facing) {
                case SOUTH -> Shapes.or(result, box(0.0D, 0.0D, start, 16.0D, height, end));
                case NORTH -> Shapes.or(result, box(0.0D, 0.0D, 16.0D - end, 16.0D, height, 16.0D - start));
                case EAST -> Shapes.or(result, box(start, 0.0D, 0.0D, end, height, 16.0D));
                case WEST -> Shapes.or(result, box(16.0D - end, 0.0D, 0.0D, 16.0D - start, height, 16.0D));
                default -> result;
            };
        }
        return result;
    }
}
