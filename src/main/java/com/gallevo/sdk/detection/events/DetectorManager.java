/*
 * Wraps CEventManager so the SDK can drive its detectors. It decides which detectors the device
 * sensors can support and enables them with one shared data source built from the DataStore. It
 * also wraps each GPS or Motion sample in an adapter before passing it to the superclass, and maps
 * CEventType values to ZDREventType values.
 */
package com.gallevo.sdk.detection.events;

import com.gallevo.sdk.adapter.GpsAdapter;
import com.gallevo.sdk.adapter.MotionAdapter;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.SensorAvailability;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.swig.CDetectorType;
import com.gallevo.sdk.swig.CEventManager;
import com.gallevo.sdk.swig.CEventType;
import com.gallevo.sdk.thrift.ZDREventType;

public final class DetectorManager extends CEventManager {
    private final DetectorDataSource dataSource;

    /**
     * RAPID_ACCELERATION_DETECTOR needs only "gps", and MOUNT_DETECTOR needs both "accelerometer"
     * and "gps". Any other type returns false, whatever sensors are present.
     */
    public static boolean isDetectorAvailable(CDetectorType detectorType,
                                              SensorAvailability sensors) {
        switch (detectorType) {
            case RAPID_ACCELERATION_DETECTOR:
                return sensors.isAvailable("gps");
            case MOUNT_DETECTOR:
                return sensors.isAvailable("accelerometer") &&
                        sensors.isAvailable("gps");
            default:
                return false;
        }
    }

    public DetectorManager(DataStore dataStore) {
        // Every detector started through this manager receives this same data source instance.
        dataSource = new DetectorDataSource(dataStore);
    }

    public final void startDetector(CDetectorType type) {
        super.enableDetector(type, dataSource);
    }

    public final void startDetectorWithConfig(CDetectorType type, byte[] config) {
        // The config bytes are handed to the superclass as they are; this class does not parse
        // them.
        super.enableDetector(type, dataSource, config);
    }

    public final void onGps(GPS gps) {
        // A new adapter is made for each sample, so the superclass sees the GPS through the
        // adapter's interface.
        super.processGps(new GpsAdapter(gps));
    }

    public final void onMotion(Motion motion) {
        super.processMotion(new MotionAdapter(motion));
    }

    /**
     * Map Detector Event Types hosted on CEventManager to
     * their Android equivalents
     *
     * @param eventType Detector Event Types hosted on CEventManager
     * @return equivalent Event Type on Android, null if not found
     */
    static ZDREventType toZdrEventType(CEventType eventType) {
        switch (eventType) {
            case AggressiveAcceleration:
                return ZDREventType.AggressiveAcceleration;
            case OverSpeeding:
                return ZDREventType.OverSpeeding;
            case DeviceInMount:
                return ZDREventType.DeviceInMount;
            // Any type without a mapping yields null, so callers must handle null.
            default:
                return null;
        }
    }
}
