package com.gallevo.sdk.detection2;

import com.gallevo.sdk.adapter.GpsAdapter;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.TripTrail;
import com.gallevo.sdk.prefs.DataPointIterator;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.GpsPointIterator;
import com.gallevo.sdk.prefs.SensorStreamMerger;
import com.gallevo.sdk.swig.CTripTrailGenerator;
import com.gallevo.sdk.swig.CTripTrailPoint;

/**
 * Builds a finished trip's trail: its GPS goes through the native trail generator, and every
 * trail point the generator keeps is saved as a TripTrail. The trail is drawn from GPS alone, so
 * motion is passed over.
 */
public final class TripDataMerger extends SensorStreamMerger {
  private final CTripTrailGenerator generator;
  // Kept here so it lives as long as the generator that calls it.
  private final CTripTrailGenerator.CTripTrailGeneratorCallback callback;

  public TripDataMerger(final DataStore dataStore) {
    // Called once for each point the generator keeps, and each becomes one saved TripTrail.
    callback = new CTripTrailGenerator.CTripTrailGeneratorCallback() {
      @Override
      public void saveTripTrailPoint(CTripTrailPoint point) {
        TripTrail trail = new TripTrail();
        trail.timestamp = point.getTimestamp();
        trail.latitude = point.getLatitude();
        trail.longitude = point.getLongitude();
        trail.course = point.getCourse();
        trail.isSpeedLimitPoint = point.getSpeedLimitMark();
        dataStore.save(trail);
      }
    };
    generator = new CTripTrailGenerator(callback);
  }

  /**
   * Feeds both streams in time order; either may be null.
   */
  public void processAll(GpsPointIterator gpsIterator, DataPointIterator<Motion> motionIterator) {
    // Does not end the trip; call processTripEnd after the streams have been fed.
    mergeStreams(gpsIterator, motionIterator);
  }

  public void processGps(GPS gps) {
    // Each fix is wrapped anew for the native generator.
    generator.processGps(new GpsAdapter(gps));
  }

  public void processMotion(Motion motion) {
  }

  public void processTripEnd(long tripEndTimestamp) {
    generator.endTrip(tripEndTimestamp);
  }

  @Override
  public void onGps(GPS gps) {
    processGps(gps);
  }

  @Override
  public void onMotion(Motion motion) {
    processMotion(motion);
  }
}
