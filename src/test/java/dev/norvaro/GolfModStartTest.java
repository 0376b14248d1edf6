/*
 * Boots the mod with neither client nor Create and checks what registration leaves behind. It
 * expects six copycat blocks, each with a block item holding that same block, plus the copycat
 * block entity type and the golf ball entity type. It also expects eight network payload types in
 * the listed order and the top-level section names of the server and client configs.
 */
package dev.norvaro;

import static org.junit.jupiter.api.Assertions.*;

import dev.norvaro.copycat.*;

import host.*;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.registration.*;

import org.junit.jupiter.api.*;

class GolfModStartTest extends GolfTestHost {
	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("norvaro", path);
	}

	/**
	 * Reduces every config value to the first element of its path, which is its top-level section,
	 * and keeps first-seen order without repeats; values at gameplay.a, gameplay.b and rules.c
	 * give [gameplay, rules].
	 */
	private static List<String> sections(ModConfigSpec spec) {
		return spec.getValues().stream().map(value -> value.getPath().get(0)).distinct().toList();
	}

	@Test
	void bootRegistersCopycatsBallPayloadsAndConfigs() {
		ExampleHost host = boot(false, false);
		for (String name : List.of("copycat_golf_slope", "copycat_precision_slope", "copycat_quarter_layer",
				"copycat_tee", "copycat_cup", "copycat_driving_range_tee")) {
			assertInstanceOf(StandaloneGolfCopycatBlock.class, BuiltInRegistries.BLOCK.get(id(name)));
			assertSame(BuiltInRegistries.BLOCK.get(id(name)), ((BlockItem) BuiltInRegistries.ITEM.get(id(name))).getBlock());
		}
		assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("golf_copycat")));
		assertNotNull(BuiltInRegistries.ENTITY_TYPE.get(id("golf_ball")));
		assertEquals(List.of("swing", "shot_summary", "hole_view", "hole_view_navigate", "round_state", "scorecard",
				"course_ui", "course_ui_action"), PayloadRegistrar.REGISTERED.keySet().stream().map(ResourceLocation::getPath).toList());
		assertEquals(List.of("gameplay", "rules", "presentation", "compatibility"), sections(host.container.getConfigs().get(ModConfig.Type.SERVER)));
		assertEquals(List.of("presentation"), sections(host.container.getConfigs().get(ModConfig.Type.CLIENT)));
	}
}
