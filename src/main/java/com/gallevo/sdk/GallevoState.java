package com.gallevo.sdk;

/**
 * State of the set-up SDK.
 */
public class GallevoState {
  /**
   * Public mutable fields: anyone holding this object can change them.
   */
  public GallevoConfiguration gallevoConfiguration;
  // True while the SDK's service runs in the foreground.
  public boolean isForegroundService;
  public boolean isDriveInProgress;
}
