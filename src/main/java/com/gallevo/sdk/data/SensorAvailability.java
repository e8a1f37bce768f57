/*
 * Records which motion, position and location sensors the device offers. fromContext probes the
 * SensorManager and the PackageManager once. For each sensor name it stores a details map with an
 * "available" Boolean and, for the accelerometer only, its formatted maximum range. isAvailable
 * reads that flag back.
 */
package com.gallevo.sdk.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SensorAvailability {

  /**
   * Keyed by the sensor names written in fromContext; each value map holds "available" plus any
   * string extras.
   */
  public Map<String, Map<String, Object>> sensors = new HashMap<>();

  public final boolean isAvailable(String sensorName) {
    // The name must be one that fromContext stored, since the Boolean taken from its details map
    // is unboxed directly.
    return (Boolean) sensors.get(sensorName).get("available");
  }

  private void putSensor(String sensorName, boolean available,
                                                 Map<String, String> extras) {
    Map<String, Object> sensorDetails = new HashMap<>();
    // "available" is stored first, so an extras entry with the same key would replace it during
    // putAll; a repeated sensorName replaces its whole details map.
    sensorDetails.put("available", available);
    if (extras != null) {
      sensorDetails.putAll(extras);
    }
    sensors.put(sensorName, sensorDetails);
  }

  public static SensorAvailability fromContext(final Context context) {
    SensorAvailability availability = new SensorAvailability();
    SensorManager sensorManager =
        (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

    Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    if (accelerometer != null) {
      double maxRange = accelerometer.getMaximumRange();
      Map<String, String> extras = new HashMap<String, String>();
      // The US locale keeps the decimal separator a dot on any device locale, and the pattern
      // keeps at most four fraction digits and drops trailing zeros, so 19.6133 stays "19.6133"
      // and 16.0 becomes "16".
      DecimalFormat decimalFormat = new DecimalFormat("#.####", new DecimalFormatSymbols(Locale.US));
      extras.put("maxRange", decimalFormat.format(maxRange));
      availability.putSensor("accelerometer", true, extras);
    } else {
      availability.putSensor("accelerometer", false, null);
    }

    availability.putSensor("magnetometer",
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null,
        null);
    availability.putSensor("gravity",
        sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null,
        null);
    availability.putSensor("gyroscope",
        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null,
        null);
    availability.putSensor("proximity",
        sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null,
        null);
    // GPS is checked as a declared system feature rather than through the SensorManager.
    availability.putSensor("gps",
        context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS),
        null);

    return availability;
  }

  @Override
  public final int hashCode() {
    // Hashes only the sensors map, so two instances with identical probe results hash alike.
    return sensors.hashCode();
  }
}
