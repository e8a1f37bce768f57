/*
 * Runs one trip's post-trip analysis on whatever thread calls run. Detectors run over the stored
 * trip, then the trip is marked ANALYZED, saved and handed to TripUtils.process. A broadcast then
 * carries the trip and the stored driver id.
 */
package com.gallevo.sdk.detection;

import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.receiver.Broadcasts;
import com.gallevo.sdk.utilities.TripUtils;

final public class TripAnalysisTask implements Runnable {

    final TripAnalyzer analyzer;
    final byte[] detectorConfig;
    final DataStore dataStore;
    final Trip trip;
    final Context context;

    public TripAnalysisTask(final TripAnalyzer analyzer,
                            final byte[] detectorConfig,
                            final DataStore dataStore,
                            final Trip trip,
                            final Context context) {
        this.analyzer = analyzer;
        this.detectorConfig = detectorConfig;
        this.dataStore = dataStore;
        this.trip = trip;
        this.context = context;
    }

    @Override
    final public void run() {
        // detectorConfig must not be null; an empty array is passed to runDetectors as null.
        if (this.detectorConfig.length == 0) {
            TripAnalyzer.runDetectors(null, this.dataStore, this.trip);
        } else {
            TripAnalyzer.runDetectors(this.detectorConfig, this.dataStore, this.trip);
        }

        // The state is set before saving, so the stored trip and the broadcast copy both read
        // ANALYZED.
        this.trip.state = Trip.TripState.ANALYZED;
        this.dataStore.saveTrip(this.trip);
        TripUtils.process(this.trip, this.dataStore);

        // Send a broadcast
        String driverId = PreferenceStore.getInstance(this.context).getDriverId();
        Intent intent = new Intent("com.gallevo.sdk.drive_analyzed");
        intent.putExtra("data", this.trip);
        intent.putExtra("driver_id", driverId);
        Broadcasts.send(this.context, intent);
    }

}
