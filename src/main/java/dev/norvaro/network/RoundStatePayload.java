/*
 * Pushes a player's round state to the client HUD: course, hole, par, stroke count and whether a
 * round is active, encoded in that fixed order and applied by ClientRoundHud on the main thread.
 */
package dev.norvaro.network;

import dev.norvaro.client.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

public record RoundStatePayload(String course, int hole, int par, int strokes, boolean active) implements CustomPacketPayload {
    public static final Type<RoundStatePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("norvaro", "round_state")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, RoundStatePayload> STREAM_CODEC = StreamCodec.of(
            RoundStatePayload::encode,
            RoundStatePayload::decode
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static void encode(RegistryFriendlyByteBuf buf, RoundStatePayload payload) {
        // The course name is capped at 128 characters on both sides; hole, par and strokes are
        // var-ints, so values up to 127 take one byte each.
        buf.writeUtf(payload.course, 128);
        buf.writeVarInt(payload.hole);
        buf.writeVarInt(payload.par);
        buf.writeVarInt(payload.strokes);
        buf.writeBoolean(payload.active);
    }

    private static RoundStatePayload decode(RegistryFriendlyByteBuf buf) {
        return new RoundStatePayload(buf.readUtf(128), buf.readVarInt(), buf.readVarInt(), buf.readVarInt(), buf.readBoolean());
    }

    public static void handle(RoundStatePayload payload, IPayloadContext context) {
        // Each field is passed on separately rather than as the payload itself.
        context.enqueueWork(() -> ClientRoundHud.update(payload.course, payload.hole, payload.par, payload.strokes, payload.active));
    }
}
