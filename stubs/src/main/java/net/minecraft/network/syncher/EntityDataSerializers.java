// Stand-in.
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.item.*;

public final class EntityDataSerializers {
	public static final EntityDataSerializer<Boolean> BOOLEAN = value -> value;
	public static final EntityDataSerializer<Integer> INT = value -> value;
	public static final EntityDataSerializer<ItemStack> ITEM_STACK = ItemStack::copy;
	public static final EntityDataSerializer<Optional<UUID>> OPTIONAL_UUID = value -> value;
}
