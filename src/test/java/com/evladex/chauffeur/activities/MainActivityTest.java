/*
 * Checks the main hub after a real login: which fragment fills content_frame, that drawer items
 * replace it with the statistics and settings screens, and that choosing a navigation app in
 * settings is stored in PreferenceService.
 */
package com.evladex.chauffeur.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.NavigationApp;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.activities.LoginActivity;
import com.evladex.driver.views.fragments.HomeFragment;
import com.evladex.driver.views.fragments.HomeMapFragment;
import com.evladex.driver.views.fragments.NavigationAppSelectionFragment;
import com.evladex.driver.views.fragments.SettingsFragment;
import com.evladex.driver.views.fragments.StatisticsFragment;
import com.evladex.stubserver.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hub as the app opens it: a seeded driver logs in on LoginActivity, which starts MainActivity; its drawer
 * shows the home screen (map page first) and opens the statistics and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Logs the seeded driver in and opens the screen the login starts (AppRun: the app's start). */
    public static MainActivity logInAndOpenMain() throws Exception {
        return (MainActivity) AppRun.loggedIn();
    }

    private static Fragment shown(MainActivity main) {
        // Fragment transactions commit asynchronously on the main looper, so it is idled before
        // content_frame is read; every lookup in this test goes through here.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void loginOpensTheHubWhoseDrawerOpensItsScreens() throws Exception {
        MainActivity main = logInAndOpenMain();

        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        // The home fragment's adapter holds the map fragment at position 0, and the home view
        // already contains the map view.
        assertTrue(((HomeFragment) home).getAdapter().getItem(0) instanceof HomeMapFragment);
        assertNotNull(home.getView().findViewById(R.id.mapView));

        // Menu items are passed straight to onNavigationItemSelected, as a drawer tap would pass
        // them, without opening the drawer.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_statistics));
        assertTrue(shown(main) instanceof StatisticsFragment);
        assertNotNull(shown(main).getView().findViewById(R.id.period_textview));

        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_settings));
        Fragment settings = shown(main);
        assertTrue(settings instanceof SettingsFragment);
        settings.getView().findViewById(R.id.navigation_app_container).performClick();
        // The container's click opens the selection as a child fragment, which is found by its TAG
        // once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment selection = settings.getChildFragmentManager().findFragmentByTag(NavigationAppSelectionFragment.TAG);
        assertNotNull(selection);
        selection.getView().findViewById(R.id.container_google_maps_application).performClick();
        // A fresh PreferenceService reads the choice back, so it must have been stored, not just
        // held by the fragment.
        assertEquals(NavigationApp.GOOGLE_MAPS, new PreferenceService(main).getNavigationApp());
    }
}
