package com.gallevo.sdk;

/**
 * How sure the SDK is that a reported accident happened.
 */
public enum GallevoAccidentConfidence {
  /**
   * AccidentInfo parcels this by name(), so renaming a constant breaks reading of parcels already
   * written.
   */
  LOW,
  HIGH
}
