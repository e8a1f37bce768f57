/*
 * Reads a device's transmit power in dBm over a pair of streams. execute runs a start queue ending
 * with a version query, and isOldVersion judges from the date in that reply which power encoding
 * applies. It then runs an end queue that reads the power setting and turns the reply into a
 * decimal dBm string, or null when the reply cannot be decoded.
 */
package at.hale.toolkit;

import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TransmitPower extends CommandSequence {
	/**
	 * Older-version replies mapped to dBm; a reply missing from this table gives a null result.
	 */
	protected static final Map<String, Integer> sOldVersionTable = new HashMap<String, Integer>() {
		private static final long serialVersionUID = 3135260460373407075L;
		{
			put("4", 12);
			put("0", 6);
			put("fffc", 2);
			put("fff8", 0);
			put("fff4", -5);
			put("fff0", -10);
			put("ffe8", -20);
		}
	};
	private static final Pattern sVersionDatePattern = Pattern.compile("\\d+/\\d+/\\d+");
	protected final LinkedHashMap<String, String> mStartQueue = new LinkedHashMap<String, String>();
	protected final LinkedHashMap<String, String> mEndQueue = new LinkedHashMap<String, String>();

	@Override
	@SuppressWarnings("ConstantConditions")
	String execute(InputStream mIn, OutputStream mOut, boolean noHandshake)
			throws IOException, UnexpectedResponseException, TimeoutException {
		String powerDbm = null;
		// Both queues are refilled on each call, and insertion order sets the send order. The
		// handshake entries wrap the queries unless noHandshake is set.
		this.mStartQueue.clear();
		if (!noHandshake) {
			this.mStartQueue.put("$$$", "CMD\r\n");
			this.mStartQueue.put("\r", "?\r\n");
		}
		this.mStartQueue.put("V\r", "**RESPONSE**");
		this.mEndQueue.clear();
		this.mEndQueue.put("GY\r", "**RESPONSE**");
		if (!noHandshake) {
			this.mEndQueue.put("---\r", "END\r\n");
		}
		// The streams are stored on the instance before processQueue runs.
		this.mIn = mIn;
		this.mOut = mOut;
		String response = this.processQueue(this.mStartQueue);
		boolean oldVersion = this.isOldVersion(response);
		response = this.processQueue(this.mEndQueue);
		if (oldVersion) {
			if (response != null) {
				Integer dBm = TransmitPower.sOldVersionTable.get(response.trim());
				if (dBm != null) {
					powerDbm = String.valueOf(dBm);
				}
			}
		} else {
			try {
				// Newer versions reply with a 16-bit hex value, and the short cast restores its
				// sign, e.g. "fffc" is 65532, which becomes -4; an unparsable reply is logged and
				// null is returned.
				powerDbm = String.valueOf((short) Integer.parseInt(response.trim(), 16));
			} catch (NumberFormatException e) {
				Log.e(e);
			}
		}
		return powerDbm;
	}

	/**
	 * True only if the first d/d/d match in the report parses as MM/dd/yy and falls before a fixed
	 * cutoff date; no match or a parse failure gives false.
	 */
	protected boolean isOldVersion(final String report) {
		Matcher version = TransmitPower.sVersionDatePattern.matcher(report);
		if (version.find()) {
			SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy", Locale.US);
			Date date = null;
			try {
				date = format.parse(version.group());
			} catch (ParseException e) {
				Log.w(e);
			}
			if (date != null) {
				try {
					return date.before(format.parse("08/01/12"));
				} catch (ParseException e) {
					return false;
				}
			}
		}
		return false;
	}
}
