/*
 * Tells the client to show a hole: course, hole number, par, tee and cup positions, and whether to
 * fly over. The fields are written and read in the same order and passed to ClientHoleView on the
 * main thread.
 */
package dev.norvaro.network;

import dev.norvaro.client.*;

import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

public record HoleViewPayload(String course, int hole, int par, BlockPos tee, BlockPos cup, boolean flyover) implements CustomPacketPayload {
    public static final Type<HoleViewPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("norvaro", "hole_view")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, HoleViewPayload> STREAM_CODEC = StreamCodec.of(
            HoleViewPayload::encode,
            HoleViewPayload::decode
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static void encode(RegistryFriendlyByteBuf buf, HoleViewPayload payload) {
        // HoleViewNavigatePayload sends the name back with this cap.
        buf.writeUtf(payload.course, 128);
        buf.writeVarInt(payload.hole);
        buf.writeVarInt(payload.par);
        // writeBlockPos writes each position as one packed long.
        buf.writeBlockPos(payload.tee);
        buf.writeBlockPos(payload.cup);
        buf.writeBoolean(payload.flyover);
    }

    private static HoleViewPayload decode(RegistryFriendlyByteBuf buf) {
        // Reads must follow the write order exactly, because the buffer carries no field tags.
        return new HoleViewPayload(buf.readUtf(128), buf.readVarInt(), buf.readVarInt(), buf.readBlockPos(),
                buf.readBlockPos(), buf.readBoolean());
    }

    public static void handle(HoleViewPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientHoleView.show(payload));
    }
}
