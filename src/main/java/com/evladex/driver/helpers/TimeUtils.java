/*
 * Splits millisecond durations into hours, minutes and seconds by integer division and remainder,
 * builds a Joda Period from them, compares DateTimes by calendar day, and computes an elapsed
 * fraction.
 */
package com.evladex.driver.helpers;

import org.joda.time.DateTime;
import org.joda.time.Period;

public final class TimeUtils {
    public static final int MINUTES_IN_HOUR = 60;
    public static final int SECONDS_IN_MINUTE = 60;
    public static final int MILLIS_IN_SECOND = 1000;
    public static final int MILLIS_IN_MINUTE = SECONDS_IN_MINUTE * MILLIS_IN_SECOND;
    public static final int MILLIS_IN_HOUR = MINUTES_IN_HOUR * MILLIS_IN_MINUTE;

    private TimeUtils() {
        //no instance
    }

    public static long getSecondsFromMillis(long millis) {
        return millis / MILLIS_IN_SECOND;
    }

    public static long getMinutesFromMillis(long millis) {
        return millis / MILLIS_IN_MINUTE;
    }

    public static long getHoursFromMillis(long millis) {
        return millis / MILLIS_IN_HOUR;
    }

    /**
     * Returns the remainder within the current minute, not the current second; fromMillis uses it
     * to strip whole minutes before dividing out seconds.
     */
    public static long getRemainingMillisInSecondsFromMillis(long millis) {
        return millis % MILLIS_IN_MINUTE;
    }

    public static long getRemainingMillisInMinutesFromMillis(long millis) {
        return millis % MILLIS_IN_HOUR;
    }

    /**
     * Example: 3,725,400 ms gives 1 hour, remainder 125,400, then 2 minutes, remainder 5,400, then
     * 5 seconds, so Period(1, 2, 5, 0); leftover millis are dropped.
     */
    public static Period fromMillis(long millis) {
        long hours = getHoursFromMillis(millis);
        long restOfMillis = getRemainingMillisInMinutesFromMillis(millis);
        long minutes = getMinutesFromMillis(restOfMillis);
        restOfMillis = getRemainingMillisInSecondsFromMillis(restOfMillis);
        long seconds = getSecondsFromMillis(restOfMillis);
        return new Period((int) hours, (int) minutes, (int) seconds, 0);
    }

    public static Period fromSeconds(long seconds) {
        return fromMillis(seconds * MILLIS_IN_SECOND);
    }

    /**
     * A null argument gives false; year and day of year are read in each DateTime's own zone.
     */
    public static boolean isSameDay(DateTime dateTime1, DateTime dateTime2) {
        return dateTime1 != null &&
                dateTime2 != null &&
                dateTime1.getYear() == dateTime2.getYear() &&
                dateTime1.getDayOfYear() == dateTime2.getDayOfYear();
    }

    /**
     * Millis 10,000 with 2,500 remaining gives 0.75; millis 0 gives NaN or an infinity from the
     * double division, not an exception.
     */
    public static double getProgress(long millis, long millisRemaining) {
        return ((double) (millis - millisRemaining)) / millis;
    }

}
