// Stand-in.
package com.simibubi.create;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

/**
 * Create registers this as a Registrate BlockEntry; here it is a plain Block.
 */
public final class AllBlocks {
	public static final Block COPYCAT_BASE = Registry.register(BuiltInRegistries.BLOCK,
			ResourceLocation.fromNamespaceAndPath("create", "copycat_base"), new Block(BlockBehaviour.Properties.of()));
}
