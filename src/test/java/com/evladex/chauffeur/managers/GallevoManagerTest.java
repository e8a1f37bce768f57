/*
 * Logs in through LoginActivity against the stub server and follows the SDK setup the login
 * starts. The server records a licence check carrying the api key and the driver's id, the check
 * is refused, the app broadcasts its package name followed by .GALLEVO.SETUP_FAILURE, and both the
 * manager and the SDK stay not set up. The stored driver's phone number is then set to null, and a
 * retry must still send exactly one more licence check. until pumps the main looper and the SDK's
 * background looper together, since the setup runs on one and answers on the other.
 */
package com.evladex.chauffeur.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.driver.views.activities.LoginActivity;
import com.evladex.stubserver.AppRun;
import com.evladex.stubserver.StubServer;
import com.gallevo.sdk.Gallevo;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GallevoManagerTest {

  @Test
  public void loginSetsTheSdkUpWithTheCompanyKeyAndTheLicenceCheckRefusesIt() throws Exception {
    StubServer server = AppRun.start();
    // The server's earlier checks are counted first, so the assertions count only the ones this
    // test causes.
    int checks = server.sdk().licenceChecks().size();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.email_login)).setText("lea.martin@rivercab.example");
    ((EditText) login.findViewById(R.id.password)).setText("Taxi-2026");
    login.findViewById(R.id.email_sign_in_button).performClick();

    // The login answer comes, then the SDK's setup runs on its thread and answers on the main one.
    String failed = app.getPackageName() + ".GALLEVO.SETUP_FAILURE";
    until(() -> sent(app, failed));
    List<JsonObject> asked = server.sdk().licenceChecks();
    // Exactly one check arrives before the failure broadcast.
    assertEquals(checks + 1, asked.size());
    JsonObject check = asked.get(asked.size() - 1);
    assertEquals("rivercab-telematics", check.get("apikey").getAsString());
    // Léa Martin's id in the seed
    assertEquals("11", check.get("user_id").getAsString());
    assertTrue(sent(app, failed));
    // After the refusal, both the manager and the SDK report that they are not set up.
    assertFalse(GallevoManager.getSharedInstance(app).isEnabled());
    assertFalse(Gallevo.isSDKSetup(app));

    // a driver whose profile has no phone number is set up without one
    DriverRepositoryV3 drivers = new DriverRepositoryV3();
    DriverV3 driver = drivers.getDriver();
    // The phone number is cleared and stored, so the next setup reads a driver without one.
    driver.phone_number = null;
    drivers.storeOrUpdateDriver(driver);
    // tried again once the first setup has answered
    until(() -> {
      GallevoManager.getSharedInstance(app).tryLogin();
      return server.sdk().licenceChecks().size() > checks + 1;
    });
    // However many polls ran, exactly one more check reached the server.
    assertEquals(checks + 2, server.sdk().licenceChecks().size());
  }

  /**
   * Polls for up to 20 seconds, every 50 ms. Each round idles the main looper and
   * BackgroundHandler's looper, so work posted to either runs. It returns quietly on timeout, and
   * the callers' assertions then fail.
   */
  private static void until(BooleanSupplier done) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
        && !done.getAsBoolean(); ) {
      shadowOf(Looper.getMainLooper()).idle();
      shadowOf(BackgroundHandler.getLooper()).idle();
      Thread.sleep(50);
    }
  }

  /**
   * Returns true on the first broadcast the application sent with this action, and false when none
   * has it.
   */
  private static boolean sent(Application app, String action) {
    for (Intent intent : shadowOf(app).getBroadcastIntents()) {
      if (action.equals(intent.getAction())) {
        return true;
      }
    }
    return false;
  }
}
