/*
 * Sends request actions through SendActionActivity as a driver would, started either from a
 * request's detail footer or from swipes in the jobs list. Afterwards the tests check the stub
 * server's state and, where it matters, the request stored in Realm. The shared helpers read
 * server JSON, wait for a resumed fragment of a given type, pick the send screen out of the
 * activities a screen started for a result, and choose a predefined message from a list dialog.
 * Each test follows the same order: trigger the action, build the started SendActionActivity, then
 * answer each confirmation fragment or dialog in the order it appears. Last, it polls until the
 * server reaches the expected state.
 */
package com.evladex.driver.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.views.fragments.ActionConfirmationFragment;
import com.evladex.driver.views.fragments.ActionSemiAutomaticConfirmationFragment;
import com.evladex.driver.views.fragments.AddActionReasonFragment;
import com.evladex.driver.views.fragments.FinishDialog;
import com.evladex.driver.views.fragments.HomeFragment;
import com.evladex.driver.views.fragments.HomeFragmentTest;
import com.evladex.driver.views.fragments.JobsFragment;
import com.evladex.driver.views.fragments.MessageFragment;
import com.evladex.driver.views.adapters.RequestAdapterDelegate;
import com.evladex.driver.helpers.JobCard;
import com.evladex.stubserver.StubServer;
import com.evladex.testing.Wait;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Actions sent as a driver sends them, from a request's footer or a swipe in the jobs list: each goes through its
 * confirmation (plain, countdown, reason, predefined message) and the server's answers (delay fee, force), and the
 * request's state changes on the server and in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SendActionActivityTest {

    /**
     * The checked IOException is rethrown unchecked so that callers, including the polling
     * lambdas, need no throws clause.
     */
    public static JsonObject server(long requestId) {
        try {
            return StubServer.shared().backend().request(requestId);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String serverState(long requestId) {
        // Gson's get returns null for a missing member, so a request with no state field fails
        // here with an exception rather than returning null.
        return server(requestId).get("state").getAsString();
    }

    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws Exception {
        // A one-element array lets the polling lambda hand back the fragment it found.
        Object[] found = new Object[1];
        Wait.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only resumed fragments count, so a fragment that is added but not yet resumed,
                // or is already paused, is skipped. If several match, the last one in the
                // manager's list is returned.
                if (type.isInstance(f) && f.isResumed()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        // The result of Wait.until is ignored, and this assertion reports the timeout instead,
        // naming the missing fragment type.
        assertNotNull(type.getSimpleName() + " not shown", found[0]);
        return type.cast(found[0]);
    }

    /** The SendActionActivity that the given screen started for its result. */
    public static SendActionActivity sending(Activity from) {
        // Each call to getNextStartedActivityForResult removes an entry from Robolectric's queue.
        // The loop stops at the first SendActionActivity, or when nothing is left to take.
        Intent intent;
        do {
            // Robolectric lists the screens started without a result too (a push's): skipped
            intent = shadowOf(from).getNextStartedActivityForResult().intent;
        } while (!SendActionActivity.class.getName().equals(intent.getComponent().getClassName())
                && shadowOf(from).peekNextStartedActivityForResult() != null);
        // If the queue ran out before a SendActionActivity turned up, the loop ends on some other
        // intent and this check fails.
        assertEquals(SendActionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SendActionActivity.class, intent).setup().get();
    }

    public static void waitForState(long requestId, String state) throws Exception {
        assertTrue(Wait.until(() -> state.equals(serverState(requestId))));
    }

    public static String storedState(long requestId) {
        // The request is read from the default Realm on the calling thread. The result is null
        // until the app has stored that request.
        Request request = Realm.getDefaultInstance().where(Request.class).equalTo("id", requestId).findFirst();
        return request == null ? null : request.getState();
    }

    static void pick(MessageFragment messages, int index) {
        AlertDialog dialog = (AlertDialog) messages.getDialog();
        // The list dialog's RecyclerView is reached as the parent of its first row's msg view. It
        // then gets a forced layout so that the row at the index has a holder.
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.msg).getParent();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.msg).performClick();
        // Clicking the row only selects the message. The positive button then confirms the choice
        // and moves the flow on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void acceptFromTheRequestScreen() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        RequestDetailActivity detail = RequestDetailActivityTest.openFromList(main, 501);
        detail.findViewById(R.id.accept).performClick();
        // The accept button starts the send screen for a result from the detail activity, so the
        // intent is looked for there.
        SendActionActivity send = sending(detail);
        shown(send, ActionConfirmationFragment.class).getView().findViewById(R.id.confirm).performClick();

        waitForState(501, "accepted");
        // The server changes first. The stored request follows once the app takes in the update,
        // so both are polled.
        assertTrue(Wait.until(() -> "accepted".equals(storedState(501))));
        assertTrue(send.isFinishing());
        // After a confirmed action the send screen finishes with RESULT_OK for the screen that
        // started it.
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
    }

    @Test
    public void refuseBySwipeWithAMessageAndCancelWithAReason() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        JobsFragment jobs = home.getAdapter().getJobsFragment();
        RecyclerView list = jobs.getView().findViewById(R.id.jobs);
        RequestDetailActivity detail = RequestDetailActivityTest.openFromList(main, 502);
        RequestAdapterDelegate.RequestViewHolder assigned = RequestDetailActivityTest.card(main, 501);
        // swiped to the left: refused, with one of the office's reasons
        jobs.onRequestSwiped(assigned, ItemTouchHelper.LEFT);
        // The jobs fragment lives in the main activity, so the swipe's send screen is started from
        // main and not from the detail screen.
        SendActionActivity send = sending(main);
        pick(shown(send, MessageFragment.class), 0);
        shown(send, ActionConfirmationFragment.class).getView().findViewById(R.id.confirm).performClick();
        waitForState(501, "unassigned");
        assertEquals("Too far away", server(501).get("handed_back_because").getAsString());
        // The refused request must leave the home list. The list's text form is polled until it no
        // longer holds an entry for 501.
        assertTrue(Wait.until(() -> !HomeFragmentTest.shown(list).toString().contains("501:")));

        // 502's pick-up swiped to the left: cancelled, with a reason typed in
        RecyclerView stops = RequestDetailActivityTest.card(main, 502).getJobsView();
        stops.measure(0, 0);
        stops.layout(0, 0, 1000, 2000);
        jobs.onJobSwiped((JobCard) stops.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        send = sending(main);
        // The third predefined message leads to a screen for typing the reason, and the typed text
        // becomes the handed-back reason on the server.
        pick(shown(send, MessageFragment.class), 2);
        AddActionReasonFragment reason = shown(send, AddActionReasonFragment.class);
        ((EditText) reason.getView().findViewById(R.id.comment)).setText("Flat tyre");
        reason.getView().findViewById(R.id.confirm).performClick();
        waitForState(502, "unassigned");
        assertEquals("Flat tyre", server(502).get("handed_back_because").getAsString());
        // The send screen finishes only after the server answers, so its finishing state is
        // polled.
        assertTrue(Wait.until(send::isFinishing));
    }

    @Test
    public void doneWithTheDelayFeeThenForcedWayToAndCountdown() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        JobsFragment jobs = home.getAdapter().getJobsFragment();
        // 503's pick-up, where the driver has waited 8 minutes (5 free), swiped to the right: done
        RecyclerView stops = RequestDetailActivityTest.card(main, 503).getJobsView();
        stops.measure(0, 0);
        stops.layout(0, 0, 1000, 2000);
        // A right swipe on a stop marks that stop done.
        jobs.onJobSwiped((JobCard) stops.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        SendActionActivity send = sending(main);
        shown(send, ActionConfirmationFragment.class).getView().findViewById(R.id.confirm).performClick();
        // the server asks whether the 3 minutes over are charged
        FinishDialog fee = shown(send, FinishDialog.class);
        assertFalse(send.isFinishing());
        assertEquals("1.50 €", ((TextView) fee.getView().findViewById(R.id.tvAmount)).getText().toString());
        fee.getView().findViewById(R.id.btnYes).performClick();
        waitForState(503, "job_1_done");
        // After the fee is accepted, the server's price for the request is expected to be 3350
        // cents.
        assertEquals(3350, server(503).get("price_cents").getAsInt());

        // on the way to 502 while 503 is under way: the server refuses unless forced
        RequestDetailActivity detail = RequestDetailActivityTest.openFromList(main, 502);
        ((SwipeLayout) detail.findViewById(R.id.actionSwipeLayout)).open(false);
        send = sending(detail);
        shown(send, ActionConfirmationFragment.class).getView().findViewById(R.id.confirm).performClick();
        // ProgressDialog extends AlertDialog, so the wait skips the progress dialog and stops at
        // the server's refusal prompt.
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
        assertFalse(send.isFinishing());
        // The positive button asks the server to force the step despite the other request under
        // way.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForState(502, "job_1_way_to");

        // arrived: the company lets the app send it after a countdown
        assertTrue(Wait.until(() -> "job_1_way_to".equals(storedState(502))));
        ((SwipeLayout) detail.findViewById(R.id.actionSwipeLayout)).open(false);
        send = sending(detail);
        shown(send, ActionSemiAutomaticConfirmationFragment.class);
        // With the countdown confirmation, nothing is sent until the countdown ends, so the server
        // still holds the earlier state.
        assertEquals("job_1_way_to", serverState(502));
        // The paused main looper's clock is moved on by five seconds, which the test expects to
        // cover the countdown. Once it runs out, the app sends the arrival by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitForState(502, "job_1_wait");
        assertTrue(Wait.until(send::isFinishing));
    }
}
