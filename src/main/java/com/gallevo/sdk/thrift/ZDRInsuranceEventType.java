package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * Marks the start or the end of an insurance period.
 */
public enum ZDRInsuranceEventType implements TEnum {
  /**
   * Numbering starts at 1. In findByValue, 0 and any other number give null.
   */
  Start(1),
  End(2);

  private final int value;

  private ZDRInsuranceEventType(int value) {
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
  public static ZDRInsuranceEventType findByValue(int value) { 
    switch (value) {
      case 1:
        return Start;
      case 2:
        return End;
      default:
        // An unknown value decodes to null rather than throwing.
        return null;
    }
  }
}
