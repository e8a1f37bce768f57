/*
 * Turns a JSON payload into an event whose value is a device type string, for comparison with the
 * CORDIC and HALE constants. create logs malformed JSON and returns null, and Gson also yields
 * null for a null or empty payload, so callers must check for null.
 */
package com.evladex.chauffeur.notifications.events;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class BluetoothDriverStatusDeviceTypeEvent {

    private static final String TAG = BluetoothDriverStatusDeviceTypeEvent.class.getSimpleName();


    public String value;

    public static final String CORDIC_BLUETOOTH_DEVICE_TYPE = "CORDIC";
    public static final String HALE_BLUETOOTH_DEVICE_TYPE = "HALE";

    public static BluetoothDriverStatusDeviceTypeEvent create(String data) {
        BluetoothDriverStatusDeviceTypeEvent event = null;
        try {
            event = new Gson().fromJson(data, BluetoothDriverStatusDeviceTypeEvent.class);
        } catch (JsonSyntaxException e) {
            Log.d(TAG, "Could not make map from string : " + data);
        }
        return event;
    }
}
