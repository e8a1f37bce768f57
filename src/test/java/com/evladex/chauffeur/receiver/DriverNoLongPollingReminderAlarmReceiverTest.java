/*
 * Logs in, sets the driver available, and runs LongPollingService from its start intent against a
 * stub server that fails the next notifications request with a 503. The test waits for the
 * no-long-polling reminder alarm, checks it is due in fifteen minutes, fires it, and finds the
 * reminder popup. It then queues a notification and advances the main looper five seconds so the
 * service polls again, and waits for the alarm to be cancelled. The service is destroyed in
 * finally so its polling does not outlive the test.
 */
package com.evladex.chauffeur.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.activities.PopupActivity;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.services.LongPollingService;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.stubserver.StubServer;
import com.evladex.testing.Started;
import com.evladex.testing.Wait;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.Duration;
import java.util.regex.Pattern;

/**
 * A long poll the server fails sets the no-long-polling reminder's alarm, the alarm raises the reminder, and the
 * next poll that gets through clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverNoLongPollingReminderAlarmReceiverTest {

    @Test
    public void aFailedLongPollIsRemindedUntilAPollGetsThrough() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        DriverStatusManager.getInstance().updateDriverStatus(main, new DriverStatus(main, DriverStatus.AVAILABLE));
        // the status counts once the server has accepted it; an unavailable driver gets no reminder
        assertTrue(Wait.until(() -> !DriverStatusManager.getInstance().isDriverUnavailable(main)));
        // The service is built from the start intent the app itself sent, so it runs with the
        // extras the app chose.
        Intent start = Started.service(LongPollingService.class, 0);
        assertNotNull(start);
        StubServer server = StubServer.shared();
        // Fails the next GET to the notifications path. The later poll must reach the backend for
        // the alarm to be cleared.
        server.routeOnce("GET", Pattern.quote(StubServer.NOTIFICATIONS) + ".*", c -> {
            throw new StubServer.Failure(503, "Notifications are down");
        });

        LongPollingService polling = Robolectric.buildService(LongPollingService.class, start).create().startCommand(0, 1).get();
        try {
            assertTrue(Wait.until(() -> Started.alarm(DriverNoLongPollingReminderAlarmReceiver.class) != null));
            ScheduledAlarm alarm = Started.alarm(DriverNoLongPollingReminderAlarmReceiver.class);
            // the office's 15 minutes without a position
            assertEquals(15 * 60_000, alarm.triggerAtTime - System.currentTimeMillis(), 5_000);
            // Sending the alarm's PendingIntent runs the receiver just as the alarm firing would.
            alarm.operation.send();
            Intent popup = Started.activity(PopupActivity.class, 10);
            assertNotNull(popup);
            assertEquals(main.getString(R.string.driver_no_long_polling_reminder_notification_title), popup.getStringExtra(AppJsonTags.TITLE_TAG));

            // five seconds on, the service polls again and gets an answer
            server.backend().queueNotification(11, JsonParser.parseString("{\"type\":\"reference_timeout_update\",\"reference_timeout\":4}").getAsJsonObject());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(Wait.until(() -> Started.alarm(DriverNoLongPollingReminderAlarmReceiver.class) == null));
        } finally {
            polling.onDestroy();
        }
    }
}
