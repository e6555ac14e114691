// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.graph;

import com.simibubi.create.content.trains.observer.*;
import com.simibubi.create.content.trains.signal.*;

public class EdgePointType<T extends TrackEdgePoint> {
    /**
     * Create also defines SIGNAL and STATION.
     */
    public static final EdgePointType<TrackObserver> OBSERVER = new EdgePointType<>();
}
