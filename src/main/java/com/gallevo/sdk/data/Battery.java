package com.gallevo.sdk.data;

/**
 * Battery data type of the upload protocol. The SDK records no battery points.
 */
public class Battery extends DataPoint {

  @Override
  public int uploadSizeBytes() {
    // Only the 8 byte timestamp, since Battery declares no fields of its own.
    return 8;
  }
}
