// Stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;

/**
 * This stub stores only the tag, unlike Minecraft, which also keeps the position and block entity
 * type.
 */
public record ClientboundBlockEntityDataPacket(CompoundTag getTag) {
	public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) {
		return new ClientboundBlockEntityDataPacket(blockEntity.getUpdateTag(RegistryAccess.BUILT_IN));
	}
}
