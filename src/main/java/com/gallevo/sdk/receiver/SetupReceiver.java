package com.gallevo.sdk.receiver;

import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.handler.GallevoImpl;

/**
 * Receives the setup alarm, which stays set while the SDK is set up: it brings the SDK back into a
 * process that was started without it.
 */
public class SetupReceiver extends AbstractDetectionReceiver {

  @Override
  void handleEvent(Context context, Intent intent) {
    // Bringing the SDK up in this process is the only work this alarm does here.
    GallevoImpl.getOrCreate(context);
  }
}
