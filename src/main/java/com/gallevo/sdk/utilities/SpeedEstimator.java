/*
 * Estimates travel speed from a list of GPS fixes and reports a high-percentile speed.
 * buildEstimates first drops inaccurate fixes and fixes too close in time to the previous one. It
 * then builds two speed series per fix: the reported rawSpeed, capped and median-smoothed, and a
 * speed derived from distances to nearby fixes, also median-smoothed. Each sample takes the raw
 * speed unless it is negative, in which case the derived one is used, and positions are
 * median-smoothed alongside. estimatePercentileSpeed sorts those samples and picks the
 * 99th-percentile entry.
 */
package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.filter.MedianFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Deprecated
public final class SpeedEstimator {
  private List<GPS> gpsPoints;

  /**
   * Keeps the caller's list by reference, so each buildEstimates call reads the list as it stands
   * at that moment.
   */
  public SpeedEstimator(List<GPS> gpsPoints) {
    this.gpsPoints = gpsPoints;
  }

  public final double estimatePercentileSpeed() {
    double percentile = 99;

    // Stays -1 when no fix survives filtering, so -1 signals that there is no estimate.
    double percentileSpeed = -1;
    List<LocationSample> estimatedGPS = buildEstimates();
    // Find the percentile speed
    if (!estimatedGPS.isEmpty()) {
      Collections.sort(estimatedGPS, new Comparator<LocationSample>() {
        @Override
        public int compare(LocationSample lhs, LocationSample rhs) {
          return (lhs.estimatedSpeed < rhs.estimatedSpeed) ? -1 : (
              (lhs.estimatedSpeed == rhs.estimatedSpeed) ? 0 : 1);
        }
      });

      // floor(n * 0.99) is always below n, so the index is in range. For example, 10 samples give
      // index 9 (the maximum), and 200 samples give index 198 (the second highest).
      final int index = (int) Math.floor(estimatedGPS.size() * percentile / 100.0);
      percentileSpeed = estimatedGPS.get(index).estimatedSpeed;
    }

    return percentileSpeed;
  }

  public final List<LocationSample> buildEstimates() {
    List<GPS> gps = gpsPoints;

    // Filter out very low accuracy
    // and GPS too close to each other
    long PROCESS_INTERVAL_MS = 500;
    double MIN_ACCURACY = 65;
    List<GPS> filteredGPS = new ArrayList<GPS>();
    GPS lastProcessed = null;
    // Fixes with horizontalAccuracy above 65 are dropped, and a fix is kept only if it lies at
    // least 500 ms after the last kept one. Kept timestamps therefore strictly increase, which
    // keeps every duration in speedBetween positive.
    for (GPS s : gps) {
      if (s.horizontalAccuracy > MIN_ACCURACY) {
        continue;
      }
      if (lastProcessed == null || s.timestamp - lastProcessed.timestamp >= PROCESS_INTERVAL_MS) {
        filteredGPS.add(s);
        lastProcessed = s;
      }
    }

    List<Double> derivedSpeeds = smoothDerivedSpeeds(filteredGPS);
    List<Double> rawSpeeds = smoothRawSpeeds(filteredGPS);

    // Extract Latitude, Longitude to median filter
    List<Double> latitudes = new ArrayList<Double>();
    List<Double> longitudes = new ArrayList<Double>();
    for (GPS s : filteredGPS) {
      latitudes.add(s.latitude);
      longitudes.add(s.longitude);
    }

    // A 5-wide median over positions. The loop below indexes the smoothed lists by the same i as
    // filteredGPS, so they must be at least as long as rawSpeeds.
    MedianFilter m = new MedianFilter(5);
    List<Double> smoothLatitude = m.applyMedianFilter(latitudes);
    List<Double> smoothLongitude = m.applyMedianFilter(longitudes);

    // Construct the location samples
    List<LocationSample> locationSamples = new ArrayList<LocationSample>();
    for (int i = 0; i < rawSpeeds.size(); i++) {
      // A negative raw value, such as the -1 set for readings above 70, falls back to the derived
      // speed, which may itself be -1.
      double estimatedSpeed = rawSpeeds.get(i) < 0 ? derivedSpeeds.get(i) : rawSpeeds.get(i);
      LocationSample locationSample = new LocationSample();
      locationSample.estimatedSpeed = estimatedSpeed;
      locationSample.timestamp = filteredGPS.get(i).timestamp;
      locationSample.smoothedLatitude = smoothLatitude.get(i);
      locationSample.smoothedLongitude = smoothLongitude.get(i);
      locationSamples.add(locationSample);
    }

    return locationSamples;
  }

  private static List<Double> smoothRawSpeeds(List<GPS> gps) {
    double MAX_SPEED_MPS = 70.0;
    List<Double> rawFilteredSpeeds = new ArrayList<Double>();
    for (GPS s : gps) {
      // Readings above 70 (MAX_SPEED_MPS) are replaced with -1 before smoothing, and lists shorter
      // than three are returned unsmoothed.
      rawFilteredSpeeds.add(s.rawSpeed <= MAX_SPEED_MPS ? s.rawSpeed : -1);
    }

    // Apply median filter if the size is more than 2
    if (rawFilteredSpeeds.size() >= 3) {
      MedianFilter m = new MedianFilter(3);
      return m.applyMedianFilter(rawFilteredSpeeds);
    }

    return rawFilteredSpeeds;
  }

  private static List<Double> smoothDerivedSpeeds(List<GPS> gps) {
    double MAX_SPEED_MPS = 70.0;
    List<Double> derivedFilteredSpeeds = new ArrayList<Double>();
    for (int i = 0; i < gps.size(); i++) {
      List<Double> derivedSpeeds = new ArrayList<Double>();
      // Ten speeds over pairs spanning one to four fixes around i. Pairs that run off either end
      // count as 0, so at i = 0 seven of the ten are 0 and the edge estimates lean toward 0.
      derivedSpeeds.add(speedBetween(i, i + 1, gps));
      derivedSpeeds.add(speedBetween(i - 1, i, gps));
      derivedSpeeds.add(speedBetween(i, i + 2, gps));
      derivedSpeeds.add(speedBetween(i - 2, i, gps));
      derivedSpeeds.add(speedBetween(i - 1, i + 1, gps));
      derivedSpeeds.add(speedBetween(i - 2, i + 1, gps));
      derivedSpeeds.add(speedBetween(i - 1, i + 2, gps));
      derivedSpeeds.add(speedBetween(i - 3, i, gps));
      derivedSpeeds.add(speedBetween(i, i + 3, gps));
      derivedSpeeds.add(speedBetween(i - 2, i + 2, gps));

      // Return a negative number if the speeds are greater than
      // Maximum speed
      derivedFilteredSpeeds.add(Collections.max(derivedSpeeds) > MAX_SPEED_MPS ? -1
          : MedianFilter.median(derivedSpeeds));
    }

    // Apply median filter if the size is more than 6
    if (derivedFilteredSpeeds.size() >= 7) {
      // If any of the ten pair speeds exceeds 70, the fix is marked -1 instead of taking their
      // median. Lists of seven or more then get a 7-wide median pass, and shorter lists are
      // returned as they are.
      MedianFilter m = new MedianFilter(7);
      return m.applyMedianFilter(derivedFilteredSpeeds);
    }

    return derivedFilteredSpeeds;
  }

  private static double speedBetween(int first, int second, List<GPS> gps) {
    double distance = 0;
    double duration = 0;
    double estimatedSpeed = 0;

    // Out-of-range indexes return 0 rather than -1, so missing neighbours enter the median as zero
    // speed rather than as an invalid reading.
    if (Math.min(first, second) < 0 || Math.max(first, second) >= gps.size()) {
      return 0;
    }

    GPS s1 = gps.get(first);
    GPS s2 = gps.get(second);
    distance = GeoMath.distanceMeters(s1.latitude, s1.longitude, s2.latitude, s2.longitude);
    // Treats timestamps as milliseconds, so dividing by 1000 gives seconds and the result is
    // metres per second; for example, 15 m over 1500 ms gives 10.
    duration = Math.abs(s2.timestamp - s1.timestamp) / 1000.0;
    if (duration > 0) {
      estimatedSpeed = distance / duration;
    } else {
      estimatedSpeed = -1;
    }

    return estimatedSpeed;
  }
}
