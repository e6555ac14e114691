// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.entity;

import java.util.*;
import net.minecraft.network.chat.*;

public class Train {
    public UUID id;
    public Component name;

    // Stand-in constructor: a train with only an id and a name.
    public Train(UUID id, Component name) {
        this.id = id;
        this.name = name;
    }
}
