package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.SdkLog;
import com.gallevo.sdk.prefs.DataStore;

/**
 * Keeps SDK logs in the current driver's store, from where they are uploaded. Without an open
 * store, or while it is disabled, logs are dropped.
 */
public final class SdkLogRecorder {

  private SdkLogRecorder() {
  }

  public static void record(SdkLog log) {
    // The store is looked up on each call, so a store opened later is picked up.
    DataStore store = DataStore.getInstance();
    if (store != null && store.enabled) {
      store.save(log);
    }
  }
}
