/*
 * Tests course building through the course screen. Selecting a hole and placing tee and cup items
 * links them to that hole. The View and Flyover buttons move a camera marker between holes.
 * Deleting holes or courses moves or clears the builder's selection. The act helper drives the
 * screen by typing into its three boxes and pressing a button by its label.
 */
package dev.norvaro;

import static dev.norvaro.compat.create.copycat.GolfCopycatContent.*;
import static dev.norvaro.registry.GolfItems.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.norvaro.client.*;
import dev.norvaro.course.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

import org.junit.jupiter.api.*;

class CourseTest extends GolfTestHost {
	private static ServerPlayer builder;

	@BeforeAll
	static void start() {
		boot(true, false);
		builder = host.addPlayer("Builder", 0.5D, 65.0D, -5.5D);
	}

	private static void press(KeyMapping key) {
		key.setDown(true);
		host.tick(1);
		key.setDown(false);
	}

	/** Types into the course screen's boxes and presses one of its buttons. */
	private static String act(String button, String course, int hole, int par) {
		// Opens the screen with its key only if it is not already shown.
		if (!(host.client.screen instanceof CourseUiScreen)) press(GolfKeyMappings.COURSE_UI);
		var widgets = host.client.screen.children();
		((EditBox) widgets.get(0)).setValue(course);
		((EditBox) widgets.get(1)).setValue(String.valueOf(hole));
		((EditBox) widgets.get(2)).setValue(String.valueOf(par));
		// The button is found by its label and pressed on the client thread; a missing label
		// throws.
		host.asClient(() -> widgets.stream().filter(w -> w.getMessage().getString().equals(button)).findFirst()
				.map(Button.class::cast).orElseThrow().onPress());
		// An empty string means the press closed the screen.
		return host.client.screen == null ? "" : hud();
	}

	private static void place(Item item, BlockPos pos) {
		set(pos.below(), Blocks.STONE);
		// The item is used on the top face of a fresh stone block, so it is placed at pos.
		use(builder, new ItemStack(item), pos.below(), UP);
	}

	@Test
	void buildersLinkHolesFromTheCourseScreenAndViewThem() {
		press(GolfKeyMappings.COURSE_UI);
		assertInstanceOf(CourseUiScreen.class, host.client.screen);
		act("Select", "Links", 1, 3);
		place(TEE_MARKER.get(), new BlockPos(0, 64, 0));
		place(GOLF_CUP.get(), new BlockPos(0, 64, 20));
		act("Select", "Links", 2, 4);
		place(COPYCAT_TEE_ITEM.get(), new BlockPos(10, 64, 0));
		place(COPYCAT_CUP_ITEM.get(), new BlockPos(10, 64, 20));
		// Selecting again lists every linked hole of the course in the HUD.
		String listed = act("Select", "Links", 2, 4);
		assertTrue(listed.contains("Links  hole 1  par 3") && listed.contains("Links  hole 2  par 4"), listed);

		act("View", "Links", 1, 3);
		assertTrue(ClientHoleView.active());
		Marker camera = (Marker) host.client.getCameraEntity();
		assertTrue(camera.getY() > 65.0D && camera.getZ() < 0.5D);
		assertEquals(0.0F, camera.getYRot(), 1.0F);
		press(GolfKeyMappings.HOLE_VIEW_NEXT);
		// Next hole steps to hole 2 at x 10.5 and then wraps back to hole 1.
		assertEquals(10.5D, host.client.getCameraEntity().getX(), 0.01D);
		press(GolfKeyMappings.HOLE_VIEW_NEXT);
		assertEquals(0.5D, host.client.getCameraEntity().getX(), 0.01D);
		act("Flyover", "Links", 2, 4);
		camera = (Marker) host.client.getCameraEntity();
		assertTrue(camera.getX() == 10.5D && camera.getZ() < 0.5D);
		host.tick(120);
		// After 120 ticks the flyover has stopped at z 16.5, four blocks short of the cup's centre
		// at z 20.5.
		assertEquals(16.5D, camera.getZ(), 0.01D);
		press(GolfKeyMappings.HOLE_VIEW_NEXT);
		host.tick(50);
		assertTrue(camera.getX() == 0.5D && camera.getZ() > 5.0D);
		press(GolfKeyMappings.COURSE_UI);
		host.tick(1);
		assertFalse(ClientHoleView.active());
		assertSame(builder, host.client.getCameraEntity());
	}

	@Test
	void deletingPicksTheNextHoleAndAnswersUnknownNames() {
		GolfCourseSavedData data = GolfCourseSavedData.get(host.server);
		for (int hole = 1; hole <= 3; hole++) {
			data.getOrCreate("Dunes").putHole(new HoleDefinition(hole, 3, new BlockPos(50, 64, hole * 10), null));
		}
		CompoundTag saved = data.save(new CompoundTag(), host.server.registryAccess());
		// The round trip keeps all three holes, and the lowercase lookup shows that course names
		// match regardless of case.
		assertEquals(3, GolfCourseSavedData.load(saved, host.server.registryAccess()).course("dunes").orElseThrow().holes().size());

		act("Select", "Dunes", 1, 3);
		assertTrue(act("Delete hole", "Dunes", 1, 3).contains("Deleted Dunes hole 1"));
		// Deleting the selected hole 1 selects hole 2; deleting hole 3 afterwards, with no hole
		// after it, falls back to hole 2.
		assertEquals(2, CourseBuilderManager.selection(builder).orElseThrow().hole());
		act("Select", "Dunes", 3, 3);
		act("Delete hole", "Dunes", 3, 3);
		assertEquals(2, CourseBuilderManager.selection(builder).orElseThrow().hole());
		act("Delete hole", "Dunes", 2, 3);
		assertTrue(CourseBuilderManager.selection(builder).isEmpty());
		assertTrue(act("Delete hole", "Dunes", 9, 3).contains("Hole 9 does not exist on Dunes."));
		assertTrue(act("Delete course", "Nowhere", 1, 3).contains("Unknown course: Nowhere"));
		act("Select", "Dunes", 1, 3);
		// The reply uses the stored name Dunes even though dunes was typed.
		assertTrue(act("Delete course", "dunes", 1, 3).contains("Deleted course Dunes"));
		assertTrue(data.course("Dunes").isEmpty());
		assertTrue(CourseBuilderManager.selection(builder).isEmpty());
	}
}
