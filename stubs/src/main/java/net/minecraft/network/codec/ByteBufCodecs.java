// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.network.codec;

import io.netty.buffer.*;
import java.nio.charset.*;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, value) -> {
        int v = value;
        for (; (v & ~0x7F) != 0; v >>>= 7) buf.writeByte(v & 0x7F | 0x80);
        buf.writeByte(v);
    }, buf -> {
        int v = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            v |= (b & 0x7F) << shift;
            if (b >= 0) return v;
        }
        throw new IllegalStateException("VarInt too big");
    });
    /**
     * Encodes any length; the real codec caps strings at 32767 characters.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        VAR_INT.encode(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> buf.readCharSequence(VAR_INT.decode(buf), StandardCharsets.UTF_8).toString());
}
