// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.observer;

import com.simibubi.create.content.trains.signal.*;

public class TrackObserver extends TrackEdgePoint {
}
