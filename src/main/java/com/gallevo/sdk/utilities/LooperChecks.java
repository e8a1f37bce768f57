package com.gallevo.sdk.utilities;

import android.os.Looper;

import com.gallevo.sdk.handler.BackgroundHandler;

public final class LooperChecks {

  /**
   * Never assigned in this class, so this shortcut only matches if it is set some other way.
   */
  private static Thread looperThread;

  /**
   * Passes when the caller runs on the BackgroundHandler looper; a mismatch builds an error but
   * does not stop execution.
   */
  public static void checkOnExpectedLooper() {
    if (Thread.currentThread() == looperThread) {
      return;
    }

    Looper looper = BackgroundHandler.getLooper();
    Looper myLooper = Looper.myLooper();

    if (myLooper == looper) {
      return;
    }

    // The error is created but not thrown.
    new AssertionError(
        String.format("Running on unexpected looper thread: %s when expecting %s",
            myLooper == null ? "null" : myLooper.getThread().getName(),
            looper == null ? "null" : looper.getThread().getName()));
  }

  /**
   * Checks that the current looper (the looper running the callee code) is not the requested looper.
   */
  public static void checkNotOnLooper(Looper looper) {

    Looper myLooper = Looper.myLooper();

    // Passing null passes on any looper thread and fails only on threads with no looper.
    if (myLooper != looper) {
      return;
    }

    // The error is created but not thrown.
    new AssertionError(
        String.format("Running on unexpected looper thread: %s when expecting %s",
            myLooper == null ? "null" : myLooper.getThread().getName(),
            looper == null ? "null" : looper.getThread().getName()));
  }
}
