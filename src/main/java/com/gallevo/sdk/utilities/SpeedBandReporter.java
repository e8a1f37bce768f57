package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.SpeedBand;
import com.gallevo.sdk.prefs.DataStore;

import java.util.List;

/**
 * Cuts a trip into speed bands and stores them: a band is a run of consecutive samples whose
 * estimated speeds fall in the same 5 m/s range. Samples without a speed estimate are left out.
 */
public final class SpeedBandReporter {
  private static final double BAND_WIDTH_MPS = 5.0;

  private final DataStore dataStore;

  public SpeedBandReporter(DataStore dataStore) {
    this.dataStore = dataStore;
  }

  public void report(List<LocationSample> samples) {
    SpeedBand band = null;
    int bandIndex = -1;
    int count = 0;
    for (LocationSample sample : samples) {
      // Skipped samples do not split a band, so same-range samples on either side of them join one
      // band.
      if (sample.estimatedSpeed < 0) {
        continue;
      }
      // For example, 12.3 m/s gives index 2 (10 to 15 m/s), and exactly 5.0 m/s gives index 1.
      int index = (int) (sample.estimatedSpeed / BAND_WIDTH_MPS);
      if (band == null || index != bandIndex) {
        // Closes the previous band. On the first kept sample, band is null and nothing is saved.
        save(band, count);
        band = new SpeedBand();
        band.timestamp = sample.timestamp;
        band.latitudeStart = sample.smoothedLatitude;
        band.longitudeStart = sample.smoothedLongitude;
        bandIndex = index;
        count = 0;
      }
      band.timestampEnd = sample.timestamp;
      band.latitudeEnd = sample.smoothedLatitude;
      band.longitudeEnd = sample.smoothedLongitude;
      band.maxSpeed = Math.max(band.maxSpeed, sample.estimatedSpeed);
      // Running sum, turned into the mean when the band is saved.
      band.averageSpeed += sample.estimatedSpeed;
      count++;
    }
    save(band, count);
    // The store is flushed even when no band was saved.
    dataStore.flush(true);
  }

  private void save(SpeedBand band, int count) {
    // A band with no samples is not saved, which also avoids dividing by zero.
    if (band != null && count > 0) {
      band.averageSpeed /= count;
      dataStore.save(band);
    }
  }
}
