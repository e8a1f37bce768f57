/*
 * Callback contract for a change of Bluetooth status, passed as an int.
 */
package com.evladex.chauffeur.listeners;

public interface BluetoothStatusChangedListener {

    void onStatusChanged(int bluetoothStatus);
}
