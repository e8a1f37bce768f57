package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * Wire values start at 1, so 0 maps to no client type.
 */
public enum ZDRClientType implements TEnum {
  ios(1),
  android(2);

  private final int value;

  private ZDRClientType(int value) {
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
  public static ZDRClientType findByValue(int value) { 
    // Any value other than 1 or 2 gives null.
    switch (value) {
      case 1:
        return ios;
      case 2:
        return android;
      default:
        return null;
    }
  }
}
