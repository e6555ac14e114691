/*
 * A client screen bound to one drone port that asks for a player name. Dispatch sends the port
 * position, the port's dimension id and the typed name to the server in DroneRemoteDispatchPacket,
 * then closes the screen. The screen only collects input; what happens next depends on the
 * server's handling of that packet.
 */
package com.selremex.cel.items.gui;

import com.selremex.cel.network.CELPackets;
import com.selremex.cel.network.DroneRemoteDispatchPacket;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class DroneRemoteScreen extends Screen {
    private final BlockPos portPos;
    private final ResourceLocation portDim;
    private EditBox playerNameBox;

    public DroneRemoteScreen(BlockPos portPos, ResourceLocation portDim) {
        super(Component.literal("Drone Dispatcher"));
        this.portPos = portPos;
        this.portDim = portDim;
    }

    @Override
    protected void init() {
        int x = width / 2 - 75;
        int y = height / 2 - 20;
        // No maximum length is set, so the box keeps EditBox's default limit.
        playerNameBox = new EditBox(font, x, y, 150, 20, Component.literal("Player Name"));
        addRenderableWidget(playerNameBox);

        addRenderableWidget(Button.builder(Component.literal("Dispatch"), button -> {
            // The name is read when the button is pressed, and an empty name is sent unchanged.
            CELPackets.sendToServer(new DroneRemoteDispatchPacket(portPos, portDim, playerNameBox.getValue()));
            onClose();
        }).bounds(x, y + 25, 150, 20).build());
    }
}
