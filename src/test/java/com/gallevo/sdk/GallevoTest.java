/*
 * Exercises the public facade with a shared stub server, whose licence check refuses the key, so
 * every call after setup meets an SDK that isn't set up. Every asynchronous result goes through
 * one callback into a list. A test reads that list only after the SDK's background looper and then
 * the main looper have been drained. errorCodes turns the results into codes, with null for a
 * success, and empties the list. Preferences are cleared before each test because they persist
 * between tests.
 */
package com.gallevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evladex.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.gallevo.sdk.feedback.GallevoFeedback;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.insurance.GallevoInsurance;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The facade as the app calls it: setup ends at the licence check, so every other call meets an SDK not set up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.gallevo.sdk")
public class GallevoTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<GallevoOperationResult> results = new ArrayList<>();
  /**
   * Appends every operation result in the order it arrives, so a test can read the newest entry or
   * the whole list.
   */
  private final GallevoOperationCallback callback = results::add;
  private StubServer server;
  /**
   * The app's notification provider class that setup expects; passing null instead makes setup
   * fail with NOTIFICATION_PROVIDER_ERROR.
   */
  private static final Class<? extends GallevoNotificationProvider> PROVIDER =
      com.evladex.chauffeur.providers.GallevoNotificationProvider.class;

  @Before
  public void setUp() throws Exception {
    // One server instance serves all tests, so its recorded licence checks build up across them.
    // Tests therefore read the newest check or compare counts, never totals.
    server = StubServer.shared();
    // The SDK's preferences outlive a test.
    PreferenceStore.getInstance(app).clear();
  }

  /**
   * Runs everything queued on the SDK's background looper, then on the main looper. A test reads
   * results only after both have run.
   */
  private void idle() {
    shadowOf(BackgroundHandler.getLooper()).idle();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private GallevoErrorCode setup(String sdkKey, String driverId,
      Class<? extends GallevoNotificationProvider> provider) {
    Gallevo.setup(app, new GallevoConfiguration(sdkKey, driverId),
        com.evladex.chauffeur.receiver.GallevoBroadcastReceiver.class, provider, callback);
    idle();
    // Reads the newest result because the list isn't cleared between setups within a test. If
    // setup delivered no result, get(-1) throws IndexOutOfBoundsException.
    return results.get(results.size() - 1).getErrorCode();
  }

  private List<GallevoErrorCode> errorCodes() {
    idle();
    List<GallevoErrorCode> codes = new ArrayList<>();
    for (GallevoOperationResult result : results) {
      // A success maps to null, so [null, null] means both calls succeeded.
      codes.add(result.isSuccess() ? null : result.getErrorCode());
    }
    // Emptied so that the next call returns only results that arrive after this one.
    results.clear();
    return codes;
  }

  @Test
  public void setupIsRefusedByTheLicenceCheck() {
    assertEquals(GallevoErrorCode.INVALID_SDK_KEY, setup("rivercab-telematics", "42", PROVIDER));

    // The newest licence request carries the key as "apikey" and the driver id as "user_id".
    List<JsonObject> asked = server.sdk().licenceChecks();
    assertEquals("rivercab-telematics", asked.get(asked.size() - 1).get("apikey").getAsString());
    assertEquals("42", asked.get(asked.size() - 1).get("user_id").getAsString());
    assertFalse(Gallevo.isSDKSetup(app));
    // After a refusal neither an instance nor a state is left behind.
    assertNull(GallevoImpl.getInstance());
    assertNull(Gallevo.getGallevoState(app));
    List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
    // The failure broadcast's action is the app's package name followed by
    // ".GALLEVO.SETUP_FAILURE".
    assertEquals(app.getPackageName() + ".GALLEVO.SETUP_FAILURE",
        broadcasts.get(broadcasts.size() - 1).getAction());
  }

  @Test
  public void setupChecksItsInputBeforeTheServer() {
    // Letters, digits, '-', '_' and '.' pass; the assertion message below is the rejected input
    // itself.
    assertTrue(Gallevo.isValidInputParameter("driver-42_A.b"));
    for (String invalid : Arrays.asList(null, "", "a b", "a?b", "a\\b", "a&b", "a/b", "a;b", "a#b")) {
      assertFalse(invalid, Gallevo.isValidInputParameter(invalid));
    }
    // Counted before the invalid setups; the equal count afterwards shows that none of them
    // reached the server.
    int asked = server.sdk().licenceChecks().size();
    assertEquals(GallevoErrorCode.INVALID_SDK_KEY, setup("", "42", PROVIDER));
    assertEquals(GallevoErrorCode.INVALID_DRIVER_ID, setup("key", "", PROVIDER));
    assertEquals(GallevoErrorCode.INVALID_DRIVER_ID, setup("key", "drivers/42", PROVIDER));
    // An id of 65 characters is refused as too long.
    char[] longId = new char[65];
    Arrays.fill(longId, '4');
    assertEquals(GallevoErrorCode.INVALID_DRIVER_ID, setup("key", new String(longId), PROVIDER));
    // The SDK runs in the foreground: it needs the app's notification.
    assertEquals(GallevoErrorCode.NOTIFICATION_PROVIDER_ERROR, setup("key", "42", null));
    assertEquals(asked, server.sdk().licenceChecks().size());
  }

  @Test
  public void teardownAndWipeOutSucceedWithoutSetup() {
    // Creating and flushing a store for driver "42" leaves that driver's database among the app's
    // databases.
    DataStore store = new DataStore(app, "42");
    store.flush(true);
    store.close();
    assertTrue(Arrays.asList(app.databaseList()).contains(DataStore.getDatabaseName("42")));

    Gallevo.teardown(app, callback);
    Gallevo.wipeOut(app, callback);
    // Both calls succeed without setup, and afterwards that driver's database is gone.
    assertEquals(Arrays.asList(null, null), errorCodes());
    assertFalse(Arrays.asList(app.databaseList()).contains(DataStore.getDatabaseName("42")));
  }

  @Test
  public void driveCallsBeforeSetupAreRefused() {
    Gallevo.startDrive(app, "ride-1", callback);
    Gallevo.stopDrive(app, "ride-1", callback);
    Gallevo.setGallevoDriveDetectionMode(app, GallevoDriveDetectionMode.AUTO_ON, callback);
    Gallevo.triggerMockAccident(app, GallevoAccidentConfidence.HIGH, callback);
    GallevoInsurance.startPeriod1(app, callback);
    GallevoInsurance.startDriveWithPeriod2(app, "ride-2", callback);
    GallevoInsurance.startDriveWithPeriod3(app, "ride-3", callback);
    GallevoInsurance.stopPeriod(app, callback);
    // All eight calls are refused, each with SDK_NOT_SETUP, in the order they were made.
    assertEquals(Collections.nCopies(8, GallevoErrorCode.SDK_NOT_SETUP), errorCodes());

    // Feedback reports to no one; without setup it isn't kept.
    GallevoFeedback.addDriveCategory(app, "1700000000000", GallevoFeedback.DriveCategory.values()[0]);
    GallevoFeedback.addEventOccurrence(app, "1700000000000", 1700000001000L,
        GallevoEventType.HARD_BRAKE, true);
    idle();
    assertNull(PreferenceStore.getInstance(app).getFeedbackTimestamp());
  }

  @Test
  public void sessionsDebugUploadAndDriveInfoNeedSetup() {
    // These calls return their result directly rather than through the callback.
    assertEquals(GallevoErrorCode.SDK_NOT_SETUP, Gallevo.startSession(app, "shift-1").getErrorCode());
    assertEquals(GallevoErrorCode.SDK_NOT_SETUP, Gallevo.stopSession(app).getErrorCode());
    assertEquals(GallevoErrorCode.SDK_NOT_SETUP,
        Gallevo.uploadAllDebugDataAndLogs(app).getErrorCode());
    assertNull(PreferenceStore.getInstance(app).getSessionId());
    assertNull(PreferenceStore.getInstance(app).getDebugTimestamp());
    assertNull(Gallevo.getActiveDriveInfo(app));
  }
}
