// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.level.*;

public class BlockItem extends Item {
	private Block block;
	public BlockItem(Block block, Properties properties) { super(properties); this.block = block; Block.BY_BLOCK.put(block, this); }
	public Block getBlock() { return block; }
	public String getDescriptionId() { return super.getDescriptionId().replaceFirst("^item\\.", "block."); }
	public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }
	/**
	 * This stub plays no sound, copies no item data into the block entity and calls no
	 * setPlacedBy, unlike Minecraft.
	 */
	public InteractionResult place(BlockPlaceContext context) {
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		BlockState state = block.getStateForPlacement(context);
		if (state == null || !level.getBlockState(pos).canBeReplaced(context)) return InteractionResult.FAIL;
		BlockState previous = level.getBlockState(pos);
		level.setBlock(pos, state, Block.UPDATE_ALL);
		if (NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, context.getPlayer())).isCanceled()) {
			level.setBlock(pos, previous, Block.UPDATE_ALL);
			return InteractionResult.FAIL;
		}
		if (context.getPlayer() == null || !context.getPlayer().isCreative()) context.getItemInHand().shrink(1);
		return InteractionResult.SUCCESS;
	}
}
