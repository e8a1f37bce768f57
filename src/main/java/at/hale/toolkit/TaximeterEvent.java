/*
 * Parses one framed, checksummed event record from a taximeter data stream held in a String into
 * an immutable value. The constructor finds an STX..ETX frame while skipping DLE-escaped control
 * bytes, then verifies the trailing LRC and checks the command code. It then unescapes the payload
 * and decodes BCD fields into status, timestamp and odometer, plus tariff, fare and extras for
 * FOR_HIRE events. getEndIndex tells a caller where the frame ended in the input.
 */
package at.hale.toolkit;

import at.hale.toolkit.exceptions.EventNotFoundException;
import at.hale.toolkit.exceptions.InvalidEventDataException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class TaximeterEvent implements Comparable<TaximeterEvent> {
	static final String STX = new String(new byte[] { 2 });
	static final String ETX = new String(new byte[] { 3 });
	static final String DLE = new String(new byte[] { 16 });
	static final String ACK = new String(new byte[] { 6 });
	static final String NAK = new String(new byte[] { 21 });
	static final String XON = new String(new byte[] { 17 });
	static final String XOFF = new String(new byte[] { 19 });
	static final String COMMAND_CODE = "B";
	/**
	 * Maps the first payload character to a status; any other character yields UNKNOWN.
	 */
	static final Map<String, HaleDevice.Status> EVENT_TYPES = new HashMap<String, HaleDevice.Status>() {
		private static final long serialVersionUID = 4265694082751256481L;
		{
			put(new String(new byte[] { 2 }), HaleDevice.Status.HIRED);
			put(new String(new byte[] { 3 }), HaleDevice.Status.FOR_HIRE);
		}
	};
	private final Calendar mTimestamp;
	private final int mOdometer;
	private final HaleDevice.Status mStatus;
	private Integer mTariff = null;
	private Double mFare = null;
	private Double mExtras = null;
	private String mData;

	/**
	 * Index in the input of the LRC character, the last character of the parsed frame.
	 */
	private final int mEndIndex;

	TaximeterEvent(String data) throws EventNotFoundException, InvalidEventDataException {
		int startIndex = TaximeterEvent.findIndex(TaximeterEvent.STX, data, 0);
		if (startIndex < 0) {
			throw new EventNotFoundException("Could not find magic event data header in data stream.");
		}
		int endIndex = TaximeterEvent.findIndex(TaximeterEvent.ETX, data, startIndex + 1);
		// The ETX must not be the last character, because the LRC character follows it.
		if (endIndex < 0 || endIndex >= data.length() - 1) {
			throw new EventNotFoundException("Could not find magic event data footer in data stream.");
		}
		this.mEndIndex = endIndex + 1;
		String block = data.substring(startIndex, endIndex + 1 + 1);

		TaximeterEvent.checkLrc(block);

		String command = block.substring(1, 2);
		if (!TaximeterEvent.COMMAND_CODE.equals(command)) {
			throw new InvalidEventDataException(String.format("Unknown command code \"%s\", expected it to be \"%s\"!",
					command, TaximeterEvent.COMMAND_CODE));
		}

		// Strips STX, command code, ETX and LRC; unescaping happens only after the LRC check,
		// which runs over the escaped bytes.
		this.mData = TaximeterEvent.unescape(block.substring(2, block.length() - 2));

		String eventCode = this.mData.substring(0, 1);
		Map<String, HaleDevice.Status> types = TaximeterEvent.EVENT_TYPES;
		if (types.containsKey(eventCode)) {
			this.mStatus = types.get(eventCode);
		} else {
			this.mStatus = HaleDevice.Status.UNKNOWN;
		}

		if (this.mStatus == HaleDevice.Status.FOR_HIRE || this.mStatus == HaleDevice.Status.HIRED) {

			// Payload bytes 1 to 6 hold hour, minute, second, day, month and two-digit year;
			// Calendar months are zero-based, hence the minus one.
			this.mTimestamp = new GregorianCalendar(2000 + this.fromBcd(6), this.fromBcd(5) - 1, this.fromBcd(4),
					this.fromBcd(1), this.fromBcd(2), this.fromBcd(3));

			// Three BCD bytes give six digits, e.g. 0x01 0x23 0x45 gives 1*10000 + 23*100 + 45 =
			// 12345.
			this.mOdometer = ((this.fromBcd(7) * 10000) + (this.fromBcd(8) * 100) + this.fromBcd(9));

			if (this.mStatus == HaleDevice.Status.FOR_HIRE) {
				this.mTariff = this.fromBcd(10);
				// Fare is six BCD digits in hundredths, e.g. 0x00 0x12 0x50 gives 1250 / 100.0 =
				// 12.50; extras use four digits the same way.
				this.mFare = ((this.fromBcd(11) * 10000) + (this.fromBcd(12) * 100) + this.fromBcd(13)) / 100.0;
				this.mExtras = (this.fromBcd(14) * 100 + this.fromBcd(15)) / 100.0;
			}
		} else {
			// Other events decode no fields: the timestamp is the current time, the odometer is 0,
			// and tariff, fare and extras stay null.
			this.mTimestamp = new GregorianCalendar();
			this.mOdometer = 0;
		}
	}

	HaleDevice.Status getStatus() {
		return this.mStatus;
	}

	Calendar getTimestamp() {
		return this.mTimestamp;
	}

	int getOdometer() {
		return this.mOdometer;
	}

	int getEndIndex() {
		return this.mEndIndex;
	}

	Integer getTariff() {
		return this.mTariff;
	}

	Double getFare() {
		return this.mFare;
	}

	Double getExtras() {
		return this.mExtras;
	}

	@Override
	public String toString() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
		String forHire = ((this.mStatus == HaleDevice.Status.FOR_HIRE) ? String.format(Locale.US,
				" Fare %.2f + surcharges %.2f at tariff %d.", this.mFare, this.mExtras, this.mTariff) : "");
		return String.format(Locale.US, "%s: Status changed to %s on %s at %.1f km.%s", this.getClass().getName(),
				this.mStatus.name(), dateFormat.format(this.mTimestamp.getTime()), (double) this.mOdometer, forHire);
	}

	@Override
	public boolean equals(Object o) {
		if ((o == null)) {
			return false;
		} else if (o == this) {
			return true;
		}
		return (o instanceof TaximeterEvent) && this.compareTo((TaximeterEvent) o) == 0;
	}

	@Override
	public int hashCode() {
		int hashCode = 17 * 31 + this.mStatus.hashCode();
		hashCode = hashCode * 31 + this.mTimestamp.hashCode();
		// Null tariff, fare or extras add nothing; the doubles are folded the same way
		// Double.hashCode does.
		for (Integer number : new Integer[] { this.mOdometer, this.mTariff }) {
			if (number != null) {
				hashCode = hashCode * 31 + number.intValue();
			}
		}
		for (Double number : new Double[] { this.mFare, this.mExtras }) {
			if (number != null) {
				long bits = Double.doubleToLongBits(number);
				hashCode = hashCode * 31 + (int) (bits ^ (bits >>> 32));
			}
		}
		return hashCode;
	}

	@Override
	public int compareTo(TaximeterEvent event) {
		if (event == null) {
			return 1;
		}

		int result = this.mStatus.compareTo(event.getStatus());
		if (result == 0) {
			result = this.mTimestamp.compareTo(event.getTimestamp());
		}
		if (result == 0) {
			result = this.mOdometer - event.getOdometer();
		}
		if (result == 0) {
			if (this.mTariff == null) {
				result = (event.getTariff() == null ? 0 : -1);
			} else {
				result = this.mTariff.compareTo(event.getTariff());
			}
		}
		if (result == 0) {
			if (this.mFare == null) {
				result = (event.getFare() == null ? 0 : -1);
			} else {
				result = this.mFare.compareTo(event.getFare());
			}
		}
		if (result == 0) {
			if (this.mExtras == null) {
				result = (event.getExtras() == null ? 0 : -1);
			} else {
				result = this.mExtras.compareTo(event.getExtras());
			}
		}
		return result;
	}

	/**
	 * Decodes one packed BCD character of the payload, e.g. 0x47 gives 4*10 + 7 = 47.
	 */
	private int fromBcd(int index) {
		char upperBits = (char) (this.mData.charAt(index) & 0xF0);
		char lowerBits = (char) (this.mData.charAt(index) & 0x0F);
		return (lowerBits + ((upperBits >> 4) * 10));
	}

	/**
	 * Returns the first index at or after from where needle is not preceded by DLE, or -1 if there
	 * is none; a match at index 0 is returned unchecked because the loop only tests positive
	 * indexes.
	 */
	private static int findIndex(String needle, String haystack, int from) {
		int i = from - 1;
		// skip occurrences escaped by a preceding DLE
		while ((i = haystack.indexOf(needle, i + 1)) > 0 && haystack.substring(i - 1, i).equals(TaximeterEvent.DLE)) {
		}
		return i;
	}

	/**
	 * XORs every character after STX up to and including ETX and compares the result with the
	 * final character, so for STX 'B' x ETX L it requires 'B' ^ x ^ ETX == L.
	 */
	private static void checkLrc(String packet) throws InvalidEventDataException {
		int runningCrc = 0;
		for (int i = 0x01; i < packet.length() - 1; ++i) {
			runningCrc = runningCrc ^ packet.codePointAt(i);
		}
		if (runningCrc != packet.codePointAt(packet.length() - 1)) {
			throw new InvalidEventDataException(String.format(Locale.US, "LRC check error. Actual: %d, expected: %d",
					runningCrc, packet.codePointAt(packet.length() - 1)));
		}
	}

	/**
	 * A DLE is dropped and makes the next character literal, so DLE DLE yields one DLE and DLE ETX
	 * yields ETX.
	 */
	private static String unescape(String input) {
		StringBuilder result = new StringBuilder();
		boolean lastEscape = false;
		for (int p = 0; p < input.length(); p++) {
			String symbol = input.substring(p, p + 1);
			if (!lastEscape && TaximeterEvent.DLE.equals(symbol)) {
				lastEscape = true;
			} else {
				result.append(symbol);
				lastEscape = false;
			}
		}
		return result.toString();
	}
}
