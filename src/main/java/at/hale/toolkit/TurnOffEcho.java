package at.hale.toolkit;

import at.hale.toolkit.exceptions.PrinterOutOfPaperException;
import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeoutException;

/**
 * Turns off the printer's command echo; the printer confirms by echoing this one command.
 */
class TurnOffEcho extends CommandSequence {

	private static final LinkedHashMap<String, String> sQueue = new LinkedHashMap<String, String>() {
		private static final long serialVersionUID = 2926462717340437961L;

		{
			put(Commands.TURN_OFF_ECHO, Commands.RES_TURN_OFF_ECHO);
		}
	};

	/**
	 * Sent whether or not the module is in command mode, and the mode flag stays as it was.
	 */
	@Override
	String execute(InputStream in, OutputStream out, boolean alreadyInCommandMode) throws IOException, UnexpectedResponseException, TimeoutException,
			PrinterOutOfPaperException {
		// Also stores the streams, so subclasses can go on with processQueue(queue).
		processQueue(sQueue, in, out);
		// There is no value to report; no listener type matches this class.
		return null;
	}

}
