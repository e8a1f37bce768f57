/*
 * Checks the per-driver data store. It covers time-range queries by class with a limit and an
 * order, reading saves that haven't been flushed, what a reopened store keeps, deletes done in
 * batches, and how database names map back to drivers.
 */
package com.gallevo.sdk.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.gallevo.sdk.data.ClientSnapshot;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.thrift.ZDRDataType;
import com.gallevo.sdk.thrift.ZDRTripStartReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataStoreTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Equal arguments give equal fixes, so the assertions compare them by value.
   */
  private static GPS gps(long timestamp, double latitude) {
    GPS.GpsBuilder builder = new GPS.GpsBuilder();
    builder.timestamp = timestamp;
    builder.latitude = latitude;
    builder.longitude = 2.35;
    builder.rawSpeed = 12.5;
    return builder.build();
  }

  private static Trip trip(long start, Trip.TripState state) {
    Trip trip = new Trip();
    trip.timestamp = start;
    trip.timestampEnd = start + 60000;
    trip.trackingId = "ride-7";
    trip.sessionId = "";
    trip.deviceMode = trip.deviceType = trip.deviceVersion = trip.buildNumber = "x";
    trip.tripEndReason = "Manual";
    trip.tripStartReason = ZDRTripStartReason.Manual;
    trip.state = state;
    return trip;
  }

  @Test
  public void pointsComeBackByClassAndTimeRangeIncludingSavesNotYetFlushed() {
    DataStore store = new DataStore(context, "d1");
    // Saved out of timestamp order; queries return them sorted.
    store.save(gps(3000, 48.3));
    store.save(gps(1000, 48.1));
    store.save(gps(2000, 48.2));
    Event event = new Event();
    event.timestamp = 2000;
    store.save(event);

    // Both ends of the range are inclusive, so 1000..2000 yields two of the three fixes, in
    // ascending order. A limit of -1 returns every match.
    List<GPS> inRange = store.query(GPS.class, 1000, 2000, -1);
    assertEquals(2, inRange.size());
    assertEquals(gps(1000, 48.1), inRange.get(0));
    assertEquals(gps(2000, 48.2), inRange.get(1));
    // A limit of 1 with DESCENDING order gives the newest fix, 3000.
    List<GPS> newest = store.query(GPS.class, 0, Long.MAX_VALUE, 1, DataStore.Order.DESCENDING);
    assertEquals(3000, newest.get(0).timestamp);
    // The Event at 2000 shows up only when querying its own class.
    assertEquals(1, store.query(Event.class, 0, 5000, -1).size());
  }

  @Test
  public void aReopenedStoreHasTheTripsAndTheNewestSnapshot() {
    DataStore store = new DataStore(context, "d2");
    // A fresh store returns an empty snapshot with timestamp 0, not null.
    assertEquals(0, store.getClientSnapshot().timestamp);
    store.save(trip(10000, Trip.TripState.ENDED));
    ClientSnapshot older = new ClientSnapshot();
    older.timestamp = 100;
    older.setUploadWatermark(ZDRDataType.GPS, 5);
    ClientSnapshot newer = new ClientSnapshot();
    newer.timestamp = 200;
    newer.setUploadWatermark(ZDRDataType.GPS, 9);
    // The newer snapshot is saved first, yet the reopened store reports its watermark 9 rather
    // than 5. The snapshot with the highest timestamp wins, not the one saved last.
    store.save(newer);
    store.save(older);
    // saveTrip with the same start replaces the ENDED trip, so only the ANALYZED one remains.
    store.saveTrip(trip(10000, Trip.TripState.ANALYZED));
    // Closed so the reopened store reads what was written rather than anything held in memory.
    store.close();

    DataStore reopened = new DataStore(context, "d2");
    List<Trip> trips = reopened.query(Trip.class, 10000, 10000, -1);
    assertEquals(1, trips.size());
    assertEquals(trip(10000, Trip.TripState.ANALYZED), trips.get(0));
    assertEquals(9, reopened.getClientSnapshot().getUploadWatermark(ZDRDataType.GPS));
  }

  @Test
  public void deleteRemovesTheRangeInBatches() {
    DataStore store = new DataStore(context, "d3");
    for (long t = 1000; t <= 5000; t += 1000) {
      Motion motion = new Motion();
      motion.timestamp = t;
      store.save(motion);
    }
    // 2000..4000 inclusive removes 2000, 3000 and 4000. That is three rows in batches of at most
    // two, and the returned count is the total.
    assertEquals(3, store.delete(Motion.class, 2000, 4000, 2));
    List<Motion> left = store.query(Motion.class, 0, 9000, -1);
    assertEquals(2, left.size());
    // Only 1000 and 5000 remain.
    assertEquals(5000, left.get(1).timestamp);
  }

  @Test
  public void databaseNamesGiveBackTheirDriverOnly() {
    assertEquals("d1", DataStore.driverIdFromDbName(DataStore.getDatabaseName("d1")));
    // A journal file or an unrelated database name yields an empty driver id.
    assertEquals("", DataStore.driverIdFromDbName(DataStore.getDatabaseName("d1") + "-journal"));
    assertEquals("", DataStore.driverIdFromDbName("chauffeur.db"));
    // forDriver returns the same instance each time for the same driver.
    assertTrue(DataStore.forDriver(context, "d4") == DataStore.forDriver(context, "d4"));
  }
}
