package com.gallevo.sdk.data;

/**
 * A trip point where the speed limit is to be looked up, sent with the trip summary.
 */
public class SpeedLimitQueryPoint {
  /**
   * A plain holder; the fields start at zero and are never checked.
   */
  public long speedLimitBeginTimestamp;
  public double latitude;
  public double longitude;
  public double rawSpeed;
  public int course;
}
