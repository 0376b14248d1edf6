package dev.norvaro;

import static dev.norvaro.GolfTestHost.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.norvaro.block.PuttingGreenSlopeBlock;
import dev.norvaro.copycat.StandaloneCopycatGolfSlopeBlock;
import dev.norvaro.copycat.StandaloneCopycatPrecisionSlopeBlock;
import dev.norvaro.copycat.StandaloneCopycatQuarterLayerBlock;
import dev.norvaro.copycat.StandaloneGolfCopycatBlockEntity;

import host.ExampleHost;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static dev.norvaro.compat.create.copycat.GolfCopycatContent.*;

class StandaloneCopycatTest {
    private static ExampleHost host;
    private static ServerLevel level;
    private static ServerPlayer player;
    private static int nextX;
    private BlockPos pos;

    @BeforeAll
    static void boot() {
        host = GolfTestHost.boot(true, false);
        level = host.level();
        player = host.addPlayer("Builder", 0.5D, 64.0D, -3.5D);
    }

    @BeforeEach
    void freshSpot() {
        pos = new BlockPos(nextX += 3, 64, 0);
        player.setShiftKeyDown(false);
        player.setGameMode(GameType.SURVIVAL);
    }

    private StandaloneGolfCopycatBlockEntity copycat(Block block) {
        level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
        return (StandaloneGolfCopycatBlockEntity) level.getBlockEntity(pos);
    }

    @Test
    void survivalPlayerDressesSlopeInStoneAndGetsItBack() {
        StandaloneGolfCopycatBlockEntity slope = copycat(COPYCAT_SLOPE.get());
        ItemStack stone = new ItemStack(Blocks.STONE, 2);
        use(player, stone, pos, Direction.UP);
        assertEquals(1, stone.getCount());
        assertSame(Blocks.STONE.defaultBlockState(), slope.getMaterial());
        Block block = COPYCAT_SLOPE.get();
        assertEquals(SoundType.STONE, block.getSoundType(level.getBlockState(pos), level, pos, null));
        use(player, new ItemStack(Blocks.DIRT), pos, Direction.UP);
        assertSame(Blocks.STONE.defaultBlockState(), slope.getMaterial());
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        assertSame(Blocks.STONE.asItem(), level.getBlockState(pos).getCloneItemStack(hit, level, pos, player).getItem());

        CompoundTag saved = slope.saveWithoutMetadata(level.registryAccess());
        StandaloneGolfCopycatBlockEntity loaded = new StandaloneGolfCopycatBlockEntity(pos, level.getBlockState(pos));
        loaded.loadWithComponents(saved, level.registryAccess());
        assertSame(Blocks.STONE.defaultBlockState(), loaded.getMaterial());
        assertSame(Blocks.STONE.asItem(), loaded.getConsumedItem().getItem());

        player.setShiftKeyDown(true);
        use(player, ItemStack.EMPTY, pos, Direction.UP);
        assertFalse(slope.hasCustomMaterial());
        assertEquals(1, player.getInventory().countItem(Blocks.STONE.asItem()));

        player.setShiftKeyDown(false);
        use(player, new ItemStack(Blocks.STONE), pos, Direction.UP);
        player.gameMode.destroyBlock(pos);
        assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, new AABB(pos),
                item -> item.getItem().is(Blocks.STONE.asItem())).size());
    }

    @Test
    void frictionFollowsTheMaterial() {
        StandaloneGolfCopycatBlockEntity tee = copycat(COPYCAT_TEE.get());
        assertEquals(0.6F, COPYCAT_TEE.get().getFriction(level.getBlockState(pos), level, pos, null));
        use(player, new ItemStack(Blocks.ICE), pos, Direction.UP);
        assertTrue(tee.hasCustomMaterial());
        assertEquals(0.98F, COPYCAT_TEE.get().getFriction(level.getBlockState(pos), level, pos, null));
    }

    @Test
    void stairsBlockEntitiesAndCopycatsAreRefused() {
        StandaloneGolfCopycatBlockEntity cup = copycat(COPYCAT_CUP.get());
        for (ItemStack refused : new ItemStack[] {new ItemStack(Blocks.OAK_STAIRS), new ItemStack(Blocks.CHEST), new ItemStack(COPYCAT_TEE_ITEM.get())}) {
            use(player, refused, pos, Direction.NORTH);
            assertFalse(cup.hasCustomMaterial());
        }
    }

    @Test
    void creativeTakesNothingAndRefundsNothing() {
        player.setGameMode(GameType.CREATIVE);
        StandaloneGolfCopycatBlockEntity layer = copycat(COPYCAT_QUARTER_LAYER.get());
        ItemStack stone = new ItemStack(Blocks.STONE);
        use(player, stone, pos, Direction.UP);
        assertEquals(1, stone.getCount());
        player.setShiftKeyDown(true);
        use(player, ItemStack.EMPTY, pos, Direction.UP);
        assertFalse(layer.hasCustomMaterial());
        assertEquals(0, player.getInventory().countItem(Blocks.STONE.asItem()));
    }

    @Test
    void createCopycatBaseLoadsAsNoMaterial() {
        StandaloneGolfCopycatBlockEntity slope = copycat(COPYCAT_SLOPE.get());
        CompoundTag tag = new CompoundTag();
        CompoundTag material = new CompoundTag();
        material.putString("Name", "create:copycat_base");
        tag.put("Material", material);
        slope.loadWithComponents(tag, level.registryAccess());
        assertFalse(slope.hasCustomMaterial());
        assertSame(Blocks.SMOOTH_STONE.defaultBlockState(), slope.getRenderMaterial());
    }

    @Test
    void precisionSlopePlacedIntoQuarterLayerStartsAtItsHeight() {
        level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        use(player, new ItemStack(COPYCAT_QUARTER_LAYER_ITEM.get()), pos.below(), Direction.UP);
        use(player, new ItemStack(COPYCAT_QUARTER_LAYER_ITEM.get()), pos, Direction.UP);
        assertEquals(2, level.getBlockState(pos).getValue(StandaloneCopycatQuarterLayerBlock.LAYERS));
        use(player, new ItemStack(COPYCAT_PRECISION_SLOPE_ITEM.get()), pos, Direction.UP);
        assertSame(PuttingGreenSlopeBlock.Profile.find(2, 3), level.getBlockState(pos).getValue(StandaloneCopycatPrecisionSlopeBlock.PROFILE));
    }

    @Test
    @SuppressWarnings("unchecked")
    void rendererDrawsTheMaterialIntoEachSlopeBox() {
        StandaloneGolfCopycatBlockEntity slope = copycat(COPYCAT_SLOPE.get());
        use(player, new ItemStack(Blocks.STONE), pos, Direction.UP);
        var provider = (BlockEntityRendererProvider<StandaloneGolfCopycatBlockEntity>) host.renderers.blockEntityRenderers.get(COPYCAT_BLOCK_ENTITY.get());
        BlockEntityRenderer<StandaloneGolfCopycatBlockEntity> renderer = provider.create(new BlockEntityRendererProvider.Context());
        renderer.render(slope, 0.0F, new PoseStack(), null, 0, 0);
        var drawn = host.client.getBlockRenderer().drawn;
        assertEquals(((StandaloneCopycatGolfSlopeBlock) COPYCAT_SLOPE.get()).renderBoxes(level.getBlockState(pos)),
                drawn.stream().map(BlockRenderDispatcher.Drawn::box).toList());
        assertTrue(drawn.stream().allMatch(d -> d.state() == Blocks.STONE.defaultBlockState()));
    }
}
