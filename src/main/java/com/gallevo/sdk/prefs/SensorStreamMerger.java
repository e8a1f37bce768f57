/*
 * Delivers GPS and Motion points to the two callbacks in timestamp order by holding at most one
 * pending point from each iterator. A point is pulled only when its slot is empty. The pending
 * point with the smaller timestamp is emitted and its slot cleared, and ties go to motion.
 */
package com.gallevo.sdk.prefs;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;

/**
 * Merges a stream of GPS and Motion data by time. Iterates over both simultaneously
 * and whichever has the older timestamp at a given time is received first.
 */
public abstract class SensorStreamMerger {

  protected abstract void onGps(GPS gps);

  protected abstract void onMotion(final Motion motion);

  private static boolean hasMore(final DataPointIterator iter) {
    return iter != null && iter.hasNext();
  }

  public final void mergeStreams(final GpsPointIterator gpsIterator,
                                 final DataPointIterator<Motion> motionIterator) {
    GPS gps = null;
    Motion motion = null;
    // The loop continues while either slot holds a point or either iterator has more; a null
    // iterator counts as empty.
    while (gps != null || motion != null || hasMore(gpsIterator) || hasMore(motionIterator)) {
      boolean hasMoreGps = gps != null || hasMore(gpsIterator),
          hasMoreMotion = motion != null || hasMore(motionIterator);
      // An exhausted stream keeps Long.MAX_VALUE, so the other stream always wins the comparison.
      long gpsTimestamp = Long.MAX_VALUE;
      long motionTimestamp = Long.MAX_VALUE;
      if (hasMoreGps) {
        if (gps == null) {
          gps = gpsIterator.nextGps();
        }
        gpsTimestamp = gps.timestamp;
      }
      if (hasMoreMotion) {
        if (motion == null) {
          motion = motionIterator.nextPoint();
        }
        motionTimestamp = motion.timestamp;
      }
      if (gpsTimestamp < motionTimestamp) {
        onGps(gps);
        gps = null;
      } else {
        onMotion(motion);
        motion = null;
      }
    }
  }
}
