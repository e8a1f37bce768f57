/*
 * Sends the printer's taxi status command once through the inherited queue and maps the device's
 * reply to the name of a HaleDevice.Status. The replies "1", "2" and "3" become FOR_HIRE, HIRED
 * and STOPPED, and any other text becomes UNKNOWN. The commandModeAlreadyEntered flag is not read.
 */
package at.hale.toolkit;

import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeoutException;

/**
 * Retrieves the taxi status via the printer. The returned value is the name of
 * a {@link HaleDevice.Status}.
 */
class TaxiStatusViaPrinter extends CommandSequence {

    static final LinkedHashMap<String, String> sQueue = new LinkedHashMap<String, String>() {
        private static final long serialVersionUID = -4953182350352436724L;

        {
            put(Commands.GET_TAXI_STATUS_VIA_PRINTER, "**RESPONSE**");
        }
    };

    @Override
    String execute(InputStream in, OutputStream out, boolean commandModeAlreadyEntered)
            throws IOException, UnexpectedResponseException, TimeoutException {
        // stripEcho is given the same command text that was sent, so the comparisons below see the
        // reply without the echoed command.
        String response = stripEcho(processQueue(sQueue, in, out), Commands.GET_TAXI_STATUS_VIA_PRINTER);

        // Only exact matches count, so a reply with extra characters around the digit falls
        // through to UNKNOWN.
        if (response.equals("1")) {
            return HaleDevice.Status.FOR_HIRE.name();
        } else if (response.equals("2")) {
            return HaleDevice.Status.HIRED.name();
        } else if (response.equals("3")) {
            return HaleDevice.Status.STOPPED.name();
        } else {
            return HaleDevice.Status.UNKNOWN.name();
        }
    }

}
