/*
 * Checks two drawer settings where their effect shows. The other-drivers switch changes the
 * markers on the home map, and the company's flag hides it. The bubble switch decides whether
 * going to the background starts NotificationsFloatingWidgetService. Each test sets main first,
 * because the helpers open screens through it. open selects a drawer item, and home returns to the
 * map and waits for it to draw its jobs.
 */
package com.evladex.driver.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.driver.DriverApp;
import com.evladex.driver.services.NotificationsFloatingWidgetService;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.testing.Wait;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;


/**
 * The settings from the drawer, each read where the app reads it: other drivers on the home map (if the company
 * allows), the notifications bubble when the app goes to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * This is set by each test before any helper runs; the helpers read it.
     */
    private MainActivity main;

    /**
     * The activity's drawer callback is called as a tap would call it. The looper is idled so the
     * fragment transaction is committed before content_frame is read.
     */
    private Fragment open(int item) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The home screen again, once its map has drawn the jobs. */
    private HomeMapFragment home() throws Exception {
        HomeMapFragment map = null;
        // the pager shows the map it made first again
        for (Fragment page : open(R.id.nav_home).getChildFragmentManager().getFragments()) {
            // The last HomeMapFragment among the pager's children is kept. If there is none, map
            // stays null.
            map = page instanceof HomeMapFragment ? (HomeMapFragment) page : map;
        }
        HomeMapFragment shown = map;
        // The wait lasts up to 10 seconds (AppRun passes seconds to Wait.until). At least 11
        // markers means the jobs are drawn.
        assertTrue(Wait.until(() -> shown.getMap() != null && shown.getMap().getMarkers().size() >= 11, 10));
        return shown;
    }

    /**
     * This drains the started-service queue and returns the last intent, or null when nothing
     * started. Calling it also discards every earlier start.
     */
    private static Intent lastStartedService() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            last = next;
        }
        return last;
    }

    private static boolean shows(HomeMapFragment map, LatLng position) {
        for (Marker marker : map.getMap().getMarkers()) {
            // The positions are compared exactly, so the expected values must match the server's
            // values to the digit.
            if (marker.getPosition().equals(position)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void otherDriversShowOnTheMapOnceTheDriverSwitchesThemOn() throws Exception {
        main = MainActivityTest.logInAndOpenMain();
        LatLng chloe = new LatLng(48.8447, 2.3731);
        LatLng marc = new LatLng(48.8712, 2.332);
        assertFalse(shows(home(), chloe));

        // the company lets drivers see each other: the switch is offered
        SwitchCompat others = open(R.id.nav_settings).getView().findViewById(R.id.see_other_drivers_switch);
        assertEquals(View.VISIBLE, others.getVisibility());
        assertFalse(others.isChecked());
        others.performClick();
        // The click stores the preference before returning, so it can be checked without waiting.
        assertTrue(new PreferenceService(main).isSeeOtherDriversEnableInApp());
        // the two drivers online; the third is offline
        HomeMapFragment map = home();
        assertTrue(Wait.until(() -> shows(map, chloe), 10));
        assertTrue(shows(map, marc));
        // This position has no marker.
        assertFalse(shows(map, new LatLng(48.8805, 2.3549)));
        // a company that doesn't let its drivers see each other (the login stores its flag): no switch, none drawn
        new PreferenceService(main).setSeeOtherDriversInSaasCompany(false);
        assertEquals(View.GONE, open(R.id.nav_settings).getView().findViewById(R.id.see_other_drivers_switch).getVisibility());
        HomeMapFragment again = home();
        // The wait uses all 3 seconds and expects the condition never to hold.
        assertFalse(Wait.until(() -> shows(again, chloe), 3));
        // The flag is restored so the switch shows again; it keeps the checked state stored
        // earlier.
        new PreferenceService(main).setSeeOtherDriversInSaasCompany(true);

        others = open(R.id.nav_settings).getView().findViewById(R.id.see_other_drivers_switch);
        assertTrue(others.isChecked());
        others.performClick();
        assertFalse(shows(home(), chloe));
    }

    @Test
    public void theBubbleShowsInTheBackgroundUnlessSwitchedOff() throws Exception {
        main = MainActivityTest.logInAndOpenMain();
        // Overlay permission is granted first; otherwise the bubble has no permission to draw.
        ShadowSettings.setCanDrawOverlays(true);
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        // Starts left from logging in are drained, so only the next start is seen.
        lastStartedService();
        SwitchCompat bubble = open(R.id.nav_settings).getView().findViewById(R.id.notifications_bubble_switch);
        assertTrue(bubble.isChecked());
        app.onMoveToBackground();
        Intent started = lastStartedService();
        assertEquals(NotificationsFloatingWidgetService.class.getName(), started.getComponent().getClassName());

        // Coming back to the foreground first makes the next onMoveToBackground a real move to the
        // background.
        app.onMoveToForeground();
        bubble.performClick();
        assertFalse(new PreferenceService(main).isShowNotificationsFloatingWidget());
        app.onMoveToBackground();
        // With the switch off, nothing starts and the service is stopped instead.
        assertEquals(null, lastStartedService());
        assertEquals(NotificationsFloatingWidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
