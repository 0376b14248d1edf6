// Stand-in.
package net.minecraft.core.dispenser;

import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
	/**
	 * Runs execute alone, unlike Minecraft, which also plays the dispense sound and animation.
	 */
	public final ItemStack dispense(BlockSource source, ItemStack stack) { return execute(source, stack); }
	protected ItemStack execute(BlockSource source, ItemStack stack) {
		Direction facing = source.state().getValue(DispenserBlock.FACING);
		Vec3 at = source.center().add(Vec3.atLowerCornerOf(facing.getNormal()).scale(0.7D));
		ItemEntity item = new ItemEntity(source.level(), at.x, at.y, at.z, stack.split(1));
		item.setDeltaMovement(Vec3.atLowerCornerOf(facing.getNormal()).scale(0.2D));
		source.level().addFreshEntity(item);
		return stack;
	}
}
