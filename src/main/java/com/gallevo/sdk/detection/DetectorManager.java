/*
 * Receives Motion and GPS intents and passes each data point to every Java detector in its
 * detectors list, then to the native detector manager it owns, all under the receiver's lock.
 * Static helpers report which event types the device can support, build the action name used for
 * event broadcasts, and build a detector list from the stored SDK config. The detectors list
 * starts empty and this class never adds to it. Native detectors are started one at a time through
 * addNativeDetector.
 */
package com.gallevo.sdk.detection;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.gallevo.sdk.GallevoEventType;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.SensorAvailability;
import com.gallevo.sdk.data.ThriftPayload;
import com.gallevo.sdk.data.TripEventsWrapper;
import com.gallevo.sdk.handler.BaseReceiver;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.swig.CDetectorType;
import com.gallevo.sdk.thrift.ZDREventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DetectorManager extends BaseReceiver {

  public Context context;
  public BroadcastHelper broadcastHelper;
  public ArrayList<DetectorBase> detectors;
  public DataStore dataStore;
  public ThriftPayload sdkConfig;
  public com.gallevo.sdk.detection.events.DetectorManager nativeDetectors;

  /**
   * Maps each of the five event types to whether this device has what its detector needs; only
   * sensor availability is consulted, never the SDK config.
   */
  public static Map<GallevoEventType, Boolean> getEnabledEventTypes(Context context) {
    Map<GallevoEventType, Boolean> results = new HashMap<>();

    SensorAvailability sensorAvailability = SensorAvailability.fromContext(context);
    results.put(GallevoEventType.SPEEDING, sensorAvailability.isAvailable(LocationManager.GPS_PROVIDER));
    results.put(GallevoEventType.PHONE_USE, PhoneUseDetector.hasRequiredSensors(sensorAvailability));
    results.put(GallevoEventType.HARD_BRAKE, HardBrakeDetector.isSupported(sensorAvailability));
    results.put(GallevoEventType.AGGRESSIVE_ACCELERATION, com.gallevo.sdk.detection.events.DetectorManager.isDetectorAvailable(
        CDetectorType.RAPID_ACCELERATION_DETECTOR, sensorAvailability));
    results.put(GallevoEventType.COLLISION, AccidentDetector.isSupported(context));
    return results;
  }

  public static String getActionFor(ZDREventType zdrEventType) {
    // Action names follow the enum name, e.g. PhoneUse gives "com.gallevo.sdk.PhoneUse";
    // receivers must use the same string.
    return "com.gallevo.sdk." + zdrEventType.name();
  }

  /**
   * Takes the shared BroadcastHelper for the context and delegates to the private constructor.
   */
  public DetectorManager(Context context, DataStore dataStore, ThriftPayload sdkConfig) {
    this(context, dataStore, BroadcastHelper.getInstance(context), sdkConfig);
  }

  private DetectorManager(Context context, DataStore dataStore, BroadcastHelper broadcaster,
                          ThriftPayload sdkConfig) {
    this.context = context;
    this.broadcastHelper = broadcaster;
    detectors = new ArrayList<>();
    this.dataStore = dataStore;
    this.sdkConfig = sdkConfig;
    nativeDetectors = new com.gallevo.sdk.detection.events.DetectorManager(this.dataStore);
  }

  /**
   * Static, so it reads the SDK config from PreferenceStore rather than from a manager, and it
   * returns without adding to any detectors list. The result is an immutable list holding at most
   * one PhoneUseDetector, made only when the config's trip events include PhoneUse and the sensors
   * allow it; otherwise the list is empty.
   */
  public static List<DetectorBase> createDetectors(final DataStore dataStore,
                                                   final long tripTimestamp,
                                                   final Context context) {
    final PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
    final TripEventsWrapper tripEvents = preferenceStore.getSdkConfig().getSettings();

    final SensorAvailability sensorAvailability = SensorAvailability.fromContext(context);

    if (tripEvents.getEventTypes().contains(ZDREventType.PhoneUse) &&
        PhoneUseDetector.hasRequiredSensors(sensorAvailability)) {
      PhoneUseDetector phoneUseDetector = new PhoneUseDetector(tripTimestamp, dataStore, null);
      return Collections.<DetectorBase>singletonList(phoneUseDetector);
    }

    return Collections.emptyList();
  }

  /**
   * Returns an immutable list holding the first PhoneUseDetector in detectors, or an empty list;
   * later ones are never included.
   */
  public final List<DetectorBase> getPhoneUseDetectors() {
    for (DetectorBase detector : detectors) {
      if (detector instanceof PhoneUseDetector) {
        return Collections.singletonList(detector);
      }
    }
    return Collections.emptyList();
  }

  @Override
  public final synchronized void handleIntent(final Context context, final Intent intent) {
    // Other actions are ignored, as are intents without a data point extra, and the Java detectors
    // get each point before the native ones.
    if (intent.getAction().equals("com.gallevo.sdk.Motion")) {
      Motion motion = intent.getParcelableExtra("DATA_POINT_EXTRA_KEY");
      if (motion != null) {
        for (DetectorBase detector : detectors) {
          detector.onMotion(motion);
        }

        nativeDetectors.onMotion(motion);
      }
    } else if (intent.getAction().equals("com.gallevo.sdk.GPS")) {
      GPS gps = intent.getParcelableExtra("DATA_POINT_EXTRA_KEY");
      if (gps != null) {
        for (DetectorBase detector : detectors) {
          detector.onGps(gps);
        }

        nativeDetectors.onGps(gps);
      }
    }
  }

  public final void addNativeDetector(SensorAvailability sensorAvailability,
                                   CDetectorType detectorType) {
    // A type the device can't support is skipped silently, so the caller gets no sign that it was
    // not started.
    if (com.gallevo.sdk.detection.events.DetectorManager.isDetectorAvailable(detectorType,
        sensorAvailability)) {
      nativeDetectors.startDetector(detectorType);
    }
  }
}
