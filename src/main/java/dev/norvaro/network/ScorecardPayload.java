/*
 * Wraps a ScorecardData for the trip to the client, leaving its bytes to ScorecardData's own
 * codec, and opens ClientScorecardScreen with it on the main thread.
 */
package dev.norvaro.network;

import dev.norvaro.client.*;
import dev.norvaro.round.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

public record ScorecardPayload(ScorecardData card) implements CustomPacketPayload {
    public static final Type<ScorecardPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("norvaro", "scorecard")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, ScorecardPayload> STREAM_CODEC = StreamCodec.of(
            ScorecardPayload::encode,
            ScorecardPayload::decode
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static void encode(RegistryFriendlyByteBuf buf, ScorecardPayload payload) {
        // The card's whole layout lives in ScorecardData.STREAM_CODEC; this payload adds no bytes
        // of its own.
        ScorecardData.STREAM_CODEC.encode(buf, payload.card);
    }

    private static ScorecardPayload decode(RegistryFriendlyByteBuf buf) {
        return new ScorecardPayload(ScorecardData.STREAM_CODEC.decode(buf));
    }

    public static void handle(ScorecardPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientScorecardScreen.show(payload.card));
    }
}
