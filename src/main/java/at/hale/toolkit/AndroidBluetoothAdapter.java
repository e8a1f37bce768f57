/*
 * Wraps the platform BluetoothAdapter behind BluetoothAdapterProvider and hands out remote devices
 * wrapped as AndroidBluetoothDevice.
 */
package at.hale.toolkit;

import android.bluetooth.BluetoothAdapter;

public class AndroidBluetoothAdapter implements BluetoothAdapterProvider {

	private final BluetoothAdapter mAdapter;

	public AndroidBluetoothAdapter() {
		// getDefaultAdapter returns null on hardware without Bluetooth, so later calls would then
		// fail.
		this(BluetoothAdapter.getDefaultAdapter());
	}

	public AndroidBluetoothAdapter(BluetoothAdapter adapter) {
		mAdapter = adapter;
	}

	public BluetoothDeviceProvider getRemoteDevice(String address) {
		return new AndroidBluetoothDevice(mAdapter.getRemoteDevice(address));
	}

	public boolean cancelDiscovery() {
		return mAdapter.cancelDiscovery();
	}

}
