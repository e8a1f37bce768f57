package com.gallevo.sdk.data;

/**
 * Who drives on this installation: saved when the driver or their attributes change.
 */
public class Driver extends DataPoint {
  public String applicationId;
  public String installationId;
  public String userId;
  public String groupId;
  // JSON of the driver's attributes (name, email, phone, ...).
  public String attributes;
  // JSON of the device's sensors.
  public String deviceInfo;

  @Override
  public int uploadSizeBytes() {
    // A fixed 512 whatever the length of the attributes and deviceInfo JSON.
    return 512;
  }
}
