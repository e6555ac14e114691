// Plain stand-in for Create 6 (point on a track edge): only what this project calls.
package com.simibubi.create.content.trains.signal;

public abstract class TrackEdgePoint {
}
