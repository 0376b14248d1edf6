// Stand-in.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... more) {
		Minecraft mc = Minecraft.getInstance();
		if (mc == null || mc.player == null) throw new IllegalStateException("No client connected");
		deliver(payload, true, mc.player);
		for (CustomPacketPayload next : more) deliver(next, true, mc.player);
	}
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... more) {
		Minecraft mc = Minecraft.getInstance();
		// The payload is dropped unless the player is the local client's own player, while the
		// library sends to any connected player.
		if (mc == null || mc.player != player) return;
		deliver(payload, false, player);
		for (CustomPacketPayload next : more) deliver(next, false, player);
	}
	private static void deliver(CustomPacketPayload payload, boolean toServer, Player player) {
		PayloadRegistrar.Registration registration = PayloadRegistrar.REGISTERED.get(payload.type().id());
		if (registration == null || registration.toServer() != toServer) {
			throw new IllegalStateException("Payload " + payload.type().id() + " is not registered for this direction");
		}
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		registration.codec().encode(buf, payload);
		CustomPacketPayload received = (CustomPacketPayload) registration.codec().decode(buf);
		boolean side = Level.clientSide;
		Level.clientSide = !toServer;
		registration.handler().handle(received, new IPayloadContext() {
			public Player player() { return player; }
			// The task runs at once on the calling thread, while the library queues it on the main
			// thread and returns a future.
			public void enqueueWork(Runnable task) { task.run(); }
		});
		Level.clientSide = side;
	}
}
