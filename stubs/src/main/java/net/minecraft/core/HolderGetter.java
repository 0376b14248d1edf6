// Stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public interface HolderGetter<T> {
	Optional<T> getOptional(ResourceLocation id);
}
