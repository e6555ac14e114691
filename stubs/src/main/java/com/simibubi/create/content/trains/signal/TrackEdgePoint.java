// Plain stand-in for Create 6.
package com.simibubi.create.content.trains.signal;

public abstract class TrackEdgePoint {
}
