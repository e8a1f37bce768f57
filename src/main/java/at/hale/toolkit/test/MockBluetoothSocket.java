package at.hale.toolkit.test;

import at.hale.toolkit.BluetoothSocketProvider;
import at.hale.toolkit.HaleDevice;
import at.hale.toolkit.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;

/**
 * A mock implementation of `BluetoothSocket` for the purpose of unit testing.
 * 
 * 
 * @see BluetoothSocketProvider
 */
public class MockBluetoothSocket implements BluetoothSocketProvider
{
	/**
	 * Queue needed internally to transmit commands from the
	 * {@link MockOutputStream} to {@link MockInputStream} which is responsible
	 * for preparing the answers. Each socket has its own.
	 */
	private final LinkedList<String> sCommandQueue = new LinkedList<String>();
	/**
	 * Simulated input stream of this mocked socket.
	 */
	private final MockInputStream sMis;
	/**
	 * Simulated output stream of this mocked socket.
	 */
	private final MockOutputStream sMos;
	/**
	 * Internal variable for storing the simulated connection state of this
	 * mock socket. Will initially be set to {@code false}, be set
	 * {@code true} by {@link #connect()}, and be set
	 * {@code false} by {@link #close()}.
	 */
	private boolean mConnected = false;

	/**
	 * Default constructor.
	 * 
	 * @param elistener
	 *            {@link MockInputStream.OnEchoChangeListener} that shall be
	 *            notified on command echo status changes done by this mock
	 *            socket.
	 * @param pListener
	 *            {@link MockInputStream.OnPowerChangeListener} that shall be
	 *            notified on power status changes done by this mock socket.
	 */
	public MockBluetoothSocket(MockInputStream.OnEchoChangeListener elistener, MockInputStream.OnPowerChangeListener pListener)
	{
		// streams must be made once and
		// then have to be stored internally
		sMis = new MockInputStream(sCommandQueue);
		sMis.elistener = elistener;
		sMis.pListener = pListener;
		sMos = new MockOutputStream(sCommandQueue);
	}

	/**
	 * @see BluetoothSocket#connect()
	 */
	@Override
	public void connect() throws IOException
	{
		Log.d("Bluetooth socket connected.");
		mConnected = true;
	}

	/**
	 * @see BluetoothSocket#isConnected()
	 */
	@Override
	public boolean isConnected()
	{
		Log.d("Bluetooth socket connection check: " + (mConnected ? "connected" : "disconnected"));
		return mConnected;
	}

	/**
	 * @see BluetoothSocket#getInputStream()
	 */
	@Override
	public InputStream getInputStream() throws IOException
	{
		return sMis;
	}

	/**
	 * @see BluetoothSocket#getOutputStream()
	 */
	@Override
	public OutputStream getOutputStream() throws IOException
	{
		return sMos;
	}

	/**
	 * @see BluetoothSocket#close()
	 */
	@Override
	public void close() throws IOException
	{
		Log.d("Bluetooth socket closed.");
		mConnected = false;
	}

	@Override
	protected void finalize()
	{
		try
		{
			super.finalize();
		}
		catch (Throwable t)
		{
		}
		sMis.elistener = null;
	}

	/**
	 * Method for setting the firmware version of this mock socket. It
	 * actually tells this to it's associated {@link MockInputStream}.
	 * 
	 * @param old
	 *            Value of the simulated firmware flag.
	 */
	public void setOldFirmware(boolean old)
	{
		sMis.setOldFirmware(old);
	}

	/**
	 * Method for setting the power state of this mock socket. It
	 * actually tells this to it's associated {@link MockInputStream}.
	 * 
	 * @param power
	 *            Value of the simulated power state.
	 */
	public void setPower(String power)
	{
		sMis.setPower(power);
	}

	/**
	 * Method for setting the taxi status of this mock socket. It actually tells
	 * this to it's associated {@link MockInputStream}.
	 * 
	 * @param taxiStatus
	 *            Value of the simulated taxi status.
	 */
	public void setTaxiStatus(HaleDevice.Status taxiStatus)
	{
		sMis.setTaxiStatus(taxiStatus);
	}

	/**
	 * Makes the mocked socket send the given data to the app.
	 * 
	 * @param rawData
	 *            Raw data to send to the app.
	 */
	public void mockData(String rawData)
	{
		Log.d("Send \"%s\".", rawData.replaceAll("", "."));
		// store the answer which shall be sent to the app
		sMis.rawData = rawData;
		// inform the MockInputStream that real data shall
		// be sent next time from the queue of available data
		sCommandQueue.add(MockInputStream.SEND_DATA);
	}

	/**
	 * Method for setting this mock socket's simulated stored trip. It
	 * actually tells this to it's associated {@link MockInputStream}.
	 * 
	 * @param storedTrip
	 *            String for representing the simulated stored trip of this
	 *            mock socket.
	 */
	public void setStoredTrip(String storedTrip)
	{
		sMis.setStoredTrip(storedTrip);
	}

	/**
	 * Method for setting the charset used in the mock answer the printer
	 * returns for its firmware version. It actually tells the charset
	 * to it's associated {@link MockInputStream}.
	 * 
	 * @param charset
	 *            A string that represents the charset to set.
	 */
	public void setPrinterCharset(String charset)
	{
		sMis.setPrinterCharset(charset);
	}

	/**
	 * Method for setting if this mock printer shall do command echo. It 
	 * actually tells this to it's associated {@link MockInputStream}.
	 * 
	 * 
	 * @param echo
	 *            true if the printer shall do command echo, false if not.
	 */
	public void setEcho(boolean echo)
	{
		sMis.setEcho(echo);
	}

	/**
	 * Method for setting this mock printer to indicate out of paper or recover
	 * from that situation. It actually tells this to it's associated
	 * {@link MockInputStream}.
	 * 
	 * @param out
	 *            true if the mock printer shall indicate out of paper, false
	 *            if not.
	 */
	public void setOutOfPaper(boolean out)
	{
		sMis.setOutOfPaper(out);
	}
}
