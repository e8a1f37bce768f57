package com.gallevo.sdk;

/**
 * Receives the result of an asynchronous operation of the SDK, on the main thread.
 */
public interface GallevoOperationCallback {
  /**
   * Runs on the main thread, so long work here holds up the UI.
   */
  void onCompletion(GallevoOperationResult result);
}
