// Stand-in.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.*;
import net.neoforged.bus.api.*;

public class ServerStartingEvent extends Event {
	/**
	 * The server is dropped here, while the library keeps it for getServer.
	 */
	public ServerStartingEvent(MinecraftServer server) { }
}
