/*
 * Checks the blocks that follow a Create signal: a signal light and a train speaker. Each is
 * linked by using its item first on the signal and then on stone where it should stand. The tests
 * set the signal state directly with enterState, tick the server, then read the light's block
 * state, the level's recorded sounds or the narrator's list. The speaker's peripheral is also
 * called directly for speech, notes and sounds.
 */
package com.selremex.cel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selremex.cel.blocks.signal.TrainSignalLightBlock;
import com.selremex.cel.blocks.signal.TrainSignalLightBlock.LightState;
import com.selremex.cel.blocks.speaker.TrainSpeakerBlock;
import com.selremex.cel.blocks.speaker.SpeakerMode;
import com.selremex.cel.compat.cc.TrainSpeakerPeripheral;
import com.selremex.cel.reg.CelReg;
import com.selremex.cel.reg.CelSounds;
import com.simibubi.create.Create;
import com.simibubi.create.content.trains.signal.SignalBlockEntity;
import com.simibubi.create.content.trains.signal.SignalBlockEntity.SignalState;

import com.mojang.text2speech.Narrator;

import dan200.computercraft.api.peripheral.PeripheralCapability;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class TrainSignalTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos signalPos = new BlockPos(0, 64, 0);
    private final SignalBlockEntity signal = world.place(signalPos, Create.SIGNAL.get());

    /** Links a new block to the signal with its click-to-link item and returns where it was placed. */
    private BlockPos placeLinked(Item item, int x) {
        // Stone goes at (x, 63, 0), and the linked block is placed on top of it, level with the
        // signal.
        BlockPos ground = new BlockPos(x, 63, 0);
        world.level.setBlock(ground, Blocks.STONE.defaultBlockState(), 3);
        ItemStack stack = new ItemStack(item);
        world.useOn(signalPos, stack);
        world.useOn(ground, stack);
        return ground.above();
    }

    private long played(SoundEvent sound) {
        // Counts how many recorded sounds equal the given event, so that repeated plays show up.
        return world.level.playedSounds.stream().filter(sound::equals).count();
    }

    @Test
    void signalLightFollowsTheSignalAsTickMapsIt() {
        BlockPos light = placeLinked(CelReg.TRAIN_SIGNAL_LIGHT_ITEM.get(), 3);
        // The expected light swaps red and green relative to the signal and keeps yellow: a red
        // signal expects a green light, and a green signal a red one. Ten ticks after each change
        // let the light update.
        for (SignalState state : new SignalState[] {SignalState.GREEN, SignalState.YELLOW, SignalState.RED}) {
            signal.enterState(state);
            world.tick(10);
            LightState expected = state == SignalState.RED ? LightState.GREEN : state == SignalState.YELLOW ? LightState.YELLOW : LightState.RED;
            assertEquals(expected, world.level.getBlockState(light).getValue(TrainSignalLightBlock.STATE));
        }
    }

    @Test
    void linkFartherThanTheConfiguredDistanceIsRefused() {
        // At x 300 the light would stand 300 blocks from the signal. Placement is refused with the
        // too_far translation key as the message, and no block appears above the stone.
        BlockPos far = placeLinked(CelReg.TRAIN_SIGNAL_LIGHT_ITEM.get(), 300);
        assertEquals("create.cel.signal_light.too_far", world.lastMessage());
        assertEquals(Blocks.AIR, world.level.getBlockState(far).getBlock());
    }

    @Test
    void speakerAnnouncesOnceWhenItsSignalTurnsRedAndByItsMode() {
        BlockPos speaker = placeLinked(CelReg.TRAIN_SPEAKER_ITEM.get(), 2);
        signal.enterState(SignalState.RED);
        // Forty ticks on red still give one arriving sound, so the speaker announces on the change
        // and not on every tick.
        world.tick(40);
        assertEquals(1, played(CelSounds.TRAIN_ARRIVING.get()));

        // Using the speaker without an item switches its mode to DEPARTURE. Over green and then
        // yellow, one leaving sound plays and no further arriving sound.
        world.level.getBlockState(speaker).useWithoutItem(world.level, world.player,
                new BlockHitResult(Vec3.atCenterOf(speaker), Direction.UP, speaker, false));
        assertEquals(SpeakerMode.DEPARTURE, world.level.getBlockState(speaker).getValue(TrainSpeakerBlock.MODE));
        signal.enterState(SignalState.GREEN);
        world.tick(10);
        signal.enterState(SignalState.YELLOW);
        world.tick(10);
        assertEquals(1, played(CelSounds.TRAIN_LEAVING.get()));
        assertEquals(1, played(CelSounds.TRAIN_ARRIVING.get()));
    }

    @Test
    void speakerPeripheralSpeaksToNearbyPlayersAndPlaysNotes() {
        BlockPos speaker = placeLinked(CelReg.TRAIN_SPEAKER_ITEM.get(), 2);
        TrainSpeakerPeripheral peripheral = (TrainSpeakerPeripheral) world.level.getCapability(PeripheralCapability.get(), speaker, Direction.UP);
        // SAID is a static list shared by every test, so it is cleared first.
        Narrator.SAID.clear();

        // With range 16, a player about 10 blocks from the speaker at x 2 hears the first line,
        // while at about 100 blocks the second line is not said.
        world.player.setPos(2.5, 64, 10.5);
        peripheral.speak("Platform 2", Optional.of(16.0));
        world.player.setPos(2.5, 64, 100.5);
        peripheral.speak("Platform 3", Optional.of(16.0));
        assertEquals(List.of("Platform 2"), Narrator.SAID);

        // Note "bit" is played as minecraft:block.note_block.bit. The recorded sounds are exactly
        // these two, so speaking played none.
        peripheral.playNote("bit", Optional.empty(), Optional.empty());
        peripheral.playSound("cel:train_leaving", Optional.of(0.5), Optional.empty());
        assertEquals(List.of("minecraft:block.note_block.bit", "cel:train_leaving"),
                world.level.playedSounds.stream().map(s -> s.getLocation().toString()).toList());
    }
}
