package com.gallevo.sdk.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.gallevo.sdk.utilities.Logger;

/**
 * Base class to start and stop registering and unregistering with sensors.
 */
public abstract class SensorSource implements SensorEventListener {

  /**
   * Convert any value in seconds to microseconds.
   * Used to generate sampling period in microseconds.
   */
  public static final int MICROS_PER_SECOND = (int) Math.pow(10, 6);

  /**
   * Provides access to the system sensor services.
   */
  private SensorManager sensorManager;

  /**
   * Application context.
   */
  Context context;

  /**
   * Only start() and stop() change this flag, so onStart and onStop run at most once per
   * transition.
   */
  private boolean started;

  public SensorSource(Context context) {
    // The application context is kept so a short-lived caller context is not held for the life of
    // this source.
    this.context = context.getApplicationContext();
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  /**
   * On Start call, initiate everything.
   * This method should be used to initiate start of this component.
   * Do not call {@link #onStart()} directly.
   */
  public final void start() {
    // A repeated start() does nothing, so subclasses never register their sensors twice.
    if (isStarted()) {
      return;
    }
    onStart();
    this.started = true;
    Logger.debug(getClass() + ":Started motion updates");
  }

  /**
   * True only if the device reports a default sensor of this type.
   */
  protected final boolean hasSensor(int sensor) {
    return sensorManager.getDefaultSensor(sensor) != null;
  }

  protected final synchronized void unregisterSensors() {
    sensorManager.unregisterListener(this);
  }

  /**
   * Returns false when the registration fails, including when the device has no sensor of this
   * type.
   */
  protected final synchronized boolean registerSensor(int sensor, int samplingPeriodUs) {
    return sensorManager.registerListener(this, sensorManager.getDefaultSensor(sensor),
        samplingPeriodUs);
  }

  protected abstract void onStart();

  /**
   * On stop call, destroy everything.
   * This method should be used to initiate destruction of this component.
   * Do not call {@link #onStop()} directly.
   */
  public final void stop() {
    // stop() before start(), or a second stop(), does nothing, so onStop never runs without a
    // matching onStart.
    if (!this.isStarted()) {
      return;
    }
    onStop();
    this.started = false;
  }

  protected abstract void onStop();

  /**
   * Check if the motion sensor is running or not.
   *
   * @return boolean indicating if sensor is running
   */
  public final synchronized boolean isStarted() {
    return started;
  }

  @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // Currently, this method does nothing.
  }

}
