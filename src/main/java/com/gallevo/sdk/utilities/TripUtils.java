package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.data.TripInsight;
import com.gallevo.sdk.data.TripSummary;
import com.gallevo.sdk.data.TripTrail;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.GpsPointIterator;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.thrift.ZDREventType;

import java.util.ArrayList;
import java.util.List;

/**
 * What is worked out from a finished trip and the data stored for it.
 */
public final class TripUtils {

  private TripUtils() {
  }

  /**
   * Null becomes "", and any other id is returned as it is.
   */
  public static String emptyIfNull(String id) {
    return id == null ? "" : id;
  }

  /**
   * Metres travelled from the trip's start to its end, summed between the smoothed positions of
   * the fixes accurate to 65 m.
   */
  public static double computeDistance(DataStore dataStore, Trip trip) {
    GpsPointIterator iterator = new GpsPointIterator(dataStore, trip.timestamp, trip.timestampEnd);
    double distance = 0;
    // The first fix only sets last, so a trip with zero or one fix has a distance of 0.
    GPS last = null;
    while (iterator.hasNext()) {
      GPS gps = iterator.nextGps();
      if (last != null) {
        distance += GeoMath.distanceMeters(last.smoothedLatitude, last.smoothedLongitude,
            gps.smoothedLatitude, gps.smoothedLongitude);
      }
      last = gps;
    }
    return distance;
  }

  /**
   * Stores the ended trip in place of any earlier record of it.
   */
  public static void saveTrip(PreferenceStore preferenceStore, DataStore dataStore, Trip trip) {
    dataStore.saveTrip(trip);
  }

  /**
   * Scores an analysed trip from the events found in it and stores the scores as its TripInsight.
   * Each score starts at 100: aggression loses 10 per hard brake or aggressive acceleration,
   * distraction loses 100 times the share of the trip spent using the phone, law abidance loses
   * 100 times the share spent speeding; gallevoScore is their mean. None goes below 0.
   */
  public static void process(Trip trip, DataStore dataStore) {
    // At least 1 ms, so that a trip of zero or negative length cannot divide by zero.
    double duration = Math.max(1, trip.timestampEnd - trip.timestamp);
    int aggressiveEvents = 0;
    double phoneUseTime = 0;
    double speedingTime = 0;
    // A limit of -1 is the same value getTripSummary passes when sizes are not limited.
    for (Event event : dataStore.query(Event.class, trip.timestamp, trip.timestampEnd, -1)) {
      if (event.eventType == ZDREventType.HardBrake
          || event.eventType == ZDREventType.AggressiveAcceleration) {
        aggressiveEvents++;
      } else if (event.eventType == ZDREventType.PhoneUse) {
        // Events in the same category add up their lengths, so overlapping events count twice.
        phoneUseTime += event.timestampEnd - event.timestamp;
      } else if (event.eventType == ZDREventType.OverSpeeding) {
        speedingTime += event.timestampEnd - event.timestamp;
      }
    }
    // Ten or more hard brakes or aggressive accelerations give 0.
    double aggression = Math.max(0, 100 - 10 * aggressiveEvents);
    // For example, a 600,000 ms trip with 60,000 ms of phone use scores 90. Together with 3 hard
    // brakes (70) and no speeding (100), gallevoScore is about 86.67.
    double distraction = Math.max(0, 100 - 100 * phoneUseTime / duration);
    double lawAbiding = Math.max(0, 100 - 100 * speedingTime / duration);
    TripInsight insight = new TripInsight(aggression, distraction, lawAbiding,
        (aggression + distraction + lawAbiding) / 3, trip.timestamp);
    // Any earlier insight at this start time is removed first, so running this again leaves a
    // single one.
    dataStore.delete(TripInsight.class, trip.timestamp, trip.timestamp, -1);
    dataStore.save(insight);
    dataStore.flush(true);
  }

  /**
   * The trip with its events, trail and scores, as uploaded; limitSizes keeps the first events and
   * trail points up to the summary's upload limits.
   */
  public static TripSummary getTripSummary(Trip trip, DataStore dataStore, boolean limitSizes) {
    TripSummary summary = new TripSummary();
    summary.timestamp = trip.timestamp;
    summary.trip = trip;
    summary.events = dataStore.query(Event.class, trip.timestamp, trip.timestampEnd,
        limitSizes ? summary.getMaxNumEventsToUpload() : -1);
    summary.tripTrail = dataStore.query(TripTrail.class, trip.timestamp, trip.timestampEnd,
        limitSizes ? summary.getMaxNumTripTrailsToUpload() : -1);
    // The insight is looked up at the trip's start timestamp only, which is where process stores
    // it.
    List<TripInsight> insights =
        dataStore.query(TripInsight.class, trip.timestamp, trip.timestamp, 1);
    summary.tripInsight = insights.isEmpty() ? null : insights.get(0);
    // Always empty here.
    summary.speedLimitQueryPoints = new ArrayList<>();
    return summary;
  }
}
