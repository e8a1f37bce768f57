package at.hale.toolkit.test;

import at.hale.toolkit.BluetoothAdapterProvider;
import at.hale.toolkit.BluetoothDeviceProvider;
import at.hale.toolkit.HaleDevice;
import at.hale.toolkit.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A mock implementation of `BluetoothAdapter` for the purpose of unit testing.
 * 
 * 
 * @see BluetoothAdapterProvider
 */
public class MockBluetoothAdapter implements BluetoothAdapterProvider
{
	/**
	 * Map for storing the {@link MockBluetoothDevice mock Bluetooth devices}
	 * that have already been created.
	 */
	private final Map<String, MockBluetoothDevice> mMbds = new HashMap<String, MockBluetoothDevice>();

	/**
	 * @see BluetoothAdapter#getRemoteDevice(String)
	 */
	@Override
	public BluetoothDeviceProvider getRemoteDevice(String address)
	{
		if (!mMbds.containsKey(address))
		{
			mMbds.put(address, new MockBluetoothDevice(address));
		}
		return mMbds.get(address);
	}

	/**
	 * @see BluetoothAdapter#cancelDiscovery()
	 */
	@Override
	public boolean cancelDiscovery()
	{
		Log.d("Bluetooth discovery canceled.");
		return true;
	}

	/**
	 * Method for setting the {@code failSocketConnection} property of a mock
	 * Bluetooth device to a given value.
	 * 
	 * @param deviceId
	 *            Address property of the device to set the property for.
	 * @param value
	 *            Value of the mock property.
	 */
	public void setFailSocketConnection(String deviceId, boolean value)
	{
		mMbds.get(deviceId).failSocketConnection = value;
	}

	/**
	 * Method for setting the {@code hasOldFirmware} property of a Bluetooth
	 * device to a given value, which enables the functionality to simulate
	 * different firmware versions.
	 * 
	 * @param deviceId
	 *            Address property of the device to set the property for.
	 * @param hasOldFirmware
	 *            Value of the mock property.
	 */
	public void setOldFirmware(String deviceId, boolean hasOldFirmware)
	{
		mMbds.get(deviceId).setOldFirmware(hasOldFirmware);
	}

	/**
	 * Sets the devices' taxi status to a given value.
	 * 
	 * @param deviceId
	 *            Identifier of the device.
	 * @param taxiStatus
	 *            Taxi status value to set to the device instance.
	 */
	public void setTaxiStatus(String deviceId, HaleDevice.Status taxiStatus)
	{
		mMbds.get(deviceId).setTaxiStatus(taxiStatus);
	}

	/**
	 * Causes the device to return the given string as response to the next
	 * request.
	 * 
	 * @param deviceId
	 *            Identifier of the device.
	 * @param response
	 *            Mocked (raw) answer from the device.
	 */
	public void mockData(String deviceId, String response)
	{
		mMbds.get(deviceId).mockData(response);
	}

	/**
	 * Method for setting a {@link HaleDevice}'s simulated stored trip.
	 * 
	 * @see MockBluetoothDevice#setStoredTrip(String)
	 * 
	 * @param deviceId
	 *            ID of the {@link HaleDevice} to set the trip for.
	 * @param rawData
	 *            Raw data representing the trip to be buffered on the
	 *            {@link HaleDevice}.
	 */
	public void setStoredTrip(String deviceId, String rawData)
	{
		this.mMbds.get(deviceId).setStoredTrip(rawData);
	}

	/**
	 * Method for setting the charset used in the mock answer the printer
	 * returns for its firmware version.
	 * 
	 * @see MockBluetoothDevice#setPrinterCharset(String)
	 * 
	 * @param deviceId
	 *            ID of the {@link HaleDevice} that represents the printer to
	 *            set.
	 * @param charset
	 *            A string that represents the charset to set.
	 */
	public void setPrinterCharset(String deviceId, String charset)
	{
		this.mMbds.get(deviceId).setPrinterCharset(charset);
	}

	/**
	 * Method for setting if a mock connected printer shall do command echo.
	 * Will be ignored/has undefined result if the affected printer does not
	 * yet exist.
	 * 
	 * @param deviceId
	 *            A string that represents the printer to set.
	 * @param echo
	 *            true if the mock printer shall do command echo, false if not.
	 */
	public void setEcho(String deviceId, boolean echo)
	{
		this.mMbds.get(deviceId).setEcho(echo);
	}

	/**
	 * Method for setting a mock printer to indicate out of paper or recover
	 * from that situation. Will be ignored/has undefined result if the
	 * affected printer does not yet exist.
	 * 
	 * @param deviceId
	 *            A string that represents the printer to be set.
	 * @param out
	 *            true if the mock printer shall indicate out of paper, false
	 *            if not.
	 * 
	 */
	public void setOutOfPaper(String deviceId, boolean out)
	{
		this.mMbds.get(deviceId).setOutOfPaper(out);
	}
}
