/*
 * Drives NotificationsManager with pushes parsed by NotificationModel.create, then reads what
 * comes out. Outputs are system notifications by id from the shadow notification manager, the
 * intents those notifications open, activities and services started on the application,
 * preferences, the stored driver, and NotificationMessage events posted on the default EventBus.
 * setUp marks the driver logged in and registers the test as a subscriber, so posted collects
 * every event. tearDown unregisters it. Tests that need the logged-out paths turn the preference
 * off themselves.
 */
package com.evladex.chauffeur.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.ConfirmAgendaActivity;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.PopupActivity;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.NotificationModel;
import com.evladex.chauffeur.model.eventbus.NotificationMessage;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.services.BackgroundLocationService;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.activities.LoginActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The branches NotificationsManager takes for a push: what it shows in the background and over a screen, and the
 * pushes that start a screen, a service or change what the app keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsManagerTest {

    private Application app;
    private NotificationsManager manager;
    /**
     * Filled by onNotification. Tests count it to see which pushes were announced on the bus.
     */
    private final List<NotificationMessage> posted = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = new NotificationsManager(app);
        // Logged in by default, so a tap on a notification opens the app's own screens rather than
        // the login.
        new PreferenceService(app).setLoggedIn(true);
        // Registering needs the @Subscribe method below. Without the unregister in tearDown, the
        // default bus would keep feeding this instance in later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onNotification(NotificationMessage message) {
        posted.add(message);
    }

    private static NotificationModel push(String json) {
        return NotificationModel.create(json);
    }

    /**
     * Null when no notification with that id was posted. The ride pushes here use the ride id, or
     * the new ride id, as the notification id.
     */
    private Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /**
     * The intent saved in the notification's content PendingIntent, which is what a tap opens.
     */
    private static Intent target(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /**
     * Idles the main looper and looks for a started activity up to 100 times, 20 ms apart (about
     * two seconds). Returns null if none comes.
     */
    private Intent nextActivity() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
            }
        }
        return next;
    }

    @Test
    public void inTheBackgroundRideEventsBecomeSystemNotificationsThatOpenTheirScreen() {
        // With no screen shown, the push becomes notification 42. It opens PopupActivity with the
        // removal event, and one event is posted.
        manager.handlePush(push("{\"type\":\"cancelled_ride\",\"title\":\"Course annulée\",\"ride_id\":42}"));
        Notification cancelled = notification(42);
        assertEquals("Course annulée", cancelled.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(PopupActivity.class.getName(), target(cancelled).getComponent().getClassName());
        assertEquals(PopupActivity.REMOVE_RIDE_EVENT, target(cancelled).getIntExtra(AppJsonTags.EVENT_TYPE_TAG, 0));
        assertEquals(1, posted.size());

        // a new ride id wins over the ride id; the invoice's state picks the message
        manager.handlePush(push("{\"type\":\"invoice_state\",\"title\":\"Facture\",\"ride_id\":42,\"new_ride_id\":43,\"state\":\"authorized\"}"));
        // Notification 43 uses new_ride_id. State "authorized" picks the paid-ride message, and a
        // tap opens MainActivity with the paid event.
        Notification invoice = notification(43);
        assertEquals(app.getString(R.string.paid_ride_confirmation_message), invoice.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), target(invoice).getComponent().getClassName());
        assertEquals(PopupActivity.PAID_RIDE_EVENT, target(invoice).getIntExtra(AppJsonTags.EVENT_TYPE_TAG, 0));

        manager.handlePush(push("{\"type\":\"changed_ride\",\"title\":\"Course modifiée\",\"ride_id\":44,\"hour\":\"14:30\"}"));
        // The push's hour fills the format slot of the ride-changed message.
        assertEquals(String.format(app.getString(R.string.ride_changed_msg), "14:30"),
                notification(44).extras.getString(Notification.EXTRA_TEXT));

        // silent pushes and pushes without a type show nothing
        manager.handlePush(push("{\"type\":\"scheduled_ride\",\"title\":\"Nouvelle course\",\"ride_id\":45,\"silent\":true}"));
        manager.handlePush(push("{\"title\":\"Sans type\",\"ride_id\":46}"));
        assertNull(notification(45));
        assertNull(notification(46));
        // The silent push and the untyped push posted no event, so the count stays at 3:
        // cancelled, invoice and changed.
        assertEquals(3, posted.size());

        // logged out, every notification opens the login screen
        new PreferenceService(app).setLoggedIn(false);
        // This push names its type under "kind" rather than "type" and still yields a ride
        // notification, so "kind" is read as the type as well.
        manager.handlePush(push("{\"kind\":\"scheduled_ride\",\"title\":\"Nouvelle course\",\"ride_id\":47}"));
        assertEquals(LoginActivity.class.getName(), target(notification(47)).getComponent().getClassName());
        assertEquals(PopupActivity.RIDE_EVENT, target(notification(47)).getIntExtra(AppJsonTags.EVENT_TYPE_TAG, 0));
        // a second one for the same screen: the first still opens its own ride
        manager.handlePush(push("{\"kind\":\"scheduled_ride\",\"title\":\"Nouvelle course\",\"ride_id\":48}"));
        // Posting 48 leaves 47's intent with its own id, so the second notification does not
        // overwrite the first's extras.
        assertEquals(47, target(notification(47)).getIntExtra(AppJsonTags.ID_TAG, 0));
    }

    @Test
    public void overAScreenRideEventsOpenThePopupWithTheirCode() throws Exception {
        new PreferenceService(app).setLoggedIn(false);
        // A login screen is put in front so the pushes below arrive over a screen. Clearing drops
        // what its setup started, so nextActivity sees only popups.
        Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();

        // Each push type paired with the event code its popup gets. An unknown type gives 0.
        String[][] cases = {{"scheduled_ride", "1"}, {"confirmed_ride", "5"}, {"cancelled_ride", "4"}, {"invoice_state", "6"},
                {"custom_msg", "7"}, {"wait_pick_up_notification", "10"}, {"something_new", "0"}};
        for (String[] c : cases) {
            manager.handlePush(push("{\"type\":\"" + c[0] + "\",\"title\":\"T " + c[0] + "\",\"ride_id\":7}"));
            Intent popup = nextActivity();
            assertEquals(PopupActivity.class.getName(), popup.getComponent().getClassName());
            // The type name is the assertion message, so a failure names its case.
            assertEquals(c[0], Integer.parseInt(c[1]), popup.getIntExtra(AppJsonTags.EVENT_TYPE_TAG, -1));
            assertEquals(c[0], popup.getStringExtra(AppJsonTags.TYPE_TAG));
            assertEquals(7, popup.getIntExtra(AppJsonTags.ID_TAG, 0));
        }
        // Over a screen, no system notification is posted for ride 7.
        assertNull(notification(7));

        // the popup shows the title, and for a cancelled ride a single OK
        Intent cancelled = new Intent(app, PopupActivity.class).putExtra(AppJsonTags.EVENT_TYPE_TAG, 4)
                .putExtra(AppJsonTags.TITLE_TAG, "Course annulée").putExtra(AppJsonTags.ID_TAG, 7);
        // Built from a hand-made intent with code 4, the cancelled-ride code from the table above.
        Robolectric.buildActivity(PopupActivity.class, cancelled).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Course annulée", shadowOf(dialog).getTitle().toString());
        // Only the negative button, labelled OK, is shown.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isShown());
        assertEquals(app.getString(R.string.key_ok), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void forcedActionsStartTheirScreenOrServiceOrChangeWhatTheAppKeeps() throws Exception {
        // The push's datetime travels to the confirmation screen as its date extra.
        manager.handlePush(push("{\"type\":\"agenda_confirmation\",\"datetime\":\"2026-05-04\"}"));
        Intent agenda = nextActivity();
        assertEquals(ConfirmAgendaActivity.class.getName(), agenda.getComponent().getClassName());
        assertEquals("2026-05-04", agenda.getStringExtra(AppJsonTags.DATE_TAG));

        manager.handlePush(push("{\"type\":\"track_location\",\"until\":\"2030-01-01 12:00:00\"}"));
        // Location tracking is started as a service with the force-until action and the push's end
        // time.
        Intent tracking = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundLocationService.class.getName(), tracking.getComponent().getClassName());
        assertEquals(BackgroundLocationService.FORCE_TRACK_UNTIL, tracking.getIntExtra(AppJsonTags.ACTION_TAG, 0));
        assertEquals("2030-01-01 12:00:00", tracking.getStringExtra(AppJsonTags.UNTIL_TAG));

        // Only a preference changes here; no screen or service starts.
        manager.handlePush(push("{\"type\":\"reference_timeout_update\",\"reference_timeout\":12}"));
        assertEquals(12, new AppPreferences(app).getReferenceTimeout());

        // Stores a driver whose office is Paris with id 3, so the switch push has an office to
        // replace with Lyon and id 5.
        new DriverRepositoryV3().storeOrUpdateDriver(new Gson().fromJson(
                "{\"id\":11,\"saas_companies\":[{\"name\":\"Rivercab\",\"saas_offices\":[{\"id\":3,\"name\":\"Paris\"}]}]}", DriverV3.class));
        manager.handlePush(push("{\"type\":\"switch_saas_office\",\"saas_office\":\"Lyon\",\"saas_office_id\":5}"));
        DriverV3 driver = new DriverRepositoryV3().getDriver();
        assertEquals("Lyon", driver.getSaasOfficeName());
        assertEquals(5, driver.getSaasOfficeId());
        // none of these is shown as a notification
        assertTrue(posted.isEmpty());

        new PreferenceService(app).setLoggedIn(false);
        // Logged out, even this forced screen gives way to the login screen.
        manager.handlePush(push("{\"type\":\"agenda_confirmation\",\"datetime\":\"2026-05-04\"}"));
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void batchAndPushwooshPayloadsAreHandledAsPushes() {
        Bundle batch = new Bundle();
        // The Batch payload is a JSON string under the "com.batch" key, with the title as a
        // separate extra.
        batch.putString("com.batch", "{\"type\":\"scheduled_ride\",\"ride_id\":51}");
        batch.putString(AppJsonTags.TITLE_TAG, "Nouvelle course");
        manager.handlePushFromBatch(batch);
        assertEquals("Nouvelle course", notification(51).extras.getString(Notification.EXTRA_TITLE));

        // Pushwoosh data is a JSON string in the "u" extra, with the push fields inside
        // "custom_data".
        Intent pushwoosh = new Intent().putExtra("u", "{\"custom_data\":{\"type\":\"cancelled_ride\",\"ride_id\":52}}")
                .putExtra(AppJsonTags.TITLE_TAG, "Course annulée");
        manager.handlePushFromPushWoosh(pushwoosh);
        assertEquals("Course annulée", notification(52).extras.getString(Notification.EXTRA_TITLE));

        // no Batch entry, or Pushwoosh data that isn't JSON: nothing
        manager.handlePushFromBatch(new Bundle());
        manager.handlePushFromPushWoosh(new Intent().putExtra("u", "not json"));
        // Only the two valid payloads posted events; the empty bundle and the non-JSON data added
        // none.
        assertEquals(2, posted.size());
    }

    @Test
    public void aProximityNotificationPostedInTheBackgroundComesBackAsAPopupWhenTheAppIsShown() throws Exception {
        // With no screen shown, the wait proximity push for ride 61 becomes a notification with
        // the wait title.
        manager.showDriverProximityNotification(61, "wait_notification");
        Notification wait = notification(61);
        assertEquals(app.getString(R.string.wait_notification_title), wait.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(PopupActivity.DRIVER_PROXIMITY_WAIT_EVENT, target(wait).getIntExtra(AppJsonTags.EVENT_TYPE_TAG, 0));

        // the next screen shown replaces the notification by the popup
        new PreferenceService(app).setLoggedIn(false);
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(notification(61));
        Intent popup;
        // Other activities may start before the popup, so the loop skips them until PopupActivity
        // appears or none is left.
        do {
            popup = nextActivity();
        } while (popup != null && !popup.getComponent().getClassName().equals(PopupActivity.class.getName()));
        assertNotNull(popup);
        assertEquals(PopupActivity.DRIVER_PROXIMITY_WAIT_EVENT, popup.getIntExtra(AppJsonTags.EVENT_TYPE_TAG, 0));
        assertEquals(61, popup.getIntExtra(AppJsonTags.ID_TAG, 0));

        // reminders share id 0; the no-location one is silent
        manager.showDriverNoLocationReminderNotification();
        assertEquals(app.getString(R.string.driver_no_location_tracking_reminder_notification_title),
                nextActivity().getStringExtra(AppJsonTags.TITLE_TAG));
    }
}
