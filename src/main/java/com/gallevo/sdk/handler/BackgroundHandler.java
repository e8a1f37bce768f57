package com.gallevo.sdk.handler;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.gallevo.sdk.prefs.PreferenceStore;

/**
 * Both handlers share a single thread named ZdHandler, so every task posted here runs in order on
 * that thread.
 */
public final class BackgroundHandler {
  private static final Handler workerHandler;
  private static final Handler dispatchHandler;
  private static Context appContext;

  static {
    HandlerThread handlerThread = new HandlerThread("ZdHandler");
    handlerThread.start();

    workerHandler = new Handler(handlerThread.getLooper());
    dispatchHandler = new Handler(handlerThread.getLooper()) {
      @Override
      public final void dispatchMessage(Message msg) {
        // The driver id is read again at dispatch time. A task posted under another driver id, or
        // with no driver, is dropped, but onDispatched still runs below.
        String driverId = currentDriverId();
        if (driverId != null && driverId.hashCode() == msg.arg1) {
          super.dispatchMessage(msg);
        }

        Runnable runnable = msg.getCallback();
        if (runnable instanceof TaskCallback) {
          ((TaskCallback) runnable).onDispatched();
        }
      }
    };
  }

  public static Looper getLooper() {
    return workerHandler.getLooper();
  }

  public static void post(Runnable runnable) {
    Message.obtain(workerHandler, runnable).sendToTarget();
  }

  /**
   * Ensure that the callback is executed only if the Context is from the same Gallevo instance.
   * Also, ensure that the callback is executed on the same thread where the Gallevo sdk is running.
   *
   * @param context  Application or Service context
   * @param runnable Task
   */
  public static void postWithContext(Context context, Runnable runnable) {
    postDelayed(context, runnable, 0);
  }

  /**
   * Ensure that the callback is executed only if the Context is from the same Gallevo instance.
   * Also, ensure that the callback is executed on the same thread where the Gallevo sdk is running.
   *
   * @param context     Application or Service context
   * @param runnable    Task
   * @param milliSecond delay
   */
  public static void postDelayed(Context context, Runnable runnable, long milliSecond) {
    if (appContext == null) {
      // Only the first caller's context is kept, as its application context, so later calls with
      // other contexts do not change it.
      appContext = context.getApplicationContext();
    }

    String driverId = currentDriverId();
    Message message = Message.obtain(dispatchHandler, runnable);
    // Only the hash is stored, so two different ids with the same hash would be treated as the
    // same driver.
    message.arg1 = driverId == null ? 0 : driverId.hashCode();

    dispatchHandler.sendMessageDelayed(message, milliSecond);
  }

  private static String currentDriverId() {
    // With no stored context or an external setup there is no driver id, so every dispatchHandler
    // task is skipped.
    if (appContext != null &&
        PreferenceStore.getInstance(appContext).isSdkSetupInternally()) {
      PreferenceStore preferenceStore = GallevoImpl.getPreferenceStore(appContext);
      if (preferenceStore != null) {
        return preferenceStore.getDriverId();
      }
    }

    return null;
  }
}
