// Stand-in.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.*;

public final class BlockStateProperties {
	public static final BooleanProperty POWERED = BooleanProperty.create("powered");
	public static final BooleanProperty ENABLED = BooleanProperty.create("enabled");
	public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.values());
	public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing",
			Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public static final DirectionProperty FACING_HOPPER = DirectionProperty.create("facing",
			Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class);
	/**
	 * This stub allows all three axes, Y included, while Minecraft's horizontal axis property
	 * allows only X and Z.
	 */
	public static final EnumProperty<Direction.Axis> HORIZONTAL_AXIS = EnumProperty.create("axis", Direction.Axis.class);
}
