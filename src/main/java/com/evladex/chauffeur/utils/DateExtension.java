package com.evladex.chauffeur.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evladex.chauffeur.R;
import com.evladex.driver.api.dto.TimeWindowDto;

import org.joda.time.format.ISODateTimeFormat;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing, comparison and display texts. The server sends dates either as ISO 8601
 * ("2018-06-01T07:50:12+02:00") or as "2018-06-01 07:50:12"; a date without zone is local time.
 * Times are shown as "07h50". Days of the week are numbered 1 (Monday) to 7 (Sunday), and 8 is
 * Monday again.
 */
public class DateExtension {

    private static final String DATETIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SHORT_DATE = "yyyy-MM-dd";
    private static final String TIME = "HH'h'mm";
    private static final String DAY = "EEEE d MMMM";
    private static final String DATE_DAY = "EEE d MMM";

    public enum DateOrder {
        ASCENDING, SAME, DESCENDING
    }

    /**
     * A new SimpleDateFormat is made on each call, as one keeps state while it formats. A null
     * date gives null, and day and month names follow the device locale.
     */
    private static String format(String pattern, Date date) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    // ********** Parsing and writing

    /**
     * Null for an empty or unreadable text.
     */
    public static Date getDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // Every space becomes 'T', which turns "2018-06-01 07:50:12" into ISO form. Text with
            // no offset is read in the default time zone, and a date alone as its midnight.
            return ISODateTimeFormat.dateTimeParser().parseDateTime(date.trim().replace(' ', 'T')).toDate();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * "2018-06-01 07:50:12", the form the agenda slots are exchanged in.
     */
    public static String getDatetimeText(Date date) {
        return format(DATETIME, date);
    }

    /**
     * "2018-06-01".
     */
    public static String getShortDateText(Date date) {
        return format(SHORT_DATE, date);
    }

    public static String getDateStringFromDate(Date date) {
        return format(SHORT_DATE, date);
    }

    /**
     * The day of the date, "2018-06-01", as a key that groups the times of one day.
     */
    public static String getTimeDate(Date date) {
        return format(SHORT_DATE, date);
    }

    // ********** Comparison

    public static boolean sameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        // Compared in the default time zone, by year and day of year. Either date being null gives
        // false.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date date) {
        return sameDay(date, new Date());
    }

    /**
     * True when date falls on the day after day.
     */
    public static boolean nextDay(Date day, Date date) {
        if (day == null) {
            return false;
        }
        Calendar next = Calendar.getInstance();
        next.setTime(day);
        // add carries into the year, so the day after 31 December is 1 January of the next year.
        next.add(Calendar.DAY_OF_YEAR, 1);
        return sameDay(next.getTime(), date);
    }

    public static boolean isPast(Date date) {
        // A date equal to now, to the millisecond, is not past.
        return date != null && date.before(new Date());
    }

    /**
     * True when date comes less than the given minutes from now, or has passed.
     */
    public static boolean afterLessThan(Date date, int minutes) {
        // minutes * 60 is int arithmetic, then widened by 1000L; 15 minutes gives 900000 ms. With
        // minutes of 0 or more, a past date always qualifies.
        return date != null && date.getTime() < System.currentTimeMillis() + minutes * 60 * 1000L;
    }

    /**
     * True while the timeout, in seconds, has not run out since the given date.
     */
    public static boolean beforeTimeout(Date date, int timeoutSeconds) {
        // 1000L makes the product long. A 30-second timeout ends 30000 ms after date.
        return date != null && System.currentTimeMillis() < date.getTime() + timeoutSeconds * 1000L;
    }

    /**
     * Periods touching at one end do not overlap.
     */
    public static boolean datesOverlap(Date begin1, Date end1, Date begin2, Date end2) {
        // All four dates must be non-null. 08h00-10h00 and 10h00-12h00 do not overlap; 08h00-10h01
        // and 10h00-12h00 do.
        return begin1.before(end2) && begin2.before(end1);
    }

    /**
     * The same rule for periods in seconds from midnight.
     */
    public static boolean periodsOverlap(int begin1, int end1, int begin2, int end2) {
        // 28800-36000 and 36000-43200 touch at 10h00 and do not overlap.
        return begin1 < end2 && begin2 < end1;
    }

    /**
     * ASCENDING when first comes before second; null when either cannot be read.
     */
    public static DateOrder getOrder(String first, String second) {
        Date a = getDate(first);
        Date b = getDate(second);
        if (a == null || b == null) {
            return null;
        }
        return a.before(b) ? DateOrder.ASCENDING : a.after(b) ? DateOrder.DESCENDING : DateOrder.SAME;
    }

    // ********** Display

    /**
     * "07h50".
     */
    public static String getTimeText(Date date) {
        return format(TIME, date);
    }

    public static String getTimeText(String date) {
        return getTimeText(getDate(date));
    }

    public static String getTimeText(int hour, int minutes) {
        // There is no range check: (7, 5) gives "07h05" and (25, 0) gives "25h00".
        return String.format(Locale.getDefault(), "%02dh%02d", hour, minutes);
    }

    /**
     * "Friday 1 June".
     */
    public static String getDayText(Date date) {
        return format(DAY, date);
    }

    /**
     * The name of a day of the week, "Monday" for 1.
     */
    public static String getDayText(int dayOfWeek) {
        // The weekday arrays are indexed by Calendar's day numbers, Sunday 1 to Saturday 7, with
        // an empty slot 0.
        return DateFormatSymbols.getInstance().getWeekdays()[toCalendarDay(dayOfWeek)];
    }

    public static String getDayOfWeekAbbrev(Date date) {
        return format("EEE", date);
    }

    public static String getDayOfWeekAbbrev(int dayOfWeek) {
        return DateFormatSymbols.getInstance().getShortWeekdays()[toCalendarDay(dayOfWeek)];
    }

    private static int toCalendarDay(int dayOfWeek) {
        // 1 gives 2 (Monday), 6 gives 7 (Saturday), 7 gives 1 (Sunday) and 8 gives 2 (Monday). 0
        // also gives Sunday.
        return dayOfWeek % 7 + 1;
    }

    /**
     * "Fri 1 Jun".
     */
    public static String getDateDayText(Date date) {
        return format(DATE_DAY, date);
    }

    public static String getFullDayText(String date) {
        Date d = getDate(date);
        return d == null ? null : getDayText(d) + " " + getTimeText(d);
    }

    public static String getTimeAndDayText(String date) {
        Date d = getDate(date);
        return d == null ? null : getTimeText(d) + " " + getDateDayText(d);
    }

    public static String getTomorrowTimeText(Context context, String date) {
        Date d = getDate(date);
        // The day of the date is not checked; only the time follows the tomorrow label.
        return d == null ? null : context.getString(R.string.TOMORROW_SECTION_NAME) + " " + getTimeText(d);
    }

    /**
     * "01/06 07h50".
     */
    public static String getSmallLenghtDateFromString(String date) {
        return format("dd/MM " + TIME, getDate(date));
    }

    /**
     * "1 June 2018".
     */
    public static String getMediumLenghtDate(Date date) {
        return format("d MMMM yyyy", date);
    }

    public static String getDayOfMonth(Date date) {
        return format("d", date);
    }

    public static String getMonthYear(Date date) {
        return format("MMMM yyyy", date);
    }

    /**
     * The date in the device's date format, then the time.
     */
    public static String getFormattedDate(Context context, String date) {
        Date d = getDate(date);
        // The date part follows the device's date format setting, and the time is always in the
        // "07h50" form.
        return d == null ? null : android.text.format.DateFormat.getDateFormat(context).format(d) + " " + getTimeText(d);
    }

    public static String getDateForDisplay(Context context, Long timestamp) {
        // timestamp is in milliseconds since the epoch; null gives null.
        return timestamp == null ? null : android.text.format.DateFormat.getMediumDateFormat(context).format(new Date(timestamp));
    }

    /**
     * "From" and "to" of a time window, in bold: "<b>Friday 1 June 07h50</b> - <b>09h00</b>", the
     * day of the end only when it differs.
     */
    public static String getPeriod(TimeWindowDto timeWindow) {
        // timeWindow must not be null. An unreadable bound gives an empty text, not null, and the
        // tags need the text shown as HTML.
        Date start = getDate(timeWindow.getStart());
        Date end = getDate(timeWindow.getEnd());
        if (start == null || end == null) {
            return "";
        }
        // Across midnight the end carries its day: "Friday 1 June 22h00 - Saturday 2 June 02h00".
        String endText = sameDay(start, end) ? getTimeText(end) : getDayText(end) + " " + getTimeText(end);
        return "<b>" + getDayText(start) + " " + getTimeText(start) + "</b> - <b>" + endText + "</b>";
    }

    /**
     * Hours and minutes of a break, hours left out when none: 5400 seconds give 1 hour 30 minutes.
     */
    public static String secondsToFormatedBreakTime(Context context, int seconds) {
        int hours = seconds / 3600;
        // Leftover seconds are dropped: 5430 gives 1 hour 30 minutes, and 59 gives 0 minutes.
        int minutes = seconds % 3600 / 60;
        String text = hours > 0 ? hours + context.getString(R.string.hour) + " " : "";
        return text + minutes + context.getString(R.string.minute);
    }
}
