/*
 * Holds one gravity reading along three device axes, adding value equality and hashing to
 * DataPoint's and a fixed per-point upload size.
 */
package com.gallevo.sdk.data;

/**
 * One reading of the gravity sensor in device axes, in m/s^2.
 */
public class RawGravity extends DataPoint {
  public double gravityX;
  public double gravityY;
  public double gravityZ;

  public RawGravity() {
  }

  /**
   * Copies the timestamp and all three axes into a new instance.
   */
  protected RawGravity(RawGravity that) {
    this.timestamp = that.timestamp;
    this.gravityX = that.gravityX;
    this.gravityY = that.gravityY;
    this.gravityZ = that.gravityZ;
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) return false;
    RawGravity that = (RawGravity) o;
    // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
    // Double.hashCode below.
    return Double.compare(that.gravityX, gravityX) == 0
        && Double.compare(that.gravityY, gravityY) == 0
        && Double.compare(that.gravityZ, gravityZ) == 0;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + Double.valueOf(gravityX).hashCode();
    result = 31 * result + Double.valueOf(gravityY).hashCode();
    result = 31 * result + Double.valueOf(gravityZ).hashCode();
    return result;
  }

  @Override
  public int uploadSizeBytes() {
    // Three 8-byte axis values plus 8 more bytes.
    return 3 * 8 + 8;
  }
}
