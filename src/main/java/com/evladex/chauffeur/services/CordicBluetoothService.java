/*
 * Keeps a set of connections to paired Bluetooth devices whose names start with a fixed prefix,
 * and reports their status changes to the rest of the app. The check runs when the service is
 * created and then repeats every 10 seconds while the static running flag is true. Each
 * CordicService receives this service as its listener. Status values come back through
 * onStatusChanged and are posted as sticky BluetoothStatusChangedEvent objects on the main thread.
 * onDestroy clears the flag and stops all connection threads.
 */
package com.evladex.chauffeur.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelUuid;

import com.evladex.chauffeur.listeners.BluetoothStatusChangedListener;
import com.evladex.chauffeur.model.cordic.CordicService;
import com.evladex.chauffeur.model.eventbus.BluetoothStatusChangedEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CordicBluetoothService extends Service implements BluetoothStatusChangedListener {

    /**
     * Static, so it is shared with any code that checks whether the service is alive; the delayed
     * re-check reads it before rescheduling itself.
     */
    public static Boolean serviceRunning = false;
    private static final String TAG = CordicBluetoothService.class.getSimpleName();
    public static final String BLUETOOTH_DEVICE_NAME_PREFIX = "CORSA";

    private ArrayList<CordicService> mCordicServices;

    public CordicBluetoothService() {
        mCordicServices = new ArrayList<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceRunning = true;
        updateCordicDevice();
    }

    private void updateCordicDevice() {
        // Services that are no longer connected are removed first, so an emptied list can be
        // rebuilt below.
        for (Iterator<CordicService> iterator = mCordicServices.iterator(); iterator.hasNext(); ) {
            CordicService deviceService = iterator.next();
            if (!deviceService.isConnected()) {
                iterator.remove();
            }
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The rebuild happens only when no connected service is left: if one of three services is
        // still connected, the other two are dropped and not recreated until that last one
        // disconnects too.
        if (mCordicServices.size() == 0 && bluetoothAdapter != null) {
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

            if (pairedDevices.size() > 0) {
                // There are paired devices. Create a service for each UUID of every Cordic device.
                for (BluetoothDevice device : pairedDevices) {
                    if (device.getName() != null && device.getName().startsWith(BLUETOOTH_DEVICE_NAME_PREFIX)) {
                        ParcelUuid[] deviceUuids = device.getUuids();
                        // A device reporting no UUIDs (null array) gets no service; a device with
                        // two UUIDs gets two.
                        for (int i = 0; deviceUuids != null && i < deviceUuids.length; ++i) {
                            mCordicServices.add(new CordicService(device, deviceUuids[i].getUuid(), this));
                        }
                    }
                }
            }

            bluetoothAdapter.cancelDiscovery();
        }

        // The Handler is bound to the calling thread's looper; the first call comes from onCreate,
        // so every re-check runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once onDestroy has cleared the flag, a pending re-check does nothing, and the
                // loop ends.
                if (serviceRunning) {
                    updateCordicDevice();
                }
            }
        }, 10000);
    }

    @Override
    public void onDestroy() {
        serviceRunning = false;
        for (CordicService cordicService : mCordicServices) {
            cordicService.cancelAllThread();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStatusChanged(final int newStatus) {
        // Callbacks may arrive on a connection thread, so the event is posted from the main
        // looper; sticky posting lets subscribers that register later still get the latest status.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(new BluetoothStatusChangedEvent(newStatus));
            }
        });
    }
}
