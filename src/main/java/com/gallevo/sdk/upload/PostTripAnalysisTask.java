/*
 * Runs post-trip analysis on the stored trips from the TripSummary upload watermark up to now,
 * skipping trips already marked ANALYZED. Device connectivity is captured once before the loop,
 * and that same networkConnected value is passed to each analyzer run.
 */
package com.gallevo.sdk.upload;

import android.content.Context;

import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.detection.TripAnalyzer;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.thrift.ZDRDataType;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Background task that runs post trip analysis on trips that are not yet analyzed.
 */
public final class PostTripAnalysisTask implements Runnable {
  private Context context;
  private DataStore dataStore;

  public PostTripAnalysisTask(Context context, DataStore dataStore) {
    this.context = context;
    this.dataStore = dataStore;
  }

  @Override
  public void run() {
    PreferenceStore prefs = PreferenceStore.getInstance(context);
    DeviceState deviceState = DeviceState.capture(context, prefs.getSdkConfig().getDriverSettings());
    long fromTimestamp = dataStore.getClientSnapshot().getUploadWatermark(ZDRDataType.TripSummary);
    long toTimestamp = TimeUtils.getTimestamp();

    List<Trip> trips = dataStore.query(Trip.class, fromTimestamp, toTimestamp, -1);
    Iterator<Trip> tripsIterator = trips.iterator();

    boolean continueLoop = true;
    // The loop ends when the list runs out, when the thread is interrupted (Thread.interrupted()
    // also clears the flag), or when an analysis returns false, which leaves the remaining trips
    // for a later run.
    while (continueLoop && tripsIterator.hasNext() && !Thread.interrupted()) {
      Trip trip = tripsIterator.next();
      if (trip.state == Trip.TripState.ANALYZED) {
        continue;
      }

      // Each pending trip gets its own TripAnalyzer instance.
      TripAnalyzer tripAnalyzer = new TripAnalyzer();
      continueLoop = tripAnalyzer.runPostTripAnalysis(
          context,
          dataStore,
          trip,
          deviceState.networkConnected);
    }
  }
}
