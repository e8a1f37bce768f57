package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * Driver is 0, so an unset integer decodes as Driver.
 */
public enum ZDRTravelerMode implements TEnum {
  Driver(0),
  Passenger(1);

  private final int value;

  private ZDRTravelerMode(int value) {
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
  public static ZDRTravelerMode findByValue(int value) { 
    // Values other than 0 and 1 give null.
    switch (value) {
      case 0:
        return Driver;
      case 1:
        return Passenger;
      default:
        return null;
    }
  }
}
