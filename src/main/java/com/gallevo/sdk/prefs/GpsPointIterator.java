package com.gallevo.sdk.prefs;

import com.gallevo.sdk.data.DataPoint;
import com.gallevo.sdk.data.GPS;

/**
 * Convenient iterator to iterate over {@link GPS} in a specific time range from datastore.
 * Points with a horizontal accuracy above 65 are skipped.
 */
public final class GpsPointIterator extends DataPointIterator {
  private final boolean accuracyFilter = true;
  public GPS lastGps = null;

  @Override
  protected final boolean skip(final DataPoint point) {
    GPS gps = (GPS) point;
    // Accuracy exactly 65 is kept; only strictly greater values are skipped.
    if (accuracyFilter && gps.horizontalAccuracy > 65) {
      return true;
    }
    return false;
  }

  @Override
  public final Object next() {
    return nextGps();
  }

  public GpsPointIterator(final DataStore store,
                          final long startTime,
                          final long endTime) {
    super(store, GPS.class, startTime, endTime);
  }


  @Override
  public final DataPoint nextPoint() {
    return nextGps();
  }

  /**
   * Records the returned point so callers can read the most recent GPS after iteration.
   */
  public final GPS nextGps() {
    lastGps = (GPS) super.nextPoint();
    return lastGps;
  }
}
