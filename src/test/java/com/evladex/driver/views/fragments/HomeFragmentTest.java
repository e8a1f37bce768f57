/*
 * Tests the home screen after login. shown turns a RecyclerView's request items into "id:state"
 * strings, and refreshUntil keeps pulling the jobs list until a condition holds. The test checks
 * the jobs order and the badge, then flips the list/map pager both ways. It accepts request 501
 * straight through the driver API and refreshes until the list shows it, which hides the badge.
 * Last it opens history from the drawer and expects the two done requests.
 */
package com.evladex.driver.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evladex.chauffeur.R;
import com.google.android.material.navigation.NavigationView;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.data.models.RequestItem;
import com.evladex.driver.api.ApiBuilder;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.adapters.RequestAdapter;
import com.evladex.testing.Wait;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen after login: the jobs list filled from the driver's activity, the assigned-requests badge, the
 * list/map toggle and pull to refresh; the history lists past jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Only RequestItem entries are kept, so other agenda items never appear; for example request
     * 503 in state job_1_wait yields "503:job_1_wait", letting one list assertion cover both order
     * and state.
     */
    public static List<String> shown(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (AgendaJobItem item : ((RequestAdapter) list.getAdapter()).getItems()) {
            if (item instanceof RequestItem) {
                out.add(((RequestItem) item).getRequest().getId() + ":" + ((RequestItem) item).getRequest().getState());
            }
        }
        return out;
    }

    /** Pulls the jobs list until the condition holds (a pull while an update runs is dropped). */
    public static void refreshUntil(HomeFragment home, BooleanSupplier condition) throws Exception {
        // Each poll calls onRefresh before testing the condition, because a pull made while an
        // update runs is dropped; repeated pulls make sure one starts after the server changed.
        assertTrue(Wait.until(() -> {
            home.getAdapter().getJobsFragment().onRefresh();
            return condition.getAsBoolean();
        }));
    }

    @Test
    public void jobsListBadgeToggleRefreshAndHistory() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        JobsFragment jobsFragment = home.getAdapter().getJobsFragment();
        RecyclerView jobs = jobsFragment.getView().findViewById(R.id.jobs);
        TextView badge = home.getView().findViewById(R.id.badge);
        // the driver's requests in the order of their next job, the unavailability last
        assertTrue(Wait.until(() -> !shown(jobs).isEmpty()));
        assertEquals(List.of("503:job_1_wait", "502:accepted", "501:assigned", "504:accepted", "508:perso_created"), shown(jobs));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Only 501 is in assigned state in the list above, and the badge hides once it is
        // accepted, which matches a badge counting assigned requests.
        assertEquals("1", badge.getText().toString());

        ViewPager pager = home.getView().findViewById(com.instabug.all.R.id.pager);
        // jobs_button moves the pager to page 1 and map_button back to page 0; the page changes
        // are read straight after the clicks, with no looper idle.
        home.getView().findViewById(R.id.jobs_button).performClick();
        assertEquals(1, pager.getCurrentItem());
        home.getView().findViewById(R.id.map_button).performClick();
        assertEquals(0, pager.getCurrentItem());

        // the request is accepted elsewhere; pulling the list shows it
        PreferenceService preferences = new PreferenceService(main);
        DriverApi api = new ApiBuilder(System.getProperty("driver.api.url"), preferences).buildClient().create(DriverApi.class);
        // The accept goes to the server directly, bypassing the UI, so the list learns of it only
        // through a refresh.
        assertTrue(api.actionToRequest(preferences.getDriverId(), 501, "accept", DateTime.now(), null).execute().isSuccessful());
        refreshUntil(home, () -> shown(jobs).contains("501:accepted"));
        assertEquals(View.GONE, badge.getVisibility());

        // Replaces the content frame with history and idles so the fragment is committed before it
        // is looked up.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_history));
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        RecyclerView past = history.getView().findViewById(R.id.pastJobs);
        assertTrue(Wait.until(() -> !shown(past).isEmpty()));
        assertEquals(List.of("505:done", "506:done"), shown(past));
    }
}
