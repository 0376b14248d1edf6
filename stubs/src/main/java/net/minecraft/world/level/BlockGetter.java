// Stand-in.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import org.jetbrains.annotations.*;

public interface BlockGetter {
	BlockState getBlockState(BlockPos pos);
	@Nullable
	BlockEntity getBlockEntity(BlockPos pos);
}
