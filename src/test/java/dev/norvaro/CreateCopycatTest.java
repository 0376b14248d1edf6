package dev.norvaro;

import static dev.norvaro.GolfTestHost.use;
import static dev.norvaro.compat.create.copycat.GolfCopycatContent.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.decoration.copycat.CopycatBlock;
import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;

import dev.norvaro.compat.create.copycat.GolfCopycatModel;

import host.ExampleHost;

import java.util.List;

import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class CreateCopycatTest {
    @Test
    void createCopycatsTakeMaterialsAndDrawThemCroppedToTheirShape() {
        ExampleHost host = GolfTestHost.boot(true, true);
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
        host.level().setBlock(pos, COPYCAT_SLOPE.get().defaultBlockState(), Block.UPDATE_ALL);
        ItemStack stone = new ItemStack(Blocks.STONE, 2);
        use(player, stone, pos, Direction.UP);
        CopycatBlockEntity copycat = (CopycatBlockEntity) host.level().getBlockEntity(pos);
        assertSame(Blocks.STONE.defaultBlockState(), copycat.getMaterial());
        assertEquals(1, stone.getCount());

        BlockState state = host.level().getBlockState(pos);
        List<AABB> boxes = state.getShape(host.level(), pos).toAabbs();
        List<BakedQuad> quads = quads(host, state, copycat, null);
        assertFalse(quads.isEmpty());
        for (BakedQuad quad : quads) {
            assertEquals("stone", quad.getSprite().name().getPath());
            for (int v = 0; v < 4; v++) {
                float x = f(quad, v, 0), y = f(quad, v, 1), z = f(quad, v, 2);
                assertTrue(boxes.stream().anyMatch(b -> x >= b.minX - 1e-5 && x <= b.maxX + 1e-5 && y >= b.minY - 1e-5
                        && y <= b.maxY + 1e-5 && z >= b.minZ - 1e-5 && z <= b.maxZ + 1e-5));
            }
        }
        // Only the tee, cup and range tee keep their own model's quads as an overlay.
        for (Block block : blocks) {
            host.level().setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
            use(player, new ItemStack(Blocks.STONE), pos, Direction.UP);
            boolean overlay = quads(host, block.defaultBlockState(), (CopycatBlockEntity) host.level().getBlockEntity(pos), Direction.UP).stream()
                    .anyMatch(quad -> quad.getSprite().name().getPath().startsWith("copycat_"));
            assertEquals(block == COPYCAT_TEE.get() || block == COPYCAT_CUP.get() || block == COPYCAT_DRIVING_RANGE_TEE.get(), overlay);
        }
    }

    private static List<BakedQuad> quads(ExampleHost host, BlockState state, CopycatBlockEntity copycat, Direction side) {
        BakedModel model = host.client.getBlockRenderer().getBlockModel(state);
        return model.getQuads(state, side, RandomSource.create(), copycat.getModelData(), null);
    }

    private static float f(BakedQuad quad, int vertex, int offset) {
        return Float.intBitsToFloat(quad.getVertices()[vertex * 8 + offset]);
    }
}
