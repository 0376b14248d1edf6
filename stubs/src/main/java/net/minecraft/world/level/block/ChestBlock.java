// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.*;

public class ChestBlock extends BaseEntityBlock {
	public ChestBlock(Properties properties) { super(properties, ChestBlockEntity::new); }
}
