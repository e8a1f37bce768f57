/*
 * Runs one long poll through WebRequestManager against the stub server, with an agenda
 * confirmation queued for the logged-in driver. The test follows the poll to the confirmation
 * screen and checks that the lock flag in AppPreferences is set while that screen is open. It then
 * submits the dialog, waits past the progress dialog for the server's answer, and accepts it.
 * Accepting must clear the lock and open the main screen.
 */
package com.evladex.chauffeur.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.ConfirmAgendaActivity;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.fragments.ConfirmAgendaDialog;
import com.evladex.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * One long poll, as LongPollingService sends it, brings an agenda confirmation: the app stays locked
 * on the confirmation screen until the agenda is confirmed to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LongPollingTest {

    /**
     * Idles the main looper and calls the check until it gives a non-null value, for up to 200
     * rounds 50 ms apart (about ten seconds). Returns null if it never does. The sleep gives work
     * on other threads time to progress between idles.
     */
    private static <T> T waitFor(Callable<T> check) throws Exception {
        T value = null;
        for (int i = 0; i < 200 && value == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            value = check.call();
            Thread.sleep(50);
        }
        return value;
    }

    @Test
    public void agendaConfirmationLocksTheAppUntilConfirmed() throws Exception {
        MainActivityTest.logInAndOpenMain();
        final Application app = RuntimeEnvironment.getApplication();
        // Drains the activities the login started, so the next started activity seen is the one
        // the poll opens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened by the login
        }
        JsonObject push = new JsonObject();
        push.addProperty("type", "agenda_confirmation");
        // Queued under the driver id the login stored, so the poll made for that driver receives
        // it.
        StubServer.shared().backend().queueNotification(new PreferenceService(app).getDriverId(), push);

        // One-element array so the anonymous callback can store a result the test reads. It holds
        // the method on success, or the failure's response object.
        final Object[] polled = new Object[1];
        // Polls once for the driver, so the push queued above is what the server answers with.
        new WebRequestManager(app, new WebRequestManager.RequestResponseCallback() {
            @Override
            public void successfulDataResponseCallback(Object response, WebRequestManager.Method method, Object... obj) {
                polled[0] = method;
            }

            @Override
            public void failedDataResponseCallback(Object response, WebRequestManager.Method method) {
                polled[0] = response;
            }
        }).longPolling(1);
        Intent confirm = waitFor(() -> shadowOf(app).getNextStartedActivity());
        // Success reports LONG_POLLING. A failure would leave its response object here and fail
        // this check.
        assertEquals(WebRequestManager.Method.LONG_POLLING, polled[0]);
        assertNotNull("no screen opened", confirm);
        assertEquals(ConfirmAgendaActivity.class.getName(), confirm.getComponent().getClassName());

        // The screen is built from the intent that was actually started, so it sees the extras the
        // push put there.
        ConfirmAgendaActivity activity = Robolectric.buildActivity(ConfirmAgendaActivity.class, confirm).setup().get();
        assertTrue(new AppPreferences(app).getAgendaConfirmationLock());

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(ConfirmAgendaDialog.TAG);
        // The dialog is found by its tag in the activity's fragment manager, and its submit button
        // sends the confirmation to the server.
        dialog.getView().findViewById(R.id.submit).performClick();
        // the request's progress dialog, then the confirmation the server's answer brings
        AlertDialog confirmed = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog
                ? null : ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull("the server's answer showed nothing", confirmed);
        confirmed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so the work the click queued runs before the lock and the next screen are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new AppPreferences(app).getAgendaConfirmationLock());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
