/*
 * Drives a TripManager the way the SDK feeds it. Fixes are saved and broadcast through the store,
 * and activity-recognition results are broadcast, each followed by draining the loopers. The
 * paused Robolectric clock is advanced by hand between steps. Each test then checks the trips,
 * partial trips, fixes and events left in the store. setUp saves an accepted server configuration
 * and grants location, then builds an AUTO_OFF manager. Tests that need detection stop that
 * manager before building an AUTO_ON one.
 */
package com.gallevo.sdk.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.PartialTrip;
import com.gallevo.sdk.data.ThriftPayload;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.detection3.DetectionEvent;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.thrift.DataTypes;
import com.gallevo.sdk.thrift.ThriftDriverSettings;
import com.gallevo.sdk.thrift.ThriftTripStartConfig;
import com.gallevo.sdk.thrift.TripEvents;
import com.gallevo.sdk.thrift.ZDREventType;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.utilities.ApiResponse;
import com.gallevo.sdk.utilities.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.gallevo.sdk")
public class TripManagerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private DataStore store;
  private TripManager manager;
  private PreferenceStore prefs;
  /**
   * One scheduler thread shared by the location status tracker and the manager.
   */
  private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

  @Before
  public void setUp() {
    // The paused clock starts near 1970; the SDK expects today's wall clock.
    ShadowSystemClock.advanceBy(Duration.ofDays(20000));
    // Fine-location permission and high-accuracy mode are set so that the location checks pass.
    shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
    Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
        Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    // The SDK configuration the server sends once it has accepted the key.
    ThriftPayload config = new ThriftPayload();
    // Each section of the configuration is present but empty.
    config.tripStart = new ThriftTripStartConfig();
    config.tripEvents = new TripEvents();
    config.dataTypes = new DataTypes();
    config.driverSettings = new ThriftDriverSettings();
    prefs = PreferenceStore.getInstance(app);
    // Stored as a 200 response to the key check.
    prefs.saveAuthResponse(new ApiResponse(config, 200));
    store = new DataStore(app, "driver-1");
    manager = newManager(GallevoDriveDetectionMode.AUTO_OFF);
  }

  @After
  public void tearDown() {
    // The SDK's broadcasts outlive a test; the manager stops receiving them.
    manager.stop();
  }

  private TripManager newManager(GallevoDriveDetectionMode mode) {
    return new TripManager(app, mode, store, new LocationStatusTracker(app, prefs, executor),
        executor);
  }

  /**
   * Broadcasts one detected activity under the SDK's action and extra key, then drains the loopers
   * so it is handled before returning.
   */
  private void activity(int type, int confidence) {
    ActivityRecognitionResult result = new ActivityRecognitionResult(
        Collections.singletonList(new DetectedActivity(type, confidence)),
        TimeUtils.getTimestamp(), SystemClock.elapsedRealtime());
    BroadcastHelper.getInstance(app).sendBroadcast(
        new Intent("com.gallevo.sdk.ActivityRecognitionResult")
            .putExtra("DATA_POINT_EXTRA_KEY", result));
    idle();
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(BackgroundHandler.getLooper()).idle();
  }

  /** A fix as the location source saves and broadcasts it, one second after the last. */
  private void drive(int seconds, double startLatitude) {
    // Each step advances the clock 1 s and moves the fix 0.0001° north, about 11 m, which matches
    // the 11 m/s speed given.
    for (int i = 0; i < seconds; i++) {
      ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
      GPS.GpsBuilder builder = new GPS.GpsBuilder();
      builder.timestamp = TimeUtils.getTimestamp();
      builder.latitude = builder.smoothedLatitude = startLatitude + i * 0.0001;
      builder.longitude = builder.smoothedLongitude = 2.35;
      builder.horizontalAccuracy = 5;
      builder.rawSpeed = builder.estimatedSpeed = 11;
      GPS gps = builder.build();
      store.save(gps);
      // Saved before it is broadcast, so the manager can find the fix in the store when it handles
      // the broadcast.
      store.broadcast(gps, "com.gallevo.sdk.GPS");
      idle();
    }
  }

  @Test
  public void autoDetectionStartsOnSpeedAndEndsOnWalking() {
    // The old manager is stopped first so that it no longer receives the broadcasts.
    manager.stop();
    manager = newManager(GallevoDriveDetectionMode.AUTO_ON);
    manager.onDetectionEvent(DetectionEvent.MAYBE_IN_DRIVE, null,
        ZDRTripStartReason.GoogleActivity);
    // Two fixes aren't enough to turn the maybe into a drive.
    drive(2, 48.85);
    // Still a maybe: no drive recorded yet.
    assertEquals(0, store.query(PartialTrip.class, 0, Long.MAX_VALUE, -1).size());
    // 48.8502 continues on from the two earlier fixes (48.85 + 2 × 0.0001); 62 fixes in all
    // produce a partial trip.
    drive(60, 48.8502);
    assertEquals(1, store.query(PartialTrip.class, 0, Long.MAX_VALUE, -1).size());

    activity(DetectedActivity.ON_FOOT, 80);
    // Two walking reports 151 s apart end the trip with reason WalkingActivity.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(151));
    activity(DetectedActivity.ON_FOOT, 80);

    List<Trip> trips = store.query(Trip.class, 0, Long.MAX_VALUE, -1);
    assertEquals(1, trips.size());
    assertEquals("WalkingActivity", trips.get(0).tripEndReason);
    assertEquals(ZDRTripStartReason.GoogleActivity, trips.get(0).tripStartReason);
    assertTrue(trips.get(0).isValid);
  }

  @Test
  public void aDriveThatSeemsToEndGoesOnWithSpeedThenEndsAfterFiveStillMinutes() {
    manager.stop();
    manager = newManager(GallevoDriveDetectionMode.AUTO_ON);
    manager.onDetectionEvent(DetectionEvent.MAYBE_IN_DRIVE, null,
        ZDRTripStartReason.GoogleActivity);
    drive(62, 48.85);
    activity(DetectedActivity.ON_FOOT, 80);
    // Back at speed: still one drive, so walking 200 s later only makes it seem to end again.
    drive(200, 48.8562);
    activity(DetectedActivity.ON_FOOT, 80);
    // 301 s standing still after the second walking report ends the drive with DriveTimeout.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(301));
    activity(DetectedActivity.STILL, 80);

    List<Trip> trips = store.query(Trip.class, 0, Long.MAX_VALUE, -1);
    assertEquals(1, trips.size());
    assertEquals("DriveTimeout", trips.get(0).tripEndReason);
    // All 262 fixes (62 + 200) fall within the single trip.
    assertEquals(262, store.query(GPS.class, trips.get(0).timestamp, trips.get(0).timestampEnd, -1)
        .size());
  }

  @Test
  public void aMaybeDriveWithoutMovementRecordsNothingAndAutoOffEndsADrive() {
    manager.stop();
    manager = newManager(GallevoDriveDetectionMode.AUTO_ON);
    manager.onDetectionEvent(DetectionEvent.MAYBE_IN_DRIVE, null,
        ZDRTripStartReason.GoogleActivity);
    // 30 s after the maybe, a fix with zero speed ends the detection.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
    GPS still = new GPS();
    still.timestamp = TimeUtils.getTimestamp();
    still.horizontalAccuracy = 5;
    still.estimatedSpeed = 0;
    manager.onGpsUpdate(still);
    // Detection has ended: speed no longer starts a drive.
    drive(5, 48.85);
    assertEquals(0, store.query(PartialTrip.class, 0, Long.MAX_VALUE, -1).size());

    manager.stop();
    manager = newManager(GallevoDriveDetectionMode.AUTO_ON);
    manager.onDetectionEvent(DetectionEvent.MAYBE_IN_DRIVE, null,
        ZDRTripStartReason.GoogleActivity);
    drive(20, 48.85);
    // Switching to AUTO_OFF during an automatic drive ends it with reason AutoOff.
    manager.setDetectionMode(GallevoDriveDetectionMode.AUTO_OFF);
    idle();
    List<Trip> trips = store.query(Trip.class, 0, Long.MAX_VALUE, -1);
    assertEquals(1, trips.size());
    assertEquals("AutoOff", trips.get(0).tripEndReason);
  }

  @Test
  public void aManualStartClosesTheAutomaticDriveFirst() {
    manager.stop();
    manager = newManager(GallevoDriveDetectionMode.AUTO_ON);
    manager.onDetectionEvent(DetectionEvent.MAYBE_IN_DRIVE, null,
        ZDRTripStartReason.GoogleActivity);
    drive(20, 48.85);
    // A manual start during an automatic drive first ends that drive with ManualStart. The trips
    // then come back in start order: automatic first, manual second.
    manager.startManualDrive("ride-3");
    drive(5, 48.86);
    manager.stopManualDrive();
    idle();

    List<Trip> trips = store.query(Trip.class, 0, Long.MAX_VALUE, -1);
    assertEquals(2, trips.size());
    assertEquals("ManualStart", trips.get(0).tripEndReason);
    assertEquals(ZDRTripStartReason.Manual, trips.get(1).tripStartReason);
    assertEquals("ride-3", trips.get(1).trackingId);
  }

  @Test
  public void aManualDriveIsResumedAfterARestart() {
    // The tracking id given with MANUAL_DRIVE becomes the trip's trackingId.
    manager.onDetectionEvent(DetectionEvent.MANUAL_DRIVE, "ride-2", ZDRTripStartReason.Manual);
    idle();
    drive(10, 48.85);
    long start = store.query(PartialTrip.class, 0, Long.MAX_VALUE, -1).get(0).timestamp;
    // Kept so that it can be stopped once the test ends.
    TripManager beforeRestart = manager;
    ShadowSystemClock.advanceBy(Duration.ofSeconds(20));

    // A new store and a new manager stand for the restart; PARTIAL_TRIP resumes the manual trip
    // saved before it.
    store = new DataStore(app, "driver-1");
    manager = newManager(GallevoDriveDetectionMode.AUTO_OFF);
    manager.onDetectionEvent(DetectionEvent.PARTIAL_TRIP, null, ZDRTripStartReason.Manual);
    idle();
    drive(10, 48.851);
    manager.stopManualDrive();
    idle();

    List<Trip> trips = store.query(Trip.class, 0, Long.MAX_VALUE, -1);
    assertEquals(1, trips.size());
    // The resumed trip keeps the original start, and 20 fixes (10 + 10) fall inside it. The 20 s
    // gap is recorded as a MissingTripSection event.
    assertEquals(start, trips.get(0).timestamp);
    assertEquals("ride-2", trips.get(0).trackingId);
    assertEquals(20, store.query(GPS.class, start, trips.get(0).timestampEnd, -1).size());
    List<Event> gaps = store.query(Event.class, 0, Long.MAX_VALUE, -1);
    assertEquals(ZDREventType.MissingTripSection, gaps.get(0).eventType);
    beforeRestart.stop();
  }

  @Test
  public void manualDriveRecordsATripWithItsPoints() {
    // A manual start writes a partial trip at once, before any fix arrives.
    manager.onDetectionEvent(DetectionEvent.MANUAL_DRIVE, "ride-1", ZDRTripStartReason.Manual);
    idle();
    assertEquals(1, store.query(PartialTrip.class, 0, Long.MAX_VALUE, -1).size());
    drive(30, 48.85);
    manager.stopManualDrive();
    idle();

    List<Trip> trips = store.query(Trip.class, 0, Long.MAX_VALUE, -1);
    assertEquals(1, trips.size());
    Trip trip = trips.get(0);
    assertEquals("ride-1", trip.trackingId);
    assertEquals(Trip.TripState.ENDED, trip.state);
    assertTrue(trip.isValid);
    assertEquals(30, store.query(GPS.class, trip.timestamp, trip.timestampEnd, -1).size());
    // 30 fixes give 29 gaps of about 11.1 m, roughly 322 m, hence more than 300.
    assertTrue(trip.distance > 300);
    assertTrue(trip.averageSpeed > 0);
    // The average speed is the distance divided by the drive time.
    assertEquals(trip.distance / trip.driveTime, trip.averageSpeed, 1e-9);
    // The partial trip is removed once the trip ends.
    assertEquals(0, store.query(PartialTrip.class, 0, Long.MAX_VALUE, -1).size());
  }
}
