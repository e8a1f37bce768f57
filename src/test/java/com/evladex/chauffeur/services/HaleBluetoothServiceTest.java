/*
 * Checks the HALE service with the same login and profile steps as for Cordic. After the status is
 * fixed at AVAILABLE, the HALE setting is stored and a rebuilt MainActivity starts
 * HaleBluetoothService. The test builds its own Taximeter over the toolkit's MockBluetoothAdapter
 * and registers the service as its status listener. Changing the mock's taxi status from HIRED to
 * STOPPED should move the driver from UNAVAILABLE to AVAILABLE on the server and in the
 * preferences.
 */
package com.evladex.chauffeur.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.model.NotificationModel;
import com.evladex.chauffeur.notifications.NotificationsManager;
import com.evladex.chauffeur.utils.DriverStatusManager;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.stubserver.ServerState;
import com.evladex.testing.Started;
import com.evladex.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import at.hale.toolkit.HaleDevice;
import at.hale.toolkit.HaleTestCase;
import at.hale.toolkit.Settings;
import at.hale.toolkit.Taximeter;
import at.hale.toolkit.test.MockBluetoothAdapter;

/**
 * The HALE taximeter the company names: the main screen starts its service, and the meter's hire state, from the
 * toolkit's mock device, becomes the driver's status on the server (hired: unavailable, stopped: available).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HaleTestCase.RealSleepSystemClock.class)
public class HaleBluetoothServiceTest {

    /**
     * The same address registers the mock device, sets its status and addresses the Taximeter, so
     * all three must match.
     */
    private static final String ADDRESS = "00:06:66:00:00:07";

    /**
     * Unlike the Cordic test, exceptions propagate; Wait.until takes a Callable, which may throw.
     */
    private static int serverStatus() throws Exception {
        return ServerState.driver(11).get("status").getAsInt();
    }

    @Test
    public void theTaximetersHireStateBecomesTheDriversStatus() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        DriverStatusManager.getInstance().updateDriverStatus(main, new DriverStatus(main, DriverStatus.AVAILABLE));
        assertTrue(Wait.until(() -> serverStatus() == DriverStatus.AVAILABLE
                && new PreferenceService(main).getDriverStatus() == DriverStatus.AVAILABLE));

        // the office sets up the taximeter and has the profile refreshed; the main screen, opened again, starts it
        ServerState.setCompanySetting("bluetooth_driver_status_device_type", "HALE");
        new NotificationsManager(main).handlePush(NotificationModel.create("{\"type\":\"refresh_profile\"}"));
        assertTrue(Wait.until(() -> "HALE".equals(new AppPreferences(main).getSaasCompagny().bluetooth_driver_status_device_type)));
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = Started.service(HaleBluetoothService.class, 2);
        assertNotNull(start);
        HaleBluetoothService service = Robolectric.buildService(HaleBluetoothService.class, start).create().get();
        // The static flag shows that create() alone has the service counted as running.
        assertTrue(HaleBluetoothService.serviceRunning);

        // the meter, as the toolkit's mock device answers
        Settings.set(Settings.POLLING_INTERVAL, 300);
        MockBluetoothAdapter bluetooth = new MockBluetoothAdapter();
        // Asks the mock for the device at ADDRESS before its taxi status is set.
        bluetooth.getRemoteDevice(ADDRESS);
        bluetooth.setTaxiStatus(ADDRESS, HaleDevice.Status.HIRED);
        // The Taximeter uses the service as its context, and the listener added next is what
        // routes the meter's status changes to the service.
        Taximeter taximeter = new Taximeter(service, bluetooth, ADDRESS);
        taximeter.addOnStatusChangeListener(service);
        taximeter.connect(false);
        try {
            // HIRED must end with the driver UNAVAILABLE, on the server and locally.
            assertTrue(Wait.until(() -> serverStatus() == DriverStatus.UNAVAILABLE
                && new PreferenceService(main).getDriverStatus() == DriverStatus.UNAVAILABLE));
            // Switching the mock to STOPPED is picked up by the Taximeter's polling and should
            // give AVAILABLE.
            bluetooth.setTaxiStatus(ADDRESS, HaleDevice.Status.STOPPED);
            assertTrue(Wait.until(() -> serverStatus() == DriverStatus.AVAILABLE
                && new PreferenceService(main).getDriverStatus() == DriverStatus.AVAILABLE));
            assertEquals(DriverStatus.AVAILABLE, DriverStatusManager.getInstance().getCurrentDriverStatus(main).code);
        } finally {
            // Closes the meter and then destroys the service in finally, so both end even if a
            // wait fails.
            taximeter.close();
            service.onDestroy();
        }
    }
}
