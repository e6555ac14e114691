/*
 * Lets ComputerCraft drive a train speaker block. It can play any registered sound or a note block
 * instrument at the block, and send text to nearby players for narration on their clients. Each
 * function returns at once if the block entity has no level or the level is client side, so they
 * act only on the server. playNote builds a sound ID and hands it to playSound for lookup and
 * playback.
 */
package com.selremex.cel.compat.cc;

import com.mojang.logging.LogUtils;
import com.selremex.cel.blocks.speaker.TrainSpeakerBlockEntity;
import com.selremex.cel.network.TrainSpeakerNarratePacket;

import dan200.computercraft.api.lua.LuaFunction;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.PacketDistributor;

import org.slf4j.Logger;

public class TrainSpeakerPeripheral implements IPeripheral {

    private final TrainSpeakerBlockEntity speaker;
    private static final Logger LOGGER = LogUtils.getLogger();

    public TrainSpeakerPeripheral(TrainSpeakerBlockEntity speaker) {
        this.speaker = speaker;
    }

    @Override
    public String getType() { return "train_speaker"; }

    @Override
    public boolean equals(IPeripheral other) {
        return other instanceof TrainSpeakerPeripheral p && p.speaker == speaker;
    }

    @LuaFunction(mainThread = true)
    public final void playSound(String soundName, Optional<Double> volume, Optional<Double> pitch) {
        Level level = speaker.getLevel();
        if (level == null || level.isClientSide) return;
        ResourceLocation soundLoc = ResourceLocation.tryParse(soundName);
        if (soundLoc == null) return;
        SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(soundLoc);
        if (sound != null) {
            // Passing null as the player excludes no one, so every listener in range hears the
            // sound. It plays under the RECORDS sound category.
            level.playSound(null, speaker.getBlockPos(), sound, SoundSource.RECORDS, volume.orElse(1.0).floatValue(), pitch.orElse(1.0).floatValue());
        }
    }

    @LuaFunction(mainThread = true)
    public final void playNote(String instrument, Optional<Double> volume, Optional<Double> pitch) {
        Level level = speaker.getLevel();
        if (level == null || level.isClientSide) return;
        // For example, instrument "harp" gives minecraft:block.note_block.harp. A name with no
        // matching sound is dropped quietly by playSound.
        String soundName = "minecraft:block.note_block." + instrument;
        playSound(soundName, volume, pitch);
    }

    @LuaFunction(mainThread = true)
    public final void speak(String text, Optional<Double> radiusOpt) {
        Level level = speaker.getLevel();
        if (level == null || level.isClientSide) return;

        // The radius defaults to 32 and is capped at 64. For example, speak(text, 100) searches 64
        // blocks out from the block on every side.
        double radius = Math.min(radiusOpt.orElse(32.0), 64.0);
        BlockPos pos = speaker.getBlockPos();
        AABB range = new AABB(pos).inflate(radius);
        // The search area is a box around the block, not a sphere, so players near its corners can
        // be farther than the radius and still receive the text.
        List<ServerPlayer> players = level.getEntitiesOfClass(ServerPlayer.class, range);

        // One packet is built and sent to each player found. With no players in range, nothing is
        // sent.
        TrainSpeakerNarratePacket packet = new TrainSpeakerNarratePacket(text);
        for (ServerPlayer p : players) {
            PacketDistributor.sendToPlayer(p, packet);
        }
    }
}
