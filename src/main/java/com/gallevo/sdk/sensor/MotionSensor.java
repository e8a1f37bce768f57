/*
 * Merges accelerometer, gyroscope, gravity, magnetic field, rotation vector and proximity readings
 * into one Motion builder and emits snapshots at a fixed rate. onSensorChanged writes each reading
 * into the builder as it arrives. Gravity and geomagnetic vectors feed a rotation matrix that
 * yields pitch, roll and yaw and rotates acceleration into world axes. A one-thread scheduled
 * executor runs SampleTask each sampling period; it builds a Motion, stamps it with the current
 * time and posts it to the background handler for the listener. Builder access is synchronized on
 * the instance.
 */
package com.gallevo.sdk.sensor;

import static android.hardware.Sensor.TYPE_ACCELEROMETER;
import static android.hardware.Sensor.TYPE_GRAVITY;
import static android.hardware.Sensor.TYPE_GYROSCOPE;
import static android.hardware.Sensor.TYPE_LINEAR_ACCELERATION;
import static android.hardware.Sensor.TYPE_MAGNETIC_FIELD;
import static android.hardware.Sensor.TYPE_PROXIMITY;
import static android.hardware.Sensor.TYPE_ROTATION_VECTOR;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.SensorConfig;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.trip.filter.SmoothingFilter;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.LooperChecks;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Timestamps sensor values with arrival timestamps and turns them into a periodic
 * stream of Motion events.
 */
public final class MotionSensor extends SensorSource {

  /**
   * Latest gravity vector, either from the gravity sensor or estimated by the filter from raw
   * accelerometer data.
   */
  private float[] gravity = null;
  private float[] geomagnetic = null;
  /**
   * Row-major 3x3 device-to-world matrix from SensorManager.getRotationMatrix; it keeps its last
   * value when an update fails.
   */
  private float[] rotation = null;

  /**
   * One builder shared by the sensor callbacks and buildMotion; each field keeps its last value
   * until a newer reading replaces it.
   */
  private Motion.MotionBuilder motionBuilder = new Motion.MotionBuilder();
  private MotionListener listener;
  private ScheduledExecutorService executorService;
  private ScheduledFuture<?> sampleTask;
  private int accelerometerFrequency;
  /**
   * Used only for raw accelerometer events, to split them into gravity and user acceleration.
   */
  private SmoothingFilter filter;

  // Creates a sensor whose motion samples are saved and broadcast.
  static MotionSensor create(Context context, final DataStore dataStore) {
    // The listener runs on the background handler, where SampleTask posts each snapshot.
    return new MotionSensor(context, new MotionListener() {
      @Override public void onMotion(Motion motion) {
        LooperChecks.checkOnExpectedLooper();
        dataStore.save(motion);
        dataStore.broadcast(motion, "com.gallevo.sdk.Motion");
      }
    }, SensorConfig.getAccelerometerFrequency());
  }

  /**
   * Abstraction of timestamped motion updates, higher level than
   * individual sensor callbacks.
   */
  public interface MotionListener {
    void onMotion(Motion motion);
  }

  private MotionSensor(Context context, MotionListener listener, int accelerometerFrequency) {
    super(context);
    this.listener = listener;
    this.accelerometerFrequency = accelerometerFrequency;
    // One thread, so sampling runs never overlap.
    this.executorService = new ScheduledThreadPoolExecutor(1);
    this.filter = new SmoothingFilter();
  }

  @Override protected synchronized void onStart() {
    // Turns Hz into a period in microseconds, for example 50 Hz gives 0.02 × 1000000 = 20000 µs.
    int samplingUs = (int)((1f / accelerometerFrequency) * MICROS_PER_SECOND);

    if (!hasSensor(TYPE_MAGNETIC_FIELD)) {
      // Without a magnetometer a fixed vector stands in, so getRotationMatrix can still run on
      // gravity alone.
      geomagnetic = new float[]{11, 54, -21};
    }

    registerSensor(TYPE_PROXIMITY, samplingUs);
    registerSensor(TYPE_LINEAR_ACCELERATION, samplingUs);

    // The raw accelerometer is registered only on devices without a linear acceleration sensor;
    // onSensorChanged then derives gravity and user acceleration from it.
    if (!hasSensor(TYPE_LINEAR_ACCELERATION)) {
      registerSensor(TYPE_ACCELEROMETER, samplingUs);
    } else {
      registerSensor(TYPE_LINEAR_ACCELERATION, samplingUs);
    }

    registerSensor(TYPE_GYROSCOPE, samplingUs);

    // Orientation sensors use half the accelerometer sampling period
    registerSensor(TYPE_MAGNETIC_FIELD, samplingUs / 2);
    // Half the period samples faster, for example 10000 µs at 50 Hz.
    registerSensor(TYPE_GRAVITY, samplingUs / 2);
    registerSensor(TYPE_ROTATION_VECTOR, samplingUs / 2);

    // The first run comes one period after start, and each later run comes one period after the
    // previous one ends.
    sampleTask = executorService.scheduleWithFixedDelay(
        new SampleTask(), samplingUs, samplingUs, TimeUnit.MICROSECONDS);

    Logger.debug("Started motion updates");
  }

  @Override protected synchronized void onStop() {
    unregisterSensors();

    gravity = null;
    geomagnetic = null;

    // Cancel the sampling task without interrupting it
    sampleTask.cancel(false);

    // All failures of the wait are ignored; the isDone check decides whether the task must also be
    // interrupted.
    try {
      sampleTask.get(5, TimeUnit.SECONDS);
    } catch (CancellationException ignored) {
    } catch (ExecutionException ignored) {
    } catch (InterruptedException ignored) {
    } catch (TimeoutException ignored) {
    }

    if (!sampleTask.isDone()) {
      sampleTask.cancel(true);
    }

    Logger.debug("Stopped motion updates");
  }

  /**
   * Synchronized with buildMotion, so a snapshot never holds, for example, a gyroscope X from one
   * event and a Y from another.
   */
  @Override public synchronized void onSensorChanged(SensorEvent event) {
    if (event == null || event.values == null) {
      return;
    }

    switch (event.sensor.getType()) {
      case TYPE_MAGNETIC_FIELD:
        // Cloned because the framework may reuse the event's values array.
        geomagnetic = event.values.clone();
        updateOrientation();
        break;

      case TYPE_GYROSCOPE:
        motionBuilder.gyroscopeX = event.values[0];
        motionBuilder.gyroscopeY = event.values[1];
        motionBuilder.gyroscopeZ = event.values[2];
        break;

      case TYPE_GRAVITY:
        gravity = event.values.clone();
        updateOrientation();
        break;

      case TYPE_LINEAR_ACCELERATION:
        applyAcceleration(event.values);
        break;

      case TYPE_ROTATION_VECTOR:
        float[] q = new float[4];

        // The values hold the quaternion's x, y, z and sometimes its scalar. Otherwise w = √(1 −
        // x² − y² − z²); for x=0.6, y=z=0 that gives √0.64 = 0.8. A negative result from rounding
        // becomes 0.
        if (event.values.length >= 4) {
          // Use value provided by sensor
          q[0] = event.values[3];
        } else {
          // Calculate the quaternion from the other 3 components
          q[0] = 1 - event.values[0] * event.values[0] - event.values[1] * event.values[1]
              - event.values[2] * event.values[2];

          q[0] = (q[0] > 0) ? (float) Math.sqrt(q[0]) : 0;
        }

        q[1] = event.values[0];
        q[2] = event.values[1];
        q[3] = event.values[2];

        motionBuilder.quaternionX = q[1];
        motionBuilder.quaternionY = q[2];
        motionBuilder.quaternionZ = q[3];
        motionBuilder.quaternionW = q[0];
        break;

      case TYPE_PROXIMITY:
        // Distances of 2.0 or less count as near: a reading of 0 gives true, 5 gives false.
        motionBuilder.proximity = !(event.values[0] > 2.0D);
        break;

      default:
        break;
    }

    // Estimate gravity from the raw accelerometer and apply the remaining acceleration
    if (event.sensor.getType() == TYPE_ACCELEROMETER && filter != null) {
      float[] result = filter.apply(event.values);

      if (result == null) {
        return;
      }

      gravity = result;
      updateOrientation();

      float[] user = new float[3];
      for (int i = 0; i < 3; i++) {
        // User acceleration is the raw reading minus gravity, for example a z of 10.3 with gravity
        // 9.8 leaves 0.5.
        user[i] = event.values[i] - result[i];
      }

      applyAcceleration(user);
    }
  }

  private void applyAcceleration(float[] user) {
    if (user == null) {
      return;
    }

    float[] accelWorld = null;

    // Multiplies the matrix by the vector to get world axes; until a rotation exists the
    // acceleration fields keep their previous values.
    if (rotation != null) {
      accelWorld = new float[3];
      accelWorld[0] = user[0] * rotation[0] + user[1] * rotation[1] + user[2] * rotation[2];
      accelWorld[1] = user[0] * rotation[3] + user[1] * rotation[4] + user[2] * rotation[5];
      accelWorld[2] = user[0] * rotation[6] + user[1] * rotation[7] + user[2] * rotation[8];
    }

    if (accelWorld != null) {
      motionBuilder.accelerationX = accelWorld[0];
      motionBuilder.accelerationY = accelWorld[1];
      motionBuilder.accelerationZ = accelWorld[2];
    }
  }

  private void updateOrientation() {
    // If we have magnetometer, update the rotation matrix
    if (gravity != null && geomagnetic != null) {
      float[] temp = new float[9];
      float[] inclination = null;

      // getRotationMatrix returns false when the vectors cannot be used, for example in free fall;
      // the previous rotation is then kept.
      if (SensorManager.getRotationMatrix(temp, inclination, gravity, geomagnetic)) {
        rotation = temp;
      }
    }

    if (rotation != null) {
      // Angles are in radians: asin gives values in [−π/2, π/2], and atan2 in (−π, π].
      motionBuilder.pitch = Math.asin(-rotation[5]);
      motionBuilder.roll = Math.atan2(rotation[2], rotation[8]);
      motionBuilder.yaw = Math.atan2(rotation[3], rotation[4]);
    }
  }

  /**
   * Generate a Motion snapshot from the most recently received sensor readings.
   */
  private synchronized Motion buildMotion() {
    return motionBuilder.build();
  }

  private final class SampleTask implements Runnable {
    @Override public void run() {
      // The timestamp is the sampling time, not the arrival time of the readings inside.
      final Motion motion = buildMotion();
      motion.timestamp = TimeUtils.getTimestamp();
      // The snapshot is handed from the executor thread to the background handler before the
      // listener sees it.
      BackgroundHandler.postWithContext(context, new Runnable() {
        @Override public void run() {
          listener.onMotion(motion);
        }
      });
    }
  }
}
