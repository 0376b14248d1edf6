// Stand-in.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class DispenserBlock extends BaseEntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.FACING;
	private static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();
	public DispenserBlock(Properties properties) { super(properties, DispenserBlockEntity::new); }
	public static void registerBehavior(ItemLike item, DispenseItemBehavior behavior) { DISPENSER_REGISTRY.put(item.asItem(), behavior); }
	/**
	 * Adds only FACING; Minecraft's dispenser also has TRIGGERED.
	 */
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (!(level.getBlockEntity(pos) instanceof DispenserBlockEntity dispenser)) return;
		int slot = dispenser.getRandomSlot(random);
		// Returns silently; Minecraft plays a failure effect when no slot holds items.
		if (slot < 0) return;
		ItemStack stack = dispenser.getItem(slot);
		DispenseItemBehavior behavior = DISPENSER_REGISTRY.getOrDefault(stack.getItem(), new DefaultDispenseItemBehavior());
		dispenser.setItem(slot, behavior.dispense(new BlockSource(level, pos, state), stack));
	}
}
