// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.station;

import com.simibubi.create.content.trains.entity.*;
import com.simibubi.create.content.trains.signal.*;

// Stand-in: the reserved train counts as present at the station.
public class GlobalStation extends TrackEdgePoint {
    private Train nearestTrain;

    public void reserveFor(Train train) {
        nearestTrain = train;
    }

    public Train getPresentTrain() {
        return nearestTrain;
    }
}
