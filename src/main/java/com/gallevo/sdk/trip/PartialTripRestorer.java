/*
 * Finds a partially recorded trip in the DataStore and resumes it through GallevoImpl when no trip
 * is running. loadPartialTrip picks the newest PartialTrip before a bound and drops it if a full
 * Trip was saved at or after its timestamp. restore uses that result to choose between resuming an
 * auto-detected drive and a manual one. findLastGps picks a GPS point from a list, either the last
 * one or the last one within a speed band.
 */
package com.gallevo.sdk.trip;

import android.content.Context;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.PartialTrip;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.detection3.DetectionEvent;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.services.TripService;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

final public class PartialTripRestorer {
  final Context context;
  final DataStore dataStore;
  final PreferenceStore preferenceStore;
  final ScheduledExecutorService executorService;
  final long startTimestamp;

  PartialTripRestorer(Context context, DataStore store, PreferenceStore preferenceStore,
      ScheduledExecutorService executorService, long startTimestamp) {
    this.context = context.getApplicationContext();
    this.dataStore = store;
    this.preferenceStore = preferenceStore;
    this.executorService = executorService;
    this.startTimestamp = startTimestamp;
  }

  /**
   * The upper bound is exclusive: the query spans 0 to upperBoundTimestamp - 1, takes one row in
   * descending order, and so yields the newest partial trip strictly before the bound.
   */
  public static PartialTrip loadPartialTrip(final DataStore store, final long upperBoundTimestamp) {
    List<PartialTrip> partialTrips =
        store.query(PartialTrip.class, 0, upperBoundTimestamp - 1, 1, DataStore.Order.DESCENDING);
    // A Trip stored from the partial trip's timestamp up to now means the partial trip was already
    // completed, so it is not restored.
    PartialTrip persistedPartialTrip = partialTrips.isEmpty() ? null : partialTrips.get(0);

    if (persistedPartialTrip == null) {
      return null;
    } else if (!store.query(Trip.class,
        persistedPartialTrip.timestamp, TimeUtils.getTimestamp(), 1).isEmpty()) {
      // we've saved the trip before we had the chance to start the real trip
      Logger.debug("Partial trips are old. Ignoring them");
      return null;
    } else {
      return persistedPartialTrip;
    }
  }

  /**
   * With retrieveLatestGps true it returns the final element, or null for an empty list; otherwise
   * it scans the whole list and keeps the last point inside the band.
   */
  static GPS findLastGps(List<GPS> gpsList, boolean retrieveLatestGps) {
    GPS selectedGpsPoint = null;
    if (retrieveLatestGps) {
      // get the last gps point in the array
      if (!gpsList.isEmpty()) {
        selectedGpsPoint = gpsList.get(gpsList.size() - 1);
      }
    } else {
      // get the last gps point with a speed of at least 5 miles per hour and at most 100
      for (int i = 0; i < gpsList.size(); i++) {
        GPS gps = gpsList.get(i);
        double speed = gps.estimatedSpeed;
        if (speed > 100.0) {
          continue;
        }
        // Example: speeds 3.0, 150.0, 1.0 give the first point, because 150.0 is skipped as over
        // 100 and 1.0 is below the threshold; if no point qualifies, null is returned.
        if (speed >= 2.2351999282836914) {
          selectedGpsPoint = gps;
        }
      }
    }
    return selectedGpsPoint;
  }

  @SuppressWarnings("unused")
  public static void restore(Context context) {
    GallevoImpl gallevo = GallevoImpl.getOrCreate(context);
    if (gallevo == null) {
      return;
    }
    // A non-null tripManager means a trip is already running, so nothing is restored.
    if (gallevo.tripManager == null) {
      PartialTrip trip = PartialTripRestorer.loadPartialTrip(gallevo.dataStore, TimeUtils.getTimestamp());
      if (trip != null) {
        Logger.debug("Partial trip found on external api or baseSetUp receiver call");
        // Auto-started trips resume with MAYBE_START_AUTO_DRIVE, others with START_MANUAL_DRIVE.
        if (trip.isAutoStart()) {
          gallevo
              .startTrip(TripService.MAYBE_START_AUTO_DRIVE, DetectionEvent.PARTIAL_TRIP, null,
                  trip.tripStartReason);
        } else {
          gallevo
              .startTrip(TripService.START_MANUAL_DRIVE, DetectionEvent.PARTIAL_TRIP, null,
                  trip.tripStartReason);
        }
      }
    }
  }
}
