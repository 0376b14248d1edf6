// Stand-in.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ServerPlayerGameMode {
	private ServerPlayer player;
	private GameType gameType = GameType.SURVIVAL;
	public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
	public GameType getGameModeForPlayer() { return gameType; }
	/**
	 * This stub always returns true, unlike Minecraft, which returns false when the mode is
	 * unchanged.
	 */
	public boolean changeGameModeForPlayer(GameType gameType) { this.gameType = gameType; return true; }
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		BlockState state = level.getBlockState(hit.getBlockPos());
		// This stub checks only the main hand, unlike Minecraft, which bypasses block interaction
		// when either hand holds an item.
		boolean bypass = player.isSecondaryUseActive() && !player.getMainHandItem().isEmpty();
		if (!bypass) {
			ItemInteractionResult result = state.useItemOn(stack, level, player, hand, hit);
			if (result.consumesAction()) return InteractionResult.SUCCESS;
			if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
				InteractionResult withoutItem = state.useWithoutItem(level, player, hit);
				if (withoutItem.consumesAction()) return withoutItem;
			}
		}
		return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hit));
	}
	public boolean destroyBlock(BlockPos pos) {
		Level level = player.level();
		BlockState state = level.getBlockState(pos);
		state.getBlock().playerWillDestroy(level, pos, state, player);
		return level.destroyBlock(pos, !player.isCreative());
	}
}
