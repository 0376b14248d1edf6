// Stand-in.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import net.minecraft.util.*;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
	protected EnumProperty(String name, List<T> values) { super(name, values); }
	public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) {
		return new EnumProperty<>(name, List.of(type.getEnumConstants()));
	}
	/**
	 * Accepts enums without StringRepresentable, which Minecraft's EnumProperty requires.
	 */
	public String getName(T value) { return value instanceof StringRepresentable named ? named.getSerializedName() : value.name().toLowerCase(); }
}
