// Stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

public class DispenserBlockEntity extends BaseContainerBlockEntity {
	public static BlockEntityType<DispenserBlockEntity> TYPE;
	public DispenserBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state, 9); }
	/**
	 * Returns the first filled slot; Minecraft picks a random filled one.
	 */
	public int getRandomSlot(RandomSource random) { for (int i = 0; i < getContainerSize(); i++) if (!getItem(i).isEmpty()) return i; return -1; }
}
