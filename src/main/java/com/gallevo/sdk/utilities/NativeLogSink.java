package com.gallevo.sdk.utilities;

import com.gallevo.sdk.swig.CLogLevel;
import com.gallevo.sdk.swig.CLoggerConfiguration;

/**
 * Passes the native detector library's log messages on to the SDK's Logger.
 */
public final class NativeLogSink {

  /**
   * Kept in a static field: native code holds the sink's pointer for as long as it is set.
   */
  public static final CLoggerConfiguration.CLoggerSink logSink =
      new CLoggerConfiguration.CLoggerSink() {
        @Override
        public void log(CLogLevel level, String message) {
          // A null level throws NullPointerException here.
          switch (level) {
            case LOGLEVEL_ERROR:
              Logger.error(message);
              break;
            case LOGLEVEL_WARN:
              Logger.warn(message);
              break;
            case LOGLEVEL_INFO:
              Logger.info(message);
              break;
            // LOGLEVEL_DEBUG ends up here, as would any level added later to CLogLevel.
            default:
              Logger.debug(message);
              break;
          }
        }
      };

  private NativeLogSink() {
  }
}
