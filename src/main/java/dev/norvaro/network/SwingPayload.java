package dev.norvaro.network;

import dev.norvaro.item.GolfClubItem;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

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
        buf.writeFloat(payload.power);
        buf.writeFloat(payload.accuracy);
    }

    private static SwingPayload decode(RegistryFriendlyByteBuf buf) {
        return new SwingPayload(buf.readFloat(), buf.readFloat());
    }

    public static void handle(SwingPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                GolfClubItem.swing(player, payload.power, payload.accuracy);
            }
        });
    }
}
