/*
 * Carries a course action from client to server: an action word, a course name, a hole and a par,
 * written as length-capped strings and var-ints. On the server thread it is handed to
 * CourseUiService for the sending player.
 */
package dev.norvaro.network;

import dev.norvaro.course.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.handling.*;

public record CourseUiActionPayload(String action, String course, int hole, int par) implements CustomPacketPayload {
    public static final Type<CourseUiActionPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("norvaro", "course_ui_action")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, CourseUiActionPayload> STREAM_CODEC = StreamCodec.of(
            CourseUiActionPayload::encode,
            CourseUiActionPayload::decode
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static void encode(RegistryFriendlyByteBuf buf, CourseUiActionPayload payload) {
        // Caps of 32 and 128 characters hold on both write and read; a longer string makes
        // encoding or decoding fail.
        buf.writeUtf(payload.action, 32);
        buf.writeUtf(payload.course, 128);
        buf.writeVarInt(payload.hole);
        buf.writeVarInt(payload.par);
    }

    private static CourseUiActionPayload decode(RegistryFriendlyByteBuf buf) {
        return new CourseUiActionPayload(buf.readUtf(32), buf.readUtf(128), buf.readVarInt(), buf.readVarInt());
    }

    public static void handle(CourseUiActionPayload payload, IPayloadContext context) {
        // The work is queued onto the main thread, and a context whose player is not a server
        // player is ignored.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                CourseUiService.handle(player, payload);
            }
        });
    }
}
