package com.evladex.chauffeur.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.NavigationApp;
import com.evladex.driver.services.GpsService;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.activities.LoginActivity;
import com.evladex.driver.views.fragments.HomeFragment;
import com.evladex.driver.views.fragments.HomeMapFragment;
import com.evladex.driver.views.fragments.NavigationAppSelectionFragment;
import com.evladex.driver.views.fragments.SettingsFragment;
import com.evladex.driver.views.fragments.StatisticsFragment;
import com.evladex.stubserver.StubServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hub as the app opens it: a seeded driver logs in on LoginActivity, which starts MainActivity; its drawer
 * shows the home screen (map page first) and opens the statistics and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Logs the seeded driver in and opens the screen the login starts. */
    public static MainActivity logInAndOpenMain() throws Exception {
        StubServer.shared().backend().reset();
        // Picasso takes its context from the provider its AAR declares, which Robolectric doesn't install
        Robolectric.setupContentProvider(PicassoProvider.class);
        // the map binds GpsService: Robolectric hands it the binder of a service it creates, as the system would
        GpsService gpsService = Robolectric.buildService(GpsService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GpsService.class), gpsService.onBind(new Intent()));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_login)).setText("lea.martin@rivercab.example");
        ((EditText) login.findViewById(R.id.password)).setText("Taxi-2026");
        login.findViewById(R.id.email_sign_in_button).performClick();
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(login).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("login opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void loginOpensTheHubWhoseDrawerOpensItsScreens() throws Exception {
        MainActivity main = logInAndOpenMain();

        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        assertTrue(((HomeFragment) home).getAdapter().getItem(0) instanceof HomeMapFragment);
        assertNotNull(home.getView().findViewById(R.id.mapView));

        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_statistics));
        assertTrue(shown(main) instanceof StatisticsFragment);
        assertNotNull(shown(main).getView().findViewById(R.id.period_textview));

        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_settings));
        Fragment settings = shown(main);
        assertTrue(settings instanceof SettingsFragment);
        settings.getView().findViewById(R.id.navigation_app_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment selection = settings.getChildFragmentManager().findFragmentByTag(NavigationAppSelectionFragment.TAG);
        assertNotNull(selection);
        selection.getView().findViewById(R.id.container_google_maps_application).performClick();
        assertEquals(NavigationApp.GOOGLE_MAPS, new PreferenceService(main).getNavigationApp());
    }
}
