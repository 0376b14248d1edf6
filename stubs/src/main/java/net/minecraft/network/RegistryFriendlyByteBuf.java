// Stand-in.
package net.minecraft.network;

/**
 * This stub carries no registry access, unlike Minecraft, whose version takes one in its
 * constructor.
 */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
