package at.hale.toolkit;

import at.hale.toolkit.exceptions.PrinterOutOfPaperException;
import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeoutException;

/**
 * Returns the Bluetooth module from command mode to data mode, so data passes through again
 */
class LeaveCommandMode extends CommandSequence {

	private static final LinkedHashMap<String, String> sQueue = new LinkedHashMap<String, String>() {
		private static final long serialVersionUID = -3021512806396417240L;

		{
			put(Commands.END_COMMAND_MODE, Commands.RES_END_COMMAND_MODE);
		}
	};

	LeaveCommandMode() {
		// Set even when nothing is sent, so workCommandQueue records data mode either way.
		this.leavesCommandMode = true;
	}

	@Override
	String execute(InputStream in, OutputStream out, boolean alreadyInCommandMode) throws IOException, UnexpectedResponseException, TimeoutException,
			PrinterOutOfPaperException {
		// Outside command mode "---" would be sent on as data, so nothing is sent then.
		if (alreadyInCommandMode) {
			// The one queued command ends command mode, and its expected response is checked.
			processQueue(sQueue, in, out);
		}
		return null;
	}

}
