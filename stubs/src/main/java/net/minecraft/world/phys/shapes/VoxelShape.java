// Stand-in.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.*;

public class VoxelShape {
	private List<AABB> boxes;
	VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
	public boolean isEmpty() { return boxes.isEmpty(); }
	public List<AABB> toAabbs() { return boxes; }
	public AABB bounds() {
		if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
		AABB b = boxes.get(0);
		for (AABB box : boxes) {
			b = new AABB(Math.min(b.minX, box.minX), Math.min(b.minY, box.minY), Math.min(b.minZ, box.minZ),
					Math.max(b.maxX, box.maxX), Math.max(b.maxY, box.maxY), Math.max(b.maxZ, box.maxZ));
		}
		return b;
	}
}
