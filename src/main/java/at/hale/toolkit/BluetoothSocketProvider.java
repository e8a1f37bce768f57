/*
 * Abstracts a connectable stream socket, so connection logic can run against the platform socket
 * or another implementation.
 */
package at.hale.toolkit;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface BluetoothSocketProvider {

	public void connect() throws IOException;

	public boolean isConnected();

	public InputStream getInputStream() throws IOException;

	public OutputStream getOutputStream() throws IOException;

	public void close() throws IOException;

}
