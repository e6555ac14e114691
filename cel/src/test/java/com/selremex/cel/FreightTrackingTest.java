/*
 * Exercises package tracking end to end in a fresh TestWorld. A logistics funnel stamps a tracking
 * id on each package it passes and records that package's id and contents. A freight scanner above
 * a belt remembers the ids of packages it flaps over and can rewrite their address. The first test
 * drives both through their computer peripherals. The second checks that restamping keeps the
 * first id, that plain items get none, and that funnel and scanner memory survive a save and load
 * through the block entities' own NBT.
 */
package com.selremex.cel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selremex.cel.blocks.funnel.LogisticsFunnelBlockEntity;
import com.selremex.cel.blocks.scanner.FreightScannerBlockEntity;
import com.selremex.cel.compat.cc.FreightScannerPeripheral;
import com.selremex.cel.compat.cc.LogisticsFunnelPeripheral;
import com.selremex.cel.reg.CelReg;
import com.simibubi.create.Create;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import dan200.computercraft.api.peripheral.PeripheralCapability;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class FreightTrackingTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own world. The
     * funnel sits at the origin, a belt three blocks east, and the scanner on the block directly
     * above the belt.
     */
    private final TestWorld world = new TestWorld();
    private final LogisticsFunnelBlockEntity funnel = world.place(new BlockPos(0, 64, 0), CelReg.LOGISTICS_FUNNEL.get());
    private final BeltBlockEntity belt = world.place(new BlockPos(3, 64, 0), Create.BELT.get());
    private final FreightScannerBlockEntity scanner = world.place(new BlockPos(3, 65, 0), CelReg.FREIGHT_SCANNER.get());

    /**
     * Builds a package by writing its saved NBT by hand. Each content stack is saved under an
     * "item" key in a list stored at the create:package_contents component, then the whole tag is
     * parsed back into a stack holding 3 iron and 2 gold ingots.
     */
    private ItemStack ironAndGoldPackage() {
        ListTag contents = new ListTag();
        for (ItemStack stack : new ItemStack[] {new ItemStack(Items.IRON_INGOT, 3), new ItemStack(Items.GOLD_INGOT, 2)}) {
            CompoundTag entry = new CompoundTag();
            entry.put("item", stack.saveOptional(world.level.registryAccess()));
            contents.add(entry);
        }
        CompoundTag root = (CompoundTag) new ItemStack(Create.PACKAGE.get()).saveOptional(world.level.registryAccess());
        CompoundTag components = new CompoundTag();
        components.put("create:package_contents", contents);
        root.put("components", components);
        return ItemStack.parseOptional(world.level.registryAccess(), root);
    }

    private String address(ItemStack stack) {
        // Reads the create:package_address component from the saved stack; CompoundTag.getString
        // gives an empty string when the key is absent.
        return ((CompoundTag) stack.saveOptional(world.level.registryAccess())).getCompound("components").getString("create:package_address");
    }

    @Test
    void funnelStampsPackagesAndTheScannerTracksAndRelabelsThem() {
        // Both peripherals are fetched through the capability, so the registered providers are
        // covered and not just the block entities.
        LogisticsFunnelPeripheral funnelPeripheral = (LogisticsFunnelPeripheral) world.level.getCapability(PeripheralCapability.get(), funnel.getBlockPos(), Direction.UP);
        FreightScannerPeripheral scannerPeripheral = (FreightScannerPeripheral) world.level.getCapability(PeripheralCapability.get(), scanner.getBlockPos(), Direction.UP);
        ItemStack pkg = ironAndGoldPackage();

        funnel.onTransfer(pkg);
        String id = LogisticsFunnelBlockEntity.getTrackingId(pkg);
        assertFalse(id.isEmpty());
        assertEquals(id, funnelPeripheral.getLastStampedId());
        // The peripheral reports contents keyed by item registry id, with the stack counts as
        // values.
        assertEquals(Map.of("minecraft:iron_ingot", 3, "minecraft:gold_ingot", 2), funnelPeripheral.getLastStampedContents());

        TransportedItemStack onBelt = new TransportedItemStack(pkg);
        // A second stamped package goes farther along the same belt to show that the scanner picks
        // up only the package under it.
        TransportedItemStack farther = new TransportedItemStack(ironAndGoldPackage());
        funnel.onTransfer(farther.stack);
        // The belt block's index is set to 2. As the expected result below shows, the package at
        // 2.5 is the one the scanner sees and the one at 5.5 is not.
        belt.index = 2;
        onBelt.beltPosition = 2.5F;
        farther.beltPosition = 5.5F;
        belt.getInventory().addItem(farther);
        belt.getInventory().addItem(onBelt);
        // Flapping twice for the same package still leaves a single entry, and the peripheral
        // returns the recent ids keyed from 1.
        scanner.flap(Direction.NORTH, true);
        scanner.flap(Direction.NORTH, true);
        assertEquals(Map.of(1, id), scannerPeripheral.getRecentlyScanned());

        // Relabelling works on a remembered id whose package is still under the scanner: it
        // rewrites the address and keeps the tracking id. It fails for an unknown id, and it fails
        // once the package has moved to 3.5, leaving the old address.
        assertTrue(scannerPeripheral.relabel(id, "Dock B"));
        assertEquals("Dock B", address(onBelt.stack));
        assertEquals(id, LogisticsFunnelBlockEntity.getTrackingId(onBelt.stack));
        assertFalse(scannerPeripheral.relabel("unknown", "Dock C"));
        onBelt.beltPosition = 3.5F;
        assertFalse(scannerPeripheral.relabel(id, "Dock C"));
        assertEquals("Dock B", address(onBelt.stack));

        scannerPeripheral.clearMemory();
        assertTrue(scannerPeripheral.getRecentlyScanned().isEmpty());
    }

    @Test
    void stampedPackagesKeepTheirIdOtherItemsPassUnstampedAndMemorySurvivesSaving() {
        ItemStack pkg = ironAndGoldPackage();
        funnel.onTransfer(pkg);
        String id = funnel.getLastStampedId();
        // Passing the same stack again keeps its existing id. A plain iron stack gets no id and
        // does not replace the funnel's last stamped id.
        funnel.onTransfer(pkg);
        ItemStack iron = new ItemStack(Items.IRON_INGOT, 5);
        funnel.onTransfer(iron);
        assertEquals(id, LogisticsFunnelBlockEntity.getTrackingId(pkg));
        assertEquals(id, funnel.getLastStampedId());
        assertEquals("", LogisticsFunnelBlockEntity.getTrackingId(iron));

        belt.getInventory().addItem(new TransportedItemStack(pkg));
        scanner.flap(Direction.NORTH, true);
        // Each copy is a new block entity at the same position and state, loaded from the
        // original's full save, so only what goes through NBT reaches it.
        LogisticsFunnelBlockEntity funnelCopy = new LogisticsFunnelBlockEntity(funnel.getBlockPos(), funnel.getBlockState());
        funnelCopy.loadWithComponents(funnel.saveWithFullMetadata(world.level.registryAccess()), world.level.registryAccess());
        FreightScannerBlockEntity scannerCopy = new FreightScannerBlockEntity(scanner.getBlockPos(), scanner.getBlockState());
        scannerCopy.loadWithComponents(scanner.saveWithFullMetadata(world.level.registryAccess()), world.level.registryAccess());
        assertEquals(id, funnelCopy.getLastStampedId());
        assertEquals(funnel.getLastStampedContents(), funnelCopy.getLastStampedContents());
        // The block entity returns its recent ids as a list, while its peripheral wraps them in a
        // map.
        assertEquals(java.util.List.of(id), scannerCopy.getRecentlyScanned());
    }
}
