/*
 * Carries one round's scorecard to the client and into saved records. The stream codec writes the
 * course, the names, the hole numbers, pars and strokes as length-prefixed var-int lists, and then
 * the completed flag. Decode reads them back in that same order, and save writes the same fields
 * as NBT.
 */
package dev.norvaro.round;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

/** One round's card: pars and strokes are listed per hole, in the order of holeNumbers. */
public record ScorecardData(String course, List<String> participants, List<Integer> holeNumbers,
                            List<Integer> pars, List<Integer> strokes, boolean completed) {
    public static final StreamCodec<RegistryFriendlyByteBuf, ScorecardData> STREAM_CODEC = StreamCodec.of(
            ScorecardData::encode,
            ScorecardData::decode
    );

    /**
     * Sums the per-hole strokes: strokes 3, 4 and 2 give 9, and an empty list gives 0.
     */
    public int totalStrokes() {
        return strokes.stream().mapToInt(Integer::intValue).sum();
    }

    public int totalPar() {
        return pars.stream().mapToInt(Integer::intValue).sum();
    }

    private static void encode(RegistryFriendlyByteBuf buf, ScorecardData card) {
        // Strings are limited to 128 chars for the course and 64 per name on both sides of the
        // codec; longer values fail to encode.
        buf.writeUtf(card.course, 128);
        buf.writeVarInt(card.participants.size());
        card.participants.forEach(name -> buf.writeUtf(name, 64));
        for (List<Integer> values : List.of(card.holeNumbers, card.pars, card.strokes)) {
            buf.writeVarInt(values.size());
            values.forEach(buf::writeVarInt);
        }
        buf.writeBoolean(card.completed);
    }

    private static ScorecardData decode(RegistryFriendlyByteBuf buf) {
        String course = buf.readUtf(128);
        List<String> participants = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) {
            participants.add(buf.readUtf(64));
        }
        // Java evaluates arguments left to right, so the three readInts calls fill holeNumbers,
        // pars and strokes in the order encode wrote them.
        return new ScorecardData(course, participants, readInts(buf), readInts(buf), readInts(buf), buf.readBoolean());
    }

    private static List<Integer> readInts(RegistryFriendlyByteBuf buf) {
        List<Integer> values = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) {
            values.add(buf.readVarInt());
        }
        return values;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putString("course", course);
        ListTag names = new ListTag();
        participants.forEach(name -> names.add(StringTag.valueOf(name)));
        tag.put("participants", names);
        tag.putIntArray("holes", holeNumbers);
        tag.putIntArray("pars", pars);
        tag.putIntArray("strokes", strokes);
        tag.putBoolean("completed", completed);
        return tag;
    }
}
