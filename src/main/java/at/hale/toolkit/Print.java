/*
 * Streams a print job's byte queue to the printer in chunks sized from the printer's reported
 * buffer, pausing after each chunk for its estimated print time. execute first runs the inherited
 * echo-off step, then reads firmware info for the charset and for whether the firmware predates
 * the fixed release. It then repeats a cycle until the queue is empty: check paper, obtain a
 * buffer size, fill a chunk without splitting commands, write it to mOut and sleep. When the
 * buffer-size query times out, acquirePrinter pushes single bytes under XON/XOFF flow control
 * instead.
 */
package at.hale.toolkit;

import android.os.SystemClock;
import android.text.TextUtils;

import at.hale.toolkit.exceptions.PrinterOutOfPaperException;
import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.TimeoutException;

class Print extends TurnOffEcho {
    /**
     * Assumed throughput in bytes per second; calcDelay turns a chunk size into transmit time with
     * it.
     */
    private static final double BPS = 150;

    /**
     * Milliseconds, converted to nanoseconds in acquirePrinter.
     */
    private static final long XON_TIMEOUT = Settings.getInt("printer_xon_timeout");

    private final PrintJob mJob;

    /**
     * GregorianCalendar months are zero-based; firmware released before this day gets the extra
     * header delay.
     */
    private static final Calendar FIXED_FIRMWARE_VERSION = new GregorianCalendar(2016, 1, 11);

    /**
     * Each of these maps holds one command and is passed whole to processQueue, whose returned
     * string the caller inspects.
     */
    private static final LinkedHashMap<String, String> sCheckPaperQueue = new LinkedHashMap<String, String>() {
        private static final long serialVersionUID = 1924091885753553075L;

        {
            put(Commands.CHECK_PAPER, "**RESPONSE**1");
        }
    };

    private static final LinkedHashMap<String, String> sClearRxBufferQueue = new LinkedHashMap<String, String>() {
        private static final long serialVersionUID = -2080257223407344533L;

        {
            put(Commands.CLEAR_RX_BUFFER, "");
        }
    };

    private static final LinkedHashMap<String, String> sGetBufferSizeQueue = new LinkedHashMap<String, String>() {
        private static final long serialVersionUID = -5561314327847702617L;

        {
            put(Commands.GET_BUFFER_SIZE, "**RESPONSE**1");
        }
    };


    Print(PrintJob job) {
        mJob = job;
    }

    @Override
    String execute(InputStream input, OutputStream output, boolean alreadyInCommandMode) throws IOException, UnexpectedResponseException, TimeoutException, PrinterOutOfPaperException {
        super.execute(input, output, alreadyInCommandMode);
        final PrinterFirmwareInfo firmwareInfo = new PrinterFirmwareInfo();
        firmwareInfo.execute(input, output, false);
        final Charset charset = firmwareInfo.getCharset();
        final boolean fixFirmwareIssue = firmwareInfo.getReleaseDate().before(FIXED_FIRMWARE_VERSION);
        final LinkedList<Integer> queue = mJob.getQueue(charset);
        // Counts consecutive times a graphics line was pushed back for lack of room; it is reset
        // when one fits.
        int deferrals = 0;
        while (queue.size() > 0) {
            checkPaper();
            int bufSize = -1;
            // Each timeout sends the head byte directly; it is removed only if it was a data byte,
            // so a command byte is retried until the buffer size is known.
            while (bufSize < 0 && queue.size() > 0) {
                try {
                    bufSize = getBufferSize();
                } catch (TimeoutException ignore) {
                    if (acquirePrinter(queue.get(0))) {
                        queue.poll();
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int i = 0;
            int graphicsLength = 0;
            boolean containsHeader = false;
            boolean containsGraphics = false;
            while (i < bufSize && queue.size() > 0) {
                int b = queue.poll();
                // Bytes of a graphics command's payload are copied verbatim so values 4 or 27
                // inside it are not read as command starts.
                if (graphicsLength > 0) {
                    graphicsLength--;
                } else if (b == 4 || b == 27) {
                    if (queue.size() < 1) {
                        break;
                    }
                    // Room left after the current byte; a command needs at least two bytes so it
                    // and its code byte are never split across chunks.
                    int remainingBufSize = bufSize - i - 1;
                    if (remainingBufSize < 2) {
                        queue.addFirst(b);
                        break;
                    }
                    if ((queue.get(0) == PrintJob.HEADER.codePointAt(1)) || (queue.get(0) == PrintJob.FOOTER.codePointAt(1))) {
                        containsHeader = true;
                        // Ends the chunk right after the command and its code byte, e.g. i = 10
                        // gives a 12-byte chunk, so the long header delay follows it.
                        bufSize = i + 2;
                    } else if (queue.get(0) == PrintJob.GRAPHICS_LINE.codePointAt(1)) {
                        if (queue.size() < 6) {
                            // we can't render this graphics :(
                            // the graphics command needs at least 6 following
                            // bytes but fewer are left in the queue
                            queue.clear();
                            break;
                        }
                        graphicsLength = queue.get(1);
                        // The payload length byte plus 5 gives the bytes following b; a length of
                        // 48 means 53 more bytes, needing a remainingBufSize of 54.
                        graphicsLength += 5;
                        if (remainingBufSize < graphicsLength + 1) {
                            // After more than five deferrals the line is dropped: b is already
                            // polled and the loop polls the rest.
                            if (deferrals > 5) {
                                for (int j = 0; j < graphicsLength; j++) {
                                    queue.poll();
                                }
                            } else {
                                queue.addFirst(b);
                                deferrals++;
                            }
                            break;
                        } else {
                            containsGraphics = true;
                            deferrals = 0;
                        }
                    }
                }
                out.write(b);
                i++;
            }
            byte[] data = out.toByteArray();
            log(data);
            mOut.write(data);
            SystemClock.sleep(calcDelay(data.length, fixFirmwareIssue && containsHeader, containsGraphics));
        }
        return mJob.getId();
    }

    /**
     * Writes one byte, waits its transmit time and reads a flow-control reply; silence is
     * accepted, XOFF waits for XON up to XON_TIMEOUT, anything else throws. Returns true only when
     * the queue's own byte was sent.
     */
    private boolean acquirePrinter(int b) throws IOException, TimeoutException, UnexpectedResponseException {
        boolean finished = false;
        if (b == 4 || b == 27) {
            // a command byte is replaced by a carriage return and stays in the queue
            b = 13;
            finished = false;
        } else {
            finished = true;
        }
        mOut.write(b);
        SystemClock.sleep(calcDelay(1, false, false));
        String response = null;
        try {
            response = read(1);
        } catch (TimeoutException ignore) {
            // no XOFF received
        }
        if (!TextUtils.isEmpty(response)) {
            if (response.equals(Commands.RES_XOFF)) {
                response = null;
                // Deadline in nanoseconds; each failed read sleeps 50 ms before retrying.
                final long timeout = System.nanoTime() + XON_TIMEOUT * 1000000;
                do {
                    try {
                        response = read(1);
                        if (response.equals(Commands.RES_XON)) {
                            break;
                        }
                        SystemClock.sleep(50);
                    } catch (TimeoutException ignore) {

                    }
                } while (System.nanoTime() < timeout);
                if (!TextUtils.isEmpty(response)) {
                    if (!response.equals(Commands.RES_XON)) {
                        throw new UnexpectedResponseException(String.format("Could not acquire printer! Printer answered with 0x%x, but was expected to answer with 0x%x!", (int) response.charAt(0), (int) Commands.RES_XON.charAt(0)));
                    }
                } else {
                    throw new TimeoutException("Could not acquire printer! Printer is busy!");
                }
            } else {
                throw new UnexpectedResponseException(String.format("Could not acquire printer! Printer answered with 0x%x, but was expected to answer with 0x%x or not at all!", (int) response.charAt(0), (int) Commands.RES_XOFF.charAt(0)));
            }
        }
        return finished;
    }

    private void checkPaper() throws IOException, UnexpectedResponseException, TimeoutException, PrinterOutOfPaperException {
        final String res = processQueue(sCheckPaperQueue);
        // Bit 0x08 of the first reply character signals no paper; the receive buffer is cleared
        // before the exception leaves.
        if ((res.charAt(0) & 0x08) > 0) {
            processQueue(sClearRxBufferQueue);
            throw new PrinterOutOfPaperException();
        }
    }

    private int getBufferSize() throws IOException, UnexpectedResponseException, TimeoutException {
        final String res = processQueue(sGetBufferSizeQueue);
        // Uses 80% of the reported size, truncated: a reply of 200 gives 160.
        return (int) (res.codePointAt(0) * 0.8);
    }

    private static void log(byte[] data) {
        // The hex dump is built only at log level 2.
        if (Log.getLogLevel() == 2) {
            String[] bin = new String[data.length];
            for (int i = 0; i < data.length; i++) {
                bin[i] = String.format("%02x", data[i] & 0xff);
            }
            Log.v("Payload: %s", Arrays.toString(bin));
        }
    }

    /**
     * A 50 ms base unless graphics, plus transmit time, plus 2500 ms for a header on old firmware;
     * 150 bytes without either gives 50 + 1000 = 1050 ms.
     */
    static int calcDelay(int size, boolean containsHeader, boolean containsGraphics) {
        return (containsGraphics ? 0 : 50) + (int) (size / BPS * 1000.0) + (containsHeader ? 2500 : 0);
    }
}
