/*
 * Drives the standalone copycat blocks through one shared player's right-clicks. The tests apply
 * and strip a material in survival and creative, refuse some items, reload a saved material, stack
 * quarter layers under a precision slope and render a slope. The player and the counter persist
 * between tests. Before each test, freshSpot moves to a position three blocks further along x and
 * resets sneaking and survival mode.
 */
package dev.norvaro;

import static dev.norvaro.compat.create.copycat.GolfCopycatContent.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;

import dev.norvaro.block.*;
import dev.norvaro.copycat.*;

import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

class StandaloneCopycatTest extends GolfTestHost {
	private static ServerPlayer player;
	/**
	 * Static because JUnit builds a new instance for each test method; starting at 0, the first
	 * spot is x = 3, then x = 6 and so on.
	 */
	private static int nextX;
	private BlockPos pos;

	@BeforeAll
	static void start() {
		boot(true, false);
		player = host.addPlayer("Builder", 0.5D, 64.0D, -3.5D);
	}

	@BeforeEach
	void freshSpot() {
		pos = new BlockPos(nextX += 3, 64, 0);
		player.setShiftKeyDown(false);
		player.setGameMode(GameType.SURVIVAL);
	}

	/**
	 * The cast throws if the placed block has no StandaloneGolfCopycatBlockEntity.
	 */
	private StandaloneGolfCopycatBlockEntity copycat(Block block) {
		set(pos, block);
		return (StandaloneGolfCopycatBlockEntity) level.getBlockEntity(pos);
	}

	@Test
	void survivalPlayerDressesSlopeInStoneAndGetsItBack() {
		StandaloneGolfCopycatBlockEntity slope = copycat(COPYCAT_SLOPE.get());
		ItemStack stone = new ItemStack(Blocks.STONE, 2);
		use(player, stone, pos, UP);
		// In survival, one use takes one stone of the two.
		assertEquals(1, stone.getCount());
		assertSame(Blocks.STONE.defaultBlockState(), slope.getMaterial());
		assertEquals(SoundType.STONE, COPYCAT_SLOPE.get().getSoundType(level.getBlockState(pos), level, pos, null));
		// A second material is refused while stone is applied.
		use(player, new ItemStack(Blocks.DIRT), pos, UP);
		assertSame(Blocks.STONE.defaultBlockState(), slope.getMaterial());
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), UP, pos, false);
		// Pick-block on the dressed slope gives the material's item.
		assertSame(Blocks.STONE.asItem(), level.getBlockState(pos).getCloneItemStack(hit, level, pos, player).getItem());

		// Saves the entity and loads it into a new block entity at the same spot; the material and
		// the consumed item must both survive.
		CompoundTag saved = slope.saveWithoutMetadata(level.registryAccess());
		StandaloneGolfCopycatBlockEntity loaded = new StandaloneGolfCopycatBlockEntity(pos, level.getBlockState(pos));
		loaded.loadWithComponents(saved, level.registryAccess());
		assertSame(Blocks.STONE.defaultBlockState(), loaded.getMaterial());
		assertSame(Blocks.STONE.asItem(), loaded.getConsumedItem().getItem());

		// Sneaking with an empty hand strips the material and returns the consumed stone.
		player.setShiftKeyDown(true);
		use(player, ItemStack.EMPTY, pos, UP);
		assertFalse(slope.hasCustomMaterial());
		assertEquals(1, player.getInventory().countItem(Blocks.STONE.asItem()));

		player.setShiftKeyDown(false);
		use(player, new ItemStack(Blocks.ICE), pos, UP);
		// With ice applied, the slope takes ice's friction of 0.98, and breaking it drops the ice.
		assertEquals(0.98F, COPYCAT_SLOPE.get().getFriction(level.getBlockState(pos), level, pos, null));
		player.gameMode.destroyBlock(pos);
		assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, new AABB(pos), item -> item.getItem().is(Blocks.ICE.asItem())).size());
	}

	@Test
	void stairsBlockEntitiesAndCopycatsAreRefused() {
		StandaloneGolfCopycatBlockEntity cup = copycat(COPYCAT_CUP.get());
		for (ItemStack refused : new ItemStack[] {new ItemStack(Blocks.OAK_STAIRS), new ItemStack(Blocks.CHEST), new ItemStack(COPYCAT_TEE_ITEM.get())}) {
			use(player, refused, pos, NORTH);
			assertFalse(cup.hasCustomMaterial());
		}
	}

	@Test
	void creativeTakesNothingAndRefundsNothingAndCreateCopycatBaseLoadsAsNoMaterial() {
		player.setGameMode(GameType.CREATIVE);
		StandaloneGolfCopycatBlockEntity layer = copycat(COPYCAT_QUARTER_LAYER.get());
		ItemStack stone = new ItemStack(Blocks.STONE);
		use(player, stone, pos, UP);
		assertEquals(1, stone.getCount());
		player.setShiftKeyDown(true);
		use(player, ItemStack.EMPTY, pos, UP);
		assertFalse(layer.hasCustomMaterial());
		assertEquals(0, player.getInventory().countItem(Blocks.STONE.asItem()));

		// A tag that names create:copycat_base as Material loads as no custom material, and the
		// render material falls back to smooth stone.
		CompoundTag tag = new CompoundTag();
		tag.put("Material", new CompoundTag());
		tag.getCompound("Material").putString("Name", "create:copycat_base");
		layer.loadWithComponents(tag, level.registryAccess());
		assertFalse(layer.hasCustomMaterial());
		assertSame(Blocks.SMOOTH_STONE.defaultBlockState(), layer.getRenderMaterial());
	}

	@Test
	void precisionSlopePlacedIntoQuarterLayerStartsAtItsHeight() {
		set(pos.below(), Blocks.STONE);
		// The first use places a quarter layer on the stone and the second raises it to two
		// layers; the precision slope then takes the profile found for (2, 3).
		use(player, new ItemStack(COPYCAT_QUARTER_LAYER_ITEM.get()), pos.below(), UP);
		use(player, new ItemStack(COPYCAT_QUARTER_LAYER_ITEM.get()), pos, UP);
		assertEquals(2, level.getBlockState(pos).getValue(StandaloneCopycatQuarterLayerBlock.LAYERS));
		use(player, new ItemStack(COPYCAT_PRECISION_SLOPE_ITEM.get()), pos, UP);
		assertSame(PuttingGreenSlopeBlock.Profile.find(2, 3), level.getBlockState(pos).getValue(StandaloneCopycatPrecisionSlopeBlock.PROFILE));
	}

	@Test
	@SuppressWarnings("unchecked")
	void rendererDrawsTheMaterialIntoEachSlopeBox() {
		StandaloneGolfCopycatBlockEntity slope = copycat(COPYCAT_SLOPE.get());
		use(player, new ItemStack(Blocks.STONE), pos, UP);
		// Renders the stone slope once and expects the client block renderer's drawn boxes to
		// equal renderBoxes in order, each drawn with stone.
		var provider = (BlockEntityRendererProvider<StandaloneGolfCopycatBlockEntity>) host.renderers.blockEntityRenderers.get(COPYCAT_BLOCK_ENTITY.get());
		BlockEntityRenderer<StandaloneGolfCopycatBlockEntity> renderer = provider.create(new BlockEntityRendererProvider.Context());
		renderer.render(slope, 0.0F, new PoseStack(), null, 0, 0);
		var drawn = host.client.getBlockRenderer().drawn;
		assertEquals(((StandaloneCopycatGolfSlopeBlock) COPYCAT_SLOPE.get()).renderBoxes(level.getBlockState(pos)),
				drawn.stream().map(BlockRenderDispatcher.Drawn::box).toList());
		assertTrue(drawn.stream().allMatch(d -> d.state() == Blocks.STONE.defaultBlockState()));
	}
}
