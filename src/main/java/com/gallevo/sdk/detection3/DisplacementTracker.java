package com.gallevo.sdk.detection3;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.utilities.GeoMath;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * How far the device has moved lately: displacement is the distance in metres from the oldest fix
 * of the last 5 minutes to the newest one, and history holds those fixes.
 */
public final class DisplacementTracker {
  private static final long WINDOW_MS = 5 * 60 * 1000;

  public double displacement;
  public final History history = new History();
  private final long startTimestamp;

  public DisplacementTracker(long startTimestamp) {
    this.startTimestamp = startTimestamp;
  }

  public void update(GPS gps) {
    // Fixes from before the tracker's start are ignored.
    if (gps.timestamp < startTimestamp) {
      return;
    }
    history.points.addLast(gps);
    // The loop stops at the newest fix at the latest, so the list is never emptied. A fix exactly
    // 5 minutes old stays: with fixes at 0, 200000 and 400000 ms, only the one at 0 is dropped.
    while (history.points.getFirst().timestamp < gps.timestamp - WINDOW_MS) {
      history.points.removeFirst();
    }
    GPS oldest = history.points.getFirst();
    // Straight-line distance, not the length of the path travelled.
    displacement = GeoMath.distanceMeters(oldest.latitude, oldest.longitude, gps.latitude,
        gps.longitude);
  }

  public static final class History {
    private final LinkedList<GPS> points = new LinkedList<>();

    /**
     * The fixes of the window, oldest first.
     */
    public List<GPS> getPoints() {
      // Returns a copy, so callers cannot change the window.
      return new ArrayList<>(points);
    }
  }
}
