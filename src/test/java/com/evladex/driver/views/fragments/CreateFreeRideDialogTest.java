/*
 * Tests the free-ride button of the home map against the app's backend. confirm taps the button
 * and accepts the dialog; freeRide looks in Realm for a request waiting at its first job, other
 * than 503. The test confirms once while 503 is waiting and expects a refusal alert with the
 * dialog gone. It then records a no-show on job 5031 through the driver API and confirms again.
 * Last, it waits for the new request and checks its stored state and that the server put its
 * pick-up at the office's centre.
 */
package com.evladex.driver.views.fragments;

import static com.evladex.driver.views.activities.SendActionActivityTest.server;
import static com.evladex.driver.views.activities.SendActionActivityTest.storedState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.driver.api.ApiBuilder;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.testing.Wait;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A free ride from the map's button: refused while another ride is under way, then created where the driver is
 * (the office's centre when the app knows no position yet), the driver waiting at its pick-up.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateFreeRideDialogTest {

    static void confirm(HomeMapFragment map) {
        // Idling after the click lets the dialog fragment's transaction commit, so
        // findFragmentByTag finds it in the map's child manager.
        map.getView().findViewById(R.id.buttonLiveRide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CreateFreeRideDialog dialog = (CreateFreeRideDialog) map.getChildFragmentManager().findFragmentByTag(CreateFreeRideDialog.TAG);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static long freeRide() {
        // Takes the first request in job_1_wait; 503 is skipped because it sits in that state
        // before the free ride exists.
        Request request = Realm.getDefaultInstance().where(Request.class).equalTo("state", "job_1_wait").findFirst();
        // 0 stands for no new ride yet, so Wait.until(() -> freeRide() != 0) polls until the
        // created request is stored.
        return request == null || request.getId() == 503 ? 0 : request.getId();
    }

    @Test
    public void refusedDuringARideThenCreatedHere() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        HomeMapFragment map = home.getAdapter().getHomeMapFragment();
        // 503's customer is being waited for
        confirm(map);
        // The refusal arrives asynchronously: the wait ends only when an alert is showing and the
        // dialog fragment has left the child manager.
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && map.getChildFragmentManager().findFragmentByTag(CreateFreeRideDialog.TAG) == null));
        assertEquals("Finish the request in progress first", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        PreferenceService preferences = new PreferenceService(main);
        DriverApi api = new ApiBuilder(System.getProperty("driver.api.url"), preferences).buildClient().create(DriverApi.class);
        // Uses the real HTTP client with the stored driver id and preferences, ending the waiting
        // ride that caused the first refusal.
        assertTrue(api.actionToJob(preferences.getDriverId(), 5031, "no_show", DateTime.now(), "No one there", null, null).execute().isSuccessful());
        confirm(map);
        // the list is brought up to date with the new ride
        assertTrue(Wait.until(() -> freeRide() != 0));
        assertEquals("job_1_wait", storedState(freeRide()));
        // Reads the first job's address from the server's copy of the request; latitude and
        // longitude are compared with the office centre to within 1e-6 degrees.
        JsonObject pickUp = server(freeRide()).getAsJsonArray("jobs").get(0).getAsJsonObject().getAsJsonObject("address");
        CenterPointDto office = new DriverRepositoryV3().getDriver().getSaasOfficeCenter();
        assertEquals(office.getLatitude(), pickUp.get("lat").getAsDouble(), 1e-6);
        assertEquals(office.getLongitude(), pickUp.get("long").getAsDouble(), 1e-6);
    }
}
