/*
 * Drives ImmediatActivity through a ride offer. offer() logs in, delivers the push, builds the
 * activity from the intent the push started, and waits for the server to record the
 * acknowledgement. Each test then accepts, refuses or just idles the main looper, and checks both
 * the screens that start and the server's record of request 501. The accept and refuse paths reach
 * the SendActionActivity the offer opens through the SendActionActivityTest helpers, which also
 * read the server's state.
 */
package com.evladex.chauffeur.activities;

import static com.evladex.driver.views.activities.SendActionActivityTest.server;
import static com.evladex.driver.views.activities.SendActionActivityTest.waitForState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.NotificationModel;
import com.evladex.chauffeur.notifications.NotificationsManager;
import com.evladex.driver.views.activities.SendActionActivity;
import com.evladex.driver.views.activities.SendActionActivityTest;
import com.evladex.testing.Started;
import com.evladex.testing.Wait;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A live ride offered by push to the logged-in driver (request 501, assigned to them): the offer screen
 * acknowledges it on the server as it opens, then the driver accepts or refuses it, or lets the time run out. An
 * offer without its timeout is not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ImmediatActivityTest {

    /** Logs in, pushes the offer and opens the screen the push starts, once the server has its acknowledgement. */
    static ImmediatActivity offer() throws Exception {
        MainActivityTest.logInAndOpenMain();
        new NotificationsManager(RuntimeEnvironment.getApplication()).handlePush(NotificationModel.create(
                "{\"type\":\"live_ride\",\"id\":501,\"timeout\":30,\"distance\":2350,\"immediately\":true,"
                        + "\"address_pick_up\":\"Place de la Bastille, Paris\",\"ride_price_human\":\"28.00 €\"}"));
        // The test stops here if the push started no ImmediatActivity; otherwise the activity is
        // built from that very intent, so its extras are the ones the push set.
        Intent intent = Started.activity(ImmediatActivity.class, 10);
        assertNotNull("the push opened no offer", intent);
        ImmediatActivity offer = Robolectric.buildActivity(ImmediatActivity.class, intent).setup().get();
        // Wait.until gives back whether its condition came true, so the assertion fails if the
        // server never records acknowledged_at.
        assertTrue(Wait.until(() -> server(501).has("acknowledged_at")));
        return offer;
    }

    @Test
    public void acceptedOfferOpensTheMap() throws Exception {
        ImmediatActivity offer = offer();
        assertEquals("Place de la Bastille, Paris", ((TextView) offer.findViewById(R.id.live_pickup)).getText().toString());
        assertEquals("28.00 €", ((TextView) offer.findViewById(R.id.live_price)).getText().toString());

        // Tapping donut_progress is the accept action: it leads to SendActionActivity and to the
        // accepted state on the server.
        offer.findViewById(R.id.donut_progress).performClick();
        SendActionActivity send = SendActionActivityTest.sending(offer);
        waitForState(501, "accepted");
        assertTrue(Wait.until(send::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        // Robolectric does not pass one activity's result to another, so the result is fed back by
        // hand. Only then does the offer start MainActivity with go_to_map_key set, and finish.
        shadowOf(offer).receiveResult(send.getIntent(), Activity.RESULT_OK, null);
        Intent main = shadowOf(offer).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("go_to_map_key", false));
        assertTrue(offer.isFinishing());
    }

    @Test
    public void refusedOfferGoesBackToTheOffice() throws Exception {
        ImmediatActivity offer = offer();
        offer.findViewById(R.id.refuse_live_ride_id).performClick();
        // Refusing asks for confirmation first. The positive button confirms, and idling runs the
        // work the click posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SendActionActivity send = SendActionActivityTest.sending(offer);
        waitForState(501, "unassigned");
        assertTrue(Wait.until(send::isFinishing));
        assertEquals(11, server(501).getAsJsonArray("refused_by").get(0).getAsInt());
    }

    @Test
    public void offerLeftToTimeOutIsIgnored() throws Exception {
        ImmediatActivity offer = offer();
        // The push set a timeout of 30. After 20 seconds of looper time the offer is still open
        // and the ride still assigned; after 31 it has closed. So the countdown runs on the main
        // looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(offer.isFinishing());
        assertEquals("assigned", server(501).get("state").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(offer.isFinishing());
        waitForState(501, "unassigned");
        // The timeout is recorded under ignored_by with the same id, 11, that a refusal records
        // under refused_by.
        assertEquals(11, server(501).getAsJsonArray("ignored_by").get(0).getAsInt());
        // the app has the server's answer: the request is no longer the driver's
        assertTrue(Wait.until(() -> SendActionActivityTest.storedState(501) == null));
    }

    @Test
    public void offerWithoutATimeoutIsNotShown() {
        // This extra has no timeout field. The activity then finishes at once and shows the
        // parsing error toast, with no login or push needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImmediatActivity.class)
                .putExtra("live_ride", "{\"id\":501,\"distance\":850}");
        ImmediatActivity offer = Robolectric.buildActivity(ImmediatActivity.class, intent).setup().get();
        assertTrue(offer.isFinishing());
        assertEquals(offer.getString(R.string.parsing_error), ShadowToast.getTextOfLatestToast());
    }
}
