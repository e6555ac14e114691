/*
 * A small client screen that shows the sensor's last train and a name box prefilled with the
 * current name. Save sends the position and the typed name to the server in TrainSensorNamePacket,
 * then closes the screen. The sensor's field is not changed here; that is left to the server.
 */
package com.selremex.cel.blocks.sensor.client;

import com.selremex.cel.blocks.sensor.TrainSensorBlockEntity;
import com.selremex.cel.network.CELPackets;
import com.selremex.cel.network.TrainSensorNamePacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class TrainSensorScreen extends Screen {
    private final TrainSensorBlockEntity sensor;
    private EditBox nameBox;

    public TrainSensorScreen(TrainSensorBlockEntity sensor) {
        super(Component.literal("Train Sensor"));
        this.sensor = sensor;
    }

    @Override
    protected void init() {
        // Widgets are 150 wide and centred, so x starts 75 left of the middle. The button sits 25
        // below the box.
        int x = width / 2 - 75;
        int y = height / 2 - 20;
        nameBox = new EditBox(font, x, y, 150, 20, Component.literal("Sensor Name"));
        // 32 matches the length limit that the packet handler enforces, so a name typed here is
        // never rejected for length.
        nameBox.setMaxLength(32);
        nameBox.setValue(sensor.sensorName);
        addRenderableWidget(nameBox);

        addRenderableWidget(Button.builder(Component.literal("Save"), button -> {
            CELPackets.sendToServer(new TrainSensorNamePacket(sensor.getBlockPos(), nameBox.getValue()));
            onClose();
        }).bounds(x, y + 25, 150, 20).build());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Drawn after super.render so the text sits on top, 15 pixels above the name box.
        graphics.drawString(font, "Last train: " + sensor.getTrainName(), width / 2 - 75, height / 2 - 35, 0xFFFFFF);
    }
}
