package com.gallevo.sdk;

/**
 * A driving event of a drive.
 */
public class GallevoEvent {
  public GallevoEventType eventType;
  public long startTimestampMillis;
  public long endTimestampMillis;
  public LocationPoint startLocation;
  public LocationPoint endLocation;
  public GallevoEventSeverity severity;
  // Only for SPEEDING events.
  public SpeedingInfo speedingInfo;

  /**
   * Speeds of a SPEEDING event in metres per second; -1 where not known.
   */
  public class SpeedingInfo {
    /**
     * Non-static inner class: create it through a GallevoEvent, as event.new SpeedingInfo().
     */
    public double speedLimit;
    public double maxSpeed;
    public double avgSpeed;
  }
}
