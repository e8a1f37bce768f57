/*
 * Connects over Bluetooth RFCOMM to one device and service UUID, then watches the incoming bytes
 * for two fixed four-byte frames that report the driver as available or unavailable. Constructing
 * the service starts a ConnectionThread at once. When its blocking connect succeeds, it marks the
 * service connected and starts an InputListeningThread on the same socket, and that thread passes
 * each recognised frame to the listener given to the constructor. Both threads share the connected
 * flag through the synchronized accessors, and cancelAllThread stops them by closing the socket
 * through each thread.
 */
package com.evladex.chauffeur.model.cordic;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.evladex.chauffeur.listeners.BluetoothStatusChangedListener;
import com.evladex.chauffeur.model.DriverStatus;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;

public class CordicService {

    private final static String TAG = CordicService.class.getSimpleName();;

    private BluetoothDevice mBluetoothDevice;

    private UUID mUUID;

    private ConnectionThread mConnectionThread;

    private InputListeningThread mInputListeningThread;

    private BluetoothStatusChangedListener mListener;

    /**
     * Four-byte frame; each read that contains it makes the listener receive
     * DriverStatus.UNAVAILABLE.
     */
    private final static byte[] UNAVAILABLE_SEQUENCE = new byte[]{(byte)0xA0, (byte)0x00, (byte)0x60, (byte)0x03};

    /**
     * Four-byte frame; each read that contains it makes the listener receive
     * DriverStatus.AVAILABLE.
     */
    private final static byte[] AVAILABLE_SEQUENCE = new byte[]{(byte)0xA0, (byte)0x01, (byte)0x5F, (byte)0x03};

    /**
     * Written by both worker threads and read by callers on other threads, so every access goes
     * through the synchronized methods; it becomes true only after the socket connects.
     */
    private Boolean isConnected = false;

    public synchronized Boolean isConnected() {
        return isConnected;
    }

    public synchronized void setConnected(Boolean connected) {
        isConnected = connected;
    }

    public synchronized BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    public synchronized UUID getUUID() {
        return mUUID;
    }

    public synchronized BluetoothStatusChangedListener getListener() {
        return mListener;
    }

    public synchronized InputListeningThread getInputListeningThread() {
        return mInputListeningThread;
    }

    /**
     * Called from ConnectionThread once the socket connects; until then the field stays null.
     */
    public synchronized void setInputListeningThread(InputListeningThread inputListeningThread) {
        this.mInputListeningThread = inputListeningThread;
    }

    public synchronized ConnectionThread getConnectionThread() {
        return mConnectionThread;
    }

    public synchronized void setConnectionThread(ConnectionThread connectionThread) {
        this.mConnectionThread = connectionThread;
    }

    /**
     * The fields must be assigned before the ConnectionThread is constructed, because its
     * constructor reads the device and UUID through the getters to create the socket. The
     * connection attempt begins here, so callers need no separate start call.
     */
    public CordicService(BluetoothDevice device, UUID uuid, BluetoothStatusChangedListener listener) {

        this.mBluetoothDevice = device;
        this.mUUID = uuid;
        this.mListener = listener;

        mConnectionThread = new ConnectionThread(this);
        mConnectionThread.start();
    }

    /**
     * Cancel all input and connection threads
     */
    public void cancelAllThread(){
        // The listening thread is null while the connect is still pending or after it failed, so
        // it is checked; the connection thread is assigned in the constructor.
        InputListeningThread inputListeningThread = getInputListeningThread();
        if (inputListeningThread != null) {
            inputListeningThread.cancel();
        }
        // Closing the socket here also aborts a connect still blocking in ConnectionThread.run,
        // which then returns through its catch block.
        getConnectionThread().cancel();
    }

    /**
     * Reads the connected socket on its own thread, so listener callbacks arrive on this thread
     * and not on the caller's.
     */
    private class InputListeningThread extends Thread {
        private final InputStream mmInStream;

        private final BluetoothSocket mmSocket;

        private final CordicService mCordicService;

        public InputListeningThread(CordicService cordicService, BluetoothSocket socket) {

            mCordicService = cordicService;
            mmSocket = socket;
            InputStream tmpIn = null;
            // Get the input streams, using temp objects because member streams are final
            try {
                tmpIn = socket.getInputStream();
            } catch (IOException e) {
                // If the stream cannot be obtained, the thread is still built with a null stream
                // and the service is marked disconnected.
                mCordicService.setConnected(false);
            }

            mmInStream = tmpIn;
        }

        public void run() {
            byte[] buffer = new byte[1024];  // buffer store for the stream
            int bytes; // bytes returned from read()
            // Keep listening to the InputStream until an exception occurs
            while (true) {
                try {
                    // Blocks until bytes arrive; closing the socket from cancel makes this throw
                    // IOException, which ends the loop.
                    bytes = mmInStream.read(buffer);

                    for (int index=0; index<bytes; index++){
                    }
                    // Trims the buffer to the bytes actually read; a negative count at end of
                    // stream gives an empty array, which matches no frame.
                    byte[] received = Arrays.copyOf(buffer, Math.max(bytes, 0));


                    // 1 = available, 0 = unavailable
                    if(isSequenceReceived(received, AVAILABLE_SEQUENCE)){
                        mCordicService.getListener().onStatusChanged(DriverStatus.AVAILABLE);
                    }

                    // Checked independently of the available frame, so a read holding both frames
                    // reports AVAILABLE first, then UNAVAILABLE.
                    if(isSequenceReceived(received, UNAVAILABLE_SEQUENCE)){
                        mCordicService.getListener().onStatusChanged(DriverStatus.UNAVAILABLE);
                    }

                } catch (IOException e) {
                    // Any read failure, including the one caused by cancel closing the socket,
                    // marks the service disconnected and ends the thread.
                    mCordicService.setConnected(false);
                    break;
                }
            }
        }

        /**
         * Returns true if expectedSequence occurs as a contiguous run inside resultSequence;
         * expectedSequence must be non-empty, since its first byte is read. Only the bytes of one
         * read are searched, so a frame split across two reads is not found. Example: received
         * {0x00, 0xA0, 0x01, 0x5F, 0x03} against the available frame skips index 0 on its first
         * byte, then index 1 fits (1+4 ≤ 5) and all four bytes match, so it returns true.
         */
        private boolean isSequenceReceived(byte[] resultSequence, byte[] expectedSequence ){
            boolean isSequenceDetected = false;

            for (int resultSequenceIndex=0; resultSequenceIndex< resultSequence.length; resultSequenceIndex++){
                // skip positions where the first byte doesn't match or the expected sequence wouldn't fit
                if(resultSequence[resultSequenceIndex] != expectedSequence[0] || resultSequence.length < resultSequenceIndex+expectedSequence.length){
                    continue;
                }else{
                    // Starts true and ANDs in each byte comparison, so a single mismatch leaves it
                    // false and the scan moves to the next position.
                    isSequenceDetected =  true;
                    for (int expectedSequenceIndex=0; expectedSequenceIndex<expectedSequence.length; expectedSequenceIndex++){
                        isSequenceDetected &= (resultSequence[resultSequenceIndex+expectedSequenceIndex] == expectedSequence[expectedSequenceIndex]);
                    }


                    if(isSequenceDetected == true){
                        return isSequenceDetected;
                    }
                }
            }

            // Reached only when no position matched fully, so the result is false.
            return isSequenceDetected;
        }

        /* Shuts down the connection */
        public void cancel() {
            // The flag is cleared before closing, so it is false even when close throws.
            mCordicService.setConnected(false);
            try {
                mmSocket.close();
            } catch (IOException e) { }
        }
    }


    /**
     * Creates the RFCOMM socket on the constructing thread, runs the blocking connect on its own
     * thread and hands the connected socket to a new InputListeningThread.
     */
    private class ConnectionThread extends Thread {
        private final CordicService mCordicService;

        private final BluetoothSocket mSocket;

        public ConnectionThread(CordicService cordicService) {

            mCordicService = cordicService;

            // Use a temporary object that is later assigned to mSocket,
            // because mSocket is final
            BluetoothSocket tmp = null;

            // Get a BluetoothSocket to connect with the given BluetoothDevice

            try {
                // On failure mSocket stays null, and run then only marks the service disconnected.
                tmp = cordicService.getBluetoothDevice().createRfcommSocketToServiceRecord(cordicService.getUUID());
            } catch (IOException e) {
                mCordicService.setConnected(false);
            }
            mSocket = tmp;
        }

        public void run() {
            if (mSocket != null) {
                try {
                    // Connect the device through the socket. This will block
                    // until it succeeds or throws an exception
                    mSocket.connect();
                    // Set only after connect returns, so isConnected is true only for an
                    // established link.
                    mCordicService.setConnected(true);
                } catch (IOException connectException) {
                    // Unable to connect; close the socket and get out
                    try {
                        mSocket.close();
                    } catch (IOException closeException) {
                        // A failed connect leaves the flag unchanged; it is written false here
                        // only when closing also fails.
                        mCordicService.setConnected(false);
                    }
                    return;
                }

                // Do work to manage the connection (in a separate thread)
                mCordicService.setInputListeningThread(new InputListeningThread(mCordicService, mSocket));
                // The listening thread reuses this thread's socket, so cancelling either thread
                // closes the same connection.
                mCordicService.getInputListeningThread().start();

            }
            else{
                // No socket could be created in the constructor, so there is nothing to connect.
                mCordicService.setConnected(false);
            }
        }

        /** Will cancel an in-progress connection, and close the socket */
        public void cancel() {
            mCordicService.setConnected(false);
            // mSocket is null when socket creation failed, in which case clearing the flag is all
            // there is to do.
            if (mSocket == null) {
                return;
            }
            try {
                mSocket.close();
            } catch (IOException e) { }
        }
    }
}
