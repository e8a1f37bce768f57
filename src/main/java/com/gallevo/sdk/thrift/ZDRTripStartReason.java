package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * Manual is 0, so a default-zero integer decodes as Manual.
 */
public enum ZDRTripStartReason implements TEnum {
  Manual(0),
  Auto(1),
  GoogleActivity(2),
  NoActivityDisplacement(3),
  NoPowerLocationDisplacement(4),
  GeofenceBreach(5),
  SignificantLocation(6),
  InvalidGeofence(7);

  private final int value;

  private ZDRTripStartReason(int value) {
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
  public static ZDRTripStartReason findByValue(int value) { 
    // Values outside 0 to 7 give null and must be checked by callers.
    switch (value) {
      case 0:
        return Manual;
      case 1:
        return Auto;
      case 2:
        return GoogleActivity;
      case 3:
        return NoActivityDisplacement;
      case 4:
        return NoPowerLocationDisplacement;
      case 5:
        return GeofenceBreach;
      case 6:
        return SignificantLocation;
      case 7:
        return InvalidGeofence;
      default:
        return null;
    }
  }
}
