// Plain stand-in for Minecraft 1.21.1 (network buffers and packets): only what this project calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.DuplicatedByteBuf;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) { return (FriendlyByteBuf) writeLong(pos.asLong()); }
    public BlockPos readBlockPos() { return BlockPos.of(readLong()); }
    public FriendlyByteBuf writeUUID(UUID id) { return (FriendlyByteBuf) writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
    public UUID readUUID() { return new UUID(readLong(), readLong()); }

    public FriendlyByteBuf writeVarInt(int value) {
        ByteBufCodecs.VAR_INT.encode(this, value);
        return this;
    }

    public int readVarInt() { return ByteBufCodecs.VAR_INT.decode(this); }

    public FriendlyByteBuf writeUtf(String s) {
        ByteBufCodecs.STRING_UTF8.encode(this, s);
        return this;
    }

    public String readUtf() { return ByteBufCodecs.STRING_UTF8.decode(this); }
    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) { return writeUtf(id.toString()); }
    public ResourceLocation readResourceLocation() { return ResourceLocation.parse(readUtf()); }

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
            return NbtIo.readAnyTag(new ByteBufInputStream(this), NbtAccounter.unlimitedHeap()) instanceof CompoundTag c ? c : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
