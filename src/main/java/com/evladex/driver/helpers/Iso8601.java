/*
 * Formats and parses Joda DateTime values with the ISO dateTime formatter. A null input returns
 * null, and any formatting or parsing exception is logged and also returns null.
 */
package com.evladex.driver.helpers;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import timber.log.Timber;

public final class Iso8601 {

    private Iso8601() {

    }

    public static String toUtc(DateTime value) {
        if (value == null) return null;
        // Converts to UTC before printing, so 12:00 in a +02:00 zone prints as 10:00 with a zero
        // offset.
        DateTime dateTimeConverted = new DateTime(value, DateTimeZone.UTC);
        DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
        try {
            return fmt.print(dateTimeConverted);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Prints the value in its own zone and keeps its offset.
     */
    public static String to(DateTime value) {
        if (value == null) return null;
        DateTimeFormatter fmt = ISODateTimeFormat.dateTime();

        try {
            return fmt.print(value);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    public static DateTime from(String value) {
        if (value == null) return null;
        DateTimeFormatter fmt = ISODateTimeFormat.dateTime();

        try {
            return fmt.parseDateTime(value);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }
}
