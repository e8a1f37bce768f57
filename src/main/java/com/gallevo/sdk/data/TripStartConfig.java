/*
 * Wraps the Thrift trip-start config, either empty or built from an existing one through the super
 * constructor, and reports its detection mode, which falls back to Default when the field is
 * unset.
 */
package com.gallevo.sdk.data;

import com.gallevo.sdk.thrift.ThriftTripStartConfig;
import com.gallevo.sdk.thrift.TripStartDetectionModeAndroid;

public final class TripStartConfig extends ThriftTripStartConfig {

  public TripStartConfig(final ThriftTripStartConfig config) {
    super(config);
  }

  public TripStartConfig() {
  }

  public final TripStartDetectionModeAndroid getDetectionMode() {
    if (isSetTripStartDetectionMode()) {
      return tripStartDetectionMode;
    }
    return TripStartDetectionModeAndroid.Default;
  }
}
