/*
 * Drives a Bluetooth-connected printer on top of HaleDevice. Commands such as Print,
 * PrinterFirmwareInfo, StoredTrip and SetTransmitPower are handed to execute, and their responses
 * come back through onCommandResult, which turns each one into listener callbacks. A background
 * connection task, created through the watch-thread factory, queues TurnOffEcho once, then keeps
 * polling the taxi status and working the command queue. A status change from STOPPED to FOR_HIRE
 * starts an automatic stored-trip fetch, which a Handler repeats until a new trip arrives or the
 * status leaves FOR_HIRE. The auto-trigger flag, the last status and the last trip are shared
 * between these paths.
 */
package at.hale.toolkit;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import at.hale.toolkit.exceptions.CommandCurrentlyUnavailableException;
import at.hale.toolkit.exceptions.InvalidTripDataException;
import at.hale.toolkit.exceptions.NotYetConnectedException;
import at.hale.toolkit.exceptions.TripNotFoundException;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.ConcurrentHashMap;

public class Printer extends HaleDevice {
	
	/* fields */
	
	protected boolean mIsAutoTripTrigger = false;
	/**
	 * Handler() without a Looper argument binds to the Looper of the constructing thread, so the
	 * delayed retries run on that thread.
	 */
	protected final Handler mHandler = new Handler();
	/**
	 * The stored-trip branch posts this for delayed retries, and a status change away from
	 * FOR_HIRE removes it. A NotYetConnectedException simply ends the retry chain.
	 */
	protected final Runnable mFetchStoredTripCallback = new Runnable() {
		
		@Override public void run() {
			try {
				Printer.this.fetchStoredTrip();
			} catch (NotYetConnectedException e) {
				return;
			}
		}
		
	};
	/**
	 * Listeners are keyed by their hashCode. Adding the same listener twice keeps one entry, and
	 * removal matches any object with an equal hash code.
	 */
	protected final ConcurrentHashMap<Integer, OnFinishedListener> mOnFinishedListeners = new ConcurrentHashMap<Integer, OnFinishedListener>();
	protected final ConcurrentHashMap<Integer, OnFirmwareInfoListener> mOnFirmwareInfoListeners = new ConcurrentHashMap<Integer, OnFirmwareInfoListener>();
	
	/* listener public interfaces */
	
	public interface OnFinishedListener {
		/**
		 * this event is fired when the printer has finished a print job
		 * @param printer the printer that fired the event
		 * @param result the response of the print command
		 */
		public void onFinished(HaleDevice printer, String result);
	}
	
	/**
	 * Receives the values parsed from the firmware response. Charset and release date are null
	 * when the printer reported none or the date line was not a number.
	 */
	public interface OnFirmwareInfoListener {
		public void onFirmwareInfo(HaleDevice printer, String revision, Charset defaultCharset, Calendar releaseDate);
	}
	
	/* constructors */
	
	public Printer(Context context, String printerBluetoothAddress) {
		// The constructors differ only in how the adapter and device are supplied. Platform
		// objects are wrapped in AndroidBluetoothAdapter or AndroidBluetoothDevice before they
		// reach HaleDevice.
		super(context, new AndroidBluetoothAdapter(), printerBluetoothAddress);
	}
	
	public Printer(Context context, BluetoothDevice printerBluetoothDevice) {
		super(context, new AndroidBluetoothAdapter(), new AndroidBluetoothDevice(printerBluetoothDevice));
	}
	
	public Printer(Context context, BluetoothAdapter bluetooth, String printerBluetoothAddress) {
		super(context, new AndroidBluetoothAdapter(bluetooth), printerBluetoothAddress);
	}
	
	public Printer(Context context, BluetoothAdapter bluetooth, BluetoothDevice printerBluetoothDevice) {
		super(context, new AndroidBluetoothAdapter(bluetooth), new AndroidBluetoothDevice(printerBluetoothDevice));
	}
	
	public Printer(Context context, BluetoothAdapterProvider bluetooth, String printerBluetoothAddress) {
		super(context, bluetooth, printerBluetoothAddress);
	}
	
	public Printer(Context context, BluetoothAdapterProvider bluetooth, BluetoothDeviceProvider printerBluetoothDevice) {
		super(context, bluetooth, printerBluetoothDevice);
	}
	
	/* public methods */
	
	/**
	 * add an OnFinishedListener that gets notified when the printer has finished a print job
	 * @param listener the listener that should be notified when the printer has finished a print job
	 */
	public void addOnFinishedListener(OnFinishedListener listener) {
		mOnFinishedListeners.put(listener.hashCode(), listener);
	}
	
	/**
	 * remove an OnFinishedListener that gets notified when the printer has finished a print job
	 * @param listener the listener to remove
	 */
	public void removeOnFinishedListener(OnFinishedListener listener) {
		mOnFinishedListeners.remove(listener.hashCode());
	}
	
	/**
	 * add an OnFirmwareInfoListener
	 * @param listener the listener to notify with the next firmware info
	 */
	public void addOnFirmwareInfoListener(OnFirmwareInfoListener listener) {
		mOnFirmwareInfoListeners.put(listener.hashCode(), listener);
	}
	
	/**
	 * remove an OnFirmwareInfoListener
	 * @param listener the listener to remove
	 */
	public void removeOnFirmwareInfoListener(OnFirmwareInfoListener listener) {
		mOnFirmwareInfoListeners.remove(listener.hashCode());
	}
	
	/**
	 * print the given job
	 * @param printJob the job to print
	 * @throws NotYetConnectedException 
	 */
	public void print(PrintJob printJob) throws NotYetConnectedException {
		execute(new Print(printJob));
	}
	
	/**
	 * print the test page
	 * @throws NotYetConnectedException 
	 */
	public void printTest() throws NotYetConnectedException {

		// The test page depends on the charset that the firmware reply reports. This one-shot
		// listener must therefore be registered before fetchFirmwareInfo is called.
		this.addOnFirmwareInfoListener(new OnFirmwareInfoListener() {
			
			@Override
			public void onFirmwareInfo(HaleDevice printer, String revision, Charset defaultCharset, Calendar releaseDate) {
				// Only reacts to a reply from this printer.
				if (printer.equals(Printer.this)) {
					
					// The listener removes itself first, so each printTest call prints at most one
					// page even though later firmware requests notify the same map.
					Printer.this.removeOnFirmwareInfoListener(this);
					
					final PrintJob job = new PrintJob();
					job.setSpacingLines(10);
					
					// With no known charset, a fixed character table is printed. With a charset,
					// each byte value is decoded instead.
					if (defaultCharset == null) {
						job.append(" !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~\u02db\u20ac\u00fc\u00e9\u00e2\u00e4\u00e0\u00e5\u00e7\u00ea\u00eb\u00e8\u00ef\u00ee\u00ec\u00c4\u00c5\u00c9\u00c6\u0254\u00f4\u00f6\u00f2\u00fb\u00f9\u00ff\u00d6\u00dc\u00a2\u00a3\u00a5\u00c2\u0192\u00e1\u00ed\u00f3\u00fa\u00f1\u00d1\u0151\u0171\u00d3\u00da\u0150\u00bd\u00bc\u0170\u00ab\u00bb\u00cd\u00c1\u2593\u2502\u2524\u0100\u010a\u0112\u012a\u0136\u1e60\u0122\u0145\u00bf\u00a1\u2510\u2514\u2534\u252c\u251c\u2500\u253c\u00c0\u00c7\u255a\u2554\u2569\u2566\u2560\u2550\u256c\u00b8\u00f0\u00d0\u00ca\u00cb\u00c8\u0131\u00f8\u00ce\u00cf\u2518\u250c\u2588\u2584\u00a6\u00cc\u2580\u00e6\u00df\u00d4\u00d2\u03a3@\u00b5\u00fe\u00de\u00d8\u00db\u00d9\u00fd\u00dd\u00af\u00b4\u2a2a\u00b1\u2265\u2264\u00be\u00a7\u00f7\u2248\u00ba\u00a8\u00b7\u00b9\u00b3\u00b2\u00a9\u02c7");
					} else {
						// Bytes 0 to 254 are decoded one at a time, and trim drops whitespace and
						// control bytes. For example, byte 65 decodes to "A" and is kept, while
						// byte 10 trims to an empty string and is skipped.
						for (int i=0; i < 255; i++) {
							final String character = new String(new byte[] {(byte) i}, defaultCharset).trim();
							if (character.length() == 1 && !Character.isISOControl(character.charAt(0))) {
								job.append(character);
							}
						}
					}
					
					try {
						Printer.this.print(job);
					} catch (NotYetConnectedException e) {
						// If the printer is disconnected by the time the reply arrives, the page
						// is silently dropped.
						return;
					}
					
				}
			}
			
		});
		
		fetchFirmwareInfo();
		
	}
	
	/**
	 * fetch printer firmware info
	 * @throws NotYetConnectedException 
	 */
	public void fetchFirmwareInfo() throws NotYetConnectedException {
		execute(new PrinterFirmwareInfo());
	}
	
	@Override
	public void setTransmitPower(int dbm) throws NotYetConnectedException, CommandCurrentlyUnavailableException {
		execute(new SetTransmitPower(dbm));
	}
	
	/* getter & setter */
	
	@Override
	public void fetchBluetoothVersion() throws NotYetConnectedException, CommandCurrentlyUnavailableException {
		super.fetchBluetoothVersion();
	}
	
	@Override
	public void fetchTransmitPower() throws NotYetConnectedException, CommandCurrentlyUnavailableException {
		super.fetchTransmitPower();
	}
	
	@Override
	public void setTransmitPower(Power power) throws NotYetConnectedException, CommandCurrentlyUnavailableException {
		super.setTransmitPower(power);
	}
	
	@Override
	public void fixBluetoothModuleConf() throws NotYetConnectedException {
		// make sure we're not in conf mode
		execute(new FixConfMode(), true);
		
		super.fixBluetoothModuleConf();
	}
	
	@Override
	public void fetchStoredTrip() throws NotYetConnectedException {
		execute(new StoredTrip());
	}
	
	/* protected methods */
	
	@Override
	protected void onCommandResult(Class<?> command, String response) {
		// Base handling runs first for every command. The branches below only add printer-specific
		// callbacks.
		super.onCommandResult(command, response);
		if (command == TaxiStatusViaPrinter.class) {
			// Status.valueOf needs the response to be exactly a constant name. Status listeners
			// are notified on every poll, even when the status is unchanged; change listeners fire
			// only when it differs.
			final Status status = Status.valueOf(response);
			for (OnStatusListener listener : mOnStatusListeners.values()) {
				listener.onStatus(Printer.this, status);
			}
			
			if (mLastStatus != status) {
				
				// A STOPPED to FOR_HIRE change starts the automatic trip fetch. Leaving FOR_HIRE
				// while automatic mode is still on cancels the pending retry and clears the flag.
				if (mLastStatus == Status.STOPPED && status == Status.FOR_HIRE) {
					try {
						mIsAutoTripTrigger = true;
						fetchStoredTrip();
					} catch (NotYetConnectedException e) {}
				} else if (mLastStatus == Status.FOR_HIRE && mIsAutoTripTrigger) {
					mHandler.removeCallbacks(mFetchStoredTripCallback);
					mIsAutoTripTrigger = false;
				}
				
				// The field is updated before the change listeners run, so the field and the
				// argument agree.
				mLastStatus = status;
				for (OnStatusChangeListener listener : mOnStatusChangeListeners.values()) {
					listener.onStatusChange(Printer.this, mLastStatus);
				}
			}
		} else if (command == StoredTrip.class) {
			
			// trip stays null when parsing or sanitizing throws. sanitize runs only when
			// TRIP_AUTO_SANITIZE is true.
			Trip trip = null;
			try {
				trip = new Trip(response);
				if (Settings.getBoolean(Settings.TRIP_AUTO_SANITIZE)) {
					trip.sanitize(mContext);
				}
			} catch (Exception e) {
				Log.w(e);
				
				// Invalid data is reported as TripNotFoundException when no trip has ever been
				// received, for example on the first fetch from a printer with nothing stored.
				// Once a trip has been seen, the original exception is passed on.
				if (mLastTrip == null && e instanceof InvalidTripDataException) {
					e = new TripNotFoundException("There is no stored trip, yet!", e);
				}
				
				// Automatic fetches only log their errors; the retry below deals with them.
				if (!mIsAutoTripTrigger) {
					for (OnErrorListener listener : mOnErrorListeners.values()) {
						listener.onError(Printer.this, e);
					}
				}
			}
			
			if (mIsAutoTripTrigger) {
				// STATUS_POLLING_INTERVAL is added to System.nanoTime in the connection task, so
				// it is in nanoseconds, and dividing by 1e6 gives milliseconds. For example,
				// 2,000,000,000 ns gives 2000 × 5 = 10,000 ms until the next try. Returning here
				// skips the trip listeners.
				if (trip == null || trip.equals(mLastTrip)) {
					// check again in 5 polling intervals
					mHandler.postDelayed(mFetchStoredTripCallback, STATUS_POLLING_INTERVAL / (long) 1e6 * 5);
					return;
				} else {
					// A new trip ends automatic mode and falls through, so it is stored and
					// announced like a manual fetch.
					mIsAutoTripTrigger = false;
				}
			}
			
			if (trip != null) {
				// The next automatic fetch compares against this trip to decide whether it is new.
				mLastTrip = trip;
				Log.i(trip.toString());
				for (OnTripListener listener : mOnTripListeners.values()) {
					listener.onTrip(Printer.this, trip);
				}
			}
			
		} else if (command == Print.class) {
			// The raw response of the print command is passed to each listener unchanged.
			for (OnFinishedListener listener : mOnFinishedListeners.values()) {
				listener.onFinished(Printer.this, response);
			}
		} else if (command == PrinterFirmwareInfo.class) {
			
			String revision = null;
			Charset defaultCharset = null;
			Calendar releaseDate = null;
			// The response holds the name, the charset name and the release time in milliseconds,
			// one per line, as PrinterFirmwareInfo.execute builds it. The middle line survives
			// split even when empty and then gives null. A non-numeric third line yields a null
			// date rather than an error.
			if (response != null) {
				String[] split = response.split("\n");
				revision = split.length > 0 ? split[0] : null;
				defaultCharset = (split.length > 1 && !TextUtils.isEmpty(split[1])) ? Charset.forName(split[1]) : null;
				if (split.length > 2) {
					releaseDate = new GregorianCalendar();
					try {
						releaseDate.setTimeInMillis(Long.parseLong(split[2]));
					} catch (NumberFormatException e) {
						releaseDate = null;
					}
				}
			}
			
			// This notifies the one-shot printTest listener too, which removes itself during the
			// loop; ConcurrentHashMap iteration tolerates that removal.
			for (OnFirmwareInfoListener listener : mOnFirmwareInfoListeners.values()) {
				listener.onFirmwareInfo(Printer.this, revision, defaultCharset, releaseDate);
			}
			
			
		}
	}
	
	@Override
	protected void onData(String data) {
		// Unsolicited data is only logged.
		Log.i("Printer sent unsolicited data for an unknown reason: \"%s\"", data);
	}
	
	@Override
	protected WatchThread getNewWatchThread() {
		// Supplies MyWatchThread so that the base watch logic creates a MyConnectionTask for each
		// connection.
		return new MyWatchThread();
	}
	
	/* protected classes */
	
	protected class MyWatchThread extends WatchThread {
		
		@Override
		protected ConnectionTask getNewConnectionTask() {
			return new MyConnectionTask();
		}
		
	}
	
	protected class MyConnectionTask extends ConnectionTask {
		
		@Override
		protected Exception doInBackground(BluetoothDeviceProvider... params) {
			
			// If connecting fails, its exception is returned and no commands are queued.
			final Exception error = super.doInBackground(params);
			if (error != null) {
				return error;
			}
			
			// The isCommandQueued check avoids duplicates. For example, a reconnect while
			// TurnOffEcho is still pending does not queue a second one.
			if (!isCommandQueued(TurnOffEcho.class)) {
				mCommands.add(new TurnOffEcho());
			}
			
			while (!isCancelled()) {
				// mNextPoll is a System.nanoTime deadline. At most one status poll is queued at a
				// time, and the next deadline is counted from when this poll was queued.
				if (System.nanoTime() > mNextPoll) {
					if (!isCommandQueued(TaxiStatusViaPrinter.class)) {
						mCommands.add(new TaxiStatusViaPrinter());
					}
					mNextPoll = System.nanoTime() + STATUS_POLLING_INTERVAL;
				}
				
				// A false result from workCommandQueue ends the task, as do cancellation and an
				// interrupt during the sleep.
				if (!workCommandQueue()) {
					break;
				}
				
				try {
					// Sleeps a hundredth of READ_DATA_TIMEOUT in milliseconds, using integer
					// division; for example, 450 gives 4 ms.
					Thread.sleep(READ_DATA_TIMEOUT / 100);
				} catch (InterruptedException e) {
					break;
				}
			}
			
			// null signals a normal end rather than an error.
			return null;
			
		}
		
	}

}
