/*
 * Fans out a merged sensor stream to the trip's components. Each GPS sample goes to the trip
 * tracker, the GPS processor and the motion processor, then to each consumer in list order. Each
 * motion sample goes only to the motion processor and then to the consumers. Any of the three
 * named components may be null and is then skipped, but the consumer list must not be null.
 */
package com.gallevo.sdk.trip;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.detection.DetectorBase;
import com.gallevo.sdk.prefs.SensorStreamMerger;
import com.gallevo.sdk.detection3.TripDetectorManager;
import com.gallevo.sdk.detection3.TripEndDetector;

import java.util.List;

final class GpsMotionDispatcher extends SensorStreamMerger {
  private final TripTracker tripTracker;
  private final TripEndDetector gpsProcessor;
  private final TripDetectorManager motionProcessor;
  /**
   * The list is kept as given and read by index on every sample, so consumers added to it later by
   * its owner still receive data.
   */
  private final List<DetectorBase> consumers;

  GpsMotionDispatcher(final TripTracker tripTracker,
                      final TripEndDetector gpsProcessor,
                      final TripDetectorManager motionProcessor,
                      final List<DetectorBase> consumers) {
    this.tripTracker = tripTracker;
    this.gpsProcessor = gpsProcessor;
    this.motionProcessor = motionProcessor;
    this.consumers = consumers;
  }

  @Override
  protected final void onGps(final GPS gps) {
    // The tracker is updated before any processor or consumer sees the same sample.
    if (tripTracker != null) {
      tripTracker.onGps(gps);
    }

    if (gpsProcessor != null) {
      gpsProcessor.processGps(gps);
    }

    if (motionProcessor != null) {
      motionProcessor.processGps(gps);
    }

    for (int i = 0; i < consumers.size(); i++) {
      consumers.get(i).process(gps);
    }
  }

  @Override
  protected final void onMotion(final Motion motion) {
    // Motion never reaches the tracker or the GPS processor, because both take GPS only.
    if (motionProcessor != null) {
      motionProcessor.processMotion(motion);
    }

    for (int i = 0; i < consumers.size(); i++) {
      consumers.get(i).process(motion);
    }
  }
}
