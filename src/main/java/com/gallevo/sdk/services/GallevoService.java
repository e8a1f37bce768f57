/*
 * Keeps a sticky, unbound service running for the SDK and, when started from setup, holds its
 * start until GallevoImpl.serviceStartLock is free.
 */
package com.gallevo.sdk.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.utilities.Logger;

public class GallevoService extends Service {

  public static final int SOURCE_IMPL_SETUP = 1;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Logger.debug("Gallevo Service started.");
    // A null intent, as when the system restarts this sticky service, counts as a setup start; an
    // intent without the extra gets -1 and returns without waiting.
    int source = intent != null ? intent.getIntExtra("calledFrom", -1) : SOURCE_IMPL_SETUP;
    if (source == SOURCE_IMPL_SETUP) {
      // Waits until the setup code releases the lock.
      synchronized (GallevoImpl.serviceStartLock) {
      }
    }
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    Logger.debug("Gallevo Service destroyed.");
    super.onDestroy();
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
