/*
 * Passes the native logger's level as an int: DEBUG is 0, INFO 1, WARN 2 and ERROR 3, by
 * declaration order.
 */
package com.gallevo.sdk.swig;

/**
 * Levels of the native logger.
 */
public enum CLogLevel {
  LOGLEVEL_DEBUG,
  LOGLEVEL_INFO,
  LOGLEVEL_WARN,
  LOGLEVEL_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CLogLevel swigToEnum(int swigValue) {
    CLogLevel[] swigValues = CLogLevel.class.getEnumConstants();
    // Index 3 returns LOGLEVEL_ERROR directly; a negative or larger value ends in
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CLogLevel swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CLogLevel.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CLogLevel() {
    // The counter numbers the constants in the order they are created.
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
