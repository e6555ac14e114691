// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.entity;

public class Carriage {
    public Train train;

    // Stand-in constructor: a carriage of the given train.
    public Carriage(Train train) {
        this.train = train;
    }
}
