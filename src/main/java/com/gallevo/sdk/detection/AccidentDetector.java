/*
 * Watches a trip for collisions. onGps filters and buffers GPS fixes, and once enough fast fixes
 * have been seen it starts the raw sensor source. The source's accelerometer and gravity callbacks
 * fill ring buffers, and each accelerometer sample and each later fix goes to the current
 * TripState, which returns the state to keep. saveAccidentEvent turns a report into stored raw
 * samples, an Event and broadcasts. Every handler holds the detector's lock and does nothing once
 * processTripEnd clears the state; gaps between sensor samples are counted and logged at trip end.
 */
package com.gallevo.sdk.detection;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.gallevo.sdk.AccidentInfo;
import com.gallevo.sdk.LocationPoint;
import com.gallevo.sdk.GallevoAccidentConfidence;
import com.gallevo.sdk.data.AccidentRawAccelerometer;
import com.gallevo.sdk.data.AccidentRawGravity;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.RawAccelerometer;
import com.gallevo.sdk.data.RawGravity;
import com.gallevo.sdk.accident.AccidentReport;
import com.gallevo.sdk.accident.AccidentSettings;
import com.gallevo.sdk.accident.DrivingState;
import com.gallevo.sdk.accident.TripState;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.receiver.Broadcasts;
import com.gallevo.sdk.sensor.LocationTrackerFactory;
import com.gallevo.sdk.sensor.RawSensor;
import com.gallevo.sdk.thrift.ZDREventType;
import com.gallevo.sdk.utilities.LooperChecks;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.RingBuffer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class AccidentDetector extends DetectorBase {

  /**
   * Sensors whose absence makes isSupported fail; the list holds only the accelerometer, which is
   * also the sensor whose range is checked.
   */
  private static List<Integer> sensorTypes = new ArrayList<Integer>() {{
    add(Sensor.TYPE_ACCELEROMETER);
  }};
  RawSensor sensorSource;
  /**
   * Current step of the detection state machine; it starts as a DrivingState and becomes null
   * after processTripEnd, which every synchronized handler checks first.
   */
  private TripState state;
  private AccidentSettings settings;

  private SpikeStats stats = new SpikeStats();

  public static boolean isSupported(final Context context) {
    SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    for (int s : sensorTypes) {
      if (sensorManager.getDefaultSensor(s) == null) {
        return false;
      }
    }
    // The loop above has already returned false if there is no default accelerometer, so this
    // lookup is not null. Android reports the range in m/s², and it must reach 19.6.
    float accelerometerRange = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER).getMaximumRange();
    return accelerometerRange >= 19.6;
  }

  public AccidentDetector(Context context, DataStore dataStore, BroadcastHelper broadcaster,
                          long tripStartTimestamp) {
    super(dataStore, broadcaster, tripStartTimestamp);
    this.context = context;
    // The raw listener checks that it runs on the expected looper, then forwards to this
    // detector's synchronized handlers. The source is not started here; onGps starts it.
    sensorSource = LocationTrackerFactory.create(context, new RawSensor.RawListener() {
      @Override
      public void onGravity(final RawGravity rawGravity) {
        LooperChecks.checkOnExpectedLooper();
        AccidentDetector.this.onGravity(rawGravity);
      }

      @Override
      public void onAccelerometer(final RawAccelerometer rawAccelerometer) {
        LooperChecks.checkOnExpectedLooper();
        AccidentDetector.this.onAccelerometer(rawAccelerometer);
      }
    });

    settings = new AccidentSettings();
    state = new DrivingState(this, settings);

    Logger.debug("Starting accident detector");
  }

  /**
   * Takes the accelerometer samples the buffer gives between 5000 before and 5000 after the
   * timestamp. It returns true when, on any one axis, the mean magnitude exceeds 11.772 and the
   * spread max − min is under 0.15 of that mean, that is, a large and nearly steady acceleration.
   * An empty window gives false.
   */
  public static boolean hasImpact(long timestamp, RingBuffer<RawAccelerometer> accelBuffer) {
    List<RawAccelerometer> accelerometers = accelBuffer.getBetween(timestamp - 5000,
        timestamp + 5000);
    if (accelerometers.isEmpty()) {
      return false;
    }

    double[] averages = new double[3];
    double[] maxes = new double[3];
    double[] mins = new double[3];

    int count = 0;
    for (RawAccelerometer accelerometer : accelerometers) {
      averages[0] += accelerometer.accelerationX;
      maxes[0] = count == 0 ? accelerometer.accelerationX : Math.max(maxes[0], accelerometer.accelerationX);
      mins[0] = count == 0 ? accelerometer.accelerationX : Math.min(mins[0], accelerometer.accelerationX);

      averages[1] += accelerometer.accelerationY;
      maxes[1] = count == 0 ? accelerometer.accelerationY : Math.max(maxes[1], accelerometer.accelerationY);
      mins[1] = count == 0 ? accelerometer.accelerationY : Math.min(mins[1], accelerometer.accelerationY);

      averages[2] += accelerometer.accelerationZ;
      maxes[2] = count == 0 ? accelerometer.accelerationZ : Math.max(maxes[2], accelerometer.accelerationZ);
      mins[2] = count == 0 ? accelerometer.accelerationZ : Math.min(mins[2], accelerometer.accelerationZ);
      ++count;
    }

    final double threshold = 11.772;
    final double varianceThreshold = 0.15;

    // Example: an axis with mean 12.0, max 12.8 and min 11.5 has spread 1.3 and ratio 0.108, which
    // is under 0.15, so it counts. A mean of 11.0 fails however steady it is.
    for (int i = 0; i < 3; i++) {
      double a = Math.abs(averages[i] / count);
      double diff = Math.abs(maxes[i] - mins[i]);
      if (a > threshold && diff / a < varianceThreshold) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns the live buffer, not a copy; the lock covers only reading the field, not later use of
   * the buffer.
   */
  public synchronized RingBuffer<GPS> getGpsBuffer() {
    return gpsBuffer;
  }

  public synchronized RingBuffer<RawAccelerometer> getAccelBuffer() {
    return accelBuffer;
  }

  public synchronized void saveAccidentEvent(final AccidentReport accidentReport,
                                             final ZDREventType zdrEventType) {
    // After processTripEnd the report is dropped, so nothing is saved or broadcast.
    if (state == null) {
      return;
    }

    AccidentInfo accidentInfo = accidentReport.accidentInfo;
    long timestamp = accidentInfo.timestampMillis;
    LinkedList<RawAccelerometer> linkedList = accelBuffer.toLinkedList();
    LinkedList<RawGravity> gravityLinkedList = gravityBuffer.toLinkedList();

    Logger.debug("Saving accident event of type: %s at timestamp: %d", zdrEventType.name(),
        timestamp);

    final long CHUNK_SIZE = 10 * 1000;

    // Walks from the newest sample back to the oldest and uses continue rather than break, so the
    // whole buffer is scanned and samples are stored newest first. A sample 10000 ms from the
    // accident is kept, but one 10001 ms away is not.
    ListIterator<RawAccelerometer> accelListIterator = linkedList.listIterator(linkedList.size());
    while (accelListIterator.hasPrevious()) {
      final RawAccelerometer accel = accelListIterator.previous();
      if (Math.abs(timestamp - accel.timestamp) > CHUNK_SIZE) {
        continue;
      }
      dataStore.save(new AccidentRawAccelerometer(accel));
    }

    ListIterator<RawGravity> gravListIterator = gravityLinkedList.listIterator(gravityLinkedList.size());
    while (gravListIterator.hasPrevious()) {
      final RawGravity raw = gravListIterator.previous();
      if (Math.abs(timestamp - raw.timestamp) > CHUNK_SIZE) {
        continue;
      }
      dataStore.save(new AccidentRawGravity(raw));
    }

    // Save the event
    String json = new Gson().toJson(accidentInfo);

    // The event covers a single instant, with start and end both at the accident time. Its data
    // holds the report's JSON, while the broadcast below carries Gson's JSON of the AccidentInfo
    // alone.
    Event zDREvent = new Event();
    zDREvent.eventType = zdrEventType;
    zDREvent.timestamp = timestamp;
    zDREvent.timestampEnd = timestamp;
    zDREvent.eventDetectorId = "sdk_accident_v1";
    zDREvent.data = accidentReport.toJson();
    if (accidentInfo.location != null) {
      zDREvent.longitudeStart = accidentInfo.location.longitude;
      zDREvent.longitudeEnd = accidentInfo.location.longitude;
      zDREvent.latitudeStart = accidentInfo.location.latitude;
      zDREvent.latitudeEnd = accidentInfo.location.latitude;
    }
    addEvent(zDREvent);

    // Make json available in broadcast
    Bundle data = new Bundle();
    data.putString("ACCIDENT_INFO_JSON_EXTRA_KEY", json);

    // Only the Accident type gets this extra broadcast carrying the AccidentInfo itself; every
    // type still gets the event broadcast below.
    if (zdrEventType == ZDREventType.Accident) {
      Broadcasts.send(context, new Intent("com.gallevo.sdk.accident")
          .putExtra("data", accidentInfo));
    }

    String action = DetectorManager.getActionFor(zDREvent.eventType);
    Intent intent = new Intent(action);
    intent.putExtra("DATA_POINT_EXTRA_KEY", zDREvent);
    intent.putExtra("EventTripStartTimestamp", tripStartTimestamp);
    intent.putExtra("EVENT_DATA_EXTRA_KEY", (Parcelable) data);
    broadcaster.sendBroadcast(intent);
  }

  /**
   * Ties the report to this trip by using the trip start timestamp as driveId, and reads the
   * session, tracking and driver ids from PreferenceStore. accidentId is the timestamp's Long
   * hash, which XORs its high and low 32 bits, XORed with the driver id's hash and printed in
   * decimal, so the same timestamp and driver always give the same id.
   */
  public final AccidentInfo buildAccidentInfo(long timestamp,
                                              final LocationPoint location,
                                              final GallevoAccidentConfidence confidence) {
    final PreferenceStore preferenceStore = PreferenceStore.getInstance(context);

    AccidentInfo info = new AccidentInfo();
    info.driveId = String.valueOf(tripStartTimestamp);
    info.location = location;
    info.timestampMillis = timestamp;

    info.sessionId = preferenceStore.getSessionId();
    info.trackingId = preferenceStore.getTrackingId();

    info.confidence = confidence;
    info.accidentId =
        Integer.toString(Long.valueOf(timestamp).hashCode() ^ preferenceStore.getDriverId().hashCode());
    return info;
  }

  public synchronized void onAccelerometer(RawAccelerometer rawAccelerometer) {
    if (state == null) {
      return;
    }

    // The sample is buffered before the state sees it, so a state that reads the buffer already
    // finds this sample.
    accelBuffer.add(rawAccelerometer);
    state = state.onAccelerometer(rawAccelerometer);
    SpikeStats.recordTimestamp(stats.accelSpikes, rawAccelerometer.timestamp);
  }

  /**
   * Gravity samples are only buffered and counted; they never drive the state.
   */
  private synchronized void onGravity(RawGravity rawGravity) {
    if (state == null) {
      return;
    }

    gravityBuffer.add(rawGravity);
    SpikeStats.recordTimestamp(stats.gravitySpikes, rawGravity.timestamp);
  }

  @Override
  public void onMotion(Motion motion) {
    return;
  }

  /**
   * Count of fast GPS fixes seen so far. It only grows, so once it reaches 10 the gate below stays
   * open for the rest of this detector's life.
   */
  private int fastFixCount = 0;

  @Override
  public synchronized void onGps(GPS gps) {
    // Fixes with a negative estimated speed are dropped before any filtering or buffering.
    if (gps.estimatedSpeed < 0 || state == null) {
      return;
    }

    try {
      // Drops fixes under 500 ms after the newest buffered one at list tail, or with accuracy worse
      // than 30 m. An empty buffer accepts the first fix.
      GPS last = gpsBuffer.toLinkedList().getLast();
      long delta = gps.timestamp - last.timestamp;

      if (delta < 500 || gps.horizontalAccuracy > 30) {
        return;
      }
    } catch (NoSuchElementException e) {
      // list empty
    }

    gpsBuffer.add(gps);

    // The sensors start only after 10 fixes above 30 mph (13.4112 m/s)
    if (fastFixCount < 10) {
      if (gps.estimatedSpeed > 13.4112) {
        ++fastFixCount;
      }
      return;
    }

    if (!sensorSource.isStarted()) {
      sensorSource.start();
    }

    state = state.onGps(gps);
  }

  @Override
  public synchronized void processTripEnd(final long tripEndTimestamp) {
    // Stopping the source and clearing the state makes any later sensor or GPS callback return at
    // once, but the state still gets onTripEnd first.
    sensorSource.stop();

    if (state != null) {
      state.onTripEnd();
    }

    state = null;

    logSpikes();
  }

  public final DataStore getTripContext() {
    return dataStore;
  }

  /**
   * Logs, for each stream, the fraction of sample gaps over 13 ms and over 10 ms. The total > 0
   * check skips a stream with no gaps, whose fractions would otherwise divide by zero and print
   * NaN.
   */
  private final void logSpikes() {
    if (stats.accelSpikes.total > 0) {
      Logger.debug("Accel: threshold: %dms frac: %.2f threshold: %dms %.2f",
              SpikeStats.THRESHOLD_MS,
              1.0 * stats.accelSpikes.overThirteenMs / stats.accelSpikes.total,
              SpikeStats.TEN_MS,
              1.0 * stats.accelSpikes.overTenMs / stats.accelSpikes.total);
    }
    if (stats.gravitySpikes.total > 0) {
      Logger.debug("Grav: threshold: %dms frac: %.2f threshold: %dms %.2f",
              SpikeStats.THRESHOLD_MS,
              1.0 * stats.gravitySpikes.overThirteenMs / stats.gravitySpikes.total,
              SpikeStats.TEN_MS,
              1.0 * stats.gravitySpikes.overTenMs / stats.gravitySpikes.total);
    }
  }

  private static final class SpikeStats {
    private final class SpikeCounter {
      long lastTimestamp = 0;
      int overTenMs = 0;
      int overThirteenMs = 0;
      int total = 0;
    }

    /**
     * Integer division: 1000 / 75 is 13, and 1000 / 100 is 10.
     */
    static final long THRESHOLD_MS = 1000 / 75;
    static final long TEN_MS = 1000 / 100;

    SpikeCounter accelSpikes = new SpikeCounter();
    SpikeCounter gravitySpikes = new SpikeCounter();

    static void recordTimestamp(SpikeCounter counter, final long timestamp) {
      // A lastTimestamp of 0 means no sample yet, so the first call only records its timestamp and
      // adds no gap.
      if (counter.lastTimestamp == 0) {
        counter.lastTimestamp = timestamp;
        return;
      }

      // Example: samples at 100, 112 and 126 give gaps of 12 and 14. The 12 counts only as over 10
      // and the 14 as over both, leaving total 2, overTenMs 2 and overThirteenMs 1.
      final long dt = timestamp - counter.lastTimestamp;
      if (dt > THRESHOLD_MS) ++counter.overThirteenMs;
      if (dt > TEN_MS) ++counter.overTenMs;
      ++counter.total;
      counter.lastTimestamp = timestamp;
    }
  }

  /**
   * Each buffer keeps the last 150 seconds of samples, so the ±5 s and ±10 s windows around a
   * trigger are still held when the vote comes, after up to two minutes of standing still.
   */
  private RingBuffer<GPS> gpsBuffer = new RingBuffer<>(150, GPS.class);
  private RingBuffer<RawAccelerometer> accelBuffer = new RingBuffer<>(150, RawAccelerometer.class);
  private RingBuffer<RawGravity> gravityBuffer = new RingBuffer<>(150, RawGravity.class);

  private Context context;
}
