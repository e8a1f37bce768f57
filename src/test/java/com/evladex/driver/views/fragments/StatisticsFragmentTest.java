package com.evladex.driver.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.testing.Wait;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

/**
 * The statistics from the drawer: the month so far, then a period chosen in the range picker, each computed by the
 * server from the driver's requests and time online.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {

    private RecyclerView cards;

    /**
     * Child positions match adapter positions only while all three cards are laid out from the
     * top.
     */
    private String card(int position, int id) {
        return ((TextView) cards.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Noon of a day before today where the server is (its seed counts days in Paris). */
    private static Date daysAgo(int days) {
        // Example: if it is the 10th in Paris, daysAgo(3) is noon on the 7th in the JVM's own
        // zone. Noon keeps that date when the short date text and sameDay read it in local time.
        LocalDate day = LocalDate.now(ZoneId.of("Europe/Paris")).minusDays(days);
        return Date.from(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void showsTheFiguresOfThePeriodChosen() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_statistics));
        shadowOf(Looper.getMainLooper()).idle();
        StatisticsFragment statistics = (StatisticsFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        cards = statistics.getView().findViewById(R.id.statistics_recyclerview);
        // the company shows the three figures: time online, average note, acceptance rate (the month's answer in)
        SwipeRefreshLayout loading = statistics.getView().findViewById(R.id.swipe_refresh_layout);
        // The cards can show before the month's figures arrive, so the wait also needs the refresh
        // to have ended.
        assertTrue(Wait.until(() -> cards.getChildCount() == 3 && !loading.isRefreshing(), 10));
        Calendar first = Calendar.getInstance();
        // Only the date of this Calendar is printed, so the time of day it keeps does not matter.
        first.set(Calendar.DAY_OF_MONTH, 1);
        TextView period = statistics.getView().findViewById(R.id.period_textview);
        assertEquals(main.getString(R.string.statistics_period, DateExtension.getShortDateText(first.getTime()),
                DateExtension.getShortDateText(new Date())), period.getText().toString());

        // the three days before today: two rides done (notes 5 and 4), one offered and refused, 16 hours online
        period.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomPeriodSelectionFragment picker = (CustomPeriodSelectionFragment) statistics.getChildFragmentManager()
                .findFragmentByTag(CustomPeriodSelectionFragment.TAG);
        ListView days = picker.getView().findViewById(R.id.calendar_view);
        for (Date day : new Date[]{daysAgo(3), daysAgo(1)}) {
            int position = 0;
            // This search has no bound. A day missing from the adapter ends in getItem failing
            // past its last item.
            while (!DateExtension.sameDay((Date) days.getAdapter().getItem(position), day)) {
                position++;
            }
            days.performItemClick(null, position, position);
        }
        picker.getView().findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.statistics_period, DateExtension.getShortDateText(daysAgo(3)),
                DateExtension.getShortDateText(daysAgo(1))), period.getText().toString());
        assertTrue(Wait.until(() -> !loading.isRefreshing(), 10));
        // Figures for the days shown: 16 hours online; (5 + 4) / 2 = 4.5; 2 rides done of 3
        // offered = 66.67 %, shown as 66.
        assertEquals("16" + main.getString(R.string.hour), card(0, R.id.connection_time_textview));
        assertEquals("4.5/5", card(1, R.id.average_rating_textview));
        assertEquals("66 %", card(2, R.id.progress_bar_textview));

        // to the history and back: the drawer shows the same fragment again, in a new view
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_history));
        shadowOf(Looper.getMainLooper()).idle();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_statistics));
        shadowOf(Looper.getMainLooper()).idle();
        // The statistics fragment is the same instance, not a new one.
        assertTrue(statistics == main.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        // The fragment's view is new, so the old RecyclerView reference points at a discarded view
        // and must be read again.
        cards = statistics.getView().findViewById(R.id.statistics_recyclerview);
        assertTrue(Wait.until(() -> cards.getChildCount() == 3, 10));
    }
}
