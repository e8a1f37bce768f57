/*
 * Drives a taximeter that reports its state as events in its data stream instead of being polled.
 * The connection task only fixes the baud rate and then forwards incoming text as DATA events.
 * onData collects that text, parses TaximeterEvent objects, drops an event equal to the cached
 * one, sets status from each event, and builds a Trip from a cached start event and a FOR_HIRE end
 * event. mLastEvent holds that start event between calls, and mData holds text not yet parsed.
 * setStatus only notifies listeners, with no timer and no command-mode change.
 */
package at.hale.toolkit;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import at.hale.toolkit.exceptions.CommandCurrentlyUnavailableException;
import at.hale.toolkit.exceptions.EventNotFoundException;
import at.hale.toolkit.exceptions.InvalidEventDataException;
import at.hale.toolkit.exceptions.NotYetConnectedException;
import at.hale.toolkit.exceptions.TripNotFoundException;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class TaximeterEps extends HaleDevice {

    /**
     * Unparsed text carried across onData calls. It is cleared on invalid event data, and each
     * parsed event's text is removed up to getEndIndex.
     */
    protected final StringBuffer mData = new StringBuffer();

    /**
     * Null until the first HIRED or FOR_HIRE event is kept. It is both the start point for trips
     * and the value new events are compared with to drop repeats.
     */
    private TaximeterEvent mLastEvent;

    /* -------------------------------------------------------------------- */
    /* Constructors */
    /* -------------------------------------------------------------------- */

    public TaximeterEps(Context context, BluetoothAdapter bluetoothAdapter, BluetoothDevice device) {
        super(context, new AndroidBluetoothAdapter(bluetoothAdapter),
                new AndroidBluetoothDevice(device));
    }

    public TaximeterEps(Context context, BluetoothAdapter bluetoothAdapter, String address) {
        super(context, new AndroidBluetoothAdapter(bluetoothAdapter), address);
    }

    public TaximeterEps(Context context, BluetoothDevice device) {
        super(context, new AndroidBluetoothAdapter(), new AndroidBluetoothDevice(device));
    }

    public TaximeterEps(Context context, BluetoothAdapterProvider adapterProvider,
                        BluetoothDeviceProvider deviceProvider) {
        super(context, adapterProvider, deviceProvider);
    }

    public TaximeterEps(Context context, BluetoothAdapterProvider adapterProvider, String address) {
        super(context, adapterProvider, address);
    }

    public TaximeterEps(Context context, String address) {
        super(context, new AndroidBluetoothAdapter(), address);
    }

    /* -------------------------------------------------------------------- */
    /* Command-related methods */
    /* -------------------------------------------------------------------- */

    @Override
    public void setTransmitPower(int powerLevel) throws NotYetConnectedException,
            CommandCurrentlyUnavailableException {
        // Unlike Taximeter, no status check is made here, so the power can be set in any status.
        execute(new SetTransmitPower(powerLevel));
    }

    @Override
    public void fetchStoredTrip() throws NotYetConnectedException {
        // Report the stored trip (or an error if there is none) shortly
        final Handler storedTripHandler = new Handler();
        // Listeners are called 10 ms later on the Looper of the calling thread. With no trip yet,
        // only error listeners receive a TripNotFoundException.
        storedTripHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLastTrip == null) {
                    TripNotFoundException tripNotFoundException =
                            new TripNotFoundException("There is no stored trip, yet!");

                    Log.w(tripNotFoundException);

                    for (OnErrorListener listener : mOnErrorListeners.values()) {
                        listener.onError(TaximeterEps.this, tripNotFoundException);
                    }
                } else {
                    Log.i(mLastTrip.toString());

                    for (OnTripListener listener : mOnTripListeners.values()) {
                        listener.onTrip(TaximeterEps.this, mLastTrip);
                    }
                }
            }
        }, 10);
    }

    /* -------------------------------------------------------------------- */
    /* Event-related methods */
    /* -------------------------------------------------------------------- */

    @Override
    protected void onData(String data) {
        mData.append(data);

        TaximeterEvent event = null;

        try {
            // The whole buffer is parsed each time. EventNotFoundException leaves it intact, so
            // the next chunk is appended and the parse is retried.
            event = new TaximeterEvent(mData.toString());
        } catch (EventNotFoundException e) {
            // Ignore: Waiting for more data
        } catch (InvalidEventDataException e) {
            // On invalid data the buffer is dropped and error listeners are told. Unlike
            // Taximeter, the status is left unchanged here.
            Log.w(e);
            mData.setLength(0);

            for (OnErrorListener listener : mOnErrorListeners.values()) {
                listener.onError(TaximeterEps.this, e);
            }
        }

        // Event found?
        if (event != null) {
            // Remove event from buffer
            mData.delete(0, event.getEndIndex() + 1);

            // Only continue if event is different than last event
            if (event.equals(mLastEvent)) {
                // The repeat's text has already been removed from the buffer, so it is consumed
                // without changing status or producing a trip. A null mLastEvent never equals a
                // new event.
                return;
            }

            Log.i(event.toString());

            // Every new event sets the status. Events that are neither HIRED nor FOR_HIRE leave
            // mLastEvent unchanged.
            setStatus(event.getStatus());

            if (event.getStatus() == Status.HIRED) {
                mLastEvent = event;
            } else if (event.getStatus() == Status.FOR_HIRE) {
                // If we didn't receive a "hired" event previously and we are
                // configured to allow incomplete trips
                if (Settings.getBoolean("taximeter_eps_incomplete_trips") &&
                        ((mLastEvent == null) || (mLastEvent.getStatus() != Status.HIRED))) {
                    // Set start event to current event
                    mLastEvent = event;
                }

                // We can only create trips if a start event has been cached
                if (mLastEvent != null) {
                    // Start time and odometer come from the cached event, and end time, odometer,
                    // fare and extras from the current one. For example, HIRED at odometer 1000
                    // then FOR_HIRE at 1012 gives a trip from 1000 to 1012. With the
                    // incomplete-trips setting on and no HIRED before, both ends are the current
                    // event. With it off, a trip can span two FOR_HIRE events.
                    mLastTrip = new Trip(0, mLastEvent.getTimestamp(), event.getTimestamp(),
                            mLastEvent.getOdometer(), event.getOdometer(), 0d,
                            event.getFare().doubleValue(), event.getExtras().doubleValue(), false,
                            false, false, false, false);

                    if (Settings.getBoolean("trip_auto_sanitize")) {
                        mLastTrip.sanitize(mContext);
                    }

                    Log.i(mLastTrip.toString());

                    for (OnTripListener listener : mOnTripListeners.values()) {
                        listener.onTrip(TaximeterEps.this, mLastTrip);
                    }
                }

                // The current FOR_HIRE event becomes the cached one, so an identical FOR_HIRE
                // arriving next is dropped as a repeat.
                mLastEvent = event;
            }
        }
    }

    /* -------------------------------------------------------------------- */
    /* Auxiliary methods */
    /* -------------------------------------------------------------------- */

    @Override
    protected WatchThread getNewWatchThread() {
        // Makes the base watch thread run MyConnectionTask, which reads data but queues no status
        // polls.
        return new MyWatchThread();
    }

    /**
     * Updates status; handles status change.
     *
     * @param status the new status
     */
    private void setStatus(Status status) {
        // Status listeners hear every call. Change listeners hear only real changes, after
        // mLastStatus has been updated.
        for (OnStatusListener listener : mOnStatusListeners.values()) {
            listener.onStatus(TaximeterEps.this, status);
        }

        // Did the status change?
        if (mLastStatus != status) {
            Log.i("Taxi status changed from: \"%s\" to \"%s\"", mLastStatus.toString(),
                    status.toString());

            mLastStatus = status;

            for (OnStatusChangeListener listener : mOnStatusChangeListeners.values()) {
                listener.onStatusChange(TaximeterEps.this, mLastStatus);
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
                // The base task connects. An exception it returns ends this task before anything
                // is queued.
                Exception exception = super.doInBackground(params);

                if (exception != null) {
                    return exception;
                }
            }

            if (!isCommandQueued(FixUartBaudRate.class)) {
                // Only a 2400 baud fix is queued, and only if one is not already pending. Status
                // comes from events in the data stream.
                mCommands.add(new FixUartBaudRate(FixUartBaudRate.BaudRate.BAUD_2400N));
            }

            while (!isCancelled()) {
                // Check for incoming data
                {
                    String data = null;

                    try {
                        // A timeout just means no data during READ_DATA_TIMEOUT. An IOException
                        // ends the task and is returned.
                        data = CommandSequence.read(mIn, READ_DATA_TIMEOUT, 0);
                    } catch (IOException e) {
                        Log.w(e);

                        return e;
                    } catch (TimeoutException e) {
                    }

                    if (!TextUtils.isEmpty(data)) {
                        // Only non-empty reads are published as DATA events.
                        publishProgress(TaximeterEps.Event.DATA, data);
                    }
                }

                // Work queue
                if (!workCommandQueue()) {
                    // When workCommandQueue reports failure the loop ends, and the task returns
                    // null rather than an exception.
                    break;
                }
            }

            return null;
        }

    }

}
