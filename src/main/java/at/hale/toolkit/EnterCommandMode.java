/*
 * Puts the Bluetooth module into command mode by sending the start and flush commands and checking
 * their exact replies; it skips both when already in command mode.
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
 * Enables commands to get sent to the Bluetooth module by first going to command mode
 */
class EnterCommandMode extends CommandSequence {

	/**
	 * Built once and shared by all instances; it is private and only read after the initializer.
	 */
	private static final LinkedHashMap<String, String> sQueue = new LinkedHashMap<String, String>() {
		private static final long serialVersionUID = 1797287020223025426L;

		{
			put(Commands.START_COMMAND_MODE, Commands.RES_START_COMMAND_MODE);
			put(Commands.FLUSH_COMMAND_MODE, Commands.RES_FLUSH_COMMAND_MODE);
		}
	};

	EnterCommandMode() {
		this.staysInCommandMode = true;
	}

	@Override
	String execute(InputStream in, OutputStream out, boolean alreadyInCommandMode) throws IOException, UnexpectedResponseException, TimeoutException,
			PrinterOutOfPaperException {
		if (!alreadyInCommandMode) {
			processQueue(sQueue, in, out);
		}
		// Always null: both replies are literal, so processQueue would have no marker response to
		// return anyway.
		return null;
	}

}
