/*
 * Runs drone ports and delivery drones end to end inside a TestWorld. Ports are placed as blocks,
 * fed through their item-handler capability, and the world is ticked until the dispatched drone
 * comes back. The helpers share one world field: port places a block, insert pushes stacks in from
 * above, drones lists the drones in a fixed box, and tickUntilHome advances time. The tests cover
 * auto dispatch, relaunch after a lost drone, player delivery, the empty and far-target cases of
 * dispatchDrone, the client flight sound, handing an item to a drone, and save/load.
 */
package com.selremex.cel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selremex.cel.blocks.port.DronePortBlockEntity;
import com.selremex.cel.blocks.port.DronePortBlockEntity.PortMode;
import com.selremex.cel.client.sound.DroneSoundInstance;
import com.selremex.cel.entities.DroneEntity;
import com.selremex.cel.reg.CelReg;

import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

class DroneDeliveryTest {
    /**
     * JUnit builds a new instance for each test method by default, so each test starts with its
     * own world.
     */
    private final TestWorld world = new TestWorld();

    private DronePortBlockEntity port(BlockPos pos) {
        return world.place(pos, CelReg.DRONE_PORT.get());
    }

    private void insert(BlockPos port, ItemStack stack) {
        // Inserts through the handler exposed on the top face, into slot 0, for real (simulate
        // false). In AUTO or PLAYER mode this insert alone launches a drone, which the tests check
        // without ticking.
        IItemHandler handler = world.level.getCapability(Capabilities.ItemHandler.BLOCK, port, Direction.UP);
        handler.insertItem(0, stack, false);
    }

    private List<DroneEntity> drones() {
        // Covers -500 to 500 on x and z and -100 to 400 on y, so drones outside that box are not
        // counted.
        return world.level.getEntitiesOfClass(DroneEntity.class, new AABB(-500, -100, -500, 500, 400, 500));
    }

    private void tickUntilHome(DronePortBlockEntity home) {
        // Ticks one at a time until the home port reports a drone and no drone entity remains,
        // capped at 400 ticks. If the drone never returns, the loop stops at the cap and the
        // caller's assertions fail.
        for (int i = 0; i < 400 && (!home.hasDrone || !drones().isEmpty()); i++) world.tick(1);
    }

    @Test
    void autoPortPacksItsItemsAndTheDroneUnpacksThemAtTheTargetThenComesHome() {
        BlockPos fromPos = new BlockPos(0, 64, 0);
        BlockPos toPos = new BlockPos(12, 64, 4);
        DronePortBlockEntity from = port(fromPos);
        DronePortBlockEntity to = port(toPos);
        from.currentMode = PortMode.AUTO;
        from.targetBlockPos = toPos;

        insert(fromPos, new ItemStack(Items.IRON_INGOT, 5));

        assertFalse(from.hasDrone);
        DroneEntity drone = drones().get(0);
        // Pins the exact package item: five iron ingots are expected to leave in Create's
        // cardboard_package_12x10, and the emptied slot 0 below confirms they were packed.
        assertEquals("create:cardboard_package_12x10", BuiltInRegistries.ITEM.getKey(drone.getPayload().getItem()).toString());
        assertTrue(from.inventory.getStackInSlot(0).isEmpty());

        tickUntilHome(from);

        assertTrue(from.hasDrone);
        assertTrue(drones().isEmpty());
        // ItemStack.matches compares item, count and components, so the target's slot 0 must hold
        // exactly the five ingots.
        assertTrue(ItemStack.matches(new ItemStack(Items.IRON_INGOT, 5), to.inventory.getStackInSlot(0)));
    }

    @Test
    void portWhoseDroneWasKilledLaunchesAgainWhenItemsComeIn() {
        BlockPos fromPos = new BlockPos(0, 64, 0);
        DronePortBlockEntity from = port(fromPos);
        from.currentMode = PortMode.AUTO;
        from.targetBlockPos = new BlockPos(12, 64, 4);
        port(from.targetBlockPos);
        insert(fromPos, new ItemStack(Items.STICK, 4));
        // The killed drone never returns, yet the next insert must still launch a new one.
        drones().get(0).kill();

        insert(fromPos, new ItemStack(Items.DIAMOND, 3));

        assertEquals(1, drones().size());
        // The new payload holds only the three diamonds, not the four sticks from the first
        // launch.
        assertEquals(List.of("3 minecraft:diamond"), unpacked(drones().get(0).getPayload()));
    }

    @Test
    void playerPortDropsThePackageAtTheBoundPlayer() {
        BlockPos portPos = new BlockPos(0, 64, 0);
        DronePortBlockEntity port = port(portPos);
        // The player stands 8 blocks out on both x and z, so the drone has to fly there.
        world.player.setPos(8.5, 64, 8.5);
        port.currentMode = PortMode.PLAYER;
        port.boundPlayerID = world.player.getUUID();

        insert(portPos, new ItemStack(Items.GOLD_INGOT, 3));
        assertEquals("A drone is en route with your package!", world.lastMessage());
        tickUntilHome(port);

        // Searches three blocks around the player's box, where exactly one item, the package, is
        // expected.
        List<ItemEntity> dropped = world.level.getEntitiesOfClass(ItemEntity.class, world.player.getBoundingBox().inflate(3));
        assertEquals(1, dropped.size());
        assertEquals(List.of("3 minecraft:gold_ingot"), unpacked(dropped.get(0).getItem()));
        assertTrue(port.hasDrone);
    }

    private List<String> unpacked(ItemStack pkg) {
        // This drone is created but never added to the level and is used only for unpack. Each
        // stack is rendered as "count id", for example "3 minecraft:gold_ingot".
        DroneEntity reader = CelReg.DELIVERY_DRONE.get().create(world.level);
        return reader.unpack(pkg).stream().map(s -> s.getCount() + " " + BuiltInRegistries.ITEM.getKey(s.getItem())).toList();
    }

    @Test
    void emptyPortDispatchesNothing() {
        DronePortBlockEntity port = port(new BlockPos(0, 64, 0));
        // With an empty inventory, the two-argument dispatchDrone returns false, keeps hasDrone
        // true and spawns nothing.
        assertFalse(port.dispatchDrone(world.level, new BlockPos(5, 64, 5)));
        assertTrue(port.hasDrone);
        assertTrue(drones().isEmpty());
    }

    @Test
    void farOrOtherDimensionTargetsGetADroneSpawned80To100BlocksFromTheTarget() {
        DronePortBlockEntity port = port(new BlockPos(0, 64, 0));
        port.inventory.setStackInSlot(0, new ItemStack(Items.STICK));
        assertTrue(port.dispatchDrone(world.level, new BlockPos(500, 64, 0), PortMode.AUTO));
        DroneEntity drone = world.level.getEntitiesOfClass(DroneEntity.class, new AABB(380, -100, -120, 620, 400, 120)).get(0);
        // Measures horizontal distance only, by using the drone's own Y against the target block's
        // centre at 500.5, 0.5. For example, a drone at x 590.5 on that row gives exactly 90.
        double distance = Math.sqrt(drone.distanceToSqr(500.5, drone.getY(), 0.5));
        // The 78 to 102 bounds leave two blocks of slack around the 80 to 100 range in the test
        // name.
        assertTrue(distance > 78 && distance < 102, "distance " + distance);

        ServerLevel nether = world.server.getLevel(Level.NETHER);
        port.inventory.setStackInSlot(0, new ItemStack(Items.STICK));
        // Dispatching to the Nether level puts exactly one drone in that level.
        assertTrue(port.dispatchDrone(nether, new BlockPos(10, 64, 0), PortMode.AUTO));
        assertEquals(1, nether.getEntitiesOfClass(DroneEntity.class, new AABB(-200, -100, -200, 200, 400, 200)).size());
    }

    @Test
    void droneLoopsItsFlightSoundOnTheClientUntilItIsGone() {
        List<SoundInstance> played = world.mc.getSoundManager().getPlayed();
        int before = played.size();
        DroneEntity drone = CelReg.DELIVERY_DRONE.get().create(world.mc.level);
        // Two client ticks start exactly one new sound, so the loop is not restarted on each tick.
        drone.tick();
        drone.tick();
        assertEquals(before + 1, played.size());
        DroneSoundInstance sound = assertInstanceOf(DroneSoundInstance.class, played.get(before));
        // The sound survives a client tick while the drone exists and is stopped by the first
        // client tick after discard.
        world.mc.tick();
        assertFalse(sound.isStopped());
        drone.discard();
        world.mc.tick();
        assertTrue(sound.isStopped());
    }

    @Test
    void handedItemBecomesAPackageForThePlayerAndADeadDroneDropsIt() {
        DroneEntity drone = CelReg.DELIVERY_DRONE.get().create(world.level);
        drone.setPos(0.5, 65, 0.5);
        world.level.addFreshEntity(drone);
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND, 2));

        // Using a held stack on the drone empties the hand and packs the stack as a PLAYER-mode
        // payload.
        world.player.interactOn(drone, InteractionHand.MAIN_HAND);

        assertTrue(world.player.getMainHandItem().isEmpty());
        assertEquals(PortMode.PLAYER, drone.getDeliveryMode());
        assertEquals(List.of("2 minecraft:diamond"), unpacked(drone.getPayload()));

        drone.kill();
        // Killing the drone drops its package within two blocks, and unpacking that package gives
        // back the two diamonds.
        List<ItemEntity> dropped = world.level.getEntitiesOfClass(ItemEntity.class, drone.getBoundingBox().inflate(2));
        assertEquals(List.of("2 minecraft:diamond"), unpacked(dropped.get(0).getItem()));
    }

    @Test
    void portAndDroneKeepTheirStateAcrossSaveAndLoad() {
        BlockPos pos = new BlockPos(0, 64, 0);
        DronePortBlockEntity port = port(pos);
        // Slot 4 rather than 0, so the save must cover more than the first slot; hasDrone is
        // forced false to prove it survives the round trip too.
        port.inventory.setStackInSlot(4, new ItemStack(Items.STICK, 7));
        port.currentMode = PortMode.AUTO;
        port.targetBlockPos = new BlockPos(3, 4, 5);
        port.hasDrone = false;
        // A fresh entity with the same position and state is loaded from the saved tag, so every
        // asserted value has to come from that tag.
        DronePortBlockEntity loaded = new DronePortBlockEntity(pos, port.getBlockState());
        loaded.loadWithComponents(port.saveWithFullMetadata(world.level.registryAccess()), world.level.registryAccess());
        assertEquals(PortMode.AUTO, loaded.currentMode);
        assertEquals(new BlockPos(3, 4, 5), loaded.targetBlockPos);
        assertFalse(loaded.hasDrone);
        assertTrue(ItemStack.matches(new ItemStack(Items.STICK, 7), loaded.inventory.getStackInSlot(4)));

        DroneEntity drone = CelReg.DELIVERY_DRONE.get().create(world.level);
        drone.setPayload(new ItemStack(Items.DIAMOND));
        drone.setTargetPos(new BlockPos(1, 2, 3));
        drone.setHomePos(pos);
        drone.setDeliveryMode(PortMode.AUTO);
        // The drone makes the same round trip through saveWithoutId and load on a second fresh
        // drone.
        CompoundTag saved = drone.saveWithoutId(new CompoundTag());
        DroneEntity copy = CelReg.DELIVERY_DRONE.get().create(world.level);
        copy.load(saved);
        assertEquals(new BlockPos(1, 2, 3), copy.getTargetPos());
        assertEquals(pos, copy.getHomePos());
        assertEquals(PortMode.AUTO, copy.getDeliveryMode());
        assertEquals(List.of("1 minecraft:diamond"), unpacked(copy.getPayload()));
    }
}
