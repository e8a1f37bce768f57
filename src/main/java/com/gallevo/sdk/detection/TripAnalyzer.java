package com.gallevo.sdk.detection;

import android.content.Context;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.detection.events.DetectorManager;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.swig.CDetectorType;
import com.gallevo.sdk.utilities.Logger;

/**
 * Runs the configured detectors over a finished trip by replaying its stored GPS points between
 * the trip start and end.
 */
final public class TripAnalyzer {

    /**
     * Analyses one ended trip: its detectors run with no configuration, as no speed limit data is
     * fetched for it, then the trip is stored as ANALYZED and announced.
     *
     * @return true, so that the caller goes on with the next trip
     */
    public boolean runPostTripAnalysis(final Context context, final DataStore store,
                                       final Trip trip, final boolean networkConnected) {
        new TripAnalysisTask(this, new byte[0], store, trip, context).run();
        return true;
    }

    static void runDetectors(final byte[] detectorConfig, final DataStore store, final Trip trip) {
        DetectorManager detectorManager = new DetectorManager(store);
        // Only the over-speeding detector is started; the config bytes are passed to it unchanged
        // and may be null.
        detectorManager.startDetectorWithConfig(CDetectorType.OVER_SPEEDING_DETECTOR, detectorConfig);
        detectorManager.processTripStart(trip.timestamp);

        // send GPS points to the detectors
        Logger.debug("Started Event Detection");
        for (GPS gps : store.query(GPS.class, trip.timestamp, trip.timestampEnd, -1)) {
            detectorManager.onGps(gps);
        }

        detectorManager.processTripEnd(trip.timestampEnd);
        // Detectors are disabled after trip end so none of them keeps receiving data from this
        // manager.
        detectorManager.disableDetectors();
    }

}
