// Stand-in.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import org.jetbrains.annotations.*;

public class Block extends BlockBehaviour implements ItemLike {
	public static final int UPDATE_ALL = 3;
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	protected StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultState;
	public Block(Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		stateDefinition = builder.create(BlockState::new);
		defaultState = stateDefinition.any();
	}
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { }
	protected void registerDefaultState(BlockState state) { defaultState = state; }
	public final BlockState defaultBlockState() { return defaultState; }
	public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
	protected static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.box(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
	}
	@Nullable
	public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }
	/**
	 * Empty here; Minecraft's applies fall damage to the entity.
	 */
	public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) { }
	/**
	 * Drops at the exact block centre on either side; Minecraft's adds a random offset, drops only
	 * on the server and honours the doTileDrops game rule.
	 */
	public static void popResource(Level level, BlockPos pos, ItemStack stack) {
		if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, stack));
	}
	public Item asItem() { return BY_BLOCK.getOrDefault(this, Items.AIR); }
	public ItemStack getCloneItemStack(BlockState state, HitResult target, LevelReader level, BlockPos pos, Player player) {
		return new ItemStack(this);
	}
	public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, @Nullable Entity entity) { return getSoundType(state); }
	public float getFriction(BlockState state, LevelReader level, BlockPos pos, @Nullable Entity entity) { return properties.friction; }
	public boolean hasDynamicLightEmission(BlockState state) { return false; }
	public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) { return properties.lightEmission; }
	/**
	 * Always true here; NeoForge checks whether the block needs the correct tool.
	 */
	public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) { return true; }
	public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
		return properties.explosionResistance;
	}
	public float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
		return super.getDestroyProgress(state, player, level, pos);
	}
}
