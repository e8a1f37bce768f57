/*
 * Sends SDK messages to Android logcat. When a message is at or above a configurable threshold, it
 * is also recorded as an SdkLog entry through SdkLogRecorder. setLogLevel moves that shared
 * threshold and the native logger's level together; printing to logcat does not depend on it.
 */
package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.SdkLog;
import com.gallevo.sdk.swig.CLogLevel;
import com.gallevo.sdk.swig.CLoggerConfiguration;
import com.gallevo.sdk.thrift.ZDRClientLogLevel;

public final class Logger {

  /**
   * Minimum level at which messages are also recorded as SdkLog.
   */
  private static int minLogLevel = android.util.Log.INFO;

  /**
   * Debug messages use a separate tag and are never printed to logcat. They are recorded only
   * after setLogLevel lowers the threshold to Debug or Verbose.
   */
  public static void debug(String msg, Object... args) {
    log("GallevoSDKDebug", android.util.Log.DEBUG, msg, args);
  }

  public static void error(String msg, Object... args) {
    log("GallevoSDKLog", android.util.Log.ERROR, msg, args);
  }

  public static void info(String msg, Object... args) {
    log("GallevoSDKLog", android.util.Log.INFO, msg, args);
  }

  public static void warn(String msg, Object... args) {
    log("GallevoSDKLog", android.util.Log.WARN, msg, args);
  }

  private static void log(String tag, int level, String msg, Object... args) {
    // An empty tag, a null message or an empty message drops the call entirely, before anything is
    // printed or recorded.
    if (tag.length() == 0) {
      return;
    }

    if (msg == null) {
      return;
    }

    if (msg.length() == 0) {
      return;
    }

    // Formatting happens only when arguments are passed, so a message with a literal percent sign
    // and no arguments is logged as is.
    if (args.length > 0) {
      msg = String.format(msg, args);
    }

    if (level == android.util.Log.ERROR) {
      android.util.Log.e(tag, msg);
    } else if (level == android.util.Log.WARN) {
      android.util.Log.w(tag, msg);
    } else if (level == android.util.Log.INFO) {
      android.util.Log.i(tag, msg);
    } else if (level != android.util.Log.DEBUG && level != android.util.Log.VERBOSE) {
      // Debug and verbose messages are not printed.
      android.util.Log.println(level, tag, msg);
    }

    // Android levels rise from VERBOSE (2) to ASSERT (7). With the default INFO threshold, info,
    // warn and error calls are recorded and debug calls are not.
    if (level >= minLogLevel) {
      SdkLogRecorder.record(SdkLog.newSdkLog(fromAndroidLevel(level), msg, tag, "GallevoLogger"));
    }
  }

  /**
   * Folds Android's six levels into four SdkLog levels: ASSERT counts as ERROR, and VERBOSE or any
   * unknown value counts as DEBUG.
   */
  private static int fromAndroidLevel(int androidLogLevel) {
    switch (androidLogLevel) {
      case android.util.Log.ERROR:
        return SdkLog.LogLevel.ERROR;
      case android.util.Log.ASSERT:
        return SdkLog.LogLevel.ERROR;
      case android.util.Log.WARN:
        return SdkLog.LogLevel.WARN;
      case android.util.Log.INFO:
        return SdkLog.LogLevel.INFO;
      case android.util.Log.DEBUG:
        return SdkLog.LogLevel.DEBUG;
      case android.util.Log.VERBOSE:
        return SdkLog.LogLevel.DEBUG;
      default:
        return SdkLog.LogLevel.DEBUG;
    }
  }

  public static void setLogLevel(ZDRClientLogLevel logLevel) {
    // A level with no case keeps the INFO default, and a null level throws NullPointerException
    // from the switch. For example, Warn sets the threshold to WARN (5), so info calls still print
    // to logcat but are no longer recorded.
    int androidLogLevel = android.util.Log.INFO;
    switch (logLevel) {
      case Verbose:
        androidLogLevel = android.util.Log.VERBOSE;
        break;
      case Debug:
        androidLogLevel = android.util.Log.DEBUG;
        break;
      case Info:
        androidLogLevel = android.util.Log.INFO;
        break;
      case Warn:
        androidLogLevel = android.util.Log.WARN;
        break;
      case Error:
        androidLogLevel = android.util.Log.ERROR;
        break;
    }

    minLogLevel = androidLogLevel;

    // Verbose and Debug both map to LOGLEVEL_DEBUG on the native side, so choosing Verbose only
    // changes what the Java side records.
    CLogLevel logSwigLevel = CLogLevel.LOGLEVEL_INFO;
    switch (logLevel) {
      case Verbose:
        logSwigLevel = CLogLevel.LOGLEVEL_DEBUG;
        break;
      case Debug:
        logSwigLevel = CLogLevel.LOGLEVEL_DEBUG;
        break;
      case Info:
        logSwigLevel = CLogLevel.LOGLEVEL_INFO;
        break;
      case Warn:
        logSwigLevel = CLogLevel.LOGLEVEL_WARN;
        break;
      case Error:
        logSwigLevel = CLogLevel.LOGLEVEL_ERROR;
        break;
    }

    CLoggerConfiguration.setLogLevel(logSwigLevel);
  }
}
