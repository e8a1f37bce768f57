/*
 * Wraps a platform BluetoothDevice behind BluetoothDeviceProvider and turns each RFCOMM socket it
 * creates into an AndroidBluetoothSocket.
 */
package at.hale.toolkit;

import android.bluetooth.BluetoothDevice;

import java.io.IOException;
import java.util.UUID;

public class AndroidBluetoothDevice implements BluetoothDeviceProvider {

	private final BluetoothDevice mBluetoothDevice;

	public AndroidBluetoothDevice(BluetoothDevice bluetoothDevice) {
		mBluetoothDevice = bluetoothDevice;
	}

	public String getAddress() {
		return mBluetoothDevice.getAddress();
	}

	public BluetoothSocketProvider createRfcommSocketToServiceRecord(UUID secureUuid) throws IOException {
		// Passing true marks the socket as secure, so a failed connect falls back to the secure
		// reflected method; the insecure variant below passes false.
		return new AndroidBluetoothSocket(mBluetoothDevice.createRfcommSocketToServiceRecord(secureUuid), true);
	}

	public BluetoothSocketProvider createInsecureRfcommSocketToServiceRecord(UUID insecureUuid) throws IOException {
		return new AndroidBluetoothSocket(mBluetoothDevice.createInsecureRfcommSocketToServiceRecord(insecureUuid), false);
	}

}
