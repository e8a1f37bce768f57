package com.gallevo.sdk;

/**
 * The drive in progress.
 */
public class ActiveDriveInfo {
  public String driveId;
  public long startTimeMillis;
  public String trackingId;
  public String sessionId;
  /**
   * Metres covered so far in this drive.
   */
  public double distanceMeters;
  // Metres per second at the last fix.
  public double currentSpeed;
  // Position of the last fix, or null before the first one.
  public LocationPoint currentLocation;

  @Override
  public String toString() {
    // currentLocation prints as "null" until the first fix arrives.
    return "ActiveDriveInfo{driveId=" + driveId + ", startTimeMillis=" + startTimeMillis
        + ", trackingId=" + trackingId + ", sessionId=" + sessionId
        + ", distanceMeters=" + distanceMeters + ", currentSpeed=" + currentSpeed
        + ", currentLocation=" + currentLocation + '}';
  }
}
