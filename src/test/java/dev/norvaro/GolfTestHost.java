package dev.norvaro;

import host.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

/** Boots the mod in the example host and acts as a player would. */
abstract class GolfTestHost {
	static ExampleHost host;
	static ServerLevel level;

	static ExampleHost boot(boolean client, boolean create) {
		host = ExampleHost.boot(GolfMod.class, client, create);
		level = host.level();
		return host;
	}

	/** Right-clicks the given face of a block with the stack in the main hand. */
	static void use(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		Vec3 hit = Vec3.atCenterOf(pos).add(Vec3.atLowerCornerOf(face.getNormal()).scale(0.5D));
		player.gameMode.useItemOn(player, player.level(), stack, InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos, false));
	}

	static void set(BlockPos pos, Block block) {
		level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
	}

	static String hud() {
		return String.join("\n", host.renderHud().drawnText);
	}
}
