/*
 * Connects to a paired taximeter and a paired printer, and turns taximeter trip states into driver
 * availability events. onCreate scans the bonded devices by name, then creates, subscribes and
 * connects a Taximeter and a Printer for the matches it found. Both devices report to the same
 * onStatusChange, which posts a sticky BluetoothStatusChangedEvent on the main thread. onDestroy
 * clears the static running flag and closes whichever devices were created.
 */
package com.evladex.chauffeur.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import at.hale.toolkit.HaleDevice;
import at.hale.toolkit.Printer;
import at.hale.toolkit.Taximeter;

import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.chauffeur.model.eventbus.BluetoothStatusChangedEvent;

import java.util.Set;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class HaleBluetoothService extends Service implements HaleDevice.OnStatusChangeListener {

    private Taximeter mTaximeter;
    private Printer mPrinter;

    public static Boolean serviceRunning = false;

    public HaleBluetoothService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        serviceRunning = true;

        BluetoothDevice FDS = null;
        BluetoothDevice TPD = null;

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Get a set of currently paired devices
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

        // If several bonded devices match the same pattern, the last one in the set's iteration
        // order wins.
        for (BluetoothDevice device : pairedDevices) {
            Pattern FDSPattern = Pattern.compile("^HALE.*FDS.*", Pattern.CASE_INSENSITIVE);
            Pattern TPDPattern = Pattern.compile("^HALE.*TPD.*", Pattern.CASE_INSENSITIVE);
            String name = device.getName();
            if (name == null) {
                continue;
            }
            // Both patterns require a case-insensitive start of "HALE". A name containing both
            // "FDS" and "TPD" is taken as the taximeter only, because of the else.
            if (FDSPattern.matcher(name).matches()) {
                FDS = device;
            } else if (TPDPattern.matcher(name).matches()) {
                TPD = device;
            }
        }

        // Each device is set up only when it was found, so either field may stay null; onDestroy
        // checks for that.
        if (FDS != null) {
            mTaximeter = new Taximeter(this, FDS);
            mTaximeter.addOnStatusChangeListener(this);
            mTaximeter.connect(true);
        }

        if (TPD != null) {
            mPrinter = new Printer(this, TPD);
            mPrinter.addOnStatusChangeListener(this);
            mPrinter.connect(true);
        }
    }

    @Override
    public void onStatusChange(HaleDevice device, HaleDevice.Status status) {
        Log.d("HALE", "Status change " + status.toString());
        // Only two statuses are forwarded: HIRED becomes UNAVAILABLE and STOPPED becomes
        // AVAILABLE. Every other status is only logged. The reporting device is not checked.
        if (status == HaleDevice.Status.HIRED || status == HaleDevice.Status.STOPPED) {
            final int driverStatus = status == HaleDevice.Status.HIRED ? DriverStatus.UNAVAILABLE : DriverStatus.AVAILABLE;
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().postSticky(new BluetoothStatusChangedEvent(driverStatus));
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        serviceRunning = false;
        if (mTaximeter != null) {
            mTaximeter.close();
        }

        if (mPrinter != null) {
            mPrinter.close();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
