/*
 * Drives a ride proposal push through NotificationsManager after a full login on the stub server.
 * One test accepts the proposal on LivePropositionActivity and the other refuses it. Both then
 * check the ride and proposal state on the server. Screens opened before the push are drained
 * first, so the next started activity is the one the push opened.
 */
package com.evladex.driver.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.NotificationModel;
import com.evladex.chauffeur.notifications.NotificationsManager;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.stubserver.ServerState;
import com.evladex.testing.Started;
import com.evladex.testing.Wait;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A ride proposal pushed to a logged-in driver: the notifications manager fetches it and opens the proposal
 * screen, whose accept answers the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePropositionActivityTest {

    /**
     * Idles the main looper and polls up to 200 times at 50 ms intervals for the next started
     * activity. It returns null if none starts within about 10 s.
     */
    private static Intent waitForStartedActivity(Application app) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        return next;
    }

    @Test
    public void pushedProposalOpensTheScreenWhoseAcceptIsSent() throws Exception {
        // a driver the seeded proposal 900 is offered to, on the hub
        MainActivityTest.logInAndOpenMain();
        Application app = RuntimeEnvironment.getApplication();
        // Empties the started-activity queue left by the login.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened before the push
        }

        NotificationModel push = NotificationModel.create("{\"type\":\"ride_proposal\",\"id\":900}");
        // Handling the push fetches proposal 900 and then starts the proposal screen, which is why
        // the test polls for it.
        new NotificationsManager(app).handlePush(push);
        Intent intent = waitForStartedActivity(app);
        assertNotNull("no screen opened", intent);
        assertEquals(LivePropositionActivity.class.getName(), intent.getComponent().getClassName());

        // setup runs the full lifecycle with the push's intent, so the screen reads its proposal
        // as it would on a device.
        LivePropositionActivity activity = Robolectric.buildActivity(LivePropositionActivity.class, intent).setup().get();
        // shown, so no longer pending
        assertEquals(0, new PreferenceService(app).getLivePropositionId());
        // The countdown text is filled in as soon as the screen is set up.
        assertTrue(((TextView) activity.findViewById(R.id.time_left_textview)).getText().length() > 0);

        activity.findViewById(R.id.confirm_button).performClick();
        // The accept reply arrives asynchronously; finishing the screen marks that it came back.
        assertTrue(Wait.until(activity::isFinishing));
        // an error would have been shown
        assertNull(ShadowToast.getTextOfLatestToast());
        // The stub server now has ride 509 accepted and assigned to driver 11.
        assertEquals("accepted", SendActionActivityTest.serverState(509));
        assertEquals(11, SendActionActivityTest.server(509).get("driver_id").getAsInt());
    }

    @Test
    public void refusedProposalStaysOfferedToTheOthers() throws Exception {
        MainActivityTest.logInAndOpenMain();
        new NotificationsManager(RuntimeEnvironment.getApplication()).handlePush(
                NotificationModel.create("{\"type\":\"ride_proposal\",\"id\":900}"));
        // Waits for the proposal screen that the push opens.
        Intent intent = Started.activity(LivePropositionActivity.class, 10);
        LivePropositionActivity activity = Robolectric.buildActivity(LivePropositionActivity.class, intent).setup().get();
        activity.findViewById(R.id.refuse_button).performClick();
        assertTrue(Wait.until(activity::isFinishing));
        JsonObject proposal = ServerState.proposal(900);
        // The refusal is recorded against driver 11.
        assertEquals(11, proposal.getAsJsonArray("refused_by").get(0).getAsInt());
        assertEquals("open", proposal.get("status").getAsString());
        // The proposal stays open, and its ride stays unassigned, for the other drivers.
        assertEquals("unassigned", SendActionActivityTest.serverState(509));
    }
}
