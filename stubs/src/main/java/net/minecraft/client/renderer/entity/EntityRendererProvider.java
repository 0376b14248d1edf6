// Stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.*;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);
	/**
	 * This Context is empty, unlike Minecraft's.
	 */
	class Context {
	}
}
