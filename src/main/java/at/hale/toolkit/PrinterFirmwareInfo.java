/*
 * Sends the printer-version command and decodes its binary answer into a name, a release date and
 * a charset name. It returns them as one newline-separated string, which Printer's firmware-info
 * handler splits again. The getters expose the values from the last execute call, and getCharset
 * returns null until a listed country code has been seen.
 */
package at.hale.toolkit;

import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeoutException;

class PrinterFirmwareInfo extends CommandSequence {
	
	/* fields */
	
	static final LinkedHashMap<String, String> sQueue = new LinkedHashMap<String, String>() {
		
		private static final long serialVersionUID = 7120000008246225291L;
		
		{
			put(Commands.GET_PRINTER_VERSION, "**RESPONSE**");
		}
		
	};
	/**
	 * Keys are the first three characters of the printer name. Unlisted codes leave the charset
	 * null.
	 */
	private static final Map<String, String> sCharset = new HashMap<String, String>() {
		
		private static final long serialVersionUID = 5299100738435628562L;
		
		{
			put("CZ0", "ISO-8859-2");
			put("GR0", "windows-1253");
			put("RS0", "windows-1251");
			put("TR0", "ISO-8859-9");
			put("LT0", "ISO-8859-13");
		}
		
	};
	private String mName;
	private String mCharset;
	private Calendar mReleaseDate;
	
	/* getter & setter */
	
	public String getName() {
		return mName;
	}
	
	public Charset getCharset() {
		return mCharset == null ? null : Charset.forName(mCharset);
	}
	
	public Calendar getReleaseDate() {
		return mReleaseDate;
	}
	
	/* implementations */
	
	@Override
	String execute(InputStream in, OutputStream out, boolean repair) throws IOException, UnexpectedResponseException, TimeoutException {
		
		final String answer = stripEcho(processQueue(sQueue, in, out), Commands.GET_PRINTER_VERSION);
		// check the length first so the header check can't read past a short answer
		if (answer.length() < 16) {
			throw new UnexpectedResponseException(String.format(Locale.US, "The command \"%s\" yielded an answer with length %d, but an aswer of at least length %d was expected!", Commands.GET_PRINTER_VERSION, answer.length(), 16));
		} else if (answer.charAt(0) != (char) 4 || answer.charAt(1) != '!' || answer.charAt(2) < 19) {
			throw new UnexpectedResponseException(String.format("The command \"%s\" yielded an answer starting with \"%s\", but \"%s\" was expected!", Commands.GET_PRINTER_VERSION, answer.substring(0, 3), new String(new byte[] {(byte) 4, (byte) '!', (byte) 19})));
		}
		
		// The name is the nine characters that follow the three-character header.
		mName = answer.substring(3, 12);
		
		mReleaseDate = new GregorianCalendar(TimeZone.getTimeZone("Europe/Vienna"));
		mReleaseDate.set(GregorianCalendar.MILLISECOND, 0);
		// The day is character 12 and the month is character 13, counted from 1, which is why one
		// is subtracted for Calendar. The year is two bytes, big-endian, in characters 14 and 15;
		// for example, 0x01 and 0x02 give 258. The time is fixed at noon in the Vienna zone with
		// zero milliseconds.
		mReleaseDate.set(
				((answer.charAt(14) << 8) & 0xff00) | (answer.charAt(15) & 0x00ff),
				answer.charAt(13) - 1,
				answer.charAt(12),
				12, 0, 0
		);
		
		final String charsetCountryCode = answer.substring(3, 6);
		mCharset = sCharset.get(charsetCountryCode);
		
		// A missing charset becomes an empty middle line, which Printer reads as null.
		return mName + "\n" + (mCharset == null ? "" : mCharset) + "\n" + String.valueOf(mReleaseDate.getTimeInMillis());
		
	}
	
}
