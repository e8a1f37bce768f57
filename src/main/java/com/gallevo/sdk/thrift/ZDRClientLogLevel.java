package com.gallevo.sdk.thrift;

import org.apache.thrift.TEnum;

/**
 * Log levels the server can set for the client, from the most to the least verbose.
 */
public enum ZDRClientLogLevel implements TEnum {
  /**
   * These numbers are the wire values. Renumbering breaks the decoding of sent or stored data.
   */
  Verbose(0),
  Debug(1),
  Info(2),
  Warn(3),
  Error(4);

  private final int value;

  private ZDRClientLogLevel(int value) {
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
  public static ZDRClientLogLevel findByValue(int value) { 
    switch (value) {
      case 0:
        return Verbose;
      case 1:
        return Debug;
      case 2:
        return Info;
      case 3:
        return Warn;
      case 4:
        return Error;
      default:
        // An unknown number gives null, so callers must check for it.
        return null;
    }
  }
}
