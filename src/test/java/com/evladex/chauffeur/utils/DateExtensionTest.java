/*
 * Exercises the static helpers of DateExtension: parsing the server's date strings, writing them
 * back, ordering and overlap checks, agenda day and time texts, and the live ride timeout windows.
 * Each test runs with the JVM default locale forced to US so that day names come out in English,
 * and the saved locale is restored afterwards.
 */
package com.evladex.chauffeur.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evladex.chauffeur.utils.DateExtension.DateOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateExtensionTest {

    /**
     * Holds the default locale seen before each test, because Locale.setDefault is JVM-wide and
     * would leak into other tests.
     */
    private Locale locale;

    @Before
    public void english() {
        locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
    }

    /**
     * month takes a zero-based Calendar constant such as Calendar.JUNE; the date is built in the
     * default time zone.
     */
    private static Date at(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month, day, hour, minute).getTime();
    }

    @Test
    public void readsBothServerFormsAndWritesTheSlotForm() {
        Date slot = DateExtension.getDate("2018-06-01 07:50:12");
        assertEquals("2018-06-01 07:50:12", DateExtension.getDatetimeText(slot));
        assertEquals(slot, DateExtension.getDate("2018-06-01T07:50:12"));
        // The trailing Z form is read as UTC: 2018-06-01 00:00Z is 1527811200 s, plus 7 h 50 min
        // 12 s (28212 s) gives 1527839412 s.
        assertEquals(1527839412000L, DateExtension.getDate("2018-06-01T07:50:12.000Z").getTime());
        // Empty and unparsable text both give null rather than an exception.
        assertNull(DateExtension.getDate(""));
        assertNull(DateExtension.getDate("tomorrow"));
    }

    @Test
    public void ordersAndOverlapsPeriods() {
        assertEquals(DateOrder.ASCENDING, DateExtension.getOrder("2018-06-01T07:00:00", "2018-06-01 08:00:00"));
        assertEquals(DateOrder.DESCENDING, DateExtension.getOrder("2018-06-01T09:00:00", "2018-06-01T08:00:00"));
        // An order is null when either side fails to parse.
        assertNull(DateExtension.getOrder("2018-06-01T09:00:00", ""));

        Date six = at(2018, Calendar.JUNE, 1, 6, 0), nine = at(2018, Calendar.JUNE, 1, 9, 0), noon = at(2018, Calendar.JUNE, 1, 12, 0);
        // Six to noon and nine to noon share nine to noon, so they overlap.
        assertTrue(DateExtension.datesOverlap(six, noon, nine, noon));
        // Six to nine and nine to noon only touch at nine; touching ends do not count as overlap.
        assertFalse(DateExtension.datesOverlap(six, nine, nine, noon));
        // seconds from midnight; an overnight slot ends past 86400
        assertTrue(DateExtension.periodsOverlap(79200, 93600, 86000, 90000));
        // As with dates, periods meeting at 3600 do not overlap.
        assertFalse(DateExtension.periodsOverlap(0, 3600, 3600, 7200));
    }

    @Test
    public void daysAndTimesAsTheAgendaShowsThem() {
        // CADay chains a new slot differently after a slot ending at "23h00"
        assertEquals("23h00", DateExtension.getTimeText(at(2018, Calendar.JUNE, 1, 23, 0)));
        // The hour and minute are zero-padded to two digits and joined by "h", as 7 and 5 give
        // "07h05".
        assertEquals("23h00", DateExtension.getTimeText(23, 0));
        assertEquals("07h05", DateExtension.getTimeText(7, 5));
        // regular slots number the days 1 (Monday) to 7, and the day after 7 is 8
        assertEquals("Monday", DateExtension.getDayText(1));
        assertEquals("Sun", DateExtension.getDayOfWeekAbbrev(7));
        assertEquals("Mon", DateExtension.getDayOfWeekAbbrev(8));

        // Dec 31 and Jan 1 count as consecutive days across the year change.
        assertTrue(DateExtension.nextDay(at(2018, Calendar.DECEMBER, 31, 23, 0), at(2019, Calendar.JANUARY, 1, 1, 0)));
        // Same day and month in different years is not the same day, so the year is compared too.
        assertFalse(DateExtension.sameDay(at(2018, Calendar.JUNE, 1, 8, 0), at(2019, Calendar.JUNE, 1, 8, 0)));
    }

    @Test
    public void liveRideTimeoutAndApproachWindow() {
        long now = System.currentTimeMillis();
        // 10 s ago is within a 30 timeout and 40 s ago is not, which fits a timeout counted in
        // seconds.
        assertTrue(DateExtension.beforeTimeout(new Date(now - 10000), 30));
        assertFalse(DateExtension.beforeTimeout(new Date(now - 40000), 30));
        // 20 minutes ahead falls inside 35 and 50 minutes does not, which fits a window counted in
        // minutes.
        assertTrue(DateExtension.afterLessThan(new Date(now + 20 * 60000), 35));
        assertFalse(DateExtension.afterLessThan(new Date(now + 50 * 60000), 35));
    }
}
