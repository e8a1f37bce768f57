package com.gallevo.sdk;

/**
 * A drive has ended; what is known of it before the server has analysed it.
 */
public class EstimatedDriveInfo {
  public String driveId;
  public long startTimeMillis;
  public long endTimeMillis;
  public double distanceMeters;
  public String trackingId;
  public String sessionId;
  /**
   * Never null by default, so toString prints score=-1.0 until a score is set.
   */
  public DriveScore score = new DriveScore();

  /**
   * Score of a drive, 0 to 100; -1 while it isn't known.
   */
  public static class DriveScore {
    public double gallevoScore = -1;

    @Override
    public String toString() {
      // String.valueOf of a double always shows a decimal point, e.g. -1.0 or 87.5.
      return String.valueOf(gallevoScore);
    }
  }

  @Override
  public String toString() {
    return "EstimatedDriveInfo{driveId=" + driveId + ", startTimeMillis=" + startTimeMillis
        + ", endTimeMillis=" + endTimeMillis + ", distanceMeters=" + distanceMeters
        + ", trackingId=" + trackingId + ", sessionId=" + sessionId + ", score=" + score + '}';
  }
}
