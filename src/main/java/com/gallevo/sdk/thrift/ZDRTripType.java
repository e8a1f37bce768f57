package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * What kind of trip a recorded trip was found to be.
 */
public enum ZDRTripType implements TEnum {
  /**
   * Wire values 1 to 5, not to be renumbered. findByValue returns null for any other number.
   */
  Drive(1),
  Bicycle(2),
  Transit(3),
  Driver(4),
  Passenger(5);

  private final int value;

  private ZDRTripType(int value) {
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
  public static ZDRTripType findByValue(int value) { 
    switch (value) {
      case 1:
        return Drive;
      case 2:
        return Bicycle;
      case 3:
        return Transit;
      case 4:
        return Driver;
      case 5:
        return Passenger;
      default:
        return null;
    }
  }
}
