/*
 * Sends course screen text from server to client as a count-prefixed list of lines plus one
 * message, shown by CourseUiScreen on the client's main thread.
 */
package dev.norvaro.network;

import dev.norvaro.client.*;

import java.util.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

public record CourseUiPayload(List<String> lines, String message) implements CustomPacketPayload {
    public static final Type<CourseUiPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("norvaro", "course_ui")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, CourseUiPayload> STREAM_CODEC = StreamCodec.of(
            CourseUiPayload::encode,
            CourseUiPayload::decode
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static void encode(RegistryFriendlyByteBuf buf, CourseUiPayload payload) {
        // The count comes first so decode knows how many lines to read; an empty list is just a 0.
        buf.writeVarInt(payload.lines.size());
        for (String line : payload.lines) {
            // No cap is given, so the default string length limit applies to each line and to the
            // message.
            buf.writeUtf(line);
        }
        buf.writeUtf(payload.message);
    }

    private static CourseUiPayload decode(RegistryFriendlyByteBuf buf) {
        List<String> lines = new ArrayList<>();
        // Counts down from the sent size, so a count of 0 reads no lines.
        for (int i = buf.readVarInt(); i > 0; i--) {
            lines.add(buf.readUtf());
        }
        return new CourseUiPayload(lines, buf.readUtf());
    }

    public static void handle(CourseUiPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> CourseUiScreen.show(payload));
    }
}
