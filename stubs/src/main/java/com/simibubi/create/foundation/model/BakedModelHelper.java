// Stand-in.
package com.simibubi.create.foundation.model;

import net.minecraft.client.renderer.texture.*;
import net.minecraft.world.phys.*;

public final class BakedModelHelper {
	private static final int STRIDE = 8;
	/**
	 * The sprite argument is ignored here, and UVs are projected along the quad's edges from
	 * vertex 0; Create's version uses the sprite when remapping UVs.
	 */
	public static int[] cropAndMove(int[] vertexData, TextureAtlasSprite sprite, AABB crop, Vec3 move) {
		int[] out = vertexData.clone();
		float[] p0 = pos(vertexData, 0), e1 = sub(pos(vertexData, 1), p0), e2 = sub(pos(vertexData, 3), p0);
		float u0 = f(vertexData, 0, 4), v0 = f(vertexData, 0, 5);
		float du1 = f(vertexData, 1, 4) - u0, dv1 = f(vertexData, 1, 5) - v0;
		float du2 = f(vertexData, 3, 4) - u0, dv2 = f(vertexData, 3, 5) - v0;
		double[] lo = {crop.minX, crop.minY, crop.minZ}, hi = {crop.maxX, crop.maxY, crop.maxZ}, shift = {move.x, move.y, move.z};
		for (int v = 0; v < vertexData.length / STRIDE; v++) {
			float[] p = pos(vertexData, v);
			for (int a = 0; a < 3; a++) p[a] = (float) Math.max(lo[a], Math.min(hi[a], p[a]));
			float[] d = sub(p, p0);
			float s = dot(d, e1) / Math.max(1.0E-6F, dot(e1, e1)), t = dot(d, e2) / Math.max(1.0E-6F, dot(e2, e2));
			for (int a = 0; a < 3; a++) out[v * STRIDE + a] = Float.floatToRawIntBits((float) (p[a] + shift[a]));
			out[v * STRIDE + 4] = Float.floatToRawIntBits(u0 + s * du1 + t * du2);
			out[v * STRIDE + 5] = Float.floatToRawIntBits(v0 + s * dv1 + t * dv2);
		}
		return out;
	}
	private static float f(int[] data, int vertex, int offset) { return Float.intBitsToFloat(data[vertex * STRIDE + offset]); }
	private static float[] pos(int[] data, int vertex) {
		return new float[] {f(data, vertex, 0), f(data, vertex, 1), f(data, vertex, 2)};
	}
	private static float[] sub(float[] a, float[] b) {
		return new float[] {a[0] - b[0], a[1] - b[1], a[2] - b[2]};
	}
	private static float dot(float[] a, float[] b) { return a[0] * b[0] + a[1] * b[1] + a[2] * b[2]; }
}
