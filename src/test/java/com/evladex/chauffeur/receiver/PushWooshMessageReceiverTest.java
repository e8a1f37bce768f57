/*
 * Broadcasts an intent shaped like a Pushwoosh push receive, with an invoice_state payload inside
 * "custom_data" under "u". It checks that a PopupActivity starts with the paid event, the ride id
 * and the title. It then builds that popup, taps yes, and searches every broadcast the app sent
 * for the payment receiver's refresh action carrying ride 61.
 */
package com.evladex.chauffeur.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evladex.chauffeur.AppJsonTags;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.activities.PopupActivity;
import com.evladex.testing.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The push receivers the manifest declares: a push the Pushwoosh SDK broadcasts reaches the driver, and the
 * payment popup's answer goes through the payment receiver, which hands the ride list its refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class PushWooshMessageReceiverTest {

    @Test
    public void aPushedInvoiceStateReachesTheDriverAndItsAnswerRefreshesTheRideList() throws Exception {
        // The main screen is open, so the push arrives over a screen and starts a popup rather
        // than posting a notification.
        MainActivityTest.logInAndOpenMain();
        Application app = RuntimeEnvironment.getApplication();
        // as the Pushwoosh SDK broadcasts a push it receives
        app.sendBroadcast(new Intent(app.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE")
                .putExtra("pw_msg", "1")
                .putExtra("u", "{\"custom_data\":{\"type\":\"invoice_state\",\"ride_id\":61,\"state\":\"authorized\"}}")
                .putExtra(AppJsonTags.TITLE_TAG, "Ride 61 invoice"));
        Intent popup = Started.activity(PopupActivity.class, 5);
        assertNotNull(popup);
        assertEquals(PopupActivity.PAID_RIDE_EVENT, popup.getIntExtra(AppJsonTags.EVENT_TYPE_TAG, 0));
        assertEquals(61, popup.getIntExtra(AppJsonTags.ID_TAG, 0));
        assertEquals("Ride 61 invoice", popup.getStringExtra(AppJsonTags.TITLE_TAG));

        // The popup is built from the intent that was started, so the yes answer carries ride 61.
        Robolectric.buildActivity(PopupActivity.class, popup).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so the broadcasts the click sent are delivered and recorded before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        Intent refresh = null;
        // If several refresh broadcasts were sent, the last one is kept.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (MyPaymentReceiver.REFRESH_RIDE_LIST.equals(sent.getAction())) {
                refresh = sent;
            }
        }
        assertNotNull("the payment receiver relays the answer", refresh);
        assertEquals(61, refresh.getIntExtra(AppJsonTags.RIDE_ID_TAG, 0));
    }
}
