/*
 * Plays golf through the example host. Most tests lay stone lanes along +z at their own x, tee a
 * ball by right-clicking the tee with a golf ball, swing a club and tick until the ball stops.
 * They then check the ball, advancements, HUD text, trophies, courses or saved records. The host,
 * level and golfer are static and shared by every test, so the lanes sit at separate x values.
 */
package dev.norvaro;

import static dev.norvaro.compat.create.copycat.GolfCopycatContent.*;
import static dev.norvaro.config.GolfConfig.*;
import static dev.norvaro.registry.GolfItems.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.norvaro.advancement.*;
import dev.norvaro.course.*;
import dev.norvaro.entity.*;
import dev.norvaro.item.*;
import dev.norvaro.registry.*;
import dev.norvaro.round.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

class RoundTest extends GolfTestHost {
	private static ServerPlayer golfer;

	@BeforeAll
	static void start() {
		// A client is needed for HUD text and client-side item use; without Create, the copycat
		// names hold the mod's standalone blocks.
		boot(true, false);
		golfer = host.addPlayer("Golfer", 0.5D, 65.0D, -1.0D);
	}

	private static boolean has(ServerPlayer player, String advancement) {
		return player.getAdvancements().isDone(host.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("norvaro", advancement)));
	}

	/** A stone lane along +z at x with a tee at z = 0, a cup at cupZ and a wall behind the cup. */
	private static void lane(int x, int length, Block tee, int cupZ) {
		// Stone runs from z = -2 through z = length, which floors the player's spot at z = -1; a
		// length of 8 lays eleven blocks.
		for (int z = -2; z <= length; z++) set(new BlockPos(x, 64, z), Blocks.STONE);
		set(new BlockPos(x, 64, 0), tee);
		// A cupZ of 0 or less leaves no cup; otherwise a wall block sits at ball height just past
		// the cup.
		if (cupZ > 0) {
			set(new BlockPos(x, 64, cupZ), GolfBlocks.GOLF_CUP.get());
			set(new BlockPos(x, 65, cupZ + 1), Blocks.STONE);
		}
	}

	private static GolfBallEntity tee(ServerPlayer player, int x, Item club) {
		player.setPos(x + 0.5D, 65.0D, -1.0D);
		use(player, new ItemStack(GOLF_BALL.get()), new BlockPos(x, 64, 0), UP);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(club));
		// Picks this player's ball from the block space above the tee; get(0) throws if no ball
		// was placed.
		return level.getEntitiesOfClass(GolfBallEntity.class, new AABB(new BlockPos(x, 65, 0)), ball -> ball.isGolfOwner(player.getUUID())).get(0);
	}

	private static void settle(GolfBallEntity ball) {
		// At most 400 ticks, so a ball that never stops still ends the loop.
		for (int i = 0; i < 400 && !ball.isStationary(); i++) host.tick(1);
		host.tick(1);
	}

	private static void swingAt(ServerPlayer player, GolfBallEntity ball, float power) {
		player.setPos(ball.getX(), ball.getY(), ball.getZ() - 1.0D);
		GolfClubItem.swing(player, power, 0.0F);
		settle(ball);
	}

	@Test
	void aRoundOnTwoHolesIsSwungScoredAndCarded() {
		ServerPlayer partner = host.addPlayer("Partner", 0.5D, 65.0D, -1.0D);
		GolfCourseSavedData courses = GolfCourseSavedData.get(host.server);
		lane(0, 8, COPYCAT_TEE.get(), 5);
		lane(10, 8, GolfBlocks.TEE_MARKER.get(), 5);
		courses.getOrCreate("Links").putHole(new HoleDefinition(1, 3, new BlockPos(0, 64, 0), new BlockPos(0, 64, 5)));
		courses.getOrCreate("Links").putHole(new HoleDefinition(2, 4, new BlockPos(10, 64, 0), new BlockPos(10, 64, 5)));

		GolfBallEntity ball = tee(golfer, 0, MINIGOLF_PUTTER.get());
		// This is the client path: use with the client flag on, two ticks, then release; the ball
		// must leave mostly along +z.
		host.asClient(() -> golfer.getMainHandItem().getItem().use(level, golfer, InteractionHand.MAIN_HAND));
		host.tick(2);
		host.asClient(golfer::releaseUsingItem);
		assertTrue(ball.getDeltaMovement().z > 5.0D * Math.abs(ball.getDeltaMovement().x));
		assertTrue(level.getBlockState(new BlockPos(0, 64, 0)).getValue(BlockStateProperties.POWERED));
		assertTrue(has(golfer, "tee_time"));
		assertTrue(hud().contains("Links  Hole 1  Par 3  Stroke 1"));
		GolfBallEntity partnerBall = tee(partner, 0, MINIGOLF_PUTTER.get());
		GolfClubItem.swing(partner, 0.1F, 0.0F);
		assertFalse(partnerBall.isStationary());
		settle(ball);
		assertTrue(hud().contains("SHOT 1") && hud().contains(" blocks"));

		// Two strokes on a par 3 earn in_the_cup, par and birdie but not eagle.
		swingAt(golfer, ball, 1.0F);
		assertTrue(ball.isInHole());
		assertTrue(has(golfer, "in_the_cup") && has(golfer, "par") && has(golfer, "birdie") && !has(golfer, "eagle"));
		assertTrue(hud().contains("HOLED"));
		// Refused while Golfer's round still uses the course, and the message names the player.
		CourseManagement.DeleteResult refused = CourseManagement.deleteHole(host.server, "Links", 1);
		assertFalse(refused.success());
		assertTrue(refused.message().contains("Golfer"));

		// A one-stroke hole 2 ends the round, and the card totals 2 + 1 = 3 strokes against par 3
		// + 4 = 7.
		swingAt(golfer, tee(golfer, 10, MINIGOLF_PUTTER.get()), 1.0F);
		assertFalse(GolfRoundManager.hasActiveRound(golfer));
		assertTrue(has(golfer, "clubhouse_finish") && has(golfer, "playing_partners"));
		assertEquals(1, golfer.getInventory().countItem(COPPER_GOLF_TROPHY.get()));
		String card = hud();
		assertTrue(card.contains("Hole 1   Par 3   Strokes 2") && card.contains("Hole 2   Par 4   Strokes 1") && card.contains("Total 3   Par 7"), card);

		// Once the partner leaves, the course can be deleted; its leaderboard entry stays, flagged
		// retired.
		host.command(partner, "golf leave");
		assertTrue(CourseManagement.deleteCourse(host.server, "Links").success());
		assertEquals(0, host.command(partner, "golf leave"));
		CompoundTag records = GolfRecordsSavedData.get(host.server).save(new CompoundTag(), host.server.registryAccess());
		assertEquals(1, records.getList("scorecards", net.minecraft.nbt.Tag.TAG_COMPOUND).size());
		assertTrue(records.getList("leaderboard", net.minecraft.nbt.Tag.TAG_COMPOUND).getCompound(0).getBoolean("retired"));
	}

	@Test
	void aFullPuttClimbsACopycatSlopeButStopsAgainstStone() {
		// A copycat slope at z = 3 lets a full putt climb past z = 4, while stone in the same spot
		// stops the ball short of z = 3.
		lane(50, 30, Blocks.STONE, 0);
		set(new BlockPos(50, 65, 3), COPYCAT_SLOPE.get());
		GolfBallEntity ball = tee(golfer, 50, MINIGOLF_PUTTER.get());
		swingAt(golfer, ball, 1.0F);
		assertTrue(ball.getZ() > 4.0D, "ended at " + ball.position().z);
		lane(52, 30, Blocks.STONE, 0);
		set(new BlockPos(52, 65, 3), Blocks.STONE);
		ball = tee(golfer, 52, MINIGOLF_PUTTER.get());
		swingAt(golfer, ball, 1.0F);
		assertTrue(ball.getZ() < 3.0D);
	}

	@Test
	void aReopenedWorldStartsWithNoRoundAndNoSwingCooldown() {
		lane(90, 8, GolfBlocks.TEE_MARKER.get(), 5);
		GolfCourseSavedData.get(host.server).getOrCreate("Old").putHole(new HoleDefinition(1, 3, new BlockPos(90, 64, 0), new BlockPos(90, 64, 5)));
		tee(golfer, 90, MINIGOLF_PUTTER.get());
		GolfClubItem.swing(golfer, 0.1F, 0.0F);
		var old = host.server;
		// startServer replaces host.server, so level is fetched again; both are restored at the
		// end because the other tests share them.
		host.startServer();
		level = host.level();
		ServerPlayer back = host.addPlayer("Golfer", 0.5D, 65.0D, -1.0D);
		assertFalse(GolfRoundManager.hasActiveRound(back));
		GolfBallEntity ball = tee(back, 90, MINIGOLF_PUTTER.get());
		GolfClubItem.swing(back, 0.1F, 0.0F);
		assertFalse(ball.isStationary());
		host.server = old;
		level = host.level();
	}

	@Test
	void a120BlockDriveIsALongDriveOnlyAndAHoleInOneOutsideARoundAnAce() {
		ServerPlayer player = host.addPlayer("Driver", 0.5D, 65.0D, -1.0D);
		// A power of 0.93 must carry the ball to z = 120 within 5 blocks, which earns long_drive
		// but not monster_drive.
		lane(200, 260, Blocks.STONE, 0);
		GolfBallEntity ball = tee(player, 200, DRIVER.get());
		GolfClubItem.swing(player, 0.93F, 0.0F);
		settle(ball);
		assertEquals(120.0D, ball.getZ(), 5.0D);
		assertTrue(has(player, "long_drive"));
		assertFalse(has(player, "monster_drive"));

		// This lane belongs to no course, so the hole in one happens outside a round.
		lane(30, 8, Blocks.STONE, 4);
		swingAt(player, tee(player, 30, MINIGOLF_PUTTER.get()), 1.0F);
		assertTrue(has(player, "ace"));
		assertEquals(1, player.getInventory().countItem(GOLD_GOLF_TROPHY.get()));
	}

	@Test
	void swingsWaitForTheCooldownAndOnlyHitTheirOwnBall() {
		ServerPlayer player = host.addPlayer("Hasty", 0.5D, 65.0D, -1.0D);
		ServerPlayer other = host.addPlayer("Other", 0.5D, 65.0D, -1.0D);
		lane(40, 30, Blocks.STONE, 0);
		lane(41, 30, Blocks.STONE, 0);
		GolfBallEntity othersBall = tee(other, 41, MINIGOLF_PUTTER.get());
		GolfBallEntity first = tee(player, 40, MINIGOLF_PUTTER.get());
		GolfClubItem.swing(player, 0.5F, 0.0F);
		// Holds only while the configured swing cooldown is longer than three ticks.
		host.tick(3);
		GolfBallEntity second = tee(player, 40, MINIGOLF_PUTTER.get());
		GolfClubItem.swing(player, 0.5F, 0.0F);
		assertFalse(first.isStationary());
		assertTrue(second.isStationary() && othersBall.isStationary());
		host.tick(SERVER.swingCooldownTicks.get());
		player.setPos(second.getX(), 65.0D, -1.0D);
		GolfClubItem.swing(player, 0.5F, 0.0F);
		assertFalse(second.isStationary());
		assertTrue(othersBall.isStationary());
	}

	@Test
	void holeScoresStackAndAnUnderParRoundEarnsTheIronTrophyOnce() {
		ServerPlayer player = host.addPlayer("Scorer", 0.5D, 65.0D, -1.0D);
		// Awards stack: (4, 0) gives only in_the_cup, and (2, 5) then adds par, birdie, eagle and
		// albatross.
		GolfAdvancements.awardHoleScore(player, 4, 0);
		assertTrue(has(player, "in_the_cup") && !has(player, "par"));
		GolfAdvancements.awardHoleScore(player, 2, 5);
		assertTrue(has(player, "par") && has(player, "birdie") && has(player, "eagle") && has(player, "albatross"));
		ScorecardData card = new ScorecardData("Links", List.of("Scorer"), List.of(1), List.of(4), List.of(3), true);
		GolfAdvancements.awardRound(player, card);
		// Awarding the same card a second time gives no second iron trophy.
		GolfAdvancements.awardRound(player, card);
		assertTrue(has(player, "red_numbers") && !has(player, "playing_partners"));
		assertEquals(1, player.getInventory().countItem(IRON_GOLF_TROPHY.get()));
	}
}
