// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.lighting.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;

public class Level implements LevelReader {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(ResourceLocation.withDefaultNamespace("dimension"),
			ResourceLocation.withDefaultNamespace("overworld"));
	/**
	 * One flag shared by every level in this stub, unlike Minecraft, where each level fixes its
	 * own client-side flag.
	 */
	public static boolean clientSide;
	public final RandomSource random = RandomSource.create();
	protected Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected List<Entity> entities = new ArrayList<>();
	protected List<Object[]> scheduledTicks = new ArrayList<>();
	private LevelLightEngine lightEngine = new LevelLightEngine();
	protected long gameTime;
	public boolean isClientSide() { return clientSide; }
	public ResourceKey<Level> dimension() { return OVERWORLD; }
	public MinecraftServer getServer() { return null; }
	public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }
	public boolean hasChunkAt(BlockPos pos) { return true; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	/**
	 * Ignores the flags and makes no neighbour updates, onPlace calls or client syncing;
	 * Minecraft's setBlock acts on these flags.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		pos = pos.immutable();
		BlockState old = getBlockState(pos);
		if (old == state) return false;
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos, state);
		old.onRemove(this, pos, state, false);
		BlockEntity existing = blockEntities.get(pos);
		if (existing != null) existing.setBlockState(state);
		else if (state.getBlock() instanceof EntityBlock entityBlock) {
			BlockEntity created = entityBlock.newBlockEntity(pos, state);
			if (created != null) setBlockEntity(created);
		}
		return true;
	}
	/**
	 * Ignores dropBlock and drops nothing; Minecraft's version pops the block's drops when it is
	 * true.
	 */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public void setBlockEntity(BlockEntity blockEntity) { blockEntity.setLevel(this); blockEntities.put(blockEntity.getBlockPos(), blockEntity); }
	public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		scheduledTicks.add(new Object[] {pos.immutable(), block, gameTime + delay});
	}
	public int getSignal(BlockPos pos, Direction direction) { return getBlockState(pos).getSignal(this, pos, direction); }
	public int getBestNeighborSignal(BlockPos pos) {
		int best = 0;
		for (Direction direction : Direction.values()) best = Math.max(best, getSignal(pos.relative(direction), direction));
		return best;
	}
	/**
	 * Empty here; Minecraft notifies the six neighbouring blocks.
	 */
	public void updateNeighborsAt(BlockPos pos, Block block) { }
	public void updateNeighbourForOutputSignal(BlockPos pos, Block block) { }
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
	public LevelLightEngine getLightEngine() { return lightEngine; }
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
	public boolean addFreshEntity(Entity entity) {
		if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
		entities.add(entity);
		return true;
	}
	public void addEntity(Entity entity) { entities.add(entity); }
	public Iterable<Entity> entitiesForRendering() { return List.copyOf(entities); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, entity -> true); }
}
