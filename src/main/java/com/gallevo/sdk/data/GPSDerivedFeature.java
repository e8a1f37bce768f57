package com.gallevo.sdk.data;

/**
 * Feature computed from the GPS of a trip; part of the trip summary. The SDK records none.
 */
public class GPSDerivedFeature extends DataPoint {

  /**
   * Counted as a fixed 8 bytes, whatever the point holds.
   */
  @Override
  public int uploadSizeBytes() {
    return 8;
  }
}
