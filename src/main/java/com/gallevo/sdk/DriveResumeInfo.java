package com.gallevo.sdk;

import com.gallevo.sdk.utilities.GallevoParcelable;

/**
 * A drive interrupted by the end of the app's process goes on; no data was recorded between the
 * gap's start and end.
 */
public class DriveResumeInfo extends GallevoParcelable {
  /**
   * Parcelling comes from GallevoParcelable, not from code in this class.
   */
  public String driveId;
  public long startTimeMillis;
  public String trackingId;
  public String sessionId;
  /**
   * The gap's length is end minus start. A start of 60000 and an end of 90000 give 30 s without
   * data.
   */
  public long driveGapStartTimestampMillis;
  public long driveGapEndTimestampMillis;

  @Override
  public String toString() {
    return "DriveResumeInfo{driveId=" + driveId + ", startTimeMillis=" + startTimeMillis
        + ", trackingId=" + trackingId + ", sessionId=" + sessionId
        + ", driveGapStartTimestampMillis=" + driveGapStartTimestampMillis
        + ", driveGapEndTimestampMillis=" + driveGapEndTimestampMillis + '}';
  }
}
