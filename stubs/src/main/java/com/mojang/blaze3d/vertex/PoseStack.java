// Stand-in.
package com.mojang.blaze3d.vertex;

import java.util.*;

/**
 * Keeps offset and scale only, not Minecraft's full pose matrices.
 */
public class PoseStack {
	private Deque<Pose> poses = new ArrayDeque<>(java.util.List.of(new Pose(0, 0, 0, 1, 1, 1)));
	public void pushPose() { poses.push(poses.peek()); }
	public void popPose() { poses.pop(); }
	public void translate(double x, double y, double z) {
		Pose p = poses.pop();
		poses.push(new Pose(p.x() + x * p.sx(), p.y() + y * p.sy(), p.z() + z * p.sz(), p.sx(), p.sy(), p.sz()));
	}
	public void scale(float x, float y, float z) { Pose p = poses.pop(); poses.push(new Pose(p.x(), p.y(), p.z(), p.sx() * x, p.sy() * y, p.sz() * z)); }
	public Pose last() { return poses.peek(); }
	public record Pose(double x, double y, double z, double sx, double sy, double sz) { }
}
