/*
 * A client-to-server request to move the hole view for a named course from a given hole, either
 * forward or backward, optionally as a flyover. The codec writes the course name (up to 128
 * characters), the hole as a varint, the direction reduced to one signed byte, and the flyover
 * flag. Decode reads these fields back in the same order. On the server, handle defers to the main
 * thread and passes the fields to CourseUiService.navigateHoleView.
 */
package dev.norvaro.network;

import dev.norvaro.course.CourseUiService;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record HoleViewNavigatePayload(String course, int hole, int direction, boolean flyover) implements CustomPacketPayload {
    public static final Type<HoleViewNavigatePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("norvaro", "hole_view_navigate")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, HoleViewNavigatePayload> STREAM_CODEC = StreamCodec.of(
            HoleViewNavigatePayload::encode,
            HoleViewNavigatePayload::decode
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static void encode(RegistryFriendlyByteBuf buf, HoleViewNavigatePayload payload) {
        buf.writeUtf(payload.course, 128);
        buf.writeVarInt(payload.hole);
        // Only the sign of direction is sent: -5 becomes -1, while 0 and 3 both become 1.
        buf.writeByte(payload.direction < 0 ? -1 : 1);
        buf.writeBoolean(payload.flyover);
    }

    private static HoleViewNavigatePayload decode(RegistryFriendlyByteBuf buf) {
        // Reads must follow the write order. The byte is normalised again, so the handler only
        // ever sees -1 or 1.
        return new HoleViewNavigatePayload(buf.readUtf(128), buf.readVarInt(), buf.readByte() < 0 ? -1 : 1, buf.readBoolean());
    }

    public static void handle(HoleViewNavigatePayload payload, IPayloadContext context) {
        // enqueueWork moves the work off the network thread onto the main thread.
        context.enqueueWork(() -> {
            // Requests without a server player are dropped.
            if (context.player() instanceof ServerPlayer player) {
                CourseUiService.navigateHoleView(player, payload.course, payload.hole, payload.direction, payload.flyover);
            }
        });
    }
}
