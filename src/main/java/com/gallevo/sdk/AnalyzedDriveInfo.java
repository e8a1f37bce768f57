/*
 * Holds the timing, distance and identifiers of one analysed drive, with a toString that prints
 * every field for logging.
 */
package com.gallevo.sdk;

/**
 * A drive has been analysed.
 */
public class AnalyzedDriveInfo {
  public String driveId;
  public long startTimeMillis;
  public long endTimeMillis;
  public double distanceMeters;
  public String trackingId;
  public String sessionId;

  @Override
  public String toString() {
    return "AnalyzedDriveInfo{driveId=" + driveId + ", startTimeMillis=" + startTimeMillis
        + ", endTimeMillis=" + endTimeMillis + ", distanceMeters=" + distanceMeters
        + ", trackingId=" + trackingId + ", sessionId=" + sessionId + '}';
  }
}
