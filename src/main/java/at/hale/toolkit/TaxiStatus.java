package at.hale.toolkit;

import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

/**
 * Retrieves the taxi status by querying the device in command mode. The
 * returned value is the name of a {@link Status}.
 */
class TaxiStatus extends CommandSequence {

    static enum Status {
        UNKNOWN, HIGH, LOW;
    }

    /**
     * Only hex digits pass; an empty or non-hex reply leaves the value at 0, which reads as LOW.
     */
    private static final Pattern sHexPattern = Pattern.compile("^[\\dabcdefABCDEF]+$");

    /**
     * Insertion order matters: LinkedHashMap keeps "$$$" before the carriage return so the prompt
     * is entered before it is queried.
     */
    private static final LinkedHashMap<String, String> sEnterCommandModeQueue = new LinkedHashMap<String, String>() {
        private static final long serialVersionUID = -4290348654614853958L;

        {
            put("$$$", "CMD\r\n");
            put("\r", "?\r\n");
        }
    };

    private static final LinkedHashMap<String, String> sLeaveCommandModeQueue = new LinkedHashMap<String, String>() {
        private static final long serialVersionUID = -7000175998720780171L;

        {
            put("---\r", "END\r\n");
        }
    };

    private static final LinkedHashMap<String, String> sStatusQueue = new LinkedHashMap<String, String>() {
        private static final long serialVersionUID = -7465050151354356301L;

        {
            put("G&\r", "**RESPONSE**4");
        }
    };

    @Override
    String execute(InputStream in, OutputStream out, boolean commandModeAlreadyEntered)
            throws IOException, UnexpectedResponseException, TimeoutException {
        mIn = in;
        mOut = out;

        if (!commandModeAlreadyEntered) {
            // Skipped when the caller already holds command mode, so this sequence never leaves a
            // mode it did not enter.
            processQueue(sEnterCommandModeQueue);
        }

        // Get the current status twice; differing readings yield UNKNOWN
        Status status = getStatus();
        // The second reading is taken unconditionally, so every call sends the status query twice.
        if (status != getStatus()) {
            status = Status.UNKNOWN;
        }

        // Mirrors the entry guard so command mode is left only if this call entered it.
        if (!commandModeAlreadyEntered) {
            processQueue(sLeaveCommandModeQueue);
        }

        return status.name();
    }

    /**
     * Retrieves status of the taximeter; must be in command mode.
     *
     * @return HIGH if bit 0x40 of the hex response is set, LOW otherwise.
     */
    private Status getStatus() throws IOException, UnexpectedResponseException, TimeoutException {
        // Surrounding whitespace is trimmed before the hex check, since a padded reply would fail
        // it.
        String resp = processQueue(sStatusQueue).trim();

        int value = 0;
        if (sHexPattern.matcher(resp).matches())
            value = Integer.decode("0x" + resp);

        // Example: a reply of "4F" decodes to 0x4F, whose 0x40 bit is set, giving HIGH; "3F" gives
        // LOW.
        if ((value & 0x40) > 0) {
            return Status.HIGH;
        } else {
            return Status.LOW;
        }
    }

}
