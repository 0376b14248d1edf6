// Stand-in.
package net.minecraft.core.component;

import java.util.function.*;
import net.minecraft.nbt.*;

public record DataComponentType<T>(String name, Function<T, Tag> write, Function<Tag, T> read) {
}
