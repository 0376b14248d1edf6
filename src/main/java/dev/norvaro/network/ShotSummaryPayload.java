/*
 * Sends a shot's title and message to the client, where ClientShotSummary shows them on the main
 * thread.
 */
package dev.norvaro.network;

import dev.norvaro.client.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

public record ShotSummaryPayload(String title, String message) implements CustomPacketPayload {
    public static final Type<ShotSummaryPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("norvaro", "shot_summary")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, ShotSummaryPayload> STREAM_CODEC = StreamCodec.of(
            ShotSummaryPayload::encode,
            ShotSummaryPayload::decode
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static void encode(RegistryFriendlyByteBuf buf, ShotSummaryPayload payload) {
        // Caps of 128 and 256 characters are matched by decode; longer text makes the write fail.
        buf.writeUtf(payload.title, 128);
        buf.writeUtf(payload.message, 256);
    }

    private static ShotSummaryPayload decode(RegistryFriendlyByteBuf buf) {
        return new ShotSummaryPayload(buf.readUtf(128), buf.readUtf(256));
    }

    public static void handle(ShotSummaryPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientShotSummary.show(payload.title, payload.message));
    }
}
