/*
 * Tests the client side with one player. The shot-follow key moves the camera behind the player's
 * own moving ball and gives it back on release. Following pauses for screens and hole views and
 * ends when the ball rests. Putters are named by dye colour and listed in the creative tab. Each
 * ball gets its own stone lane so test runs do not collide.
 */
package dev.norvaro;

import static dev.norvaro.registry.GolfItems.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.norvaro.client.*;
import dev.norvaro.entity.*;
import dev.norvaro.item.*;
import dev.norvaro.network.*;
import dev.norvaro.registry.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

class ClientTest extends GolfTestHost {
	private static ServerPlayer player;
	/**
	 * Grows by 4 per ball, giving each ball a fresh lane at a new x.
	 */
	private static int lane;

	@BeforeAll
	static void start() {
		boot(true, false);
		player = host.addPlayer("Golfer", 0.5D, 65.0D, 0.5D);
	}

	@AfterEach
	void releaseKey() {
		GolfKeyMappings.SHOT_FOLLOW.setDown(false);
		host.tick(1);
	}

	private static GolfBallEntity movingBall(UUID owner) {
		int x = lane += 4;
		for (int z = 0; z < 60; z++) set(new BlockPos(x, 64, z), Blocks.STONE);
		GolfBallEntity ball = GolfEntities.GOLF_BALL.get().create(level);
		ball.setPos(x + 0.5D, 65.0D, 2.5D);
		ball.setGolfOwner(owner);
		level.addFreshEntity(ball);
		ball.launch(new Vec3(0.0D, 0.0D, 0.3D));
		return ball;
	}

	@Test
	void holdingTheKeyFollowsTheOwnBallNotAnothersAndReleasingGivesTheCameraBack() {
		host.client.options.setCameraType(CameraType.THIRD_PERSON_BACK);
		// A faster ball owned by someone else is launched first, so following must pick the ball
		// by owner, not by speed or order.
		movingBall(UUID.randomUUID()).setDeltaMovement(0.0D, 0.0D, 0.6D);
		GolfBallEntity ball = movingBall(player.getUUID());
		assertTrue(hud().contains("Hold V to follow your shot"));
		GolfKeyMappings.SHOT_FOLLOW.setDown(true);
		host.tick(1);
		Marker camera = assertInstanceOf(Marker.class, host.client.getCameraEntity());
		assertEquals(ball.getX(), camera.getX(), 0.01D);
		// Behind the ball along z, above it, and facing +z, the direction the ball rolls.
		assertTrue(camera.getZ() < ball.getZ() && camera.getY() > ball.getY());
		assertEquals(0.0F, camera.getYRot(), 1.0F);
		assertTrue(host.fov() >= 74.0D);
		assertTrue(hud().contains("release V to stop"));
		GolfKeyMappings.SHOT_FOLLOW.setDown(false);
		host.tick(1);
		assertSame(player, host.client.getCameraEntity());
		assertEquals(CameraType.THIRD_PERSON_BACK, host.client.options.getCameraType());
		// Camera type and field of view both return to what they were before following.
		assertEquals(70.0D, host.fov());
	}

	@Test
	void followingEndsOnAScreenAHoleViewOrARestingBall() {
		GolfBallEntity ball = movingBall(player.getUUID());
		GolfKeyMappings.SHOT_FOLLOW.setDown(true);
		host.tick(1);
		host.client.setScreen(new Screen(Component.literal("Pause")) { });
		host.tick(1);
		assertSame(player, host.client.getCameraEntity());
		host.client.setScreen(null);
		host.tick(1);
		// Closing the screen resumes following while the key is still held.
		assertInstanceOf(Marker.class, host.client.getCameraEntity());
		host.asClient(() -> ClientHoleView.show(new HoleViewPayload("Links", 1, 3, BlockPos.ZERO, new BlockPos(0, 0, 9), false)));
		host.tick(1);
		assertTrue(ClientHoleView.active());
		host.asClient(ClientHoleView::stop);
		host.tick(1);
		assertInstanceOf(Marker.class, host.client.getCameraEntity());
		// Waits at most 200 ticks for the ball to stop; the tick after it rests ends following.
		for (int i = 0; i < 200 && !ball.isStationary(); i++) host.tick(1);
		host.tick(1);
		assertSame(player, host.client.getCameraEntity());
	}

	@Test
	void puttersAreNamedByColourAndTheCreativeTabOffersEveryItem() {
		ItemStack red = MinigolfPutterItem.coloredStack(DyeColor.RED);
		assertEquals("Red Minigolf Putter", red.getHoverName().getString());
		List<Component> tooltip = new ArrayList<>();
		red.getItem().appendHoverText(red, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
		assertEquals(List.of("Color: Red", "Club: Putter"), tooltip.stream().map(Component::getString).toList());
		assertEquals("White Minigolf Putter", new ItemStack(MINIGOLF_PUTTER.get()).getHoverName().getString());

		List<ItemStack> tab = host.toolsTab.getEntries();
		// One putter per dye colour, 16 in all.
		assertEquals(16, tab.stream().filter(stack -> stack.is(MINIGOLF_PUTTER.get())).map(MinigolfPutterItem::color).distinct().count());
		for (var id : BuiltInRegistries.ITEM.keySet()) {
			Item item = BuiltInRegistries.ITEM.get(id);
			// Each registered item is in the tab exactly when its namespace is norvaro.
			assertEquals("norvaro".equals(id.getNamespace()), tab.stream().anyMatch(stack -> stack.is(item)), id.toString());
		}
	}
}
