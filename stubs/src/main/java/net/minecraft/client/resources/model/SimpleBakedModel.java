// Stand-in for Minecraft's SimpleBakedModel.
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

public class SimpleBakedModel implements BakedModel {
	private final TextureAtlasSprite sprite;
	public SimpleBakedModel(TextureAtlasSprite sprite) { this.sprite = sprite; }

	public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand) {
		if (side == null) return List.of();
		float[][] corners = switch (side) {
			case DOWN -> new float[][] {{0, 0, 1}, {0, 0, 0}, {1, 0, 0}, {1, 0, 1}};
			case UP -> new float[][] {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}};
			case NORTH -> new float[][] {{1, 1, 0}, {1, 0, 0}, {0, 0, 0}, {0, 1, 0}};
			case SOUTH -> new float[][] {{0, 1, 1}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}};
			case WEST -> new float[][] {{0, 1, 0}, {0, 0, 0}, {0, 0, 1}, {0, 1, 1}};
			case EAST -> new float[][] {{1, 1, 1}, {1, 0, 1}, {1, 0, 0}, {1, 1, 0}};
		};
		float[][] uvs = {{sprite.getU0(), sprite.getV0()}, {sprite.getU0(), sprite.getV1()}, {sprite.getU1(), sprite.getV1()}, {sprite.getU1(), sprite.getV0()}};
		int[] data = new int[32];
		for (int i = 0; i < 4; i++) {
			for (int a = 0; a < 3; a++) data[i * 8 + a] = Float.floatToRawIntBits(corners[i][a]);
			data[i * 8 + 3] = -1;
			data[i * 8 + 4] = Float.floatToRawIntBits(uvs[i][0]);
			data[i * 8 + 5] = Float.floatToRawIntBits(uvs[i][1]);
		}

		return List.of(new BakedQuad(data, -1, side, sprite, true));
	}
}
