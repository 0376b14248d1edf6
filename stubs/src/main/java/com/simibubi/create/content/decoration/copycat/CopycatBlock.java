// Stand-in.
package com.simibubi.create.content.decoration.copycat;

import net.minecraft.client.color.block.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class CopycatBlock extends Block implements EntityBlock {
	protected CopycatBlock(Properties properties) { super(properties); }
	public abstract BlockEntityType<? extends CopycatBlockEntity> getBlockEntityType();
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return getBlockEntityType().create(pos, state); }
	public boolean canConnectTexturesToward(BlockAndTintGetter reader, BlockPos fromPos, BlockPos toPos, BlockState state) { return false; }
	/**
	 * Always returns -1, meaning no tint, here; Create's wrapped colour forwards to the material's
	 * own block colour.
	 */
	public static BlockColor wrappedColor() { return (state, level, pos, tintIndex) -> -1; }
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hitResult) {
		if (!(stack.getItem() instanceof BlockItem item) || item.getBlock() instanceof EntityBlock
				|| !(level.getBlockEntity(pos) instanceof CopycatBlockEntity copycat) || copycat.hasCustomMaterial()) {
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		}
		BlockState material = item.getBlock().defaultBlockState();
		if (material.getShape(level, pos).isEmpty() || !material.getShape(level, pos).bounds().equals(Shapes.block().bounds())) {
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		}
		copycat.setMaterial(material);
		copycat.setConsumedItem(stack);
		if (!player.isCreative()) stack.shrink(1);
		return ItemInteractionResult.SUCCESS;
	}
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		if (!player.isShiftKeyDown() || !(level.getBlockEntity(pos) instanceof CopycatBlockEntity copycat) || !copycat.hasCustomMaterial()) {
			return InteractionResult.PASS;
		}
		if (!player.isCreative()) player.getInventory().placeItemBackInInventory(copycat.getConsumedItem().copy());
		copycat.setMaterial(com.simibubi.create.AllBlocks.COPYCAT_BASE.defaultBlockState());
		copycat.setConsumedItem(ItemStack.EMPTY);
		return InteractionResult.SUCCESS;
	}
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		if (state.getBlock() != newState.getBlock() && level.getBlockEntity(pos) instanceof CopycatBlockEntity copycat) {
			Block.popResource(level, pos, copycat.getConsumedItem());
		}
		super.onRemove(state, level, pos, newState, moving);
	}
}
