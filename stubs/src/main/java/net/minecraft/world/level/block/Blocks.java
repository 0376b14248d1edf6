// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public final class Blocks {
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().noCollission()));
	public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6.0F)));
	public static final Block SMOOTH_STONE = register("smooth_stone", new Block(BlockBehaviour.Properties.of().strength(2.0F, 6.0F)));
	public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
	public static final Block ICE = register("ice", new Block(BlockBehaviour.Properties.of().friction(0.98F)));
	/**
	 * Stone base and default properties give zero hardness and stone sound; Minecraft's oak stairs
	 * copy oak planks, with wood sound and strength 2.0/3.0.
	 */
	public static final Block OAK_STAIRS = register("oak_stairs", new StairBlock(STONE.defaultBlockState(), BlockBehaviour.Properties.of()));
	/**
	 * These three set no strength, so their hardness is zero, unlike Minecraft's.
	 */
	public static final Block CHEST = register("chest", new ChestBlock(BlockBehaviour.Properties.of()));
	public static final Block HOPPER = register("hopper", new HopperBlock(BlockBehaviour.Properties.of()));
	public static final Block DISPENSER = register("dispenser", new DispenserBlock(BlockBehaviour.Properties.of()));
	static {
		ChestBlockEntity.TYPE = type("chest", BlockEntityType.Builder.of(ChestBlockEntity::new, CHEST).build(null));
		HopperBlockEntity.TYPE = type("hopper", BlockEntityType.Builder.of(HopperBlockEntity::new, HOPPER).build(null));
		DispenserBlockEntity.TYPE = type("dispenser", BlockEntityType.Builder.of(DispenserBlockEntity::new, DISPENSER).build(null));
	}
	private static Block register(String name, Block block) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		Registry.register(BuiltInRegistries.BLOCK, id, block);
		if (!name.equals("air")) Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block, new Item.Properties()));
		return block;
	}
	private static <T extends BlockEntityType<?>> T type(String name, T type) {
		return Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), type);
	}
}
