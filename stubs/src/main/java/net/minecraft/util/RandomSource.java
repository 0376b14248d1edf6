// Stand-in.
package net.minecraft.util;

import java.util.*;

public interface RandomSource {
	/**
	 * Only setSeed is offered here.
	 */
	static RandomSource create() {
		Random random = new Random();
		return new RandomSource() {
			public void setSeed(long seed) { random.setSeed(seed); }
		};
	}
	void setSeed(long seed);
}
