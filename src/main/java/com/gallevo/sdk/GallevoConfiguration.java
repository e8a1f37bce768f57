package com.gallevo.sdk;

import com.gallevo.sdk.utilities.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class contains the various configuration options for the SDK.
 * The construction of this class can be done using {@link #GallevoConfiguration(String, String)}
 * The object can then be passed to {@link Gallevo#setup(android.content.Context,
 * GallevoConfiguration, Class, Class, GallevoOperationCallback)}
 */
public class GallevoConfiguration {

  /**
   * The SDK key.
   */
  private String sdkKey;

  /**
   * An ID to identify a particular user.
   */
  private String driverId;

  /**
   * Mode for drive detection. See {@link GallevoDriveDetectionMode}
   */
  private GallevoDriveDetectionMode driveDetectionMode;

  /**
   * Passive metadata about the driver.
   */
  private GallevoDriverAttributes driverAttributes = new GallevoDriverAttributes();

  /**
   * Whether to optimize for in-drive foreground experience.
   */
  private boolean foregroundOptimization = false;


  /**
   * Construct a configuration object for the Gallevo SDK setup.
   *
   * @param companySdkKey the company level sdkKey provided to your company.
   * @param driverId      a non changing ID to identify the driver.
   */
  public GallevoConfiguration(String companySdkKey, String driverId) {
    // Drive detection defaults to AUTO_ON when no mode is given.
    this(companySdkKey, driverId, GallevoDriveDetectionMode.AUTO_ON);
  }


  /**
   * Construct a configuration object for the Gallevo SDK setup.
   *
   * @param companySdkKey a company level sdkKey provided to your company.
   * @param driverId      a non changing ID to identify the driver.
   * @param driveDetectionMode {@link GallevoDriveDetectionMode}
   */
  public GallevoConfiguration(String companySdkKey,
                               String driverId,
                               GallevoDriveDetectionMode driveDetectionMode) {
    this.sdkKey = companySdkKey;
    this.driverId = driverId;
    this.driveDetectionMode = driveDetectionMode;
  }

  /**
   * Construct the configuration from a JSONObject.
   *
   * @param json JSONObject containing the configuration values.
   */
  public GallevoConfiguration(JSONObject json) throws JSONException {
    // These keys must match the ones written by toJson. A missing key makes getString or
    // getBoolean throw JSONException.
    this.sdkKey = json.getString("sdkKey");
    this.driverId = json.getString("driverId");
    // valueOf throws IllegalArgumentException for a name that is not a GallevoDriveDetectionMode
    // constant. It pairs with name() in toJson.
    this.driveDetectionMode = GallevoDriveDetectionMode
        .valueOf(json.getString("driveDetectionMode"));
    this.foregroundOptimization = json.getBoolean("foregroundOptimization");
    this.driverAttributes = new GallevoDriverAttributes(json.getJSONObject("driverAttributes"));
  }

  /**
   * Get the SDK key.
   *
   * @return the sdk key.
   */
  public String getSdkKey() {
    return sdkKey;
  }

  /**
   * Get the driver Id.
   *
   * @return the driverId.
   */
  public String getDriverId() {
    return driverId;
  }

  /**
   * Get the drive detection mode.
   *
   * @return the {@link GallevoDriveDetectionMode}
   */
  public GallevoDriveDetectionMode getGallevoDriveDetectionMode() {
    return driveDetectionMode;
  }

  /**
   * Get the driver attributes.
   *
   * @return the {@link GallevoDriverAttributes}
   */
  public GallevoDriverAttributes getDriverAttributes() {
    return driverAttributes;
  }

  /**
   * Set the driver attributes.
   *
   * @param driverAttributes the driver attributes; null is replaced by an empty object.
   */
  public void setDriverAttributes(GallevoDriverAttributes driverAttributes) {
    // Instantiate a new driverAttributes object if null so that it can be serialized
    // correctly.
    this.driverAttributes = (driverAttributes != null)
        ? driverAttributes
        : new GallevoDriverAttributes();
  }

  /**
   * Set whether the app needs faster in-drive foreground experience.
   *
   * @param foregroundOptimization whether to optimize for better foreground experience.
   */
  @Deprecated
  public void setForegroundOptimization(boolean foregroundOptimization) {
    this.foregroundOptimization = foregroundOptimization;
  }

  /**
   * Get the foreground optimization.
   *
   * @return foregroundOptimization
   */
  public boolean getForegroundOptimization() {
    return this.foregroundOptimization;
  }

  /**
   * Set the drive detection mode.
   *
   * @param driveDetectionMode {@link GallevoDriveDetectionMode}
   */
  public void setDriveDetectionMode(GallevoDriveDetectionMode driveDetectionMode) {
    this.driveDetectionMode = driveDetectionMode;
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put("sdkKey", this.sdkKey);
      json.put("driverId", this.driverId);
      // The mode must be non-null here, because name() is called on it directly.
      json.put("driveDetectionMode", this.driveDetectionMode.name());
      json.put("driverAttributes", this.driverAttributes.toJson());
      json.put("foregroundOptimization", this.foregroundOptimization);
      return json;
    } catch (JSONException e) {
      Logger.debug("GallevoConfiguration.toJson() error: %s", e.getMessage());
      // A JSONException yields null rather than a partial object.
      return null;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    GallevoConfiguration that = (GallevoConfiguration) o;

    if (foregroundOptimization != that.foregroundOptimization) {
      return false;
    }
    // equals and hashCode call methods on sdkKey, driverId and the mode directly, so they expect
    // all three to be non-null.
    if (!sdkKey.equals(that.sdkKey)) {
      return false;
    }
    if (!driverId.equals(that.driverId)) {
      return false;
    }
    if (driverAttributes != null ? !driverAttributes.equals(that.driverAttributes)
        : that.driverAttributes != null) {
      return false;
    }
    return driveDetectionMode == that.driveDetectionMode;

  }

  @Override
  public int hashCode() {
    // This uses the same fields as equals, combined with the usual 31 multiplier.
    int result = sdkKey.hashCode();
    result = 31 * result + driverId.hashCode();
    result = 31 * result + (driverAttributes != null ? driverAttributes.hashCode() : 0);
    result = 31 * result + driveDetectionMode.hashCode();
    result = 31 * result + (foregroundOptimization ? 1 : 0);
    return result;
  }
}
