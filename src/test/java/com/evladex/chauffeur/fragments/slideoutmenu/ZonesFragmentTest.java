/*
 * Checks the zones screen. A GPS fix is simulated beside the first zone, and the driver is made
 * available so the location service starts and reports that position. The drawer then opens the
 * zones list, whose three rows show names, driver counts, and either an enter button or a route
 * button. Checking in to the first zone shows rank 3 and raises its count from 2 to 3; checking
 * out sets the button back to enter and the count back to 2. main and list are set by the test,
 * and text reads one label from a row of the list.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.services.BackgroundLocationService;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.testing.Started;
import com.evladex.testing.Wait;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The zones screen, opened from the drawer: the zones of the driver's vehicle type with their queues, and the zone the
 * driver stands in, to check in and out of.
 */
@RunWith(RobolectricTestRunner.class)
public class ZonesFragmentTest {

    /**
     * Assigned by the test before text is used.
     */
    private MainActivity main;
    private RecyclerView list;

    /**
     * Row is a child position among the list's laid-out views, so the list must have laid them out
     * first.
     */
    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheZonesAndChecksTheDriverInAndOut() throws Exception {
        // beside Gare de Lyon, the driver becomes available
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8440);
        here.setLongitude(2.3740);
        here.setTime(System.currentTimeMillis());
        // The provider is enabled and the fix simulated before logging in, so a current position
        // exists when the app asks for one.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
        main = MainActivityTest.logInAndOpenMain();
        main.setToAvailable();
        // setToAvailable is asynchronous, so the test waits for the stored driver status to become
        // 1.
        assertTrue(Wait.until(() -> new PreferenceService(main).getDriverStatus() == 1, 10));
        // the system starts the location service the new status asks for; it reports the driver's position
        Intent start = Started.service(BackgroundLocationService.class, 0);
        assertNotNull(start);
        // Robolectric records started services without running them, so the service is created and
        // given its start command here.
        Robolectric.buildService(BackgroundLocationService.class, start).create().startCommand(0, 1);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_zones));
        // Idling commits the fragment transaction before content_frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        ZonesFragment zones = (ZonesFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        list = zones.mRecyclerView;
        // Waits for 3 items and 3 laid-out children, so getChildAt(0) to getChildAt(2) exist for
        // the checks below.
        assertTrue(Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.getChildCount() == 3, 10));

        assertEquals("Gare de Lyon", text(0, R.id.title_textview));
        // Two drivers are queued at the first zone before the check-in.
        assertEquals(main.getString(R.string.zone_drivers_number, 2), text(0, R.id.drivers_number_textview));
        assertEquals(main.getString(R.string.zone_enter), text(0, R.id.button_textview));
        // the driver is away from the other two: the way there
        assertEquals("Orly", text(1, R.id.title_textview));
        assertEquals(main.getString(R.string.zone_route), text(1, R.id.button_textview));
        // The third zone has one driver.
        assertEquals(main.getString(R.string.zone_drivers_number, 1), text(2, R.id.drivers_number_textview));

        // The first row offers enter; its button opens a confirmation alert, whose positive button
        // sends the check-in.
        list.getChildAt(0).findViewById(R.id.action_button).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // third in the queue
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm, 10));
        // The message is formatted with the zone name and the rank as a string, "3".
        assertEquals(main.getString(R.string.check_in_result_message, "Gare de Lyon", "3"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The row rebinds after the check-in, so the test waits until its button reads exit.
        assertTrue(Wait.until(() -> list.getChildCount() == 3
                && text(0, R.id.button_textview).equals(main.getString(R.string.zone_exit)), 10));
        assertEquals(main.getString(R.string.zone_rank_checked, 3), text(0, R.id.rank_textview));
        // With the driver in the queue, the count goes from 2 to 3.
        assertEquals(main.getString(R.string.zone_drivers_number, 3), text(0, R.id.drivers_number_textview));

        // The same button now checks out, again through a confirmation alert.
        list.getChildAt(0).findViewById(R.id.action_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Wait.until(() -> list.getChildCount() == 3
                && text(0, R.id.button_textview).equals(main.getString(R.string.zone_enter)), 10));
        // Checking out brings the count back to 2.
        assertEquals(main.getString(R.string.zone_drivers_number, 2), text(0, R.id.drivers_number_textview));
    }
}
