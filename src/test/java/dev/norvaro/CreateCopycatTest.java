/*
 * Checks that the golf copycat blocks behave as Create copycats. All six are copycat blocks with a
 * colour handler and a golf copycat model for every state, and applying stone uses up one item.
 * The baked quads carry the stone texture and stay inside the block's shape boxes, and each block
 * is then checked for overlay quads.
 */
package dev.norvaro;

import static dev.norvaro.compat.create.copycat.GolfCopycatContent.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.decoration.copycat.*;

import dev.norvaro.compat.create.copycat.*;

import host.*;

import java.util.*;

import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

class CreateCopycatTest extends GolfTestHost {
	@Test
	void createCopycatsTakeMaterialsAndDrawThemCroppedToTheirShape() {
		ExampleHost host = boot(true, true);
		ServerPlayer player = host.addPlayer("Builder", 0.5D, 64.0D, -2.5D);
		List<Block> blocks = List.of(COPYCAT_SLOPE.get(), COPYCAT_PRECISION_SLOPE.get(), COPYCAT_QUARTER_LAYER.get(),
				COPYCAT_TEE.get(), COPYCAT_CUP.get(), COPYCAT_DRIVING_RANGE_TEE.get());
		for (Block block : blocks) {
			assertInstanceOf(CopycatBlock.class, block);
			assertTrue(host.blockColors.colors.containsKey(block));
			for (BlockState state : block.getStateDefinition().getPossibleStates()) {
				assertInstanceOf(GolfCopycatModel.class, host.client.getBlockRenderer().models.get(BlockModelShaper.stateToModelLocation(state)));
			}
		}

		BlockPos pos = new BlockPos(0, 64, 0);
		set(pos, COPYCAT_SLOPE.get());
		ItemStack stone = new ItemStack(Blocks.STONE, 2);
		use(player, stone, pos, UP);
		CopycatBlockEntity copycat = (CopycatBlockEntity) level.getBlockEntity(pos);
		assertSame(Blocks.STONE.defaultBlockState(), copycat.getMaterial());
		assertEquals(1, stone.getCount());

		BlockState state = level.getBlockState(pos);
		List<AABB> boxes = state.getShape(level, pos).toAabbs();
		// No quads come back for the null side, so every quad is tied to a face and can be culled
		// with it.
		assertTrue(quads(host, state, copycat, null).isEmpty());
		List<BakedQuad> quads = new ArrayList<>();
		for (Direction side : Direction.values()) quads.addAll(quads(host, state, copycat, side));
		assertFalse(quads.isEmpty());
		for (BakedQuad quad : quads) {
			assertEquals("stone", quad.getSprite().name().getPath());
			for (int v = 0; v < 4; v++) {
				Vec3 corner = new Vec3(f(quad, v, 0), f(quad, v, 1), f(quad, v, 2));
				// Each corner must lie in one of the shape's boxes, widened by 1.0E-5 for float
				// rounding, so the stone texture is cropped to the slope.
				assertTrue(boxes.stream().anyMatch(box -> box.inflate(1.0E-5D).contains(corner)));
			}
		}
		// Only the tee, cup and range tee keep their own model's quads as an overlay.
		for (Block block : blocks) {
			set(pos, block);
			use(player, new ItemStack(Blocks.STONE), pos, UP);
			boolean overlay = quads(host, block.defaultBlockState(), (CopycatBlockEntity) level.getBlockEntity(pos), UP).stream()
					.anyMatch(quad -> quad.getSprite().name().getPath().startsWith("copycat_"));
			// Blocks at indexes 3 to 5 of the list are the tee, cup and range tee.
			assertEquals(blocks.indexOf(block) >= 3, overlay);
		}
	}

	private static List<BakedQuad> quads(ExampleHost host, BlockState state, CopycatBlockEntity copycat, Direction side) {
		BakedModel model = host.client.getBlockRenderer().getBlockModel(state);
		return model.getQuads(state, side, RandomSource.create(), copycat.getModelData(), null);
	}

	private static float f(BakedQuad quad, int vertex, int offset) {
		// Block vertex data packs 8 ints per vertex, with the position's x, y and z stored as
		// float bits in the first three.
		return Float.intBitsToFloat(quad.getVertices()[vertex * 8 + offset]);
	}
}
