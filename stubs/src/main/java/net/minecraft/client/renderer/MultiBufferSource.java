// Stand-in.
package net.minecraft.client.renderer;

/**
 * Has no getBuffer method, unlike Minecraft's interface.
 */
public interface MultiBufferSource {
}
