/*
 * Drives a status change end to end against the stub backend. A login and then a profile request
 * go through WebRequestManager, each awaited through one shared result slot. Then
 * DriverStatusManager.updateDriverStatus runs, and the test checks both the stored status and the
 * next service the application started. The steps must run in this order, because each later
 * request reads what the earlier one stored.
 */
package com.evladex.chauffeur.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.services.BackgroundLocationService;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.stubserver.StubServer;
import com.evladex.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A driver logged in through the older layer (its login stores the tokens and driver id where its
 * profile request reads them) becomes available: the server is told, then the status is stored and
 * the location tracking follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverStatusManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One-element holder that the anonymous callback writes into and awaitOutcome reads and
     * empties; it stays null until a callback fires.
     */
    private final Object[] outcome = new Object[1];

    /**
     * Success stores the Method that completed, such as LOGIN, and failure stores the server
     * response. A test can therefore tell the two apart by comparing the outcome with the expected
     * Method.
     */
    private final WebRequestManager.RequestResponseCallback callback = new WebRequestManager.RequestResponseCallback() {
        @Override
        public void successfulDataResponseCallback(Object response, WebRequestManager.Method method, Object... obj) {
            outcome[0] = method;
        }

        @Override
        public void failedDataResponseCallback(Object response, WebRequestManager.Method method) {
            outcome[0] = response;
        }
    };

    /**
     * Polls at most 200 times with 50 ms sleeps, which is about 10 s, and idles the Robolectric
     * main looper each time so callbacks posted to it run. It returns null on timeout and resets
     * the slot, so the next request waits for its own answer.
     */
    private Object awaitOutcome() throws InterruptedException {
        for (int i = 0; i < 200 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Object result = outcome[0];
        outcome[0] = null;
        return result;
    }

    @Test
    public void anAcceptedStatusIsStoredAndTracked() throws Exception {
        // Clears stub server state so data changed by earlier tests does not affect this login.
        StubServer.shared().backend().reset();
        new WebRequestManager(app, callback).login("lea.martin@rivercab.example", "Taxi-2026");
        assertEquals(WebRequestManager.Method.LOGIN, awaitOutcome());
        // as the login screen does; the older requests then carry the user token
        new PreferenceService(app).setLoggedIn(true);
        new WebRequestManager(app, callback).getProfile();
        assertEquals(WebRequestManager.Method.GET_PROFILE_FROM_MIGRATION, awaitOutcome());
        // Drains every service started during login and profile loading, so the
        // getNextStartedService below can only return one started by the status update.
        while (shadowOf(app).getNextStartedService() != null) {
            // services started so far
        }

        DriverStatusManager.getInstance().updateDriverStatus(app, new DriverStatus(app, DriverStatus.AVAILABLE));
        // The status update completes asynchronously, so the test waits for the stored preference
        // before asserting on it.
        Wait.until(() -> new PreferenceService(app).getDriverStatus() == DriverStatus.AVAILABLE);
        assertEquals(DriverStatus.AVAILABLE, new PreferenceService(app).getDriverStatus());
        Intent tracking = shadowOf(app).getNextStartedService();
        assertNotNull("location tracking not started", tracking);
        assertEquals(BackgroundLocationService.class.getName(), tracking.getComponent().getClassName());
        // The status travels to the tracking service as the "status" int extra; -1 is returned
        // only if the extra is absent.
        assertEquals(DriverStatus.AVAILABLE, tracking.getIntExtra("status", -1));
    }
}
