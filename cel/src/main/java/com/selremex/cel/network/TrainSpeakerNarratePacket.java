/*
 * Delivers a text message from the server to a client and speaks it with the operating system's
 * text-to-speech through the game's narrator library. The handler runs on the client's main thread
 * and only for packets arriving clientbound. It hands the text to a nested helper that either
 * speaks it or logs a warning when the narrator is not active.
 */
package com.selremex.cel.network;

import com.mojang.logging.LogUtils;
import com.mojang.text2speech.Narrator;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.slf4j.Logger;

public record TrainSpeakerNarratePacket(String message) implements CustomPacketPayload {

    private static final Logger LOGGER = LogUtils.getLogger();

    public static final CustomPacketPayload.Type<TrainSpeakerNarratePacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("cel", "train_speaker_narrate"));

    /**
     * The message travels as a single UTF-8 string.
     */
    public static final StreamCodec<ByteBuf, TrainSpeakerNarratePacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            TrainSpeakerNarratePacket::message,
            TrainSpeakerNarratePacket::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(IPayloadContext context) {
        context.enqueueWork(() -> {
            // The flow check keeps the narrator from being reached if the handler runs for a
            // serverbound packet.
            if (context.flow().isClientbound()) {
                ClientHandler.triggerNarrator(this.message);
            }
        });
    }

    /**
     * Narrator use sits in a nested class, which the JVM loads only when a clientbound packet
     * first reaches it.
     */
    private static class ClientHandler {
        public static void triggerNarrator(String text) {
            Narrator narrator = Narrator.getNarrator();
            // When the narrator is inactive, the message is dropped after logging, not queued.
            if (narrator.active()) {
                narrator.say(text, true);
            } else {
                LOGGER.warn("[CEL] Native OS TTS failed to initialize.");
            }
        }
    }
}
