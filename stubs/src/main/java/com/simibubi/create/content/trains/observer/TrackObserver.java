// Plain stand-in for Create 6 (train observer edge point): only what this project calls.
package com.simibubi.create.content.trains.observer;

import com.simibubi.create.content.trains.signal.TrackEdgePoint;

public class TrackObserver extends TrackEdgePoint {
}
