package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * Wire values start at 1; 0 has no period.
 */
public enum ZDRInsurancePeriod implements TEnum {
  Period1(1),
  Period2(2),
  Period3(3);

  private final int value;

  private ZDRInsurancePeriod(int value) {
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
  public static ZDRInsurancePeriod findByValue(int value) { 
    // 0 and values above 3 give null.
    switch (value) {
      case 1:
        return Period1;
      case 2:
        return Period2;
      case 3:
        return Period3;
      default:
        return null;
    }
  }
}
