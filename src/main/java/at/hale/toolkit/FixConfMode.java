/*
 * Makes sure the module's configuration-mode timeout is 60. It queries the timer and sends the set
 * command only if the trimmed reply differs, leaving the module in command mode afterwards.
 */
package at.hale.toolkit;

import at.hale.toolkit.exceptions.PrinterOutOfPaperException;
import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeoutException;

/**
 *	Sets the conf-Mode timeout to 60 seconds unless it already has that value.
 **/
class FixConfMode extends CommandSequence {

	private static final String EXPECTED_TIMEOUT = "60";
	private final LinkedHashMap<String, String> mQueue = new LinkedHashMap<String, String>();

	FixConfMode() {
		staysInCommandMode = true;
	}

	@Override
	String execute(InputStream in, OutputStream out, boolean alreadyInCommandMode) throws IOException, UnexpectedResponseException, TimeoutException,
			PrinterOutOfPaperException {
		if (!alreadyInCommandMode) {
			mQueue.put(Commands.START_COMMAND_MODE, Commands.RES_START_COMMAND_MODE);
			mQueue.put(Commands.FLUSH_COMMAND_MODE, Commands.RES_FLUSH_COMMAND_MODE);
		}
		mQueue.put(Commands.GET_CONF_MODE_TIMEOUT, Commands.RES_GET_CONF_MODE_TIMEOUT);
		// The query reply is marker-matched with no length, so it is read until quiet; for
		// example, "60\r\n" trims to "60" and nothing is written.
		if (!EXPECTED_TIMEOUT.equals(processQueue(mQueue, in, out).trim())) {
			mQueue.clear();
			// No start command is queued again, since the module is still in command mode from the
			// first queue.
			mQueue.put(Commands.SET_CONF_MODE_60_SECONDS, Commands.RES_SET_CONF_MODE_60_SECONDS);
			processQueue(mQueue, in, out);
		}
		return null;
	}
}
