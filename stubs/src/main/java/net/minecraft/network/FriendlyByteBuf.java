// Stand-in.
package net.minecraft.network;

import java.nio.charset.*;
import java.util.*;
import net.minecraft.core.*;

public class FriendlyByteBuf {
	private byte[] bytes = new byte[64];
	private int writerIndex;
	private int readerIndex;
	public FriendlyByteBuf writeByte(int value) {
		if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
		bytes[writerIndex++] = (byte) value;
		return this;
	}
	public byte readByte() { if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException(); return bytes[readerIndex++]; }
	public FriendlyByteBuf writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }
	public boolean readBoolean() { return readByte() != 0; }
	public FriendlyByteBuf writeInt(int value) { for (int shift = 24; shift >= 0; shift -= 8) writeByte(value >>> shift); return this; }
	public int readInt() { int value = 0; for (int i = 0; i < 4; i++) value = value << 8 | readByte() & 0xFF; return value; }
	public FriendlyByteBuf writeLong(long value) { writeInt((int) (value >>> 32)); return writeInt((int) value); }
	public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
	public FriendlyByteBuf writeFloat(float value) { return writeInt(Float.floatToIntBits(value)); }
	public float readFloat() { return Float.intBitsToFloat(readInt()); }
	public FriendlyByteBuf writeVarInt(int value) {
		while ((value & ~0x7F) != 0) { writeByte(value & 0x7F | 0x80); value >>>= 7; }
		return writeByte(value);
	}
	/**
	 * This stub keeps reading with no length limit, unlike Minecraft, which throws once a VarInt
	 * runs past five bytes.
	 */
	public int readVarInt() {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
		}
	}
	public FriendlyByteBuf writeUtf(String value) { return writeUtf(value, 32767); }
	public FriendlyByteBuf writeUtf(String value, int maxLength) {
		if (value.length() > maxLength) throw new IllegalArgumentException("String too long");
		byte[] utf = value.getBytes(StandardCharsets.UTF_8);
		writeVarInt(utf.length);
		for (byte b : utf) writeByte(b);
		return this;
	}
	public String readUtf() { return readUtf(32767); }
	/**
	 * This stub checks the length only after decoding and throws IllegalStateException, unlike
	 * Minecraft, which rejects an oversized byte count before reading and throws DecoderException.
	 */
	public String readUtf(int maxLength) {
		byte[] utf = new byte[readVarInt()];
		for (int i = 0; i < utf.length; i++) utf[i] = readByte();
		String value = new String(utf, StandardCharsets.UTF_8);
		if (value.length() > maxLength) throw new IllegalStateException("String too long");
		return value;
	}
	public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeLong(pos.asLong()); }
	public BlockPos readBlockPos() { return BlockPos.of(readLong()); }
}
