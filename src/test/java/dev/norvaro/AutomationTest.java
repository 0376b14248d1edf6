/*
 * Tests how golf balls move through vanilla automation in a booted test world. Helpers place
 * container blocks, drop owned balls that are already moving, and fire a dispenser once. The tests
 * check dispenser launch speeds, hoppers carrying balls out or into chests as stacks, redstone and
 * comparator output from the tee and cup, and balls held back by full or disabled hoppers. Each
 * setup sits at its own x offset so the setups do not touch.
 */
package dev.norvaro;

import static dev.norvaro.compat.create.copycat.GolfCopycatContent.*;
import static dev.norvaro.config.GolfConfig.*;
import static dev.norvaro.registry.GolfItems.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.norvaro.entity.*;
import dev.norvaro.registry.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

class AutomationTest extends GolfTestHost {
	/**
	 * Fixed per run, so every ball the helper drops can be checked for the same owner after
	 * passing through hoppers and chests.
	 */
	private static final UUID OWNER = UUID.randomUUID();

	@BeforeAll
	static void start() {
		boot(false, false);
	}

	private static List<GolfBallEntity> balls(BlockPos near) {
		return level.getEntitiesOfClass(GolfBallEntity.class, new AABB(near).inflate(3.0D));
	}

	private static BaseContainerBlockEntity put(BlockPos pos, BlockState state) {
		level.setBlock(pos, state, Block.UPDATE_ALL);
		return (BaseContainerBlockEntity) level.getBlockEntity(pos);
	}

	private static GolfBallEntity dropBall(double x, double y, double z) {
		GolfBallEntity ball = GolfEntities.GOLF_BALL.get().create(level);
		ball.setPos(x, y, z);
		ball.setGolfOwner(OWNER);
		// Launched slightly downward so it starts as a moving ball rather than a resting one.
		ball.launch(new Vec3(0.0D, -0.1D, 0.0D));
		level.addFreshEntity(ball);
		return ball;
	}

	/**
	 * Fires a dispenser facing east, stocked with three balls, with one forced tick; with powered
	 * set, a powered copycat tee is put beneath it first. It checks that one ball was used and
	 * returns the first nearby ball's speed along x.
	 */
	private static double dispense(BlockPos pos, boolean powered) {
		BlockState dispenser = Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, EAST);
		put(pos, dispenser).setItem(0, new ItemStack(GOLF_BALL.get(), 3));
		if (powered) level.setBlock(pos.below(), COPYCAT_TEE.get().defaultBlockState().setValue(BlockStateProperties.POWERED, true), Block.UPDATE_ALL);
		level.getBlockState(pos).tick(level, pos, level.random);
		assertEquals(2, ((BaseContainerBlockEntity) level.getBlockEntity(pos)).getItem(0).getCount());
		return balls(pos).get(0).getDeltaMovement().x;
	}

	@Test
	void dispenserLaunchesBallsWithSpeedFromRedstonePower() {
		assertEquals(SERVER.dispenserBallMinSpeed.get(), dispense(new BlockPos(0, 64, 0), false), 1.0E-9D);
		assertEquals(SERVER.dispenserBallMaxSpeed.get(), dispense(new BlockPos(0, 64, 20), true), 1.0E-9D);
		// The setting is restored before the asserts, so a failing assert here does not leave
		// automation off for later tests.
		SERVER.vanillaBallAutomationEnabled.set(false);
		BlockPos off = new BlockPos(0, 64, 40);
		put(off, Blocks.DISPENSER.defaultBlockState()).setItem(0, new ItemStack(GOLF_BALL.get()));
		level.getBlockState(off).tick(level, off, level.random);
		SERVER.vanillaBallAutomationEnabled.set(true);
		assertTrue(balls(off).isEmpty());
		// With automation off, the dispenser drops the ball as a plain item instead of a ball
		// entity.
		assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, new AABB(off).inflate(2.0D)).size());
	}

	@Test
	void hoppersCarryABallOutIntoTheOpenOrIntoAChestAsATransitStack() {
		BlockPos top = new BlockPos(20, 64, 0);
		put(top, Blocks.HOPPER.defaultBlockState());
		// The default hopper faces down into a second hopper facing east, which throws balls out
		// over a five-block stone strip at y 62.
		put(top.below(), Blocks.HOPPER.defaultBlockState().setValue(HopperBlock.FACING, EAST));
		for (int x = 21; x < 26; x++) set(new BlockPos(x, 62, 0), Blocks.STONE);
		dropBall(20.5D, 65.5D, 0.5D);
		host.tick(5);
		dropBall(20.5D, 65.5D, 0.5D);
		host.tick(5);
		assertTrue(balls(top).isEmpty());
		// Four transfer periods are allowed for both balls to pass through two hoppers.
		host.tick(4 * SERVER.hopperBallTransferTicks.get());
		assertEquals(2, balls(new BlockPos(23, 63, 0)).size());
		GolfBallEntity out = balls(top).get(0);
		assertTrue(out.isGolfOwner(OWNER));
		assertEquals(1, out.getStrokes());
		assertTrue(out.getX() > 21.0D);

		BlockPos feed = new BlockPos(40, 64, 0);
		put(feed, Blocks.HOPPER.defaultBlockState().setValue(HopperBlock.FACING, EAST));
		BaseContainerBlockEntity chest = put(feed.relative(EAST), Blocks.CHEST.defaultBlockState());
		dropBall(40.5D, 65.5D, 0.5D);
		host.tick(5);
		dropBall(40.5D, 65.5D, 0.5D);
		host.tick(5 + 2 * SERVER.hopperBallTransferTicks.get());
		assertEquals(2, chest.getItem(0).getCount());
		assertTrue(GolfBallEntity.hasAutomationTransit(chest.getItem(0)));
		assertTrue(balls(feed).isEmpty());
		// Spawning the transit stack as an item is refused and instead yields one ball entity per
		// item, each keeping its owner.
		assertFalse(level.addFreshEntity(new ItemEntity(level, 60.5D, 70.0D, 0.5D, chest.getItem(0).copy())));
		assertTrue(balls(new BlockPos(60, 70, 0)).get(0).isGolfOwner(OWNER));
		assertEquals(2, balls(new BlockPos(60, 70, 0)).size());
	}

	@Test
	void teeAndCupGiveRedstonePulsesAndComparatorReadings() {
		ServerPlayer player = host.addPlayer("Golfer", 80.5D, 65.0D, 3.5D);
		BlockPos tee = new BlockPos(80, 64, 0);
		set(tee, COPYCAT_TEE.get());
		use(player, new ItemStack(GOLF_BALL.get()), tee, UP);
		// Full comparator output while a ball sits on the tee; it falls to 0 once the launched
		// ball has left.
		assertEquals(15, level.getBlockState(tee).getAnalogOutputSignal(level, tee));
		GolfBallEntity ball = balls(tee).get(0);
		assertTrue(ball.isGolfOwner(player.getUUID()));
		ball.launch(new Vec3(0.0D, 0.0D, -0.2D));
		// The launch gives a redstone pulse of 15 that ends within 10 ticks.
		assertEquals(15, level.getSignal(tee, UP));
		host.tick(10);
		assertEquals(0, level.getSignal(tee, UP));
		assertEquals(0, level.getBlockState(tee).getAnalogOutputSignal(level, tee));

		BlockPos cup = new BlockPos(80, 64, 10);
		// A five-block stone lane with the cup placed in its middle at z 10; the ball starts 0.3
		// short of the cup's block and rolls toward +z.
		for (int z = 8; z < 13; z++) set(new BlockPos(80, 64, z), Blocks.STONE);
		set(cup, COPYCAT_CUP.get());
		GolfBallEntity rolling = dropBall(80.5D, 65.0D, 9.7D);
		rolling.setDeltaMovement(0.0D, 0.0D, 0.1D);
		host.tick(12);
		assertTrue(rolling.isInHole());
		assertTrue(level.getBlockState(cup).getValue(BlockStateProperties.POWERED));
		assertEquals(15, level.getBlockState(cup).getAnalogOutputSignal(level, cup));
		// Config seconds are converted to ticks at 20 per second.
		host.tick(SERVER.holedBallDespawnSeconds.get() * 20);
		assertTrue(rolling.isRemoved());
	}

	@Test
	void fullContainersAndDisabledHoppersHoldTheBall() {
		BlockPos hopper = new BlockPos(100, 64, 0);
		put(hopper, Blocks.HOPPER.defaultBlockState().setValue(HopperBlock.FACING, EAST));
		BaseContainerBlockEntity chest = put(hopper.relative(EAST), Blocks.CHEST.defaultBlockState());
		// Every slot is filled with a full stack of dirt, so the chest can accept nothing.
		for (int i = 0; i < chest.getContainerSize(); i++) chest.setItem(i, new ItemStack(Blocks.DIRT, 64));
		dropBall(100.5D, 65.5D, 0.5D);
		host.tick(5 + 3 * SERVER.hopperBallTransferTicks.get());
		// The ball the chest cannot take waits inside the hopper as a transit stack.
		assertTrue(GolfBallEntity.hasAutomationTransit(((BaseContainerBlockEntity) level.getBlockEntity(hopper)).getItem(0)));

		BlockPos disabled = new BlockPos(120, 64, 0);
		put(disabled, Blocks.HOPPER.defaultBlockState().setValue(HopperBlock.ENABLED, false));
		dropBall(120.5D, 65.5D, 0.5D);
		host.tick(10);
		// A hopper that is switched off leaves the ball as an entity on top.
		assertEquals(1, balls(disabled).size());
	}
}
