// Stand-in.
package net.neoforged.neoforge.client;

import java.util.*;
import net.minecraft.client.renderer.*;

public final class ChunkRenderTypeSet {
	private Set<RenderType> types;
	private ChunkRenderTypeSet(Set<RenderType> types) { this.types = types; }
	public static ChunkRenderTypeSet of(RenderType... types) { return new ChunkRenderTypeSet(new LinkedHashSet<>(List.of(types))); }
	public static ChunkRenderTypeSet union(ChunkRenderTypeSet... sets) {
		Set<RenderType> all = new LinkedHashSet<>();
		for (ChunkRenderTypeSet set : sets) all.addAll(set.types);
		return new ChunkRenderTypeSet(all);
	}
}
