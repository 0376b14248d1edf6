// Stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
	private Block block;
	private Map<Property<?>, Comparable<?>> values;
	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }
	public Block getBlock() { return block; }
	public boolean is(Block other) { return block == other; }
	/**
	 * Only Blocks.AIR counts as air in this stub, while in Minecraft cave air and void air are air
	 * as well.
	 */
	public boolean isAir() { return block == Blocks.AIR; }
	public List<Property<?>> getProperties() { return block.getStateDefinition().getProperties(); }
	public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property);
		return (T) values.get(property);
	}
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property);
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		// A value outside the property's possible values gives null here, because the lookup finds
		// no state for it, whereas Minecraft's setValue throws IllegalArgumentException.
		return block.getStateDefinition().lookup(Map.copyOf(changed));
	}
	public VoxelShape getShape(BlockGetter level, BlockPos pos) { return block.getShape(this, level, pos, CollisionContext.empty()); }
	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
		return block.getCollisionShape(this, level, pos, CollisionContext.empty());
	}
	public SoundType getSoundType() { return block.getSoundType(this); }
	public float getFriction(LevelReader level, BlockPos pos, Entity entity) { return block.getFriction(this, level, pos, entity); }
	public int getLightEmission() { return block.getLightEmission(this, null, null); }
	public boolean canHarvestBlock(BlockGetter level, BlockPos pos, Player player) { return block.canHarvestBlock(this, level, pos, player); }
	public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) {
		return block.getExplosionResistance(this, level, pos, explosion);
	}
	public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) { return block.getDestroyProgress(this, player, level, pos); }
	public ItemStack getCloneItemStack(HitResult target, LevelReader level, BlockPos pos, Player player) {
		return block.getCloneItemStack(this, target, level, pos, player);
	}
	public int getSignal(BlockGetter level, BlockPos pos, Direction direction) { return block.getSignal(this, level, pos, direction); }
	public int getAnalogOutputSignal(Level level, BlockPos pos) { return block.getAnalogOutputSignal(this, level, pos); }
	public boolean canBeReplaced(BlockPlaceContext context) { return block.canBeReplaced(this, context); }
	public void tick(ServerLevel level, BlockPos pos, RandomSource random) { block.tick(this, level, pos, random); }
	public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moving) { block.onRemove(this, level, pos, newState, moving); }
	public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
	}
	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
		return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}
}
