package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * Wire values run from 0 to 9 with no gaps; reordering constants is fine but changing numbers
 * would misread stored trips.
 */
public enum ZDRTripEndReason implements TEnum {
  AutoOff(0),
  ManualStop(1),
  ManualStart(2),
  Teardown(3),
  WalkingActivity(4),
  WalkingDetector(5),
  DriveTimeout(6),
  PartialTrip(7),
  InvalidTrip(8),
  LowDisplacement(9);

  private final int value;

  private ZDRTripEndReason(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static ZDRTripEndReason findByValue(int value) { 
    // Values outside 0 to 9 give null, so callers must handle an unknown reason.
    switch (value) {
      case 0:
        return AutoOff;
      case 1:
        return ManualStop;
      case 2:
        return ManualStart;
      case 3:
        return Teardown;
      case 4:
        return WalkingActivity;
      case 5:
        return WalkingDetector;
      case 6:
        return DriveTimeout;
      case 7:
        return PartialTrip;
      case 8:
        return InvalidTrip;
      case 9:
        return LowDisplacement;
      default:
        return null;
    }
  }
}
