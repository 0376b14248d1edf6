// Stand-in.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;

public class BakedQuad {
	protected int[] vertices;
	protected int tintIndex;
	protected Direction direction;
	protected TextureAtlasSprite sprite;
	private boolean shade;
	public BakedQuad(int[] vertices, int tintIndex, Direction direction, TextureAtlasSprite sprite, boolean shade) {
		this.vertices = vertices;
		this.tintIndex = tintIndex;
		this.direction = direction;
		this.sprite = sprite;
		this.shade = shade;
	}
	public int[] getVertices() { return vertices; }
	public int getTintIndex() { return tintIndex; }
	public Direction getDirection() { return direction; }
	public TextureAtlasSprite getSprite() { return sprite; }
	public boolean isShade() { return shade; }
}
