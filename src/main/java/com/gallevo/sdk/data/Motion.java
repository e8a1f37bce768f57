/*
 * Holds one motion sample as a DataPoint with value equality. equals checks the timestamp through
 * DataPoint, then compares every sensor field with Double.compare, so NaN equals NaN and 0.0
 * differs from -0.0. hashCode mixes only the timestamp and four of the fields. This stays
 * consistent with equals, because equal samples always agree on those. MotionBuilder keeps the
 * latest value of each channel and copies them into a new Motion on each build.
 */
package com.gallevo.sdk.data;

/**
 * One sample of the device's motion: user acceleration in world axes (m/s^2), rotation rates
 * (rad/s), orientation angles (rad), the rotation quaternion and whether something is near the
 * screen.
 */
public class Motion extends DataPoint {
  public double accelerationX;
  public double accelerationY;
  public double accelerationZ;
  public double gyroscopeX;
  public double gyroscopeY;
  public double gyroscopeZ;
  public double pitch;
  public double roll;
  public double yaw;
  public double quaternionW;
  public double quaternionX;
  public double quaternionY;
  public double quaternionZ;
  public boolean proximity;

  public Motion() {
  }

  /**
   * Copies the timestamp and all fourteen fields for subclasses. A field added to Motion must be
   * added here too, or copies silently lose it.
   */
  protected Motion(Motion that) {
    this.timestamp = that.timestamp;
    this.accelerationX = that.accelerationX;
    this.accelerationY = that.accelerationY;
    this.accelerationZ = that.accelerationZ;
    this.gyroscopeX = that.gyroscopeX;
    this.gyroscopeY = that.gyroscopeY;
    this.gyroscopeZ = that.gyroscopeZ;
    this.pitch = that.pitch;
    this.roll = that.roll;
    this.yaw = that.yaw;
    this.quaternionW = that.quaternionW;
    this.quaternionX = that.quaternionX;
    this.quaternionY = that.quaternionY;
    this.quaternionZ = that.quaternionZ;
    this.proximity = that.proximity;
  }

  @Override
  public boolean equals(Object o) {
    // DataPoint.equals returns true only for the same object or the same class with an equal
    // timestamp, so the cast below cannot fail.
    if (!super.equals(o)) return false;
    Motion m = (Motion) o;
    return Double.compare(m.accelerationX, accelerationX) == 0
        && Double.compare(m.accelerationY, accelerationY) == 0
        && Double.compare(m.accelerationZ, accelerationZ) == 0
        && Double.compare(m.gyroscopeX, gyroscopeX) == 0
        && Double.compare(m.gyroscopeY, gyroscopeY) == 0
        && Double.compare(m.gyroscopeZ, gyroscopeZ) == 0
        && Double.compare(m.pitch, pitch) == 0
        && Double.compare(m.roll, roll) == 0
        && Double.compare(m.yaw, yaw) == 0
        && Double.compare(m.quaternionW, quaternionW) == 0
        && Double.compare(m.quaternionX, quaternionX) == 0
        && Double.compare(m.quaternionY, quaternionY) == 0
        && Double.compare(m.quaternionZ, quaternionZ) == 0
        && proximity == m.proximity;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + Double.valueOf(accelerationX).hashCode();
    result = 31 * result + Double.valueOf(accelerationY).hashCode();
    result = 31 * result + Double.valueOf(accelerationZ).hashCode();
    result = 31 * result + Double.valueOf(pitch).hashCode();
    return result;
  }

  /**
   * Evaluates to 113 bytes.
   */
  @Override
  public int uploadSizeBytes() {
    // 13 doubles, the proximity flag and the timestamp.
    return 13 * 8 + 1 + 8;
  }

  /**
   * Keeps the latest value of each sensor channel; build() snapshots them into a Motion.
   */
  public static class MotionBuilder {
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    public double gyroscopeX;
    public double gyroscopeY;
    public double gyroscopeZ;
    public double pitch;
    public double roll;
    public double yaw;
    public double quaternionW;
    public double quaternionX;
    public double quaternionY;
    public double quaternionZ;
    public boolean proximity;

    /**
     * The new Motion's timestamp stays at 0 because the builder has no timestamp field. Each call
     * returns a fresh instance, so later builder updates do not change motions already built.
     */
    public Motion build() {
      Motion motion = new Motion();
      motion.accelerationX = accelerationX;
      motion.accelerationY = accelerationY;
      motion.accelerationZ = accelerationZ;
      motion.gyroscopeX = gyroscopeX;
      motion.gyroscopeY = gyroscopeY;
      motion.gyroscopeZ = gyroscopeZ;
      motion.pitch = pitch;
      motion.roll = roll;
      motion.yaw = yaw;
      motion.quaternionW = quaternionW;
      motion.quaternionX = quaternionX;
      motion.quaternionY = quaternionY;
      motion.quaternionZ = quaternionZ;
      motion.proximity = proximity;
      return motion;
    }

    /**
     * Returns build() upcast to DataPoint, so each call also creates a new Motion.
     */
    public DataPoint buildDataPoint() {
      return build();
    }
  }
}
