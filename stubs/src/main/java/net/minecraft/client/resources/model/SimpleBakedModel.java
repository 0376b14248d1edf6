// Stand-in.
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

public class SimpleBakedModel implements BakedModel {
	private TextureAtlasSprite sprite;
	public SimpleBakedModel(TextureAtlasSprite sprite) { this.sprite = sprite; }
	/**
	 * Builds one full-face quad per side and none for a null side, unlike Minecraft's model, which
	 * returns the baked quads it holds.
	 */
	public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand) {
		if (side == null) return List.of();
		int axis = side.getAxis().ordinal(), u = (axis + 1) % 3, v = (axis + 2) % 3;
		int[] data = new int[32];
		for (int i = 0; i < 4; i++) {
			float[] corner = new float[3];
			corner[axis] = side.getStepX() + side.getStepY() + side.getStepZ() > 0 ? 1 : 0;
			corner[u] = i / 2;
			corner[v] = i == 1 || i == 2 ? 1 : 0;
			for (int a = 0; a < 3; a++) data[i * 8 + a] = Float.floatToRawIntBits(corner[a]);
			data[i * 8 + 3] = -1;
			data[i * 8 + 4] = Float.floatToRawIntBits(corner[u] == 0 ? sprite.getU0() : sprite.getU1());
			data[i * 8 + 5] = Float.floatToRawIntBits(corner[v] == 0 ? sprite.getV0() : sprite.getV1());
		}
		return List.of(new BakedQuad(data, -1, side, sprite, true));
	}
}
