package com.gallevo.sdk.accident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.gallevo.sdk.AccidentInfo;
import com.gallevo.sdk.GallevoAccidentConfidence;
import com.gallevo.sdk.data.AccidentRawAccelerometer;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.RawAccelerometer;
import com.gallevo.sdk.data.ThriftPayload;
import com.gallevo.sdk.detection.AccidentDetector;
import com.gallevo.sdk.detection.DetectorManager;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.thrift.ZDREventType;
import com.gallevo.sdk.utilities.TimeUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/**
 * The accident detector as the trip manager starts it for a drive, fed fixes as the location source broadcasts them
 * and accelerometer samples through the sensor manager. Its driving state hands a trigger on only when the SDK is set
 * up (the trip type of the current drive is known); that is behind the licence check, so the test goes on from the
 * state it would hand on to, fed the same values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.gallevo.sdk")
public class AccidentDetectionTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private SensorManager sensors;
  private Sensor accelerometer;
  private DataStore store;
  private DetectorManager manager;
  private AccidentDetector detector;
  private TripState maybe;
  private GPS lastFix;
  private double latitude = 48.85;

  @Before
  public void setUp() {
    // Moves the paused clock about 55 years past 1970, so timestamps look like a current wall
    // clock.
    ShadowSystemClock.advanceBy(Duration.ofDays(20000));
    sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    // A range of 78.4 m/s² is 8 g (8 × 9.8), so the 3.2 g crash samples fall within it.
    shadowOf(accelerometer).setMaximumRange(78.4f);
    shadowOf(sensors).addSensor(accelerometer);
    PreferenceStore prefs = PreferenceStore.getInstance(app);
    // PreferenceStore is a shared instance, so values left by earlier tests are cleared first.
    prefs.clear();
    prefs.setDriverId("d42");
    prefs.setAppIntentServiceClass(com.evladex.chauffeur.receiver.GallevoBroadcastReceiver.class);
    store = new DataStore(app, "d42");

    assertTrue(AccidentDetector.isSupported(app));
    manager = new DetectorManager(app, store, new ThriftPayload());
    detector = new AccidentDetector(app, store, manager.broadcastHelper, TimeUtils.getTimestamp());
    // The detector only receives fixes once it is in the manager's list and the manager is
    // registered for the GPS action.
    manager.detectors.add(detector);
    manager.register(manager.broadcastHelper, new IntentFilter("com.gallevo.sdk.GPS"));
  }

  @After
  public void tearDown() {
    // Unregisters so that broadcasts from later tests do not reach this manager.
    manager.unregister(manager.broadcastHelper);
  }

  /**
   * One second of the drive: samples every 10 ms (the first ones of a crash at 3.2 g), then the fix. The sensor's
   * samples are handed on by the SDK's background handler, which runs them only for a set-up SDK: they go to the
   * detector as that handler would.
   */
  private void second(double speed, int crashSamples, boolean samples) {
    // 100 samples 10 ms apart fill the second. Without samples, only the clock moves on by a whole
    // second.
    for (int i = 0; samples && i < 100; i++) {
      ShadowSystemClock.advanceBy(Duration.ofMillis(10));
      RawAccelerometer sample = new RawAccelerometer();
      sample.timestamp = TimeUtils.getTimestamp();
      // -30 on x with 9.81 on z gives √(900 + 0.04 + 96.2) ≈ 31.6 m/s², about 3.2 g. The other
      // samples carry a small sine jitter.
      sample.accelerationX = i < crashSamples ? -30 : 0.3 * Math.sin(i);
      sample.accelerationY = 0.2;
      sample.accelerationZ = 9.81;
      detector.onAccelerometer(sample);
      if (maybe != null) {
        maybe = maybe.onAccelerometer(sample);
      }
    }
    if (!samples) {
      ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }
    // One degree of latitude is about 111320 m, so the fix moves speed metres per second. At 20
    // m/s that is about 0.00018°.
    latitude += speed / 111320;
    GPS.GpsBuilder builder = new GPS.GpsBuilder();
    builder.timestamp = TimeUtils.getTimestamp();
    builder.latitude = builder.smoothedLatitude = latitude;
    builder.longitude = builder.smoothedLongitude = 2.35;
    builder.horizontalAccuracy = 5;
    // Speed is in m/s: 20 m/s is 72 km/h or about 44.7 mph, above the 30 mph (13.4 m/s) that
    // starts the sensor.
    builder.rawSpeed = builder.estimatedSpeed = speed;
    lastFix = builder.build();
    store.save(lastFix);
    store.broadcast(lastFix, "com.gallevo.sdk.GPS");
    // Runs the broadcast's handling before the step returns and the next second begins.
    shadowOf(BackgroundHandler.getLooper()).idle();
    // The next state sees each fix after the detector has handled it.
    if (maybe != null) {
      maybe = maybe.onGps(lastFix);
    }
  }

  private void drive(int seconds, double speed, boolean samples) {
    for (int i = 0; i < seconds; i++) {
      second(speed, 0, samples);
    }
  }

  /** The crash: 300 ms of 3.2 g at 72 km/h; returns the state the driving state moves to after it. */
  private MaybeAccidentState crash() {
    // Only the detector sees the lead-up to the crash.
    maybe = null;
    // Ten fixes above 30 mph start the sensor, then ten seconds of samples at speed.
    drive(11, 20, false);
    assertEquals(1, shadowOf(sensors).getListeners().size());
    drive(10, 20, true);
    GPS atSpeed = lastFix;
    // second() advances the clock 10 ms before each sample, so this is the timestamp of the first
    // crash sample.
    long trigger = TimeUtils.getTimestamp() + 10;
    // The fix after the crash is already slow, at 8 m/s.
    second(8, 30, true);
    // Without a set-up SDK the trip type isn't known, so the driving state lets the trigger go.
    assertTrue(store.query(Event.class, 0, Long.MAX_VALUE, -1).isEmpty());
    return new MaybeAccidentState(detector, new AccidentSettings(), trigger, atSpeed);
  }

  @Test
  public void aCrashAtSpeedFollowedByStandingStillIsAnAccident() throws Exception {
    maybe = crash();
    drive(10, 0, true);
    // This totals 135 s standing still after the crash.
    drive(125, 0, false);

    List<Event> events = store.query(Event.class, 0, Long.MAX_VALUE, -1);
    assertEquals(1, events.size());
    assertEquals(ZDREventType.Accident, events.get(0).eventType);
    JSONObject data = new JSONObject(events.get(0).data);
    assertEquals("HIGH", data.getString("confidence"));
    assertEquals("Voting", data.getString("reason"));
    assertTrue(maybe instanceof DrivingState);
    // The samples around the crash are kept with it, and the app's receiver is told.
    assertTrue(store.query(AccidentRawAccelerometer.class, 0, Long.MAX_VALUE, -1).size() > 1000);
    List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
    // The accident broadcast is the last one sent.
    Intent told = broadcasts.get(broadcasts.size() - 1);
    assertEquals("com.gallevo.sdk.accident", told.getAction());
    AccidentInfo info = told.getParcelableExtra("data");
    assertEquals(GallevoAccidentConfidence.HIGH, info.confidence);
    assertEquals(events.get(0).timestamp, info.timestampMillis);
  }

  @Test
  public void drivingOnOrATripEndingBeforeStandingStillIsNoAccident() throws Exception {
    maybe = crash();
    // Still moving a minute after the trigger: the check is dropped.
    drive(61, 12, false);
    drive(1, 12, true);
    assertTrue(maybe instanceof DrivingState);
    assertTrue(store.query(Event.class, 0, Long.MAX_VALUE, -1).isEmpty());

    // The first crash saved no event, so any event counted below comes from this second crash.
    maybe = crash();
    drive(5, 0, false);
    maybe = maybe.onTripEnd();
    List<Event> events = store.query(Event.class, 0, Long.MAX_VALUE, -1);
    assertEquals(1, events.size());
    assertEquals(ZDREventType.NearAccident, events.get(0).eventType);
    assertEquals("Trip ended before isUserStatic could be determined",
        new JSONObject(events.get(0).data).getString("reason"));
  }
}
