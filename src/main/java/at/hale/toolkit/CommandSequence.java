package at.hale.toolkit;

import android.os.SystemClock;

import at.hale.toolkit.exceptions.PrinterOutOfPaperException;
import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs ordered command/response pairs over a stream; LinkedHashMap order is the send order and a
 * duplicate command key cannot occur.
 */
abstract class CommandSequence {

	/** Legt fest, wie lange ins Leere gelesen wird, bevor man aufgibt */
	private static final long READ_COMMAND_TIMEOUT = Settings.getLong("read_command_timeout");

	/** Erkennung des Markers für einen assoziierten Antwort-String */
	private static final Pattern sResponseMarker = Pattern.compile("^\\*\\*RESPONSE\\*\\*(\\d*)$", Pattern.CASE_INSENSITIVE);

	/**
	 * Flags describing how running the sequence changes the module's state.
	 */
	boolean triggersReboot = false;
	boolean staysInCommandMode = false;
	boolean leavesCommandMode = false;

	protected InputStream mIn;
	protected OutputStream mOut;

	/** Führt den spezifischen Satz von Befehlen, Antworten und Daten durch  */
	abstract String execute(InputStream in, OutputStream out, boolean alreadyInCommandMode) throws IOException, UnexpectedResponseException, TimeoutException,
			PrinterOutOfPaperException;

	/**
	 * Returns the text of the last marker response, or null when the queue holds none.
	 */
	protected String processQueue(final LinkedHashMap<String, String> queue) throws IOException, UnexpectedResponseException, TimeoutException {
		String lastResponse = null;
		int expectedResponseLength;
		int actualResponseLength;
		Matcher matcher;
		String expectedResponse;
		String actualResponse;
		for (String command : queue.keySet()) {
			/** Befehl senden */
			log(command, false);
			mOut.write(command.getBytes());
			/** Antwort lesen und prüfen */
			expectedResponse = queue.get(command);
			// For a literal response its length is read, e.g. "AOK\r\n" reads 5 characters.
			expectedResponseLength = expectedResponse.length();
			matcher = sResponseMarker.matcher(expectedResponse);
			if (matcher.matches()) {
				expectedResponse = matcher.group(1); // z.B. "", "4"
				// A marker without digits means length 0, i.e. read until the line goes quiet
				// instead of a fixed count.
				expectedResponseLength = expectedResponse != null && expectedResponse.length() > 0 ? Integer.valueOf(expectedResponse) : 0; // z.B. "0", "4"
			}
			// A literal response is compared after reading exactly its length, so extra trailing
			// bytes stay in the stream for the next command.
			actualResponse = read(expectedResponseLength);
			if (matcher.matches()) {
				// Die Anzahl der Zeichen, die wir tatsächlich gelesen haben, MUSS die erwartete Anzahl sein
				// (Dieser Test zählt nur die Anzahl der gelesenen Zeichen (z.B. 4), und nicht ob z.B. das Trennzeichen ; vorkommt)
				if (expectedResponseLength > 0 && actualResponse.length() != expectedResponseLength) {
					throw new UnexpectedResponseException(String.format(Locale.US,
							"The command \"%s\" yielded an answer with length %d, but an aswer of length %d was expected!", command, actualResponse.length(),
							expectedResponseLength));
				} else {
					// Inhalt ist nicht relevant. Irgendeine Antwort der gewünschten Länge ist ein Erfolg.
					lastResponse = actualResponse;
				}
			} else {
				// Beliebige erwartete Antwort, sie wird 1 zu 1 verglichen
				if (!expectedResponse.equals(actualResponse)) {
					throw new UnexpectedResponseException(String.format(
							"The command \"%s\" yielded the answer \"%s\", when \"%s\" was expected!.", command, actualResponse, expectedResponse));
				}
			}
		}
		// Literal matches do not update lastResponse, so only marker responses are returned.
		return lastResponse;
	}

	protected String processQueue(final LinkedHashMap<String, String> queue, InputStream in, OutputStream out) throws IOException,
			UnexpectedResponseException, TimeoutException {
		// Stores the streams so read(int) and the first overload use them.
		this.mIn = in;
		this.mOut = out;
		return processQueue(queue);
	}

	/**
	 * amount 0 reads until the timeout passes with no data and never throws; a positive amount
	 * throws TimeoutException if it is not reached.
	 */
	static String read(InputStream in, long outerReadTimeOut, int amount) throws IOException, TimeoutException {
		StringBuilder result = new StringBuilder();
		int read = 0;
		// The timeout is in milliseconds; e.g. 2000 gives 2,000,000,000 ns and sleeps of 20 ms.
		long nanotimeout = 1000000L * outerReadTimeOut;
		// A timeout under 100 ms gives a sleep of 0, so the loop polls without pausing.
		long microsleep = outerReadTimeOut / 100L;
		long start = System.nanoTime();
		for (;;) {
			if (in.available() > 0) {
				for (;;) {
					final int i = in.read();
					if (i > -1) {
						read++;
						result.append((char) i);
					}
					if (amount != 0 && read >= amount) {
						// Wenn eine bestimmte Anzahl von Zeichen erwartet wird, machen wir dann Schluss, wenn diese erreicht wurde
						break;
					}
					if (in.available() <= 0) {
						// Nur so schnell wie die drahtlose Übertragung weitermachen
						break;
					}
				}
				// Wir haben gerade Zeichen gelesen, also nochmal dieselbe Zeitspanne warten, bevor wir aufgeben.
				start = System.nanoTime();
			} else if (System.nanoTime() - start <= nanotimeout) {
				// Kurz schlafen, bevor erneut geprüft wird
				SystemClock.sleep(microsleep);
			} else {
				if (amount != 0) {
					// Es wurde erwartet, dass mehr gesendete Zeichen stückweise ankommen als momentan empfangen wurden
					throw new TimeoutException("Response took too long!");
				}
				break;
			}
			if (amount != 0 && read >= amount) {
				// Wenn eine bestimmte Anzahl von Zeichen erwartet wird, machen wir dann Schluss, wenn diese erreicht wurde
				break;
			}
		}
		log(result.toString(), true);
		return result.toString();
	}

	protected String read(int amount) throws IOException, TimeoutException {
		return read(mIn, READ_COMMAND_TIMEOUT, amount);
	}

	protected static String stripEcho(String response, String command) {
		// Removes the command only when the response begins with it exactly; otherwise the
		// response is returned unchanged.
		if (response.length() >= command.length() && response.substring(0, command.length()).equals(command)) {
			return response.substring(command.length());
		} else {
			return response;
		}
	}

	protected static void log(String bytes, boolean isRead) {
		// Logs only at level 2; each char is shown as hex plus printable ASCII, with dots for the
		// rest.
		if (Log.getLogLevel() == 2) {
			final StringBuilder hexPart = new StringBuilder();
			final StringBuilder textPart = new StringBuilder();
			if (bytes == null) {
				bytes = "";
			}
			if (bytes.length() > 0) {
				for (int i = 0; i < bytes.length(); i++) {
					final char c = bytes.charAt(i);
					hexPart.append(String.format("%02x ", (int) c));
					textPart.append(c >= ' ' && c <= '~' ? Character.valueOf(c) : ".");
				}
				// Replaces the last trailing space with the separator, e.g. "43 4d | CM".
				hexPart.replace(hexPart.length() - 1, hexPart.length(), " | ");
				hexPart.append(textPart);
			}
			Log.v("%s %2d bytes: %s", isRead ? "Read " : "Write", bytes.length(), hexPart.toString());
		}
	}

}
