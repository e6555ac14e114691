// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class CarriageContraptionEntity extends Entity {
    private Carriage carriage;

    public CarriageContraptionEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public Carriage getCarriage() {
        return carriage;
    }

    public void setCarriage(Carriage carriage) {
        this.carriage = carriage;
    }
}
