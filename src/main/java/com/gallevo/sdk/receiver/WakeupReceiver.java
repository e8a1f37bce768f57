package com.gallevo.sdk.receiver;

import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.trip.WakeupAlarmScheduler;

/**
 * Receives the wakeup alarm: the base receiver has restored any interrupted trip by then, and the
 * next alarm is set.
 */
public class WakeupReceiver extends AbstractDetectionReceiver {

  @Override
  void handleEvent(Context context, Intent intent) {
    // Each wakeup schedules the next one, so the alarm keeps recurring.
    WakeupAlarmScheduler.getInstance().scheduleWakeup(context);
  }
}
