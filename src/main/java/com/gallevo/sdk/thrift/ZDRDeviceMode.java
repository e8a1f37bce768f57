package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * Device is 0, so an unset integer decodes as Device.
 */
public enum ZDRDeviceMode implements TEnum {
  Device(0),
  Simulator(1);

  private final int value;

  private ZDRDeviceMode(int value) {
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
  public static ZDRDeviceMode findByValue(int value) { 
    // Any value other than 0 or 1 gives null.
    switch (value) {
      case 0:
        return Device;
      case 1:
        return Simulator;
      default:
        return null;
    }
  }
}
