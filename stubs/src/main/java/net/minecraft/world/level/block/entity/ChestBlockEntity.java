// Stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class ChestBlockEntity extends BaseContainerBlockEntity {
	/**
	 * Null until assigned here; Minecraft passes BlockEntityType.CHEST.
	 */
	public static BlockEntityType<ChestBlockEntity> TYPE;
	public ChestBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state, 27); }
}
