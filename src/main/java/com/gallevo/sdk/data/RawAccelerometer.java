/*
 * Holds one raw accelerometer reading with value equality and an upload size estimate. equals
 * requires the same class and timestamp through DataPoint, then equal axes compared with
 * Double.compare. hashCode mixes the timestamp and all three axes.
 */
package com.gallevo.sdk.data;

/**
 * One raw accelerometer reading in device axes, gravity included, in m/s^2.
 */
public class RawAccelerometer extends DataPoint {
  public double accelerationX;
  public double accelerationY;
  public double accelerationZ;

  public RawAccelerometer() {
  }

  /**
   * Copies a reading field by field for subclasses such as AccidentRawAccelerometer.
   */
  protected RawAccelerometer(RawAccelerometer that) {
    this.timestamp = that.timestamp;
    this.accelerationX = that.accelerationX;
    this.accelerationY = that.accelerationY;
    this.accelerationZ = that.accelerationZ;
  }

  /**
   * Length of the acceleration vector; about 9.81 for a device at rest.
   */
  public double accelerationXYZMagnitude() {
    // Example: axes (0, 0, 9.81) give 9.81, and axes (3, 4, 0) give 5.
    return Math.sqrt(accelerationX * accelerationX + accelerationY * accelerationY
        + accelerationZ * accelerationZ);
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) return false;
    RawAccelerometer that = (RawAccelerometer) o;
    return Double.compare(that.accelerationX, accelerationX) == 0
        && Double.compare(that.accelerationY, accelerationY) == 0
        && Double.compare(that.accelerationZ, accelerationZ) == 0;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + Double.valueOf(accelerationX).hashCode();
    result = 31 * result + Double.valueOf(accelerationY).hashCode();
    result = 31 * result + Double.valueOf(accelerationZ).hashCode();
    return result;
  }

  @Override
  public int uploadSizeBytes() {
    // Evaluates to 32 bytes.
    return 3 * 8 + 8;
  }
}
