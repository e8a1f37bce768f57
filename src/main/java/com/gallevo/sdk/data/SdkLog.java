/*
 * Holds one SDK log record as a DataPoint. The static factory stamps build and device details,
 * clips the caller's text fields to fixed lengths and sets the timestamp, while userId is left for
 * callers to fill. Equality and hashing cover every field plus the inherited DataPoint state,
 * which is why userId is the one field handled null-safely there.
 */
package com.gallevo.sdk.data;

import android.os.Build;

import com.gallevo.sdk.utilities.TimeUtils;

/**
 * DataPoint to hold SDK logs
 */
public class SdkLog extends DataPoint {

  private static final String BUILD_VERSION = "android-5.1.0";

  /**
   * Numeric levels ordered from most to least severe; the factory stores whichever int it is given
   * without checking it against these.
   */
  public static final class LogLevel {
    public static int ERROR = 1;
    public static int WARN = 2;
    public static int INFO = 3;
    public static int DEBUG = 4;
  }

  public String userId;
  public String deviceVersion;
  public String deviceType;
  public String buildVersion;

  public String componentClass;
  public String componentMethod;
  public int level;
  public String message;

  public static SdkLog newSdkLog(int level, String message,
                                 String componentClass, String componentMethod) {
    SdkLog log = new SdkLog();

    log.buildVersion = BUILD_VERSION;
    // Manufacturer and model are joined with a hyphen, and on the next line SDK_INT is stored as
    // its decimal string.
    log.deviceType = Build.MANUFACTURER + "-" + Build.MODEL;
    log.deviceVersion = Build.VERSION.SDK_INT + "";

    log.level = level;
    // Clipping happens before trim, so a 200-character message keeps its first 128 characters and
    // then loses any leading or trailing whitespace, possibly ending shorter than 128.
    log.message = message.substring(0, Math.min(message.length(), 128)).trim();
    // Class and method names are cut to at most 64 characters and are not trimmed.
    log.componentClass = componentClass.substring(0, Math.min(componentClass.length(), 64));
    log.componentMethod = componentMethod.substring(0, Math.min(componentMethod.length(), 64));

    log.timestamp = TimeUtils.getTimestamp();
    return log;
  }

  /**
   * Compares every string field with equals; a null userId is compared safely, but any other null
   * field throws NullPointerException.
   */
  @Override
  public boolean equals(Object object) {
    if (object instanceof SdkLog) {
      SdkLog otherLog = (SdkLog) object;
      return super.equals(otherLog) &&
          (userId == null ? otherLog.userId == null : userId.equals(otherLog.userId)) &&
          buildVersion.equals(otherLog.buildVersion) &&
          deviceVersion.equals(otherLog.deviceVersion) &&
          deviceType.equals(otherLog.deviceType) &&
          componentClass.equals(otherLog.componentClass) &&
          componentMethod.equals(otherLog.componentMethod) &&
          level == otherLog.level &&
          message.equals(otherLog.message);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // XOR-combines fields, so two swapped equal-hash fields cancel out; nulls other than userId
    // throw as in equals.
    return super.hashCode()
        ^ (userId == null ? 0 : userId.hashCode())
        ^ buildVersion.hashCode()
        ^ deviceVersion.hashCode()
        ^ deviceType.hashCode()
        ^ componentClass.hashCode()
        ^ componentMethod.hashCode()
        ^ level
        ^ message.hashCode();
  }

  @Override
  public int uploadSizeBytes() {
    // A constant byte count, returned whatever the actual string lengths are.
    return 296;
  }

}
