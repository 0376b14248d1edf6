// Stand-in.
package com.simibubi.create.foundation.model;

import net.minecraft.client.renderer.block.model.*;

public final class BakedQuadHelper {
	public static BakedQuad cloneWithCustomGeometry(BakedQuad quad, int[] vertices) {
		return new BakedQuad(vertices, quad.getTintIndex(), quad.getDirection(), quad.getSprite(), quad.isShade());
	}
}
