/*
 * Smooths a stream of GPS fixes in two stages of seven-entry sliding windows and hands every fix
 * to a listener. addLocation rejects poor or too-close fixes and passes them on at once,
 * unsmoothed. Accepted fixes fill a raw window, and its center gets a median speed from neighbor
 * pairs plus a three-point median of raw speeds. processSample buffers those center samples in a
 * second window and, once it is full, emits the center fix with median latitude, longitude and
 * speed. The first emission comes on the tenth accepted fix: the seventh fills the raw window and
 * pushes four samples, and three more fill the second window.
 */
package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.filter.MedianFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GpsSmoother {

  public interface SmoothedListener {
    void onSmoothed(LocationSample sample, boolean smoothed);
  }

  private SmoothedListener listener;

  public GpsSmoother(SmoothedListener listener) {
    this.listener = listener;
    initBuffers();
  }

  private SlidingWindow<Double> rawSpeedHistory;
  private SlidingWindow<GPS> rawGpsHistory;
  private SlidingWindow<Double> speedHistory;
  private SlidingWindow<Double> latitudeHistory;
  private SlidingWindow<Double> longitudeHistory;
  private SlidingWindow<Double> speedEstimateHistory;
  private SlidingWindow<GPS> gpsHistory;

  /**
   * Last accepted fix; rejected fixes never update it, so the 500 ms spacing is measured against
   * accepted fixes only.
   */
  private GPS lastGps = null;
  /**
   * Each flag makes the points before the window center go out once, the first time its window
   * fills; initBuffers does not reset them.
   */
  private boolean smoothedPrimed = false;
  private boolean rawPrimed = false;

  private static final int ASSUME_INVALID_ACCURACY = 65;

  // Number of points on each side of the filter center.
  private static final int USE_BUFFER_POINTS = 3;

  // The length of the smoothing filter.
  private static final int FILTER_LEN = USE_BUFFER_POINTS * 2 + 1;

  /**
   * Equals 3, the center index of a full seven-entry window.
   */
  private static final int NR_POINTS_BEFORE_CENTER = (FILTER_LEN / 2);

  private static final class Sample {
    double speedEstimate;
    GPS gps;
    double smoothedRawSpeed;
  }

  public void initBuffers() {
    rawSpeedHistory = new SlidingWindow<>(FILTER_LEN, Double.class);
    rawGpsHistory = new SlidingWindow<>(FILTER_LEN, GPS.class);

    speedHistory = new SlidingWindow<>(FILTER_LEN, Double.class);
    latitudeHistory = new SlidingWindow<>(FILTER_LEN, Double.class);
    longitudeHistory = new SlidingWindow<>(FILTER_LEN, Double.class);
    speedEstimateHistory = new SlidingWindow<>(FILTER_LEN, Double.class);
    gpsHistory = new SlidingWindow<>(FILTER_LEN, GPS.class);
  }

  public void addLocation(GPS gps) {
    // A fix is rejected if its accuracy exceeds 65 or if it comes less than 500 ms after the last
    // accepted fix.
    boolean invalid = (gps.horizontalAccuracy > ASSUME_INVALID_ACCURACY)
        || (lastGps != null && gps.timestamp - lastGps.timestamp < 500);

    if (!invalid) {
      rawGpsHistory.add(gps);
      // Raw speeds above 70 are marked invalid with -1
      double rawSpeed = (gps.rawSpeed <= 70.0) ? gps.rawSpeed : -1.0;
      rawSpeedHistory.add(rawSpeed);

      List<GPS> historicalGpsList = rawGpsHistory.snapshot();

      // idx below is size / 2, which is 3 for a full window, so every index from idx - 3 to idx +
      // 3 stays in range.
      if (historicalGpsList.size() >= FILTER_LEN) {
        // Center index is NR_POINTS_BEFORE_CENTER
        int idx = historicalGpsList.size() / 2;
        // the sample we will eventually output
        GPS center = historicalGpsList.get(idx);

        List<Double> speeds = new ArrayList<>();

        // Speeds between the center and its neighbors
        speeds.add(speedBetween(idx, idx + 1, historicalGpsList));
        speeds.add(speedBetween(idx - 1, idx, historicalGpsList));
        speeds.add(speedBetween(idx, idx + 2, historicalGpsList));
        speeds.add(speedBetween(idx - 2, idx, historicalGpsList));

        // Speeds between neighbors on both sides of the center
        speeds.add(speedBetween(idx - 1, idx + 1, historicalGpsList));
        speeds.add(speedBetween(idx - 2, idx + 1, historicalGpsList));
        speeds.add(speedBetween(idx - 1, idx + 2, historicalGpsList));

        // Speeds over three points
        speeds.add(speedBetween(idx - 3, idx, historicalGpsList));
        speeds.add(speedBetween(idx, idx + 3, historicalGpsList));
        speeds.add(speedBetween(idx - 2, idx + 2, historicalGpsList));

        // Any speed above 70 marks the estimate invalid with -1
        double speedEstimate = Collections.max(speeds) > 70.0 ? -1 : MedianFilter.median(speeds);

        // These are the raw speeds at indices 2, 3 and 4; with values 12, -1 and 13 the median is
        // 12, so one invalid reading is outvoted.
        List<Double> smoothedRawSpeedList = rawSpeedHistory.snapshot().subList(idx - 1, idx + 2);
        double smoothedRawSpeed = MedianFilter.median(smoothedRawSpeedList);

        // Pass the points before the center once, when the window first fills.
        if (!rawPrimed) {
          // The three earlier fixes reuse the center's speed values, since none were computed for
          // them.
          for (int i = 0; i < USE_BUFFER_POINTS; i++) {
            Sample sample = new Sample();
            sample.speedEstimate = speedEstimate;
            sample.gps = historicalGpsList.get(i);
            sample.smoothedRawSpeed = smoothedRawSpeed;
            processSample(sample);
          }
          rawPrimed = true;
        }

        Sample sample = new Sample();
        sample.speedEstimate = speedEstimate;
        sample.gps = center;
        sample.smoothedRawSpeed = smoothedRawSpeed;
        processSample(sample);
      }
    } else {
      // Rejected points are passed on unsmoothed
      LocationSample rawSample = new LocationSample();
      rawSample.timestamp = gps.timestamp;
      rawSample.gps = gps;
      listener.onSmoothed(rawSample, false);
      return;
    }

    lastGps = gps;
  }

  private void processSample(Sample sample) {
    speedEstimateHistory.add(sample.speedEstimate);
    latitudeHistory.add(sample.gps.latitude);
    longitudeHistory.add(sample.gps.longitude);
    speedHistory.add(sample.smoothedRawSpeed);
    gpsHistory.add(sample.gps);

    // Until seven samples have arrived, nothing is emitted; those samples stay buffered and come
    // out through the priming loop below.
    if (speedEstimateHistory.snapshot().size() < FILTER_LEN) {
      return;
    }

    double smoothedSpeed = MedianFilter.median(speedEstimateHistory.snapshot());
    // The reported speed is the center sample's three-point raw median; only when it is negative
    // does the median of the pairwise estimates take its place.
    double estimatedSpeed = speedHistory.snapshot().get(NR_POINTS_BEFORE_CENTER);
    if (estimatedSpeed < 0) {
      estimatedSpeed = smoothedSpeed;
    }

    double smoothedLatitude = MedianFilter.median(latitudeHistory.snapshot());
    double smoothedLongitude = MedianFilter.median(longitudeHistory.snapshot());
    GPS gps = gpsHistory.snapshot().get(NR_POINTS_BEFORE_CENTER);

    if (!smoothedPrimed) {
      // Emit the points before the center once, when the window first fills.
      for (int i = 0; i < USE_BUFFER_POINTS; i++) {
        // The three earlier fixes get the smoothed position and speed of the current window, not
        // values of their own.
        emitSmoothed(estimatedSpeed, gpsHistory.snapshot().get(i), smoothedLatitude, smoothedLongitude);
      }
      smoothedPrimed = true;
    }

    emitSmoothed(estimatedSpeed, gps, smoothedLatitude, smoothedLongitude);
  }

  private void emitSmoothed(double estimatedSpeed,
                            GPS gps,
                            double smoothedLatitude,
                            double smoothedLongitude) {
    LocationSample smoothedSample = new LocationSample();
    smoothedSample.estimatedSpeed = estimatedSpeed;
    smoothedSample.smoothedLatitude = smoothedLatitude;
    smoothedSample.smoothedLongitude = smoothedLongitude;
    smoothedSample.timestamp = gps.timestamp;
    smoothedSample.gps = gps;

    listener.onSmoothed(smoothedSample, true);
  }

  /**
   * Returns meters per second between two fixes. It gives 0.0 for an out-of-range index or a
   * missing fix and -1.0 when both share a timestamp. The order of the indices does not matter,
   * since the distance and the time gap are both absolute.
   */
  private static double speedBetween(int idx1, int idx2, List<GPS> points) {
    if (Math.min(idx1, idx2) < 0
        || Math.max(idx1, idx2) >= points.size()) {
      return 0.0;
    }

    GPS p1 = points.get(idx1);
    GPS p2 = points.get(idx2);

    if (p1 == null || p2 == null) {
      return 0.0;
    }

    double dist = GeoMath.distanceMeters(p1.latitude, p1.longitude,
        p2.latitude, p2.longitude);
    double dt = Math.abs(p2.timestamp - p1.timestamp) / 1000.0;
    // Illegal result to denote invalid input
    return dt > 0 ? dist / dt : -1.0;
  }
}
