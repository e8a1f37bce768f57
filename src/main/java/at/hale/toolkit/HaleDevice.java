package at.hale.toolkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import at.hale.toolkit.exceptions.CommandCurrentlyUnavailableException;
import at.hale.toolkit.exceptions.NotYetConnectedException;
import at.hale.toolkit.exceptions.PrinterOutOfPaperException;
import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeoutException;

/**
 * A device behind a Bluetooth module that is reached over the serial port profile. connect()
 * starts a watch thread that runs a connection task; the task opens the socket and then works the
 * command queue on its own thread. Results, data and errors are handed to the main thread and from
 * there to the listeners.
 */
public abstract class HaleDevice {
	
	/* constants */
	
	/** Serial port profile */
	protected static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * Counts retries after the first attempt, so 3 gives 4 connection attempts.
	 */
	protected static final int MAX_RETRIES = Settings.getInt(Settings.MAX_RETRIES);
	/**
	 * Attempts whose index is at or above this use an insecure socket. With 2 and MAX_RETRIES 3,
	 * attempts 0 and 1 are secure and 2 and 3 are insecure.
	 */
	protected static final int TRY_INSECURE_CONNECTION_AFTER_X_RETRIES = Settings.getInt(Settings.TRY_INSECURE_CONNECTION_AFTER_X_RETRIES);
	/**
	 * In milliseconds. It is slept after every failed attempt, the last one included.
	 */
	protected static final long RETRY_WAIT = Settings.getLong(Settings.RETRY_WAIT);
	/** In nanoseconds, to compare with System.nanoTime() */
	protected static final long STATUS_POLLING_INTERVAL = Settings.getLong(Settings.POLLING_INTERVAL) * 1000000L;
	/** In milliseconds */
	protected static final long READ_DATA_TIMEOUT = Settings.getLong(Settings.READ_DATA_TIMEOUT);
	/**
	 * In milliseconds, between the watch thread's checks.
	 */
	protected static final long WATCH_INTERVAL = Settings.getLong(Settings.WATCH_INTERVAL);
	
	/* public types */
	
	public enum Status {
		UNKNOWN, FOR_HIRE, HIRED, STOPPED
	}
	
	/**
	 * Transmit power levels; the module takes the lowest level it supports that is not below the
	 * given dBm.
	 */
	public enum Power {
		LOW(-20), MEDIUM(0), HIGH(16);
		
		final int mDbm;
		
		Power(int dbm) {
			mDbm = dbm;
		}
	}
	
	public interface OnStatusListener {
		/**
		 * fired on every status reading, changed or not
		 */
		public void onStatus(HaleDevice device, Status status);
	}
	
	public interface OnStatusChangeListener {
		public void onStatusChange(HaleDevice device, Status status);
	}
	
	public interface OnErrorListener {
		public void onError(HaleDevice device, Exception e);
	}
	
	public interface OnTripListener {
		public void onTrip(HaleDevice device, Trip trip);
	}
	
	public interface OnBluetoothVersionListener {
		public void onBluetoothVersion(HaleDevice device, String version);
	}
	
	public interface OnTransmitPowerListener {
		/**
		 * @param dbm the transmit power in dBm, null if the module reported an unknown level
		 */
		public void onTransmitPower(HaleDevice device, Integer dbm);
	}
	
	/** What a connection task hands to the main thread */
	protected enum Event {
		DATA, RESULT, ERROR
	}
	
	/* fields */
	
	protected final Context mContext;
	protected final BluetoothAdapterProvider mAdapter;
	protected final BluetoothDeviceProvider mDevice;
	/**
	 * Every publishProgress runnable, and so every listener call, runs on the main thread.
	 */
	protected final Handler mMainHandler = new Handler(Looper.getMainLooper());
	/** Survives reconnects; cleared by close() */
	protected final LinkedBlockingDeque<CommandSequence> mCommands = new LinkedBlockingDeque<CommandSequence>();
	protected volatile Status mLastStatus = Status.UNKNOWN;
	protected Trip mLastTrip;
	/** System.nanoTime() of the next status poll */
	protected long mNextPoll = 0;
	/**
	 * Only read and written under the lock on this.
	 */
	protected WatchThread mWatchThread;
	/**
	 * Volatile because execute() reads it on the caller's thread while the watch thread replaces
	 * it.
	 */
	protected volatile ConnectionTask mConnectionTask;
	
	/** Keyed by the listener's hashCode, like Printer's listeners */
	protected final ConcurrentHashMap<Integer, OnStatusListener> mOnStatusListeners = new ConcurrentHashMap<Integer, OnStatusListener>();
	protected final ConcurrentHashMap<Integer, OnStatusChangeListener> mOnStatusChangeListeners = new ConcurrentHashMap<Integer, OnStatusChangeListener>();
	protected final ConcurrentHashMap<Integer, OnErrorListener> mOnErrorListeners = new ConcurrentHashMap<Integer, OnErrorListener>();
	protected final ConcurrentHashMap<Integer, OnTripListener> mOnTripListeners = new ConcurrentHashMap<Integer, OnTripListener>();
	protected final ConcurrentHashMap<Integer, OnBluetoothVersionListener> mOnBluetoothVersionListeners = new ConcurrentHashMap<Integer, OnBluetoothVersionListener>();
	protected final ConcurrentHashMap<Integer, OnTransmitPowerListener> mOnTransmitPowerListeners = new ConcurrentHashMap<Integer, OnTransmitPowerListener>();
	
	/* constructors */
	
	protected HaleDevice(Context context, BluetoothAdapterProvider adapter, BluetoothDeviceProvider device) {
		mContext = context;
		mAdapter = adapter;
		mDevice = device;
		// reports the toolkit's use, at most once a day
		new Et(context).start();
	}
	
	protected HaleDevice(Context context, BluetoothAdapterProvider adapter, String address) {
		this(context, adapter, adapter.getRemoteDevice(address));
	}
	
	/* public methods */
	
	/**
	 * connect to the device in the background
	 * @param reconnect whether to connect again whenever the connection is lost
	 */
	public void connect(boolean reconnect) {
		// Stops an earlier watch thread and task and drops their queued commands before the new
		// thread starts.
		close();
		synchronized (this) {
			mWatchThread = getNewWatchThread();
			mWatchThread.mReconnect = reconnect;
			mWatchThread.start();
		}
	}
	
	/**
	 * close the connection and drop the commands not yet sent
	 */
	public void close() {
		synchronized (this) {
			if (mWatchThread != null) {
				mWatchThread.interrupt();
				mWatchThread = null;
			}
			cancelConnectionTask();
		}
		mCommands.clear();
	}
	
	/**
	 * A listener replaces any listener with the same hashCode, and adding one twice keeps it once.
	 */
	public void addOnStatusListener(OnStatusListener listener) {
		mOnStatusListeners.put(listener.hashCode(), listener);
	}
	
	public void addOnStatusChangeListener(OnStatusChangeListener listener) {
		mOnStatusChangeListeners.put(listener.hashCode(), listener);
	}
	
	public void addOnErrorListener(OnErrorListener listener) {
		mOnErrorListeners.put(listener.hashCode(), listener);
	}
	
	public void addOnTripListener(OnTripListener listener) {
		mOnTripListeners.put(listener.hashCode(), listener);
	}
	
	public void addOnBluetoothVersionListener(OnBluetoothVersionListener listener) {
		mOnBluetoothVersionListeners.put(listener.hashCode(), listener);
	}
	
	public void addOnTransmitPowerListener(OnTransmitPowerListener listener) {
		mOnTransmitPowerListeners.put(listener.hashCode(), listener);
	}
	
	/**
	 * fetch the version of the Bluetooth module; OnBluetoothVersionListeners get it
	 */
	public void fetchBluetoothVersion() throws NotYetConnectedException, CommandCurrentlyUnavailableException {
		execute(new BluetoothVersion());
	}
	
	/**
	 * fetch the transmit power of the Bluetooth module; OnTransmitPowerListeners get it
	 */
	public void fetchTransmitPower() throws NotYetConnectedException, CommandCurrentlyUnavailableException {
		execute(new TransmitPower());
	}
	
	/**
	 * set the transmit power of the Bluetooth module, which reboots it
	 * @param dbm the power in dBm
	 */
	public void setTransmitPower(int dbm) throws NotYetConnectedException, CommandCurrentlyUnavailableException {
		execute(new SetTransmitPower(dbm));
	}
	
	public void setTransmitPower(Power power) throws NotYetConnectedException, CommandCurrentlyUnavailableException {
		setTransmitPower(power.mDbm);
	}
	
	/**
	 * sets the conf-mode timeout of the Bluetooth module to 60 seconds and returns to data mode
	 */
	public void fixBluetoothModuleConf() throws NotYetConnectedException {
		// Both go to the tail in this order. If the first throws, neither is queued.
		execute(new FixConfMode());
		execute(new LeaveCommandMode());
	}
	
	/**
	 * fetch the last trip; OnTripListeners get it, OnErrorListeners a TripNotFoundException
	 */
	public abstract void fetchStoredTrip() throws NotYetConnectedException;
	
	/* protected methods */
	
	/**
	 * queue a command for the connection task
	 * @param first whether it goes before the commands already queued
	 */
	protected void execute(CommandSequence command, boolean first) throws NotYetConnectedException {
		// Read once, so the check and the queueing concern the same task while the watch thread
		// swaps it.
		final ConnectionTask task = mConnectionTask;
		if (task == null || !task.isConnected()) {
			throw new NotYetConnectedException(String.format("Not yet connected to \"%s\"!", mDevice.getAddress()));
		}
		if (first) {
			// The running command stays at the head until it is removed itself, so a command added
			// first meanwhile runs next.
			mCommands.addFirst(command);
		} else {
			mCommands.add(command);
		}
	}
	
	protected void execute(CommandSequence command) throws NotYetConnectedException {
		execute(command, false);
	}
	
	protected void cancelConnectionTask() {
		final ConnectionTask task = mConnectionTask;
		// Cleared before cancelling, so execute() refuses commands at once and a running watch
		// thread starts a new task at its next check.
		mConnectionTask = null;
		if (task != null) {
			task.cancel();
		}
	}
	
	/**
	 * called on the main thread with the result of each command that succeeded
	 */
	protected void onCommandResult(Class<?> commandType, String result) {
		if (commandType == BluetoothVersion.class) {
			for (OnBluetoothVersionListener listener : mOnBluetoothVersionListeners.values()) {
				listener.onBluetoothVersion(HaleDevice.this, result == null ? null : result.trim());
			}
		} else if (commandType == TransmitPower.class) {
			for (OnTransmitPowerListener listener : mOnTransmitPowerListeners.values()) {
				// The result must be a plain decimal integer. A null result reaches the listeners
				// as null.
				listener.onTransmitPower(HaleDevice.this, result == null ? null : Integer.valueOf(result));
			}
		}
	}
	
	/**
	 * called on the main thread with data the device sent on its own
	 */
	protected abstract void onData(String data);
	
	protected void onError(Exception e) {
		for (OnErrorListener listener : mOnErrorListeners.values()) {
			listener.onError(HaleDevice.this, e);
		}
	}
	
	protected abstract WatchThread getNewWatchThread();
	
	/* protected classes */
	
	/**
	 * Starts a connection task, and with reconnect a new one whenever the last one has ended.
	 */
	protected abstract class WatchThread extends Thread {
		
		/**
		 * Set by connect() before start(), which makes it visible to the thread.
		 */
		boolean mReconnect;
		
		protected abstract ConnectionTask getNewConnectionTask();
		
		@Override
		public void run() {
			while (true) {
				synchronized (HaleDevice.this) {
					// close() interrupts under the same lock, so no task starts after it
					if (isInterrupted()) {
						return;
					}
					// mFinished is set only after the old socket is closed, so a new task never
					// overlaps an open socket.
					if (mConnectionTask == null || mConnectionTask.mFinished) {
						mConnectionTask = getNewConnectionTask();
						mConnectionTask.execute(mDevice);
					}
				}
				// Without reconnect, one task is started and the thread ends.
				if (!mReconnect) {
					return;
				}
				try {
					Thread.sleep(WATCH_INTERVAL);
				} catch (InterruptedException e) {
					// close() interrupts the sleep, which ends the thread.
					return;
				}
			}
		}
		
	}
	
	/**
	 * Connects to the device on its own thread, like an AsyncTask: doInBackground opens the socket,
	 * subclasses go on there with their loop, and publishProgress hands events to the main thread.
	 */
	protected abstract class ConnectionTask implements Runnable {
		
		protected BluetoothSocketProvider mSocket;
		protected InputStream mIn;
		protected OutputStream mOut;
		/** A new connection starts in data mode */
		protected boolean mInCommandMode = false;
		private BluetoothDeviceProvider[] mParams;
		private volatile boolean mCancelled = false;
		volatile boolean mFinished = false;
		
		void execute(BluetoothDeviceProvider... params) {
			mParams = params;
			new Thread(this, "HaleDevice " + params[0].getAddress()).start();
		}
		
		@Override
		public final void run() {
			Exception exception = null;
			// Subclasses run their whole loop inside doInBackground, so the socket closes only
			// when that loop ends.
			try {
				exception = doInBackground(mParams);
			} finally {
				closeSocket();
				mFinished = true;
			}
			// An unchecked exception passes through the finally and is not published.
			if (exception != null) {
				publishProgress(Event.ERROR, exception);
			}
		}
		
		/**
		 * Opens the socket, trying again up to MAX_RETRIES times.
		 * @return null when connected, else the last error
		 */
		protected Exception doInBackground(BluetoothDeviceProvider... params) {
			final BluetoothDeviceProvider device = params[0];
			IOException error = null;
			// Runs retry 0 to MAX_RETRIES inclusive; a cancel stops it before the next attempt.
			for (int retry = 0; retry <= MAX_RETRIES && !isCancelled(); retry++) {
				// discovery slows the connection down
				mAdapter.cancelDiscovery();
				try {
					if (retry < TRY_INSECURE_CONNECTION_AFTER_X_RETRIES) {
						mSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
					} else {
						mSocket = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
					}
					mSocket.connect();
					mIn = mSocket.getInputStream();
					mOut = mSocket.getOutputStream();
					return null;
				} catch (IOException e) {
					Log.w(e);
					error = e;
					// Closes the half-open socket before the next attempt creates a new one.
					closeSocket();
					SystemClock.sleep(RETRY_WAIT);
				}
			}
			// This is still null when cancelled before any attempt, so run() publishes no error
			// then.
			return error;
		}
		
		protected final boolean isCancelled() {
			return mCancelled;
		}
		
		void cancel() {
			// The flag is set first, so a loop woken by the closed socket sees itself cancelled.
			mCancelled = true;
			// ends a read in progress
			closeSocket();
		}
		
		boolean isConnected() {
			final BluetoothSocketProvider socket = mSocket;
			// mIn is set only after connect() succeeded.
			return !mFinished && !mCancelled && socket != null && mIn != null && socket.isConnected();
		}
		
		protected void addCommand(CommandSequence command) {
			mCommands.add(command);
		}
		
		protected boolean isCommandQueued(Class<? extends CommandSequence> type) {
			for (CommandSequence command : mCommands) {
				// Exact class match; subclasses don't count.
				if (command.getClass() == type) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Sends the first queued command and hands its result or error on.
		 * @return false if the connection is broken
		 */
		protected boolean workCommandQueue() {
			// peek, not poll: the command stays at the head while it runs.
			final CommandSequence command = mCommands.peek();
			if (command == null) {
				return true;
			}
			Exception error = null;
			String result = null;
			try {
				result = command.execute(mIn, mOut, mInCommandMode);
				if (command.staysInCommandMode) {
					mInCommandMode = true;
				}
				// This is checked after staysInCommandMode, so a command with both flags ends
				// outside command mode.
				if (command.leavesCommandMode || command.triggersReboot) {
					mInCommandMode = false;
				}
			} catch (IOException e) {
				// the command stays queued for the next connection
				Log.w(e);
				publishProgress(Event.ERROR, e);
				return false;
			} catch (UnexpectedResponseException e) {
				error = e;
			} catch (TimeoutException e) {
				error = e;
			} catch (PrinterOutOfPaperException e) {
				error = e;
			}
			// The other errors drop the command without a retry and leave mInCommandMode as it
			// was.
			mCommands.remove(command);
			if (error != null) {
				Log.w(error);
				publishProgress(Event.ERROR, error);
			} else {
				publishProgress(Event.RESULT, command.getClass(), result);
			}
			return true;
		}
		
		protected final void publishProgress(final Object... values) {
			// mCancelled is checked on delivery, so events posted just before cancel() are dropped
			// too.
			mMainHandler.post(new Runnable() {
				
				@Override
				public void run() {
					// nothing is handed on from a task that close() has cancelled
					if (!mCancelled) {
						onProgressUpdate(values);
					}
				}
				
			});
		}
		
		protected void onProgressUpdate(Object... values) {
			// DATA carries a String, RESULT a Class and a String that may be null, and ERROR an
			// Exception.
			switch ((Event) values[0]) {
				case DATA:
					onData((String) values[1]);
					break;
				case RESULT:
					onCommandResult((Class<?>) values[1], (String) values[2]);
					break;
				case ERROR:
					onError((Exception) values[1]);
					break;
			}
		}
		
		private void closeSocket() {
			final BluetoothSocketProvider socket = mSocket;
			if (socket != null) {
				try {
					// This runs twice after a cancel, from cancel() and from the finally.
					socket.close();
				} catch (IOException e) {
					// Ignore
				}
			}
		}
		
	}
	
}
