/*
 * Base fragment that wires injection, view lookups, pull-to-refresh and a GPS and network status
 * banner. It registers with EventBus between onStart and onStop and replays the sticky
 * OnGpsAndNetworkStatusMessage on each resume. A bad GPS status is not shown at once. Instead, one
 * static timer and one static target fragment are shared by all instances, and the timer's
 * runnable writes the error into the most recently affected fragment's banner. A good status
 * cancels that timer and binds the resulting message immediately.
 */
package com.evladex.driver.views.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.SwipeRefreshListener;
import com.evladex.chauffeur.model.eventbus.OnGpsAndNetworkStatusMessage;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.ui.CustomSwipeRefreshLayout;
import com.evladex.driver.components.Injector;
import com.evladex.driver.helpers.GpsAndNetworkUtils;
import com.evladex.driver.helpers.TimerT;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IPreferenceService;
import com.rollbar.android.Rollbar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentBase extends Fragment implements WebRequestManager.RequestResponseCallback {

    private static final String TAG = "FragmentBase";
    protected Activity mActivity;
    protected AppPreferences mPrefs;
    protected Unbinder unbinder;
    @BindView(R.id.error_banner_textview)
    TextView errorBannerTextview;
    @Inject
    protected IPreferenceService preferenceService;
    @Nullable
    @BindView(R.id.swipe_refresh_layout)
    CustomSwipeRefreshLayout mSwipeRefreshLayout;
    SwipeRefreshListener swipeRefreshListener;
    /**
     * Static, so one timer serves every fragment. A new bad status while the timer exists does not
     * restart it.
     */
    private static TimerT timer;
    /**
     * Replaced on each bad status, but the timer keeps the runnable it was created with.
     */
    private GpsErrorRunnable gpsErrorRunnable;
    /**
     * The fragment that last received a bad GPS status; the shared timer shows its error there.
     */
    private static FragmentBase timerFragment;
    @Nullable
    @BindView(R.id.title_textview)
    TextView titleTextView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here, because the title lookup and hideKeyBoard use this reference.
        mActivity = getActivity();
        mPrefs = new AppPreferences(mActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferenceService is already set when subclass
        // code after super.onCreate runs.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    public void setTitle(int resId) {
        prepareTitleIfNeeded();
        if (titleTextView != null) {
            titleTextView.setText(getString(resId));
        }
        setTitleVisible(true);
    }

    private void setTitleVisible(boolean isVisible) {
        prepareTitleIfNeeded();
        if (titleTextView != null) {
            titleTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void prepareTitleIfNeeded() {
        // Falls back to the activity's view tree when the fragment's own layout had no title view.
        // This needs onAttach to have set mActivity.
        if (titleTextView == null) titleTextView = (TextView) mActivity.findViewById(R.id.title_textview);
    }

    protected void beforeOnDestroyView() {
    }

    /**
     * Each call builds a new manager with this fragment as its callback. Responses go to the two
     * methods below, which do nothing unless a subclass overrides them.
     */
    protected WebRequestManager getRequestManager() {
        return new WebRequestManager(mActivity, this);
    }

    @Override
    public void successfulDataResponseCallback(Object responseData, WebRequestManager.Method methodCalled, Object... args) {

    }

    @Override
    public void failedDataResponseCallback(Object responseData, WebRequestManager.Method methodCalled) {

    }

    @Override
    public void onDestroyView() {
        // beforeOnDestroyView runs before unbinding, so the bound view fields are still set for
        // subclass cleanup.
        super.onDestroyView();
        beforeOnDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Does nothing without a refresh layout. The listener is read from the field on each pull, so
     * a later call replaces it.
     */
    protected void initializeSwypeRefreshLayout(SwipeRefreshListener swipeRefreshListener) {
        if (mSwipeRefreshLayout == null) return;
        this.swipeRefreshListener = swipeRefreshListener;
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FragmentBase.this.swipeRefreshListener.swipeRefresh();
            }
        });
    }


    protected void setSwipeRefreshing(boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    protected void setSwipeAcceptEvent(boolean isAcceptEvents) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setAcceptEvents(isAcceptEvents);
        }
    }

    protected void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // The keyboard is hidden only when a focused view exists, because its window token is
        // needed.
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

    @Override
    public void onDestroy() {
        hideKeyBoard(mActivity);
        // Drops the static reference so the timer's runnable does not reach a destroyed fragment.
        if (timerFragment == this) {
            timerFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the last sticky status so the banner matches the current state after a resume.
        // If none was posted the value is null, and onMessageEvent ignores it.
        onMessageEvent(EventBus.getDefault().getStickyEvent(OnGpsAndNetworkStatusMessage.class));
    }

    @Override
    public void onStop() {
        super.onStop();
        // The title is hidden while the fragment is stopped, and setTitle shows it again.
        setTitleVisible(false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnGpsAndNetworkStatusMessage message) {

        if (message == null) {
            return;
        }

        // On a bad GPS status this fragment becomes the target, and a timer starts only when none
        // is running.
        if (!GpsAndNetworkUtils.gpsStatusOk(message.gpsStatus)) {
            gpsErrorRunnable = new GpsErrorRunnable(message);
            timerFragment = this;
            if (timer == null) {
                // Delay in milliseconds is 60000 (one minute) when GPS is disabled and 180000
                // (three minutes) for any other bad status.
                int timeout = OnGpsAndNetworkStatusMessage.GpsStatus.REASON_GPS_DISABLED == message.gpsStatus ? 60000 : 180000;
                timer = new TimerT(gpsErrorRunnable, timeout);
                timer.startTimer();
            }
        } else {
            if (timer != null) {
                timer.stopTimer();
            }

            // Timer and target are cleared so that the next bad status starts a new timer.
            timer = null;
            timerFragment = null;
            bindErrorMessage(GpsAndNetworkUtils.getMessage(getContext(), message));
        }
    }

    public void bindErrorMessage(final String message) {
        // The banner may sit in the activity's layout rather than the fragment's, so it is looked
        // up there when binding found none.
        if (errorBannerTextview == null && getActivity() != null) {
            errorBannerTextview = (TextView) getActivity().findViewById(R.id.error_banner_textview);
        }

        if (!TextUtils.isEmpty(message)) {
            // Only non-empty messages are sent to Rollbar, at debug level.
            Rollbar.instance().debug(message);
        }

        ViewUtils.setVisibilityAndText(errorBannerTextview, message);
    }


    class GpsErrorRunnable implements Runnable {
        OnGpsAndNetworkStatusMessage event;

        GpsErrorRunnable(OnGpsAndNetworkStatusMessage event) {
            this.event = event;
        }

        @Override
        public void run() {
            try {
                // Reads the shared target when the runnable fires, so the error lands in whichever
                // fragment last received a bad status.
                FragmentBase target = timerFragment;
                // The statics are cleared first so a later bad status can start a fresh timer. If
                // the target was already cleared, the resulting exception is caught and nothing is
                // shown.
                timer = null;
                timerFragment = null;
                target.bindErrorMessage(GpsAndNetworkUtils.getMessage(target.getContext(), event));
            } catch (Exception e) {
            }
        }
    }

}
