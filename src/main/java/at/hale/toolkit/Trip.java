package at.hale.toolkit;

import android.content.Context;

import at.hale.toolkit.exceptions.IncompleteTripException;
import at.hale.toolkit.exceptions.InvalidTripDataException;
import at.hale.toolkit.exceptions.TripNotFoundException;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A finished trip as the taximeter records it. In the data stream a trip is TRIP_HEADER followed
 * by 20 bytes, big endian: trip number (2), start in seconds since 2000-01-01 00:00 meter time (4),
 * duration in seconds (2), start odometer in km (3), hired distance in km (2), fare (3) and extras
 * (2) in units of the "trip_currency_resolution" setting, flags (1, bits 0 to 4), and the XOR of
 * the 19 bytes before it.
 */
public class Trip {

	static final String TRIP_HEADER = Commands.GET_STORED_TRIP;
	static final int TRIP_LENGTH = 20;

	private final int mNumber;
	private Calendar mStart;
	private Calendar mEnd;
	private int mStartOdometer;
	private int mEndOdometer;
	private double mTip;
	private double mFare;
	private double mExtras;
	private final boolean[] mFlags;

	Trip(int number, Calendar start, Calendar end, int startOdometer, int endOdometer, double tip, double fare, double extras, boolean flag0,
			boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
		mNumber = number;
		mStart = start;
		mEnd = end;
		mStartOdometer = startOdometer;
		mEndOdometer = endOdometer;
		mTip = tip;
		mFare = fare;
		mExtras = extras;
		mFlags = new boolean[] { flag0, flag1, flag2, flag3, flag4 };
	}

	/**
	 * Parses the first trip in data.
	 */
	Trip(String data) throws TripNotFoundException, IncompleteTripException, InvalidTripDataException {
		// Only the first header counts; any later trip in data is ignored.
		final int index = data.indexOf(TRIP_HEADER);
		if (index < 0) {
			throw new TripNotFoundException("Could not find the trip header in the data stream.");
		}
		final int start = index + TRIP_HEADER.length();
		// The 20 bytes after the header must all be there. A header at index 3 with length 2 needs
		// at least 25 chars.
		if (data.length() < start + TRIP_LENGTH) {
			throw new IncompleteTripException(String.format(Locale.US, "Only %d of %d trip bytes received.", data.length() - start, TRIP_LENGTH));
		}
		final String block = data.substring(start, start + TRIP_LENGTH);

		int lrc = 0;
		// XOR of bytes 0 to 18; byte 19 must equal it.
		for (int i = 0; i < TRIP_LENGTH - 1; i++) {
			lrc ^= block.charAt(i);
		}
		if (lrc != block.charAt(TRIP_LENGTH - 1)) {
			throw new InvalidTripDataException(String.format(Locale.US, "LRC check error. Actual: %d, expected: %d", lrc, (int) block.charAt(TRIP_LENGTH - 1)));
		}
		final int flags = block.charAt(18);
		// Only bits 0 to 4 may be set, one per flag.
		if (flags > 0x1f) {
			throw new InvalidTripDataException(String.format(Locale.US, "Unknown trip flags 0x%02x", flags));
		}

		mNumber = (int) number(block, 0, 2);
		// The meter's clock has no time zone, so it is read as the phone's local time.
		mStart = new GregorianCalendar(2000, Calendar.JANUARY, 1);
		// The cast turns counts above 2^31-1 negative, which moves the start back.
		mStart.add(Calendar.SECOND, (int) number(block, 2, 4));
		mEnd = (Calendar) mStart.clone();
		// At most 65535 seconds, about 18 hours.
		mEnd.add(Calendar.SECOND, (int) number(block, 6, 2));
		mStartOdometer = (int) number(block, 8, 3);
		// A start of 123456 km plus 42 km gives 123498 km.
		mEndOdometer = mStartOdometer + (int) number(block, 11, 2);
		// The meter records no tip.
		mTip = 0d;
		final double resolution = Settings.getDouble(Settings.TRIP_CURRENCY_RESOLUTION);
		// A fare of 1234 at resolution 0.01 gives 12.34.
		mFare = number(block, 13, 3) * resolution;
		mExtras = number(block, 16, 2) * resolution;
		mFlags = new boolean[5];
		for (int i = 0; i < mFlags.length; i++) {
			// Bit i goes to flag i, so 0x05 sets flags 0 and 2.
			mFlags[i] = (flags & (1 << i)) != 0;
		}
	}

	/**
	 * Puts a reversed start and end (times, odometers) in order, and rounds the amounts to the
	 * digits of the currency of the context's locale.
	 */
	void sanitize(Context context) {
		if (mEnd.before(mStart)) {
			final Calendar end = mStart;
			mStart = mEnd;
			mEnd = end;
		}
		if (mEndOdometer < mStartOdometer) {
			final int endOdometer = mStartOdometer;
			mStartOdometer = mEndOdometer;
			mEndOdometer = endOdometer;
		}
		int digits = 2;
		try {
			digits = Currency.getInstance(context.getResources().getConfiguration().getLocales().get(0)).getDefaultFractionDigits();
		} catch (IllegalArgumentException e) {
			// A locale without a country has no currency: keep 2 digits
		}
		// getDefaultFractionDigits gives -1 for some currencies, so max keeps the factor at least
		// 1. With 2 digits 12.3456 becomes 12.35, and with 0 digits it becomes 12.
		final double factor = Math.pow(10, Math.max(digits, 0));
		mTip = Math.round(mTip * factor) / factor;
		mFare = Math.round(mFare * factor) / factor;
		mExtras = Math.round(mExtras * factor) / factor;
	}

	private static long number(String block, int from, int length) {
		long value = 0;
		for (int i = from; i < from + length; i++) {
			// Only the low 8 bits of each char are used.
			value = (value << 8) | (block.charAt(i) & 0xff);
		}
		return value;
	}

	@Override
	public String toString() {
		// Uses the default time zone, like the start built in the constructor.
		final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		final StringBuilder flags = new StringBuilder();
		for (boolean flag : mFlags) {
			flags.append(flag ? '1' : '0');
		}
		// The amounts always show two decimals, whatever the currency.
		return String.format(Locale.US, "Trip %d from %s to %s, %d km to %d km: fare %.2f + extras %.2f + tip %.2f, flags %s", mNumber,
				dateFormat.format(mStart.getTime()), dateFormat.format(mEnd.getTime()), mStartOdometer, mEndOdometer, mFare, mExtras, mTip,
				flags);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Trip)) {
			return false;
		}
		final Trip trip = (Trip) o;
		// Calendars are compared by instant only, and amounts with exact ==.
		return mNumber == trip.mNumber && mStart.getTimeInMillis() == trip.mStart.getTimeInMillis()
				&& mEnd.getTimeInMillis() == trip.mEnd.getTimeInMillis() && mStartOdometer == trip.mStartOdometer
				&& mEndOdometer == trip.mEndOdometer && mTip == trip.mTip && mFare == trip.mFare && mExtras == trip.mExtras
				&& Arrays.equals(mFlags, trip.mFlags);
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal trips hash alike.
		return Arrays.hashCode(new Object[] { mNumber, mStart.getTimeInMillis(), mEnd.getTimeInMillis(), mStartOdometer, mEndOdometer, mTip,
				mFare, mExtras, Arrays.hashCode(mFlags) });
	}

}
