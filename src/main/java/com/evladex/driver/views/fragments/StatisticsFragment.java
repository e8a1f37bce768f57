/*
 * Shows a list of statistic cards for a date range and refetches them whenever the fragment
 * resumes, the pull-to-refresh fires or a new range is confirmed. The range lives in startDate and
 * endDate, set in onCreate and replaced by the period dialog. refresh asks IStatisticsService for
 * data, and the answer comes back through onStatisticsUpdated or onStatisticsError. The service
 * only knows about this fragment between onResume and onPause, so callbacks arrive only while it
 * is resumed. The stored statistics are shown first so the list is not empty while the request is
 * running.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.StatisticsUpdateListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Statistics;
import com.evladex.driver.data.repositories.IStatisticsRepository;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IStatisticsService;
import com.evladex.driver.views.adapters.StatisticsAdapter;
import com.evladex.driver.views.base.NetworkAwareFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The driver's statistics over a period (by default from the first day of the month until now):
 * one card for each figure the company lets the driver see. A tap on the period opens the range
 * picker; pulling down fetches them again.
 */
public class StatisticsFragment extends NetworkAwareFragment implements StatisticsUpdateListener {

    public static final String TAG = "StatisticsFragment";

    /**
     * The injected fields are package-private so the injector in this package can assign them
     * directly.
     */
    @Inject
    IPreferenceService preferenceService;
    @Inject
    IStatisticsService statisticsService;
    @Inject
    IStatisticsRepository statisticsRepository;

    private RecyclerView recyclerView;
    private TextView periodTextView;
    private StatisticsAdapter adapter;

    private Date startDate;
    /**
     * Null means the range is open-ended; showPeriod then displays today's date as its end.
     */
    private Date endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fields are already set when the base class's
        // onCreate runs.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Uses the default time zone. For example, at 14:32:10 on the 17th, the start becomes the
        // 1st of that month at 00:00:00; milliseconds are not reset, so they keep the current
        // value.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        startDate = start.getTime();
        // null: until now
        endDate = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.view_statistics, container, false);
        // Binds the optional swipe layout of the base class.
        unbinder = ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.statistics_recyclerview);
        periodTextView = view.findViewById(R.id.period_textview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        periodTextView.setOnClickListener(v -> selectPeriod());
        // A pull-down gesture calls refresh, which shows the spinner again and sends a new
        // request.
        initializeSwypeRefreshLayout(this::refresh);

        // The last statistics fetched are shown until the new ones arrive.
        adapter = null;
        // Because the adapter was just reset, showStatistics builds a fresh adapter for the newly
        // created RecyclerView. If nothing is stored yet, find() gives null, so the list stays
        // empty until the first update arrives.
        showStatistics(statisticsRepository.find());
        showPeriod();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.nav_statistics);
        // Registered on every resume and followed by a refetch, so data changed while the fragment
        // was in the background is reloaded.
        statisticsService.setListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        // Cleared before the base class pauses, so no result is delivered to this fragment while
        // it is not resumed.
        statisticsService.setListener(null);
        super.onPause();
    }

    private void refresh() {
        // The driver is read fresh on each refresh. Without one there is nothing to request, so
        // the spinner is turned off instead of being left running.
        DriverV3 driver = new DriverRepositoryV3().getDriver();
        if (driver == null) {
            setSwipeRefreshing(false);
            return;
        }
        // The spinner stays on until onStatisticsUpdated or onStatisticsError turns it off.
        setSwipeRefreshing(true);
        statisticsService.updateStatistics(driver.getSaasCompanyName(), driver.getSaasOfficeName(), startDate, endDate);
    }

    private void selectPeriod() {
        // The picker runs in the child fragment manager. Confirming replaces both dates, redraws
        // the label and refetches; cancelling leaves the current period untouched.
        new CustomPeriodSelectionFragment()
                .attachListener(new CustomPeriodSelectionFragment.OnCustomPeriodSelected() {
                    @Override
                    public void onConfirm(Date start, Date end) {
                        startDate = start;
                        endDate = end;
                        showPeriod();
                        refresh();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show(getChildFragmentManager(), CustomPeriodSelectionFragment.TAG);
    }

    private void showPeriod() {
        // Guards calls made before onCreateView has bound the label.
        if (periodTextView != null) {
            periodTextView.setText(getString(R.string.statistics_period, DateExtension.getShortDateText(startDate),
                    DateExtension.getShortDateText(endDate != null ? endDate : new Date())));
        }
    }

    /**
     * The cards follow the company's settings stored at login.
     */
    private List<StatisticsAdapter.StatisticsType> getStatisticsTypes() {
        // Cards appear in this fixed order. If all three flags are off, the list is empty and the
        // adapter is given no card types.
        List<StatisticsAdapter.StatisticsType> types = new ArrayList<>();
        if (preferenceService.isShowStatisticsConnectionTime()) {
            types.add(StatisticsAdapter.StatisticsType.CONNECTION_TIME);
        }
        if (preferenceService.isShowStatisticsAverageNote()) {
            types.add(StatisticsAdapter.StatisticsType.AVERAGE_NOTE);
        }
        if (preferenceService.isShowStatisticsAcceptanceRate()) {
            types.add(StatisticsAdapter.StatisticsType.ACCEPTATION_RATE);
        }
        return types;
    }

    private void showStatistics(Statistics statistics) {
        // Null statistics, or no view yet, leaves whatever is already displayed.
        if (statistics == null || recyclerView == null) {
            return;
        }
        // The first data creates and attaches the adapter. Later data reuses it, but the card
        // types are read again from the preferences each time.
        if (adapter == null) {
            adapter = new StatisticsAdapter(getContext(), statistics, getStatisticsTypes());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.refreshAdapter(statistics, getStatisticsTypes());
        }
    }

    @Override
    public void onStatisticsUpdated(Statistics statistics) {
        // A result can arrive after the fragment has been detached. Without this check,
        // getContext() and the swipe layout would be used while detached.
        if (!isAdded()) {
            return;
        }
        setSwipeRefreshing(false);
        showStatistics(statistics);
    }

    @Override
    public void onStatisticsError(ErrorDto errorDto) {
        if (!isAdded()) {
            return;
        }
        setSwipeRefreshing(false);
        // The spinner is stopped first, so a failed request does not leave it running; the data
        // already shown stays in place.
        ViewUtils.displayErrorInToast(getContext(), errorDto);
    }
}
