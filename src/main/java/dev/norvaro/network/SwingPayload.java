/*
 * Carries a released swing's power and accuracy from client to server as two raw floats, then runs
 * GolfClubItem.swing for the sending server player on the main thread.
 */
package dev.norvaro.network;

import dev.norvaro.item.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.handling.*;

public record SwingPayload(float power, float accuracy) implements CustomPacketPayload {
    public static final Type<SwingPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("norvaro", "swing")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, SwingPayload> STREAM_CODEC = StreamCodec.of(
            SwingPayload::encode,
            SwingPayload::decode
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static void encode(RegistryFriendlyByteBuf buf, SwingPayload payload) {
        // The values go out exactly as the client computed them; swing clamps power to 0..1
        // itself.
        buf.writeFloat(payload.power);
        buf.writeFloat(payload.accuracy);
    }

    private static SwingPayload decode(RegistryFriendlyByteBuf buf) {
        return new SwingPayload(buf.readFloat(), buf.readFloat());
    }

    public static void handle(SwingPayload payload, IPayloadContext context) {
        // Queued so that swing reads entities and blocks on the main thread; a context whose
        // player is not a server player is dropped.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                GolfClubItem.swing(player, payload.power, payload.accuracy);
            }
        });
    }
}
