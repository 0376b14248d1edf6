// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
	protected Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hitResult) { return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; }
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		if (state.getBlock() != newState.getBlock()) level.removeBlockEntity(pos);
	}
	protected boolean isSignalSource(BlockState state) { return false; }
	protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
	protected boolean hasAnalogOutputSignal(BlockState state) { return false; }
	protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return 0; }
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return properties.hasCollision ? getShape(state, level, pos, context) : Shapes.empty();
	}
	/**
	 * Only air counts here; Minecraft uses the replaceable property, so short grass also
	 * qualifies.
	 */
	protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) { return state.isAir(); }
	protected SoundType getSoundType(BlockState state) { return properties.soundType; }
	/**
	 * Ignores player speed and tool, so stone (1.5) gives 1/1.5/30 ≈ 0.022; Minecraft divides dig
	 * speed by hardness and by 30 or 100, and gives 0 for negative hardness, where this gives 1.
	 */
	protected float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
		return properties.destroyTime <= 0 ? 1.0F : 1.0F / properties.destroyTime / 30.0F;
	}
	public static class Properties {
		public float destroyTime;
		public float explosionResistance;
		public float friction = 0.6F;
		public int lightEmission;
		public boolean hasCollision = true;
		public SoundType soundType = SoundType.STONE;
		public static Properties of() { return new Properties(); }
		public Properties strength(float strength) { return strength(strength, strength); }
		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = explosionResistance;
			return this;
		}
		public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }
		public Properties friction(float friction) { this.friction = friction; return this; }
		public Properties noCollission() { hasCollision = false; return this; }
		/**
		 * No effect here, unlike Minecraft's, which turns off occlusion.
		 */
		public Properties noOcclusion() { return this; }
	}
}
