/*
 * Checks AppPreferences and PreferenceService over the application context. Both read the same
 * stored login, values persist across fresh AppPreferences instances, and shown notification
 * events per job are kept and then pruned.
 */
package com.evladex.chauffeur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.evladex.driver.data.models.Job;
import com.evladex.driver.services.impl.PreferenceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bothLayersShareTheLogin() {
        PreferenceService service = new PreferenceService(context);
        AppPreferences prefs = new AppPreferences(context);
        service.setLoggedIn(true);
        service.setUserToken("user-token");
        service.setJwt("jwt");
        assertTrue(prefs.isLoggedIn());
        assertEquals("user-token", prefs.getUserToken());
        assertEquals("jwt", prefs.getJwt());

        // the older login stores the driver id where the newer services read it
        prefs.setLoggedInDriverId("42");
        // The id is written as the string 42 and read back by the service as the long 42L.
        assertEquals(42L, service.getDriverId());
        assertEquals("42", prefs.getLoggedInDriverId());

        // Logging out through the older layer clears the login flag, the token and the JWT as the
        // newer service sees them.
        prefs.logOut();
        assertFalse(service.isLoggedIn());
        assertNull(service.getJwt());
        assertNull(service.getUserToken());
    }

    @Test
    public void agendaLockHoldsUntilReleased() {
        // Each check builds a new AppPreferences, so the lock value must come from storage, not
        // from an instance field.
        assertFalse(new AppPreferences(context).getAgendaConfirmationLock());
        new AppPreferences(context).setAgendaConfirmationLock(true);
        assertTrue(new AppPreferences(context).getAgendaConfirmationLock());
        new AppPreferences(context).setAgendaConfirmationLock(false);
        assertFalse(new AppPreferences(context).getAgendaConfirmationLock());
    }

    @Test
    public void shownEventsAreKeptForIncomingJobsOnly() {
        AppPreferences prefs = new AppPreferences(context);
        prefs.addJobIdToShownEvents(1, "wait_notification");
        prefs.addJobIdToShownEvents(2, "start_notification");
        prefs.addJobIdToShownEvents(1, "finish_notification");
        // Job 1 received two events, and only the later one is reported.
        assertEquals("finish_notification", prefs.lastShownEventForJob(1));

        Job incoming = new Job();
        incoming.setId(2);
        // Only job 2 is in the incoming list, so job 1's entry is removed; fresh instances confirm
        // that the removal was stored.
        prefs.removeOldShownJobEvents(Collections.singletonList(incoming));
        assertNull(new AppPreferences(context).lastShownEventForJob(1));
        assertEquals("start_notification", new AppPreferences(context).lastShownEventForJob(2));
    }
}
