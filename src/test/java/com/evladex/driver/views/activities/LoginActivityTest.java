/*
 * Runs the login screen from app start against the stub server under Robolectric. Each test starts
 * the stub and then either logs in through the form or restarts with a stored session it has
 * changed beforehand. Results are read back from the app's preferences, the local driver
 * repository, the fragment the activity shows and the service names AppRun.services reports. The
 * restart tests log in once first so that a session exists. They then change the stored JWT or
 * user token before launching again, and that choice decides which startup path the activity
 * takes.
 */
package com.evladex.driver.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.services.BackgroundLocationService;
import com.evladex.chauffeur.services.LongPollingService;
import com.evladex.driver.helpers.JwtUtils;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.fragments.LoginFragment;
import com.evladex.stubserver.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Login and restart with a stored session, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Wraps the same application preferences the app writes, so tests can read the stored session
     * and also change it before a relaunch.
     */
    private PreferenceService preferences;

    @Before
    public void setUp() throws Exception {
        // AppRun.start runs before each test and before any launch or login that test makes.
        AppRun.start();
        preferences = new PreferenceService(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logInAsksForLocationStoresTheSessionAndOpensMain() throws Exception {
        LoginActivity login = AppRun.launch();
        // AppRun.logIn returns the activity the login opens. The refusal tests expect null from
        // it.
        Activity opened = AppRun.logIn(login, "Lea.Martin@rivercab.example", AppRun.PASSWORD);

        assertTrue(opened instanceof MainActivity);
        // background location is asked once fine location is granted
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        // A successful login is expected to store the logged-in flag, the driver id and a user
        // token together.
        assertTrue(preferences.isLoggedIn());
        assertEquals(11, preferences.getDriverId());
        assertNotNull(preferences.getUserToken());
        assertEquals("Paris", new DriverRepositoryV3().getDriver().getSaasOfficeName());
        // the office's settings: no location for 15 minutes gets a reminder
        assertEquals(15 * 60 * 1000, preferences.getReminderFrequencyForNoLocationTrackingInMillis());
        // Once logged in, the long polling service is expected among the names AppRun.services
        // reports.
        assertTrue(AppRun.services(true).contains(LongPollingService.class.getName()));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = AppRun.launch();

        // A refused password leaves the login screen in place, so nothing is opened and the error
        // text view becomes visible.
        assertNull(AppRun.logIn(login, AppRun.EMAIL, "Taxi-2025"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.error_textview).getVisibility());
        assertFalse(preferences.isLoggedIn());
    }

    @Test
    public void emptyFieldIsRequiredAndNothingIsSent() throws Exception {
        LoginActivity login = AppRun.launch();

        // An empty email must be stopped on the device. Only the email field gets the
        // required-field error, the password field gets none, and no dialog appears.
        assertNull(AppRun.logIn(login, "", AppRun.PASSWORD));
        assertEquals(login.getString(R.string.error_field_required),
                String.valueOf(((EditText) login.findViewById(R.id.email_login)).getError()));
        assertNull(((EditText) login.findViewById(R.id.password)).getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void restartWithAStoredSessionOpensMainWithoutTheForm() throws Exception {
        AppRun.logIn(AppRun.launch(), AppRun.EMAIL, AppRun.PASSWORD);

        LoginActivity again = AppRun.launch();
        // With a valid stored session the login fragment is never added. The form is skipped and
        // main opens.
        assertNull(again.getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG));
        assertTrue(AppRun.opens(again) instanceof MainActivity);
    }

    @Test
    public void restartWithAnExpiredJwtRenewsItWithTheUserToken() throws Exception {
        AppRun.logIn(AppRun.launch(), AppRun.EMAIL, AppRun.PASSWORD);
        // Storing a JWT that has already expired forces startup down the renewal path, which uses
        // the stored user token.
        String expired = AppRun.expired(preferences.getJwt());
        preferences.setJwt(expired);

        assertTrue(AppRun.opens(AppRun.launch()) instanceof MainActivity);
        assertNotEquals(expired, preferences.getJwt());
        // The JWT expiration is in seconds, so the current time in milliseconds is divided by 1000
        // before the two are compared.
        assertTrue(JwtUtils.getInfo(preferences.getJwt()).getExpiration() > System.currentTimeMillis() / 1000);
    }

    @Test
    public void restartWithAUserTokenTheServerRefusesShowsTheForm() throws Exception {
        AppRun.logIn(AppRun.launch(), AppRun.EMAIL, AppRun.PASSWORD);
        // With no JWT, startup has to ask the server, and it sends the user token that the stub
        // will not accept.
        preferences.setJwt(null);
        preferences.setUserToken("revoked");

        LoginActivity again = AppRun.launch();
        // The server's refusal arrives asynchronously, so the test polls until the login fragment
        // is added.
        AppRun.until(() -> again.getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG) != null);
    }

    @Test
    public void restartWithoutAUserTokenLogsOutAndShowsTheForm() throws Exception {
        AppRun.logIn(AppRun.launch(), AppRun.EMAIL, AppRun.PASSWORD);
        preferences.setUserToken(null);
        AppRun.services(false);

        LoginActivity again = AppRun.launch();
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG));
        assertFalse(preferences.isLoggedIn());
        // Losing the user token is expected to log the driver out and to involve both the
        // background location and the long polling services.
        assertTrue(AppRun.services(false).containsAll(Arrays.asList(
                BackgroundLocationService.class.getName(), LongPollingService.class.getName())));
    }
}
