/*
 * Forwards raw accelerometer and gravity readings without filtering. onStart registers both
 * sensors at a fixed 100 Hz. onSensorChanged copies each event into a RawAccelerometer or
 * RawGravity with a wall-clock timestamp and posts the listener call to the background handler;
 * other sensor types are ignored.
 */
package com.gallevo.sdk.sensor;

import static android.hardware.Sensor.TYPE_ACCELEROMETER;
import static android.hardware.Sensor.TYPE_GRAVITY;

import android.content.Context;
import android.hardware.SensorEvent;

import com.gallevo.sdk.data.RawAccelerometer;
import com.gallevo.sdk.data.RawGravity;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.utilities.TimeUtils;

public final class RawSensor extends SensorSource {

  public interface RawListener {
    void onAccelerometer(RawAccelerometer accelerometer);
    void onGravity(RawGravity gravity);
  }

  private int accelerometerFrequency;
  private RawListener listener;

  RawSensor(Context context, RawListener listener) {
    super(context);
    this.listener = listener;
    // Fixed at 100 Hz, so onStart requests 1/100 × 1000000 = 10000 µs.
    this.accelerometerFrequency = 100;
  }

  @Override protected synchronized void onStart() {
    int samplingUs = (int) ((1f / accelerometerFrequency) * MICROS_PER_SECOND);
    registerSensor(TYPE_ACCELEROMETER, samplingUs);
    registerSensor(TYPE_GRAVITY, samplingUs);
  }

  @Override protected synchronized void onStop() {
    unregisterSensors();
  }

  @Override public synchronized void onSensorChanged(SensorEvent event) {
    if (event == null || event.values == null) {
      return;
    }

    final float[] values = event.values;
    // The event time is in nanoseconds; dividing by 1000000 gives ms, for example 5000000000 ns
    // becomes 5000 ms, before conversion to wall clock.
    final long timestamp = TimeUtils.elapsedToWallClock(event.timestamp / 1000000);
    Runnable runnable = null;

    switch (event.sensor.getType()) {
      case TYPE_ACCELEROMETER:
        final RawAccelerometer accelerometer = new RawAccelerometer();
        accelerometer.accelerationX = values[0];
        accelerometer.accelerationY = values[1];
        accelerometer.accelerationZ = values[2];
        accelerometer.timestamp = timestamp;
        // Each event gets its own object, so a delayed runnable still delivers the values from
        // that event.
        runnable = new Runnable() {
          @Override public void run() {
            listener.onAccelerometer(accelerometer);
          }
        };
        break;

      case TYPE_GRAVITY:
        final RawGravity gravity = new RawGravity();
        gravity.gravityX = values[0];
        gravity.gravityY = values[1];
        gravity.gravityZ = values[2];
        gravity.timestamp = timestamp;
        runnable = new Runnable() {
          @Override public void run() {
            listener.onGravity(gravity);
          }
        };
        break;
    }

    // Stays null for any other sensor type, so nothing is posted.
    if (runnable != null) {
      BackgroundHandler.postWithContext(context, runnable);
    }
  }
}
