/*
 * Collects driver/passenger detector debug output at the end of a trip and stores it as a
 * DebugDataStore entry. Nothing is stored when there is no detector manager, no detector, or no id
 * and data pair. The entry's header JSON carries the trip timestamp, driver id, the application id
 * decoded from the SDK key, and a build string.
 */
package com.gallevo.sdk.trip;

import com.gallevo.sdk.data.SdkKey;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.detection3.TripDetectorManager;
import com.gallevo.sdk.prefs.DebugDataStore;
import com.gallevo.sdk.prefs.PreferenceStore;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripDebugReporter {
  private final DebugDataStore debugDataStore;
  private final PreferenceStore preferenceStore;

  public TripDebugReporter(DebugDataStore store, PreferenceStore preferenceStore) {
    debugDataStore = store;
    this.preferenceStore = preferenceStore;
  }

  final void reportDebugData(
      final Trip trip,
      final TripDetectorManager tripDetectorManager) {
    if (tripDetectorManager == null) {
      return;
    }

    Map<String, String> debugData;
    // The map holds at most one pair, keyed by detector id; if either the id or the data is null,
    // the map is left empty.
    if (tripDetectorManager.driverPassengerDetector != null) {
      String detectorId = tripDetectorManager.driverPassengerDetector.getDetectorId();
      String data = tripDetectorManager.driverPassengerDetector.getDebugData();
      if (detectorId != null && data != null) {
        debugData = Collections.singletonMap(detectorId, data);
      } else {
        debugData = Collections.emptyMap();
      }
    } else {
      debugData = Collections.emptyMap();
    }

    // An empty map ends the call here, before any JSON is built or stored.
    if (debugData.isEmpty()) {
      return;
    }

    try {
      JSONObject json = new JSONObject();
      json.put("timestamp", trip.getTimestamp());
      JSONObject jsonDebugData = new JSONObject(debugData);
      json.put("driverId", preferenceStore.getDriverId());
      // The application id comes from decoding the stored SDK key, which needs a loaded SDK
      // config.
      SdkKey sdkKey = SdkKey.fromBase64(preferenceStore.getSdkConfig().sdkKey);
      json.put("applicationId", sdkKey.applicationId);
      json.put("buildNumber", "android-5.1.0");
      // A JSONException thrown while the header is built stops this insert, so no partial entry is
      // written.
      debugDataStore.insert(
          new DebugDataStore.DebugEntry("TripInternalData", json, jsonDebugData));
    } catch (JSONException e) {
    }
  }
}
