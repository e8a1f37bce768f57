/*
 * Drives a taximeter over Bluetooth. A background connection task fixes the UART baud rate, queues
 * an initial TaxiStatus query, re-queues it on a timer while the status is not STOPPED, and
 * forwards incoming text as DATA events. onCommandResult turns each poll result into a status, and
 * onData collects text until a Trip parses and then reports it. setStatus notifies listeners,
 * starts or cancels a timer that moves STOPPED back to FOR_HIRE, and enters or leaves command mode
 * depending on the new status. mData, mLastStatus and mLastTrip are shared by these paths.
 */
package at.hale.toolkit;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import at.hale.toolkit.exceptions.CommandCurrentlyUnavailableException;
import at.hale.toolkit.exceptions.IncompleteTripException;
import at.hale.toolkit.exceptions.InvalidTripDataException;
import at.hale.toolkit.exceptions.NotYetConnectedException;
import at.hale.toolkit.exceptions.TripNotFoundException;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Implementation of <code>HaleDevice</code> that handles taximeters.
 */
public class Taximeter extends HaleDevice {

    /**
     * Used as both the duration and the tick interval of the CountDownTimer, so it is in
     * milliseconds and the timer ticks once, when it ends.
     */
    protected static final long STOPPED_TIMEOUT = Settings.getLong("stopped_timeout");
    /**
     * When false, reaching FOR_HIRE also triggers EnterCommandMode, just as HIRED does. When true,
     * only HIRED does.
     */
    protected static final boolean READ_TRIP_IN_FOR_HIRE = Settings.getBoolean(
            "taximeter_read_trip_in_for_hire");

    /**
     * Holds a timer only while a STOPPED countdown is pending. Any later status change cancels it
     * and sets this back to null, including the FOR_HIRE change made when the timer finishes.
     */
    protected CountDownTimer mStoppedCountDown;
    /**
     * Collects raw text across onData calls until a whole trip parses. It is cleared on invalid
     * trip data and when the connection task is cancelled, and the consumed prefix is removed
     * after each trip.
     */
    protected final StringBuffer mData = new StringBuffer();

    /* -------------------------------------------------------------------- */
    /* Constructors */
    /* -------------------------------------------------------------------- */

    public Taximeter(Context context, BluetoothAdapter bluetoothAdapter, BluetoothDevice device) {
        super(context, new AndroidBluetoothAdapter(bluetoothAdapter),
                new AndroidBluetoothDevice(device));
    }

    public Taximeter(Context context, BluetoothAdapter bluetoothAdapter, String address) {
        super(context, new AndroidBluetoothAdapter(bluetoothAdapter), address);
    }

    /**
     * Constructors without an adapter argument use a default AndroidBluetoothAdapter. All of them
     * wrap platform objects in the provider types the base class expects.
     */
    public Taximeter(Context context, BluetoothDevice device) {
        super(context, new AndroidBluetoothAdapter(), new AndroidBluetoothDevice(device));
    }

    public Taximeter(Context context, BluetoothAdapterProvider adapterProvider,
                     BluetoothDeviceProvider deviceProvider) {
        super(context, adapterProvider, deviceProvider);
    }

    public Taximeter(Context context, BluetoothAdapterProvider adapterProvider, String address) {
        super(context, adapterProvider, address);
    }

    public Taximeter(Context context, String address) {
        super(context, new AndroidBluetoothAdapter(), address);
    }

    /* -------------------------------------------------------------------- */
    /* Command-related methods */
    /* -------------------------------------------------------------------- */

    @Override
    protected void cancelConnectionTask() {
        // The buffer is emptied first, so half a trip from the old connection cannot be joined
        // with text from the next one.
        mData.setLength(0);
        super.cancelConnectionTask();
    }

    @Override
    public void fetchBluetoothVersion() throws NotYetConnectedException,
            CommandCurrentlyUnavailableException {
        // Only STOPPED blocks this query. HIRED still allows it, unlike the transmit power setters
        // below.
        if (mLastStatus == Status.STOPPED) {
            throw new CommandCurrentlyUnavailableException();
        }

        execute(new BluetoothVersion());
    }

    @Override
    public void fetchTransmitPower() throws NotYetConnectedException,
            CommandCurrentlyUnavailableException {
        if (mLastStatus == Status.STOPPED) {
            throw new CommandCurrentlyUnavailableException();
        }

        execute(new TransmitPower());
    }

    @Override
    public void setTransmitPower(int powerLevel) throws NotYetConnectedException,
            CommandCurrentlyUnavailableException {
        // Both setTransmitPower overloads refuse while the status is HIRED or STOPPED.
        if (mLastStatus == Status.HIRED || mLastStatus == Status.STOPPED) {
            throw new CommandCurrentlyUnavailableException();
        }

        execute(new SetTransmitPower(powerLevel));
    }

    @Override
    public void setTransmitPower(Power power) throws NotYetConnectedException,
            CommandCurrentlyUnavailableException {
        if (mLastStatus == Status.HIRED || mLastStatus == Status.STOPPED) {
            throw new CommandCurrentlyUnavailableException();
        }

        super.setTransmitPower(power);
    }

    @Override
    public void fetchStoredTrip() throws NotYetConnectedException {
        // Report the stored trip (or an error if there is none) shortly
        final Handler storedTripHandler = new Handler();
        // Listeners are called 10 ms later through a Handler, not inside this call. Handler()
        // binds to the calling thread's Looper, so this must be called on a thread that has one.
        storedTripHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no trip seen yet, error listeners get a TripNotFoundException and trip
                // listeners get nothing.
                if (mLastTrip == null) {
                    TripNotFoundException tripNotFoundException =
                            new TripNotFoundException("There is no stored trip, yet!");

                    Log.w(tripNotFoundException);

                    for (OnErrorListener listener : mOnErrorListeners.values()) {
                        listener.onError(Taximeter.this, tripNotFoundException);
                    }
                } else {
                    Log.i(mLastTrip.toString());

                    for (OnTripListener listener : mOnTripListeners.values()) {
                        listener.onTrip(Taximeter.this, mLastTrip);
                    }
                }
            }
        }, 10);
    }

    /* -------------------------------------------------------------------- */
    /* Event-related methods */
    /* -------------------------------------------------------------------- */

    @Override
    protected void onCommandResult(Class<?> commandType, String result) {
        super.onCommandResult(commandType, result);

        // Check if the response should modify status
        if (commandType == TaxiStatus.class) {
            // valueOf throws on any string that is not a constant name. TaxiStatus always returns
            // Status.name(), so its results always parse.
            TaxiStatus.Status status = TaxiStatus.Status.valueOf(result);

            // LOW always means HIRED. HIGH depends on the previous status: after HIRED it becomes
            // STOPPED, which starts the stopped timer and pauses polling. FOR_HIRE, STOPPED and
            // UNKNOWN keep their current value, so HIGH alone never leaves UNKNOWN.
            if (status == TaxiStatus.Status.LOW) {
                setStatus(Status.HIRED);
            } else if (status == TaxiStatus.Status.HIGH) {
                switch (mLastStatus) {
                    case FOR_HIRE:
                        setStatus(Status.FOR_HIRE);
                        break;
                    case HIRED:
                        // Stopped
                        setStatus(Status.STOPPED);
                        break;
                    case STOPPED:
                        // Stopped
                        setStatus(Status.STOPPED);
                        break;
                    case UNKNOWN:
                        setStatus(Status.UNKNOWN);
                        break;
                }
            }
        }
    }

    @Override
    protected void onData(String data) {
        mData.append(data);

        Trip trip = null;

        try {
            // The whole buffer is parsed on each call. The two ignored exceptions leave the buffer
            // untouched, so the next chunk of data is appended and the parse is retried.
            trip = new Trip(mData.toString());

            if (Settings.getBoolean("trip_auto_sanitize")) {
                trip.sanitize(mContext);
            }
        } catch (TripNotFoundException e) {
            // Ignore: Waiting for more data
        } catch (IncompleteTripException e) {
            // Ignore: Waiting for more data
        } catch (InvalidTripDataException e) {
            // On invalid data the buffer is dropped, the status becomes UNKNOWN and error
            // listeners are told. trip stays null, so the block below is skipped.
            Log.w(e);
            mData.setLength(0);
            setStatus(Status.UNKNOWN);

            for (OnErrorListener listener : mOnErrorListeners.values()) {
                listener.onError(Taximeter.this, e);
            }
        }

        // Trip found?
        if (trip != null) {
            Log.i(trip.toString());

            // Everything before the header is dropped, plus 22 characters counted from the
            // header's start. For a header at index 5, characters 0 to 26 are deleted.
            int index = mData.indexOf(Trip.TRIP_HEADER);

            // Remove consumed data from the buffer
            mData.delete(0, index + 22);

            // A finished trip forces FOR_HIRE. Through setStatus this can enter command mode again
            // when READ_TRIP_IN_FOR_HIRE is false.
            setStatus(Status.FOR_HIRE);

            // Store for later retrieval via fetchStoredTrip()
            mLastTrip = trip;

            // mLastTrip is set before listeners run, so a fetchStoredTrip call made from a
            // listener reports this same trip.
            for (OnTripListener listener : mOnTripListeners.values()) {
                listener.onTrip(Taximeter.this, trip);
            }
        }
    }

    /* -------------------------------------------------------------------- */
    /* Auxiliary methods */
    /* -------------------------------------------------------------------- */

    @Override
    protected WatchThread getNewWatchThread() {
        // Hook used by the base class, so its watch thread runs the taximeter-specific
        // MyConnectionTask.
        return new MyWatchThread();
    }

    /**
     * Updates status; handles status change.
     *
     * @param status the new status
     */
    private void setStatus(Status status) {
        // Status listeners hear every call, even when nothing changed. Change listeners, the timer
        // and the command-mode steps run only on a real change.
        for (OnStatusListener listener : mOnStatusListeners.values()) {
            listener.onStatus(Taximeter.this, status);
        }

        // Did the status change?
        if (mLastStatus != status) {
            Log.i("Taxi status changed from: \"%s\" to \"%s\"", mLastStatus.toString(),
                    status.toString());

            // Start (or stop) stopped timer for automatic status change
            if ((mLastStatus != Status.STOPPED) && (status == Status.STOPPED)) {
                mStoppedCountDown = new CountDownTimer(STOPPED_TIMEOUT, STOPPED_TIMEOUT) {
                    @Override
                    public void onFinish() {
                        setStatus(Status.FOR_HIRE);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                }.start();
            } else if (mStoppedCountDown != null) {
                mStoppedCountDown.cancel();
                mStoppedCountDown = null;
            }

            // The new value is stored before the command-mode step and the change listeners, so
            // both see the updated status.
            mLastStatus = status;

            // HIRED always enters command mode, FOR_HIRE does so only when READ_TRIP_IN_FOR_HIRE
            // is false, STOPPED leaves it, and UNKNOWN does neither. NotYetConnectedException is
            // ignored so status changes still complete without a connection.
            if ((mLastStatus == Status.HIRED) || (!READ_TRIP_IN_FOR_HIRE
                    && (mLastStatus == Status.FOR_HIRE))) {
                try {
                    execute(new EnterCommandMode(), true);
                } catch (NotYetConnectedException e) {
                    // Ignore
                }
            } else if (mLastStatus == Status.STOPPED) {
                try {
                    execute(new LeaveCommandMode(), true);
                } catch (NotYetConnectedException e) {
                    // Ignore
                }
            }

            for (OnStatusChangeListener listener : mOnStatusChangeListeners.values()) {
                listener.onStatusChange(Taximeter.this, mLastStatus);
            }
        }
    }

    /* -------------------------------------------------------------------- */
    /* Inner classes */
    /* -------------------------------------------------------------------- */

    protected class MyWatchThread extends WatchThread {

        @Override
        protected ConnectionTask getNewConnectionTask() {
            return new MyConnectionTask();
        }

    }

    protected class MyConnectionTask extends ConnectionTask {

        @Override
        protected Exception doInBackground(BluetoothDeviceProvider... params) {
            {
                // The base task connects. Any exception it returns ends this task before commands
                // are queued. The block keeps exception scoped to this step.
                Exception exception = super.doInBackground(params);

                if (exception != null) {
                    return exception;
                }
            }

            // The 1200 baud fix and the first status query are each queued only if not already
            // pending, so a reconnect does not add duplicates.
            if (!isCommandQueued(FixUartBaudRate.class)) {
                addCommand(new FixUartBaudRate(FixUartBaudRate.BaudRate.BAUD_1200N));
            }

            if (!isCommandQueued(TaxiStatus.class)) {
                addCommand(new TaxiStatus());
            }

            while (!isCancelled()) {
                // Check for incoming data
                {
                    String data = null;

                    try {
                        // A TimeoutException only means no data arrived during READ_DATA_TIMEOUT
                        // and the loop goes on. An IOException ends the task and is returned.
                        data = CommandSequence.read(mIn, READ_DATA_TIMEOUT, 0);
                    } catch (IOException e) {
                        Log.w(e);

                        return e;
                    } catch (TimeoutException e) {
                    }

                    if (!TextUtils.isEmpty(data)) {
                        // Non-empty text is handed on as a DATA event. Empty or null reads publish
                        // nothing.
                        publishProgress(Taximeter.Event.DATA, data);
                    }
                }

                // Status update
                if ((mLastStatus != Status.STOPPED) && (System.nanoTime() > mNextPoll)) {
                    if (!isCommandQueued(TaxiStatus.class)) {
                        mCommands.add(new TaxiStatus());
                    }

                    mNextPoll = System.nanoTime() + STATUS_POLLING_INTERVAL;
                }

                // Work queue
                if (!workCommandQueue()) {
                    // When workCommandQueue reports failure the loop stops, and the task returns
                    // null rather than an exception.
                    break;
                }
            }

            return null;
        }

    }

}
