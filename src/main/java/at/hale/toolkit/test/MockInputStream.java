package at.hale.toolkit.test;

import at.hale.toolkit.Commands;
import at.hale.toolkit.HaleDevice;
import at.hale.toolkit.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An instance of this class is returned by the
 * {@link MockBluetoothSocket#getInputStream()} method of a
 * {@link MockBluetoothSocket} instance.
 * 
 * 
 * @see InputStream
 */
public class MockInputStream extends InputStream
{
	/**
	 * Callback for updating a mocked device networking module's power mode to
	 * the application.
	 * 
	 * 
	 */
	public interface OnPowerChangeListener
	{
		/**
		 * Callback for if the power mode of the mocked device networking module
		 * has changed.
		 * 
		 * @param mode
		 *            New power mode of the mocked device networking module.
		 */
		public abstract void onPowerChange(String mode);
	}

	/**
	 * Callback for updating a mocked device networking module's command echo
	 * state to the application.
	 * 
	 * 
	 */
	public interface OnEchoChangeListener
	{
		/**
		 * Callback for if the state of the mocked device networking module
		 * has changed between not doing/doing command echo.
		 * 
		 * @param echo
		 *            New command echo task state of the mocked device networking
		 *            module.
		 */
		public abstract void onEchoChange(boolean echo);
	}

	/**
	 * Placeholder answer that is replaced by the current power mode.
	 */
	private static final String CURRENT_POWER = "**CURRENT_POWER**";
	/**
	 * This special command instructs {@link #read()} to send the raw data to
	 * the app instead of answering to any app command.
	 */
	public static final String SEND_DATA = "test-SEND_DATA";
	/**
	 * An empty trip store, returned as a response to the eponymous command.
	 */
	private static final String EMPTY_TRIP_STORE = new String(new int[]
	{ 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 231 }, 0, 20);
	/**
	 * Data sent to the app by {@link #read()} when {@link #SEND_DATA} is
	 * queued, without any corresponding command from the app.
	 */
	public String rawData = "1234567890123456789012";
	/**
	 * Current power mode.
	 */
	private String mPower = "4";
	/**
	 * Listener for power changes to take of dynamically to the callback.
	 */
	public OnPowerChangeListener pListener;
	/**
	 * Listener for command echo status changes to take of dynamically to the
	 * callback.
	 */
	public OnEchoChangeListener elistener;
	/**
	 * Associates mocked commands with the mocked answers.
	 */
	private final Map<String, String> mAnswers = new HashMap<String, String>()
	{
		private static final long serialVersionUID = -6180432821125854296L;

		{
			put("$$$", "CMD\r\n");
			put("G&\r", new String(new char[] { '0', '0', '4', '0' }));
			put("V\r", "Ver 4.77 RN-42 01/05/10\r\r(c) Roving Networks");
			put("GY\r", CURRENT_POWER);
			put("SY,([\\dabcdefABCDEF]{4})\r", "AOK\r\n");
			put("R,1\r", "Reboot!\r\n");
			put("\r", "?\r\n");
			put("U,1200,N\r", "AOK\r\n");
			put("U,2400,N\r", "AOK\r\n");
			put("GT\r", "60\r\n");
			put("ST,60\r", "AOK\r\n");
			put("---\r", "END\r\n");
			put(Commands.GET_TAXI_STATUS_VIA_PRINTER, "1");
			put(Commands.GET_STORED_TRIP, EMPTY_TRIP_STORE);
			put(Commands.GREET_PRINTER, "");
			put(Commands.GET_PRINTER_VERSION, new String(new char[] { 4, '!', 19, 'D', 'E', '0', 'T', 'P', 'D', '0', '1', ' ', 11, 2, 7, 224 }));
			put(Commands.CHECK_PAPER, new String(new char[] { 0 }));
			put(Commands.GET_BUFFER_SIZE, new String(new char[] { 250 }));
		}
	};
	/**
	 * Hale commands this mock shall mock command echo on. If the Hale command
	 * is in the {@link List} here, it does command echo when it is sent to
	 * this mock and the mock is set to do command echo.
	 */
	private final List<String> mShallEcho = new ArrayList<String>()
	{
		private static final long serialVersionUID = -6677241649439691710L;

		{
			add(Commands.GET_TAXI_STATUS_VIA_PRINTER);
			add(Commands.GET_STORED_TRIP);
			add(Commands.GREET_PRINTER);
			add(Commands.GET_PRINTER_VERSION);
			add(Commands.CHECK_PAPER);
			add(Commands.GET_BUFFER_SIZE);
		}
	};
	/**
	 * Variable if this mock shall do command echo for commands contained in
	 * {@link #mShallEcho}.
	 */
	private boolean mEcho = false;
	/**
	 * Keeps record of which character of the most recent answer has been read.
	 */
	private int responseIndex = -1;
	/**
	 * Queue of commands sent to the mock that are still to be answered.
	 */
	private final LinkedList<String> mCommandQueue;

	/**
	 * Default constructor.
	 * 
	 * @param commandQueue
	 *            Queue of the commands to answer.
	 */
	public MockInputStream(LinkedList<String> commandQueue)
	{
		mCommandQueue = commandQueue;
	}

	/**
	 * @see InputStream#available()
	 */
	@Override
	public int available()
	{
		return mCommandQueue.size();
	}

	/**
	 * @see InputStream#close()
	 */
	@Override
	public void close()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @see InputStream#mark(int)
	 */
	@Override
	public void mark(int readLimit)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @see InputStream#markSupported()
	 */
	@Override
	public boolean markSupported()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @see InputStream#read()
	 */
	@Override
	public int read() throws IOException
	{
		if (mCommandQueue.size() > 0)
		{
			// get the first in the queue
			String lastCommand = mCommandQueue.getFirst();
			// echo the command only if BOTH of the following are true:
			// - this mock is set to do command echo
			// - this command is declared to be echoed in mShallEcho
			boolean doEcho = (mEcho && mShallEcho.contains(lastCommand));
			// find matching mocked answer
			int result = -1;
			String rawResponse = null;
			if (lastCommand.equals(Commands.TURN_OFF_ECHO))
			{
				// turn off command echo - this succeeds always
				mEcho = false;
				rawResponse = Commands.RES_TURN_OFF_ECHO;
				if (elistener != null)
				{
					// callback to the application
					elistener.onEchoChange(mEcho);
				}
			}
			else if (lastCommand.equals(MockInputStream.SEND_DATA))
			{
				// send whatever is in raw data to the app
				rawResponse = rawData;
			}
			else if (mAnswers.containsKey(lastCommand))
			{
				// known command - just answer it
				rawResponse = mAnswers.get(lastCommand);
			}
			else
			{
				for (String c : mAnswers.keySet())
				{
					// try the keys as patterns; a match sets the power
					// mode and reports it to the callback
					Matcher m = Pattern.compile(c).matcher(lastCommand);
					if (m.matches())
					{
						mPower = m.group(1).replaceAll("^0+(?=.)", "");
						rawResponse = mAnswers.get(c);
						if (pListener != null)
						{
							pListener.onPowerChange(mPower);
						}
						break;
					}
				}
				if (rawResponse == null)
				{
					// unknown command: assume printing and answer nothing
					Log.d("Unknown command \"%s\" to mock! Assume printing.", lastCommand);
					rawResponse = "";
				}
			}
			if (rawResponse.equals(CURRENT_POWER))
			{
				// respond with current power
				rawResponse = mPower + "\r\n";
			}

			// +1 because of the character to be sent in this read()-call
			responseIndex++;

			// calculate length of the next response
			int sentLength = rawResponse.length() + (doEcho ? lastCommand.length() : 0);

			if (responseIndex >= sentLength)
			{
				// no more characters of the response are pending
				result = -1;
			}
			else
			{
				// the returned command is either the queried one
				// or a response, so just return correspondingly
				if (doEcho && responseIndex >= lastCommand.length())
				{
					// we did exceed the characters the command echo
					// could return, so the next characters are the
					// actual response
					result = rawResponse.charAt(responseIndex - lastCommand.length());
				}
				else if (doEcho)
				{
					// figure out which character of the command
					// we should send to the app as a next character
					result = lastCommand.charAt(responseIndex);
				}
				else
				{
					// figure out which character of the response
					// we should send to the app as a next character
					result = rawResponse.charAt(responseIndex);
				}
			}
			// remove the command from the queue once its
			// last character has been sent
			if (responseIndex >= sentLength - 1)
			{
				mCommandQueue.removeFirst();
				// reset the index of the next char to send
				responseIndex = -1;
			}
			Log.d("Responded with 0x%02x/%s for command \"%s\".", result, result > 31 && result < 127 ? new String(new char[] {(char) result}, 0, 1) : ".", lastCommand);
			return result;
		}
		return -1;
	}

	/**
	 * @see InputStream#read(byte[], int, int)
	 */
	@Override
	public int read(byte[] buffer, int offset, int length)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @see InputStream#reset()
	 */
	@Override
	public synchronized void reset()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @see InputStream#skip(long)
	 */
	@Override
	public long skip(long byteCount)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Sets the simulated firmware version of the device. If it is set to old
	 * firmware, the mocked device module answers with an old firmware
	 * version, otherwise with a newer one.
	 * 
	 * @param old
	 *            Value of simulated property to be set.
	 */
	public void setOldFirmware(boolean old)
	{
		if (old)
		{
			mAnswers.put("V\r", "Ver 4.77 RN-42 01/05/10\r\r(c) Roving Networks");
		}
		else
		{
			mAnswers.put("V\r", "Ver 6.25 RN-42 08/01/12\r\r(c) Roving Networks");
		}
	}

	/**
	 * Sets the current power mode of the device.
	 * 
	 * @param p
	 *            New power mode the mocked device module shall be in.
	 */
	public void setPower(String p)
	{
		mPower = p;
	}

	/**
	 * Sets the current taxi status the mocked device shall answer to the app.
	 * 
	 * @param status
	 *            New taxi status the mocked device shall report.
	 */
	public void setTaxiStatus(HaleDevice.Status status)
	{
		switch (status)
		{
		case FOR_HIRE:
			mAnswers.put("G&\r", new String(new char[] { '0', '0', '4', '0' }));
			mAnswers.put(Commands.GET_TAXI_STATUS_VIA_PRINTER, "1");
			break;
		case HIRED:
			mAnswers.put("G&\r", new String(new char[] { '0', '0', '0', '0' }));
			mAnswers.put(Commands.GET_TAXI_STATUS_VIA_PRINTER, "2");
			break;
		case STOPPED:
			mAnswers.put("G&\r", new String(new char[] { '0', '0', '4', '0' }));
			mAnswers.put(Commands.GET_TAXI_STATUS_VIA_PRINTER, "3");
			break;
		case UNKNOWN:
			mAnswers.put("G&\r", new String(new char[] { '0', '0', '4', '0' }));
			mAnswers.put(Commands.GET_TAXI_STATUS_VIA_PRINTER, "");
			break;
		default:
			break;
		}
	}

	/**
	 * Method for setting the charset used in the mock identifier returning the
	 * printer firmware version.
	 * 
	 * @param charset
	 *            A string that represents the charset to set.
	 */
	public void setPrinterCharset(String charset)
	{
		mAnswers.put(Commands.GET_PRINTER_VERSION, new String(new char[] { 4, '!', 19 }) + charset + new String(new char[] { 'T', 'P', 'D', '0', '1', ' ', 11, 2, 7, 224 }));
	}

	/**
	 * Methods for setting if the mocked Bluetooth socket shall do
	 * command echo on answers to the next incoming request.
	 * 
	 * @param echo
	 *            true if the mock printer shall do command echo, false if not.
	 */
	public void setEcho(boolean echo)
	{
		this.mEcho = echo;
	}
	
	/**
	 * Method for setting if the mocked Bluetooth socket shall indicate out of
	 * paper or recovering from out of paper.
	 * 
	 * @param out
	 *            true if the mock printer shall indicate out of paper, false
	 *            if not.
	 */
	public void setOutOfPaper(boolean out)
	{
		mAnswers.put(Commands.CHECK_PAPER, new String(out ? new char[] { 0x08 } : new char[] { 0 }));
	}

	/**
	 * Method for setting a mock printer's "stored trip" which would be
	 * returned on incoming requests for the stored trip.
	 * 
	 * @param rawData
	 *            Data representing the 'stored trip'.
	 */
	public void setStoredTrip(String rawData)
	{
		mAnswers.put(Commands.GET_STORED_TRIP, rawData == null ? EMPTY_TRIP_STORE : rawData);
	}
}
