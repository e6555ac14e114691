// Plain stand-in for Create 6 (kinds of track edge points): only what this project calls.
package com.simibubi.create.content.trains.graph;

import com.simibubi.create.content.trains.observer.TrackObserver;
import com.simibubi.create.content.trains.signal.TrackEdgePoint;

public class EdgePointType<T extends TrackEdgePoint> {
    public static final EdgePointType<TrackObserver> OBSERVER = new EdgePointType<>();
}
