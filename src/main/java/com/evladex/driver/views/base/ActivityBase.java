/*
 * Base activity that holds three injected services and an optional pull-to-refresh layout. The
 * services are filled by ActivityBase_MembersInjector and the refresh layout by
 * ActivityBase_ViewBinding. A subclass stores the binding's Unbinder in unbinder, and onDestroy
 * releases it when set. Every refresh helper does nothing when the layout has no refresh view.
 */
package com.evladex.driver.views.base;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.SwipeRefreshListener;
import com.evladex.chauffeur.ui.CustomSwipeRefreshLayout;
import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;

import javax.inject.Inject;

public abstract class ActivityBase extends AppCompatActivity {

    @Inject
    protected IPreferenceService preferenceService;
    @Inject
    DatabaseRealm databaseRealm;
    @Inject
    protected IAuthService authService;
    protected Unbinder unbinder;
    @Nullable
    @BindView(R.id.swipe_refresh_layout)
    CustomSwipeRefreshLayout swipeRefreshLayout;
    SwipeRefreshListener swipeRefreshListener;

    public IPreferenceService getPreferenceService() {
        return preferenceService;
    }

    public DatabaseRealm getDatabaseRealm() {
        return databaseRealm;
    }

    public IAuthService getAuthService() {
        return authService;
    }

    /**
     * Does nothing without a refresh layout. The listener is kept in a field and read on each
     * pull, so a later call replaces the callback without registering a second one.
     */
    protected void initializeSwypeRefreshLayout(SwipeRefreshListener swipeRefreshListener) {
        if (swipeRefreshLayout == null) return;
        this.swipeRefreshListener = swipeRefreshListener;
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs on each pull gesture. The spinner keeps turning until
                // setSwipeRefreshing(false) is called.
                ActivityBase.this.swipeRefreshListener.swipeRefresh();
            }
        });
    }

    protected void setSwipeRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    protected void setSwipeAcceptEvent(boolean isAcceptEvents) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setAcceptEvents(isAcceptEvents);
        }
    }

    protected void setSwipeRefreshEnabled(boolean isEnabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(isEnabled);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the subclass never bound views. Unbinding clears the bound view fields so they
        // no longer point at the destroyed window.
        if (unbinder != null)
            unbinder.unbind();
    }
}
