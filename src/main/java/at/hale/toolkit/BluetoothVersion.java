/*
 * Reads the Bluetooth module's version string. Unless the caller says the module is already in
 * command mode, it wraps the query in the enter and leave steps. The LinkedHashMap sends commands
 * in insertion order. The version reply is the only marker-matched one, so it is what processQueue
 * returns.
 */
package at.hale.toolkit;

import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeoutException;

/**
 * A command sequence that only returns the version of the Bluetooth module
 **/
class BluetoothVersion extends CommandSequence {

	private final LinkedHashMap<String, String> mQueue = new LinkedHashMap<String, String>();

	@Override
	String execute(InputStream in, OutputStream out, boolean alreadyInCommandMode) throws IOException, UnexpectedResponseException, TimeoutException {
		// The field is reused across calls, so clearing drops the entries from an earlier call.
		mQueue.clear();
		if (!alreadyInCommandMode) {
			mQueue.put(Commands.START_COMMAND_MODE, Commands.RES_START_COMMAND_MODE);
			mQueue.put(Commands.FLUSH_COMMAND_MODE, Commands.RES_FLUSH_COMMAND_MODE);
		}
		mQueue.put(Commands.GET_VERSION, Commands.RES_GET_VERSION);
		if (!alreadyInCommandMode) {
			mQueue.put(Commands.END_COMMAND_MODE, Commands.RES_END_COMMAND_MODE);
		}
		return processQueue(mQueue, in, out);
	}
}
