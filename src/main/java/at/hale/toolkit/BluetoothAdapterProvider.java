/*
 * Abstracts the adapter calls the toolkit needs, so the platform class can be swapped.
 */
package at.hale.toolkit;

public interface BluetoothAdapterProvider {

	public BluetoothDeviceProvider getRemoteDevice(String address);

	public boolean cancelDiscovery();

}
