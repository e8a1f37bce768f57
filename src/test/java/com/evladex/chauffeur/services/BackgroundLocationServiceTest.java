package com.evladex.chauffeur.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.DialogFragment;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.activities.PopupActivity;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.model.NotificationModel;
import com.evladex.chauffeur.notifications.NotificationsManager;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.driver.helpers.GeofenceHelper;
import com.evladex.driver.services.GeofenceIntentService;
import com.evladex.driver.views.activities.SendActionActivity;
import com.evladex.driver.views.fragments.ActionSemiAutomaticConfirmationFragment;
import com.evladex.driver.views.fragments.FinishDialog;
import com.evladex.stubserver.ServerState;
import com.evladex.stubserver.StubServer;
import com.evladex.testing.Started;
import com.evladex.testing.Wait;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Background location as the driver status starts it: positions go to the server with long polling while the
 * driver is on duty, and the geofences of the jobs the company automates raise the proximity notification or the
 * action itself.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLocationServiceTest {

    /**
     * Every wait in these tests gets the same bound of 8.
     */
    private static void until(Callable<Boolean> condition) throws Exception {
        assertTrue(Wait.until(condition, 8));
    }

    private static void queue(String json) throws Exception {
        // Queued for driver 11, the driver ServerState.driver is read for throughout.
        StubServer.shared().backend().queueNotification(11, JsonParser.parseString(json).getAsJsonObject());
    }

    /** A GPS fix, a few seconds after the previous one. */
    public static void fix(double lat, double lng) {
        // Six seconds pass before each fix. Its wall time and elapsed realtime are read after
        // that, so each fix is newer than the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // 5 m accuracy.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Runs the location listeners before returning, so callers see the fix already handled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Goes on duty as the status picker does, and starts the tracking service the status change starts. */
    private static BackgroundLocationService goOnDuty(MainActivity main) throws Exception {
        DriverStatusManager.getInstance().updateDriverStatus(main, new DriverStatus(main, DriverStatus.AVAILABLE));
        Intent tracking = Started.service(BackgroundLocationService.class, 10);
        assertNotNull(tracking);
        // The -1 default makes a missing status extra fail the comparison.
        assertEquals(DriverStatus.AVAILABLE, tracking.getIntExtra("status", -1));
        return Robolectric.buildService(BackgroundLocationService.class, tracking).create().startCommand(0, 1).get();
    }

    @Test
    public void onDutyTheDriversPositionsReachTheServerWithLongPolling() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        LongPollingService polling = Robolectric.buildService(LongPollingService.class,
                Started.service(LongPollingService.class, 0)).create().startCommand(0, 1).get();
        BackgroundLocationService tracking = goOnDuty(main);
        try {
            assertEquals(1, ServerState.driver(11).get("status").getAsInt());
            fix(48.8566, 2.3522);
            // the poll under way ends with a notification; the next one carries the position
            queue("{\"type\":\"scheduled_ride\",\"silent\":true}");
            // The latitude check keeps a position without this fix's coordinates from passing.
            until(() -> ServerState.driver(11).get("position").isJsonObject()
                    && ServerState.driver(11).getAsJsonObject("position").get("lat").getAsDouble() != 0);
            JsonObject position = ServerState.driver(11).getAsJsonObject("position");
            assertEquals(48.8566, position.get("lat").getAsDouble(), 1e-6);
            assertEquals(2.3522, position.get("lng").getAsDouble(), 1e-6);

            // off duty, tracking stops
            DriverStatusManager.getInstance().updateDriverStatus(main, new DriverStatus(main, DriverStatus.UNAVAILABLE));
            Intent off = Started.service(BackgroundLocationService.class, 10);
            // The stop arrives as a second start command (startId 2), as the status change would
            // send it.
            tracking.onStartCommand(off, 0, 2);
            assertTrue(shadowOf(tracking).isStoppedBySelf());
        } finally {
            polling.onDestroy();
            tracking.onDestroy();
        }
    }

    /**
     * With the company's automation of leaving a pick-up (1 suggest, 2 force), the driver on duty waits at the
     * pick-up of the job under way (Gare du Nord), the office asks for a refresh (the jobs come with their automation
     * and the geofence is set), and the driver drives 1 km away: the geofence's transition runs. Returns the job.
     */
    private static long leaveThePickUp(MainActivity main, int automation) throws Exception {
        ServerState.setCompanySetting("automatic_started_ride_state_update", automation);
        // A 1 km move is well beyond this distance. 0.0091 degrees of latitude is about 1 km.
        ServerState.setCompanySetting("automation_distance", 300);
        Intent polling = Started.service(LongPollingService.class, 0);
        // The fix at the pick-up comes before the refresh, which sets the geofence.
        fix(48.8809, 2.3553);
        queue("{\"type\":\"refresh_activity\",\"silent\":true}");
        LongPollingService service = Robolectric.buildService(LongPollingService.class, polling).create().get();
        // The refresh has to set exactly one geofence, the one for the job under way.
        until(() -> GeofenceHelper.getGeofences(main) != null && GeofenceHelper.getGeofences(main).size() == 1);
        // Stopped before driving away, so no further poll runs during the move.
        service.onDestroy();
        // A geofence's id is its job's id as a string.
        long job = Long.parseLong(GeofenceHelper.getGeofences(main).get(0));

        // A move of about 11 m stays inside the geofence and must start no transition.
        fix(48.8810, 2.3553);
        assertNull(Started.service(GeofenceIntentService.class, 0));
        fix(48.8900, 2.3553);
        Intent transition = Started.service(GeofenceIntentService.class, 2);
        assertNotNull(transition);
        // The transition takes effect only once the service runs the intent.
        Robolectric.buildService(GeofenceIntentService.class, transition).create().startCommand(0, 1);
        return job;
    }

    @Test
    public void leavingThePickUpOfAJobTheCompanyAutomatesSuggestsItsAction() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        BackgroundLocationService tracking = goOnDuty(main);
        try {
            long job = leaveThePickUp(main, 1);
            Intent popup = Started.activity(PopupActivity.class, 10);
            assertNotNull(popup);
            assertEquals(PopupActivity.DRIVER_PROXIMITY_START_EVENT, popup.getIntExtra(AppJsonTags.EVENT_TYPE_TAG, 0));
            assertEquals(job, popup.getIntExtra(AppJsonTags.ID_TAG, 0));

            // the popup's yes opens the action; a refresh afterwards leaves no geofence for the job shown
            PopupActivity activity = Robolectric.buildActivity(PopupActivity.class, popup).setup().get();
            // Calls the confirmation directly rather than clicking the dialog's button.
            activity.onDialogConfirmed();
            Intent action = Started.activity(SendActionActivity.class, 2);
            assertNotNull(action);
            // A refresh after the action has opened must leave the job with no geofence.
            new NotificationsManager(main).handlePush(NotificationModel.create("{\"type\":\"refresh_activity\"}"));
            until(() -> GeofenceHelper.getGeofences(main) == null || GeofenceHelper.getGeofences(main).isEmpty());
        } finally {
            tracking.onDestroy();
        }
    }

    @Test
    public void leavingThePickUpOfAJobTheCompanyForcesOpensItsActionWhichTheDriverConfirms() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        BackgroundLocationService tracking = goOnDuty(main);
        try {
            long job = leaveThePickUp(main, 2);
            Intent action = Started.activity(SendActionActivity.class, 10);
            assertNotNull("the action opens without asking", action);
            SendActionActivity activity = Robolectric.buildActivity(SendActionActivity.class, action).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // the company's setting also makes it a countdown; the driver confirms at once
            activity.getSupportFragmentManager().findFragmentByTag(ActionSemiAutomaticConfirmationFragment.TAG)
                    .getView().findViewById(R.id.confirm).performClick();
            // the driver has waited past the free delay: asked, they confirm the delay fee
            until(() -> activity.getSupportFragmentManager().findFragmentByTag(FinishDialog.TAG) != null);
            ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FinishDialog.TAG))
                    .getDialog().findViewById(R.id.btnYes).performClick();
            // The job counts as done only once its state on the server says so.
            until(() -> "done".equals(ServerState.job(503, job).get("state").getAsString()));
        } finally {
            tracking.onDestroy();
        }
    }
}
