package com.gallevo.sdk.trip;

import com.gallevo.sdk.ActiveDriveInfo;
import com.gallevo.sdk.thrift.ZDRTripType;

/**
 * Snapshot of the drive in progress, refreshed while it goes on.
 */
public final class CurrentDrive {
  /**
   * Public mutable fields, read and written directly with no copying.
   */
  public ActiveDriveInfo activeDriveInfo;
  // What the detectors take the trip for so far.
  public ZDRTripType tripType;
}
