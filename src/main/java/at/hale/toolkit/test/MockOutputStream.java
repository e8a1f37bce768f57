package at.hale.toolkit.test;

import at.hale.toolkit.Log;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.LinkedList;

/**
 * An instance of this class is returned by the
 * {@link MockBluetoothSocket#getOutputStream()} method of a
 * {@link MockBluetoothSocket} instance. Each write is taken as one command
 * and queued for the {@link MockInputStream}, which answers it.
 * 
 * 
 * @see OutputStream
 */
public class MockOutputStream extends OutputStream
{
	/**
	 * Bytes are passed on one to one as characters.
	 */
	private static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
	/**
	 * Queue of the commands that the {@link MockInputStream} answers.
	 */
	private final LinkedList<String> mCommandQueue;

	/**
	 * Default constructor.
	 * 
	 * @param commandQueue
	 *            Queue of the commands to answer.
	 */
	public MockOutputStream(LinkedList<String> commandQueue)
	{
		mCommandQueue = commandQueue;
	}

	/**
	 * @see OutputStream#write(int)
	 */
	@Override
	public void write(int oneByte)
	{
		write(new byte[] { (byte) oneByte }, 0, 1);
	}

	/**
	 * @see OutputStream#write(byte[], int, int)
	 */
	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		String command = new String(buffer, offset, count, ISO_8859_1);
		Log.d("Received %d bytes.", count);
		synchronized (mCommandQueue)
		{
			mCommandQueue.add(command);
		}
	}
}
