// Stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class HopperBlockEntity extends BaseContainerBlockEntity {
	/**
	 * Null until assigned here; Minecraft passes BlockEntityType.HOPPER.
	 */
	public static BlockEntityType<HopperBlockEntity> TYPE;
	public HopperBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state, 5); }
}
