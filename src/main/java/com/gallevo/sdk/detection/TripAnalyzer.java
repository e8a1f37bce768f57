package com.gallevo.sdk.detection;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.detection2.DetectorManager;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.swig.CDetectorType;
import com.gallevo.sdk.utilities.Logger;

/**
 * Runs the configured detectors over a finished trip by replaying its stored GPS points between
 * the trip start and end.
 */
final public class TripAnalyzer {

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
