// Stand-in.
package net.minecraft.commands;

import net.minecraft.server.level.*;

/**
 * getPlayerOrException just returns the stored player, null included, where Minecraft throws if
 * the source has no player.
 */
public record CommandSourceStack(ServerPlayer getPlayerOrException) {
}
