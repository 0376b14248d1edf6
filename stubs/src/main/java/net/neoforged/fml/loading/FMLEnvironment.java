// Stand-in.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.*;

public final class FMLEnvironment {
	/**
	 * Fixed to the server here; the loader sets the real side.
	 */
	public static Dist dist = Dist.DEDICATED_SERVER;
}
