/*
 * Runs the Cordic service end to end against the stub server for driver 11. The test logs in, sets
 * a known AVAILABLE status and pairs a single fake meter. A refresh_profile push then stores the
 * company's CORDIC setting, and a rebuilt MainActivity starts the service. The test writes byte
 * frames into the meter's socket and waits until the server and the local preferences agree on
 * each status those frames produce.
 */
package com.evladex.chauffeur.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.ParcelUuid;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.UUID;

/**
 * The Cordic taximeter the company names: the main screen starts its service, which connects to the bonded "CORSA"
 * device (Robolectric's Bluetooth device and socket), and the status bytes the meter sends become the driver's status
 * on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CordicBluetoothServiceTest {

    /**
     * Reads driver 11's current status from the stub server and rethrows any IOException
     * unchecked, so the method declares no checked exception.
     */
    private static int serverStatus() {
        try {
            return ServerState.driver(11).get("status").getAsInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void theTaximetersStatusBytesBecomeTheDriversStatus() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        // Starts from AVAILABLE so that the meter's first frame makes a visible change to
        // UNAVAILABLE.
        DriverStatusManager.getInstance().updateDriverStatus(main, new DriverStatus(main, DriverStatus.AVAILABLE));
        // Waits until both the server and PreferenceService hold AVAILABLE, so the later waits can
        // only pass through the meter's effect.
        assertTrue(Wait.until(() -> serverStatus() == DriverStatus.AVAILABLE
                && new PreferenceService(main).getDriverStatus() == DriverStatus.AVAILABLE));

        // the meter, bonded to the phone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The device advertises this UUID, and the socket fetched below is looked up with it, so
        // the two must match.
        UUID serial = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
        BluetoothDevice meter = ShadowBluetoothDevice.newInstance("00:06:66:00:00:08");
        shadowOf(meter).setName("CORSA 12");
        shadowOf(meter).setUuids(new ParcelUuid[]{new ParcelUuid(serial)});
        // The bonded set holds only this one device, named "CORSA 12".
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(meter));

        // the office sets up the taximeter and has the profile refreshed; the main screen, opened again, starts it
        ServerState.setCompanySetting("bluetooth_driver_status_device_type", "CORDIC");
        // The push makes the app fetch the profile again, which carries the company setting just
        // set on the server.
        new NotificationsManager(main).handlePush(NotificationModel.create("{\"type\":\"refresh_profile\"}"));
        // The setting must be stored locally before a new main screen is built, since the next
        // steps expect that screen to start the Cordic service.
        assertTrue(Wait.until(() -> "CORDIC".equals(new AppPreferences(main).getSaasCompagny().bluetooth_driver_status_device_type)));
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = Started.service(CordicBluetoothService.class, 2);
        assertNotNull(start);
        // Only create() runs here, not startCommand.
        CordicBluetoothService service = Robolectric.buildService(CordicBluetoothService.class, start).create().get();
        try {
            // Bytes written to this feeder become readable from the input stream of the socket the
            // device returns for the UUID, which stands in for what the meter sends.
            OutputStream meterSends = shadowOf(meter.createRfcommSocketToServiceRecord(serial)).getInputStreamFeeder();
            // The test expects this frame to end with the driver UNAVAILABLE; flush pushes it out
            // before the wait begins.
            meterSends.write(new byte[]{0x00, (byte) 0xA0, 0x00, 0x60, 0x03});
            meterSends.flush();
            // The status must change in both places: on the server and in the local preferences.
            assertTrue(Wait.until(() -> serverStatus() == DriverStatus.UNAVAILABLE
                && new PreferenceService(main).getDriverStatus() == DriverStatus.UNAVAILABLE));
            // The second frame should bring the driver back to AVAILABLE.
            meterSends.write(new byte[]{(byte) 0xA0, 0x01, 0x5F, 0x03});
            meterSends.flush();
            assertTrue(Wait.until(() -> serverStatus() == DriverStatus.AVAILABLE
                && new PreferenceService(main).getDriverStatus() == DriverStatus.AVAILABLE));
            // DriverStatusManager must also report AVAILABLE, not only the server and the
            // preferences.
            assertEquals(DriverStatus.AVAILABLE, DriverStatusManager.getInstance().getCurrentDriverStatus(main).code);
        } finally {
            // Destroys the service in finally, so it is stopped even when a wait fails.
            service.onDestroy();
        }
    }
}
