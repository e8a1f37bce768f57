package com.evladex.chauffeur.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.activities.ImmediatActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.activities.PopupActivity;
import com.evladex.chauffeur.alarms.LongPollingAlarmReceiver;
import com.evladex.chauffeur.alarms.LongPollingCheckAlarm;
import com.evladex.stubserver.StubServer;
import com.evladex.testing.Started;
import com.evladex.testing.Wait;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Long polling as the login starts it: notifications the office queues on the server reach NotificationsManager,
 * one after the other, and an alarm restarts the service while the driver is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class LongPollingServiceTest {

    /**
     * Queues a notification for driver 11 on the stub backend, for the running service to pick up
     * on one of its polls.
     */
    private static void queue(String json) throws Exception {
        StubServer.shared().backend().queueNotification(11, JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    public void notificationsQueuedOnTheServerReachTheDriverOneAfterTheOther() throws Exception {
        MainActivityTest.logInAndOpenMain();
        Application app = RuntimeEnvironment.getApplication();
        // The login started the service; its intent is captured here so the service can be built
        // from it.
        Intent start = Started.service(LongPollingService.class, 0);
        assertNotNull("the login starts long polling", start);

        // queued once the service runs: an answer handled between onCreate and onStartCommand (Robolectric runs the
        // main looper between the two) would end the loop, which goes on only once the service is started
        LongPollingService service = Robolectric.buildService(LongPollingService.class, start).create().startCommand(0, 1).get();
        try {
            // Each notification is queued only once the previous one has been handled, which shows
            // the loop keeps polling after an answer.
            queue("{\"type\":\"scheduled_ride\",\"title\":\"Nouvelle course demain\",\"ride_id\":501}");
            Intent popup = Started.activity(PopupActivity.class, 10);
            assertNotNull("the main screen shows the ride event as a popup", popup);
            assertEquals(PopupActivity.RIDE_EVENT, popup.getIntExtra(AppJsonTags.EVENT_TYPE_TAG, 0));
            assertEquals("Nouvelle course demain", popup.getStringExtra(AppJsonTags.TITLE_TAG));
            assertEquals(501, popup.getIntExtra(AppJsonTags.ID_TAG, 0));

            // the service polls again: the next notification arrives the same way
            queue("{\"type\":\"live_ride\",\"ride_id\":509,\"address_pick_up\":\"Place de la Bastille, Paris\",\"timeout\":30}");
            Intent live = Started.activity(ImmediatActivity.class, 10);
            assertNotNull("a live ride opens its offer", live);
            assertEquals(509, new JSONObject(live.getStringExtra("live_ride")).getInt("ride_id"));
            assertEquals("Place de la Bastille, Paris", new JSONObject(live.getStringExtra("live_ride")).getString("address_pick_up"));

            // a shorter reference timeout makes the next polls shorter
            queue("{\"type\":\"reference_timeout_update\",\"reference_timeout\":4}");
            // The update arrives asynchronously and the result of the wait is not checked; the
            // assertion below reports a timeout plainly.
            Wait.until(() -> new AppPreferences(app).getReferenceTimeout() == 4, 4);
            assertEquals(4, new AppPreferences(app).getReferenceTimeout());
            // With a reference timeout of 4, the long-polling timeout comes out at 10.
            assertEquals(10, LongPollingService.getLongPollingTimeOut(app));

            // the alarm that keeps polling alive restarts the service while the driver is logged in
            ShadowAlarmManager.ScheduledAlarm alarm = Started.alarm(LongPollingAlarmReceiver.class);
            assertNotNull(alarm);
            // The restart alarm is due within one alarm interval from now.
            assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() <= LongPollingCheckAlarm.ALARM_INTERVAL);
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            // Fires the alarm's own saved intent, as the system would when it goes off, and the
            // receiver starts the service again.
            new LongPollingAlarmReceiver().onReceive(app, fired);
            assertNotNull(Started.service(LongPollingService.class, 0));
        } finally {
            service.onDestroy();
        }
        // Once the service is destroyed, no restart alarm is left scheduled.
        assertEquals(null, Started.alarm(LongPollingAlarmReceiver.class));
    }
}
