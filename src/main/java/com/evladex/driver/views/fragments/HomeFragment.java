/*
 * Home screen where two toggle buttons switch a ViewPager between the map and jobs pages, with a
 * badge that shows the number of assigned requests. The fragment registers with EventBus and the
 * activity service in onCreate and leaves both in onDestroy. Sticky events let other screens ask
 * for a page change, a data refresh or a toggle update, and these are consumed once this fragment
 * is resumed. The jobs page and the toggle row both depend on the isShowJobsList preference.
 */
package com.evladex.driver.views.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.SmartlookManager;
import com.evladex.chauffeur.model.eventbus.GoToScreenMessage;
import com.evladex.chauffeur.model.eventbus.RefreshJobToggleEvent;
import com.evladex.chauffeur.model.eventbus.RefreshRequestEvent;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.ActivityUpdateListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.views.adapters.HomePagerAdapter;
import com.evladex.driver.views.base.NetworkAwareFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends NetworkAwareFragment implements ActivityUpdateListener {

    private static final String TAG = "HomeFragment";
    @BindView(R.id.jobs_button)
    ToggleButton jobsToggleButton;
    @BindView(R.id.map_button)
    ToggleButton mapToggleButton;
    @BindView(R.id.toggle_buttons)
    View toggleButtonsContainer;

    @Inject
    IActivityService activityService;

    @BindView(R.id.badge)
    TextView badge;
    @BindView(com.instabug.all.R.id.pager)
    ViewPager viewPager;
    private HomePagerAdapter adapter;


    public HomePagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before addListener, because activityService is null until it runs.
        Injector.getAppComponent().inject(this);

        // EventBus refuses a second registration of the same subscriber, so it is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        activityService.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Called after binding, so the toggle container exists and takes the current preference.
        checkJobToggle();

        adapter = new HomePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles sticky events that were posted while the fragment was not resumed; both handlers
        // accept null when no event is pending.
        checkScreenChangeMessage(EventBus.getDefault().getStickyEvent(GoToScreenMessage.class));
        refresh(EventBus.getDefault().getStickyEvent(RefreshRequestEvent.class));

    }

    private void checkScreenChangeMessage(GoToScreenMessage goToScreenMessage) {
        if (goToScreenMessage != null) {
            // performClick flips the button and so fires its OnCheckedChanged handler. A request
            // for the rides list falls back to the map when the jobs list is turned off.
            switch (goToScreenMessage.goTo) {
                case MAP_FRAGMENT:
                    mapToggleButton.performClick();
                    break;
                case RIDES_LIST_FRAGMENT:
                    if (preferenceService.isShowJobsList()) {
                        jobsToggleButton.performClick();
                    } else {
                        mapToggleButton.performClick();
                    }
                    break;
            }
            // Removing the sticky event makes each page request act only once.
            EventBus.getDefault().removeStickyEvent(GoToScreenMessage.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refresh(RefreshRequestEvent event) {
        // Sticky events are delivered at registration and on each post, but they act only while
        // resumed; otherwise they stay sticky until onResume. The event is removed before update,
        // so a repeat delivery does nothing.
        if (event != null && isResumed()) {
            EventBus.getDefault().removeStickyEvent(event);
            activityService.update();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshJobToggleEvent(RefreshJobToggleEvent event) {
        if (event != null && isResumed() && toggleButtonsContainer != null) {
            checkJobToggle();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    private void checkJobToggle() {
        if (toggleButtonsContainer != null) {
            // INVISIBLE hides the toggles but keeps their layout space.
            toggleButtonsContainer.setVisibility(preferenceService.isShowJobsList() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        activityService.removeListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnCheckedChanged(R.id.map_button)
    void onMapCheckChanged(CompoundButton buttonView) {
        updateButtonStyle(buttonView, jobsToggleButton);
        if (buttonView.isChecked()) {
            showMap();
            SmartlookManager.logEvent(SmartlookManager.EventType.MAP_ACCESS);
        }
    }

    @OnCheckedChanged(R.id.jobs_button)
    void onJobsCheckChanged(CompoundButton buttonView) {
        // When the jobs list is turned off, changes to this button are ignored entirely.
        if (preferenceService.isShowJobsList()) {
            updateButtonStyle(buttonView, mapToggleButton);
            if (buttonView.isChecked()) {
                showJobs();
                SmartlookManager.logEvent(SmartlookManager.EventType.JOBS_LIST_ACCESS);
            }
        }

    }

    /**
     * Keeps one button selected. Checking one unchecks the other and makes it bold; unchecking it
     * while the other is also unchecked checks it again. For example, tapping the map button when
     * it is already checked unchecks it, jobs is unchecked, so map is checked again.
     */
    private void updateButtonStyle(CompoundButton currentButton, CompoundButton toUncheck) {
        if (currentButton.isChecked()) {
            toUncheck.setChecked(false);
            currentButton.setTypeface(null, Typeface.BOLD);
            toUncheck.setTypeface(null, Typeface.NORMAL);
        } else if (!toUncheck.isChecked()) {
            currentButton.setChecked(true);
        }
    }

    private void showMap() {
        // Skips the page change when the pager is already showing the map page.
        if (viewPager.getCurrentItem() != HomePagerAdapter.MAP_POSITION) {
            viewPager.setCurrentItem(HomePagerAdapter.MAP_POSITION);
        }
    }

    private void showJobs() {
        // Skips the page change when the jobs page is already showing or the jobs list is turned
        // off.
        if (viewPager.getCurrentItem() != HomePagerAdapter.JOBS_POSITION && preferenceService.isShowJobsList()) {
            viewPager.setCurrentItem(HomePagerAdapter.JOBS_POSITION);
        }
    }

    @Override
    public String getListenerId() {
        return TAG;
    }

    @Override
    public void onUpdatingActivity() {

    }

    @Override
    public void onActivityUpdated() {
        // Called by the activity service after an update, such as the one refresh asks for, so the
        // badge follows the latest count.
        updateBadge();
    }

    @Override
    public void onActivityUpdateError(ErrorDto error) {

    }

    private void updateBadge() {
        int count = activityService.getAssignedRequestsCount();

        // A positive count is shown as its number; zero or below passes null instead of text.
        if (count > 0) {
            ViewUtils.setVisibilityAndText(badge, String.valueOf(count));
        } else {
            ViewUtils.setVisibilityAndText(badge, null);
        }
    }
}
