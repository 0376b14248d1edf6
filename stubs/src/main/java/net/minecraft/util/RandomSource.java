// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.*;

public interface RandomSource {
	static RandomSource create() {
		Random random = new Random();
		return new RandomSource() {
			public void setSeed(long seed) { random.setSeed(seed); }
			public int nextInt(int bound) { return random.nextInt(bound); }
			public float nextFloat() { return random.nextFloat(); }
		};
	}
	void setSeed(long seed);
	int nextInt(int bound);
	float nextFloat();
}
