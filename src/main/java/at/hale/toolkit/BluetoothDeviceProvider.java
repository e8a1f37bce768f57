/*
 * Abstracts a remote device: its address and the creation of secure or insecure RFCOMM sockets for
 * a service UUID.
 */
package at.hale.toolkit;

import java.io.IOException;
import java.util.UUID;

public interface BluetoothDeviceProvider {

	public String getAddress();

	public BluetoothSocketProvider createRfcommSocketToServiceRecord(UUID secureUuid) throws IOException;

	public BluetoothSocketProvider createInsecureRfcommSocketToServiceRecord(UUID insecureUuid) throws IOException;

}
