package com.gallevo.sdk.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Base64;

import com.evladex.stubserver.StubServer;
import com.gallevo.sdk.GallevoConfiguration;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.ThriftPayload;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.DebugDataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.thrift.DataRequest;
import com.gallevo.sdk.thrift.DebugType;
import com.gallevo.sdk.thrift.ThriftDriverSettings;
import com.gallevo.sdk.thrift.ThriftSdkKey;
import com.gallevo.sdk.thrift.ZDRDataType;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.thrift.ZDRUploadMessage;
import com.gallevo.sdk.utilities.ApiResponse;
import com.gallevo.sdk.utilities.TimeUtils;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Uploads as the SDK's upload job runs them, behind the licence check: the state below is what setup keeps once the
 * vendor's server has accepted a key, which the stand-in of that server never does; no setup runs here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.gallevo.sdk")
public class UploadTaskTest {
  private static final String QUEUE = "123456789012/rivercab-uploads";
  private final Application app = RuntimeEnvironment.getApplication();
  private StubServer server;
  private DataStore store;
  private PreferenceStore prefs;

  @Before
  public void setUp() throws Exception {
    server = StubServer.shared();
    ShadowSystemClock.advanceBy(Duration.ofDays(20000));
    // The battery broadcast is sticky, so whatever registers for it later reads the device as
    // plugged in over USB.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));

    ThriftSdkKey key = new ThriftSdkKey();
    key.applicationId = "rivercab";
    key.accessKeyId = "AKIDRIVERCAB";
    key.secretAccessKey = "secret";
    key.queueUrl = QUEUE;
    ThriftPayload config = new ThriftPayload();
    config.sdkKey = Base64.encodeToString(
        new TSerializer(new TBinaryProtocol.Factory()).serialize(key), Base64.NO_WRAP);
    config.driverSettings = new ThriftDriverSettings();
    // Only GPS is trip-scoped. The test shows its fixes going up only after a debug timestamp is
    // set, while the summary and snapshot go up at once.
    config.driverSettings.dataRequests = Arrays.asList(request(ZDRDataType.TripSummary, false),
        request(ZDRDataType.GPS, true), request(ZDRDataType.ClientSnapshot, false));
    DebugType metrics = new DebugType();
    metrics.type = "SdkMetric";
    metrics.enabled = true;
    // Only SdkMetric entries are enabled. Of the two entries inserted below, one is sent and one
    // stays.
    config.driverSettings.debugTypes = Arrays.asList(metrics);
    prefs = PreferenceStore.getInstance(app);
    prefs.clear();
    prefs.saveAuthResponse(new ApiResponse(config, 200));
    prefs.saveConfiguration(new GallevoConfiguration("rivercab-telematics", "42"));
    prefs.setDriverId("d42");
    // Clears the cached stores so forDriver gives this test a fresh instance.
    DataStore.clear();
    store = DataStore.forDriver(app, "d42");
  }

  private static DataRequest request(ZDRDataType type, boolean tripScoped) {
    DataRequest request = new DataRequest();
    request.dataType = type;
    request.isTripScoped = tripScoped;
    return request;
  }

  /** A drive as the trip manager leaves it: its fixes, then the ended trip. */
  private void recordTrip() {
    Trip trip = new Trip();
    for (int i = 0; i < 20; i++) {
      ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
      GPS gps = new GPS();
      gps.timestamp = TimeUtils.getTimestamp();
      gps.latitude = 48.85 + i * 0.0001;
      gps.longitude = 2.35;
      gps.rawSpeed = gps.estimatedSpeed = 11;
      store.save(gps);
      // The trip spans from the first fix to the last.
      trip.timestamp = i == 0 ? gps.timestamp : trip.timestamp;
      trip.timestampEnd = gps.timestamp;
    }
    trip.trackingId = "ride-1";
    trip.tripStartReason = ZDRTripStartReason.Manual;
    trip.state = Trip.TripState.ENDED;
    store.saveTrip(trip);
    ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
  }

  private List<ZDRDataType> sentTypes(int from) throws Exception {
    List<ZDRDataType> types = new ArrayList<>();
    // The server is shared across tests, so only messages from index from onward are read.
    List<String> messages = server.sdk().messages(QUEUE);
    for (String body : messages.subList(from, messages.size())) {
      ZDRUploadMessage message = new ZDRUploadMessage();
      new TDeserializer(new TBinaryProtocol.Factory()).deserialize(message,
          Base64.decode(body, Base64.DEFAULT));
      assertEquals("d42", message.driverId);
      types.add(message.dataType);
    }
    return types;
  }

  @Test
  public void aFinishedTripGoesToTheQueueAndDebugDataToItsServer() throws Exception {
    recordTrip();
    store.debugDataStore.insert(new DebugDataStore.DebugEntry("SdkMetric",
        new JSONObject().put("name", "cpu"), new JSONObject().put("percent", 3)));
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    store.debugDataStore.insert(new DebugDataStore.DebugEntry("Other",
        new JSONObject(), new JSONObject()));
    int sent = server.sdk().messages(QUEUE).size();
    int debugSent = server.sdk().debugData("rivercab-telematics").size();

    // 0 is a completed run.
    assertEquals(0, new UploadTask(app).upload());
    // The trip is analysed and its summary sent; its fixes wait for a debug report.
    assertEquals(Arrays.asList(ZDRDataType.TripSummary, ZDRDataType.ClientSnapshot), sentTypes(sent));
    assertEquals(Trip.TripState.ANALYZED, store.query(Trip.class, 0, Long.MAX_VALUE, -1).get(0).state);
    assertEquals(debugSent + 1, server.sdk().debugData("rivercab-telematics").size());
    assertEquals(1, store.debugDataStore.loadEntries().size());

    sent = server.sdk().messages(QUEUE).size();
    // A debug timestamp of now makes the next run send the trip's GPS fixes.
    prefs.setDebugTimestamp(TimeUtils.getTimestamp());
    assertEquals(0, new UploadTask(app).upload());
    assertEquals(Arrays.asList(ZDRDataType.GPS, ZDRDataType.ClientSnapshot), sentTypes(sent));
  }

  @Test
  public void anUnreachableQueueEndsTheRunAndKeepsTheWatermarks() throws Exception {
    recordTrip();
    // Port 1 on loopback refuses the connection. The finally restores the server address even when
    // the assertion fails.
    System.setProperty("gallevo.sqs.url", "http://127.0.0.1:1/");
    try {
      assertEquals(2, new UploadTask(app).upload());
    } finally {
      server.pointAppHere();
    }
    // The failed run leaves the summary watermark unset, so the next run sends the summary again
    // as the last two messages.
    assertTrue(store.getClientSnapshot().getUploadWatermark(ZDRDataType.TripSummary) <= 0);
    assertEquals(0, new UploadTask(app).upload());
    assertEquals(Arrays.asList(ZDRDataType.TripSummary, ZDRDataType.ClientSnapshot),
        sentTypes(server.sdk().messages(QUEUE).size() - 2));
  }
}
