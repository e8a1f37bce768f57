package com.gallevo.sdk.data;

/**
 * Sampling rates of the motion sensors.
 */
public final class SensorConfig {

  /**
   * Motion samples per second; the sensors are read at this rate and one Motion is built per
   * period.
   */
  private static final int ACCELEROMETER_FREQUENCY_HZ = 10;

  private SensorConfig() {
  }

  public static int getAccelerometerFrequency() {
    return ACCELEROMETER_FREQUENCY_HZ;
  }

  /**
   * Motion points per second in the stored and broadcast stream.
   */
  public static int getSampleRate() {
    // Equal to the sensor rate, so stored points come one per sensor period: 100 ms apart at 10
    // Hz.
    return ACCELEROMETER_FREQUENCY_HZ;
  }
}
