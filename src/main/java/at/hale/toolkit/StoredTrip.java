/*
 * Fetches the last stored trip from the printer with a single command. It returns the answer, with
 * the echo stripped, prefixed by Trip.TRIP_HEADER.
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
 * fetch last trip from memory
 */
class StoredTrip extends CommandSequence {
	
	/* fields */
	
	static final LinkedHashMap<String, String> sQueue = new LinkedHashMap<String, String>() {
		
		private static final long serialVersionUID = -4953182350352436724L;
		
		{
			put(Commands.GET_STORED_TRIP, "**RESPONSE**");
		}
		
	};
	
	/* implementations */
	
	@Override
	String execute(InputStream in, OutputStream out, boolean repair) throws IOException, UnexpectedResponseException, TimeoutException, PrinterOutOfPaperException {
		final String answer = stripEcho(processQueue(sQueue, in, out), Commands.GET_STORED_TRIP);
		// The header is prepended so that Printer can pass the result straight to the Trip
		// constructor.
		return Trip.TRIP_HEADER + answer;
	}
	
}
