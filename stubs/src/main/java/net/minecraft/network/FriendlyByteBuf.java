// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) { return (FriendlyByteBuf) writeLong(pos.asLong()); }
    public BlockPos readBlockPos() { return BlockPos.of(readLong()); }

    public FriendlyByteBuf writeUtf(String s) {
        // No 32767-character limit here, unlike the real method.
        ByteBufCodecs.STRING_UTF8.encode(this, s);
        return this;
    }

    public String readUtf() { return ByteBufCodecs.STRING_UTF8.decode(this); }

    public FriendlyByteBuf writeNbt(Tag tag) {
        try {
            if (tag == null) writeByte(Tag.TAG_END);
            else NbtIo.writeAnyTag(tag, new ByteBufOutputStream(this));
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public CompoundTag readNbt() {
        try {
            // A non-compound tag gives null here, whereas the real method throws a
            // DecoderException.
            return NbtIo.readAnyTag(new ByteBufInputStream(this), NbtAccounter.unlimitedHeap()) instanceof CompoundTag c ? c : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
