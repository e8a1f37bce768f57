package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * High is 0, so a default-zero integer decodes as High.
 */
public enum ZDRCollisionConfidence implements TEnum {
  High(0),
  Low(1);

  private final int value;

  private ZDRCollisionConfidence(int value) {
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
  public static ZDRCollisionConfidence findByValue(int value) { 
    // Values other than 0 and 1 give null.
    switch (value) {
      case 0:
        return High;
      case 1:
        return Low;
      default:
        return null;
    }
  }
}
