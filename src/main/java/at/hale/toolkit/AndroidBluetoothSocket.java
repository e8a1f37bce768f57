/*
 * Adapts a platform BluetoothSocket to BluetoothSocketProvider. connect() first tries the given
 * socket; if that fails, it opens a replacement on RFCOMM channel 1 through a device method found
 * by reflection, and every later call uses the replacement. The secure flag picks which of the two
 * reflected methods is looked up.
 */
package at.hale.toolkit;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndroidBluetoothSocket implements BluetoothSocketProvider {

	private final boolean mSecure;
	/**
	 * Not final because a successful fallback in connect replaces it; the streams and close always
	 * use the current socket.
	 */
	private BluetoothSocket mBluetoothSocket;

	public AndroidBluetoothSocket(BluetoothSocket bluetoothSocket, boolean isSecure) {
		mBluetoothSocket = bluetoothSocket;
		mSecure = isSecure;
	}

	public void connect() throws IOException {
		try {
			try {
				mBluetoothSocket.connect();
			} catch (NullPointerException e) {
				// Wrapping sends a null pointer inside connect down the same IOException path that
				// triggers the fallback.
				throw new IOException(e);
			}
		} catch (IOException e) {
			// Fall back to the hidden createRfcommSocket methods on channel 1
			BluetoothDevice bluetoothDevice = mBluetoothSocket.getRemoteDevice();
			BluetoothSocket fallbackSocket = null;
			try {
				Class<?> clazz = bluetoothDevice.getClass();
				Class<?>[] parameterTypes = new Class<?>[] { Integer.TYPE };
				// Looked up by name at run time, so a method the platform lacks ends in
				// NoSuchMethodException, and the first error is rethrown.
				Method methodName = clazz.getMethod(mSecure ? "createRfcommSocket" : "createInsecureRfcommSocket", parameterTypes);
				BluetoothSocket socket = (BluetoothSocket) methodName.invoke(bluetoothDevice, Integer.valueOf(1));
				try {
					// An IOException here is not caught below and leaves connect directly in place
					// of the first error.
					socket.connect();
				} catch (IllegalArgumentException e1) {
				}
				fallbackSocket = socket;
			} catch (NoSuchMethodException e1) {
			} catch (IllegalAccessException e1) {
			} catch (IllegalArgumentException e1) {
			} catch (InvocationTargetException e1) {
			} catch (NullPointerException e1) {
			}
			// A null result from invoke makes socket.connect throw a NullPointerException, which
			// leaves fallbackSocket null, so the first failure is rethrown.
			if (fallbackSocket != null) {
				mBluetoothSocket = fallbackSocket;
			} else {
				throw e;
			}
		}
	}

	public boolean isConnected() {
		// BluetoothSocket.isConnected exists only from API level 14, so older platforms report
		// true unconditionally.
		if (Build.VERSION.SDK_INT < 14) {
			return true;
		}
		return mBluetoothSocket.isConnected();
	}

	public InputStream getInputStream() throws IOException {
		return mBluetoothSocket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return mBluetoothSocket.getOutputStream();
	}

	public void close() throws IOException {
		mBluetoothSocket.close();
	}

	@Override
	public void finalize() {
		try {
			super.finalize();
		} catch (Throwable t) {
		}
		try {
			close();
		} catch (IOException e) {
		}
	}
}
