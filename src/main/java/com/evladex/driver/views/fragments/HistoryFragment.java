/*
 * Lists past jobs with pull-to-refresh. onResume and a swipe both call the inherited getItems with
 * the status from getJobStatus. The loaded items come back through onResult into the adapter, and
 * setRefreshing drives the refresh spinner.
 */
package com.evladex.driver.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.utils.TrackingHelper;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.views.adapters.RequestAdapter;

import java.util.List;

public class HistoryFragment extends JobFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.pastJobs)
    RecyclerView jobsView;
    public static final String TAG = "HistoryFragment";

    @BindView(com.instabug.all.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private RequestAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_history, container, false);
        // Binding must come before anything touches jobsView or swipeRefreshLayout; the returned
        // unbinder clears them later.
        unbinder = ButterKnife.bind(this, view);

        Context context = getContext();
        if (context != null) {
            // The adapter is created only when a context is available, which is why onResult
            // checks it for null.
            adapter = new RequestAdapter(context, null, null);
            jobsView.setAdapter(adapter);
            jobsView.setLayoutManager(new LinearLayoutManager(context));
        }

        swipeRefreshLayout.setProgressViewOffset(false, start, end);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Logs a page-visit event keyed by this fragment's tag.
        TrackingManager.sendEvent("visited_page", TrackingHelper.VisitedPagesValue.fromString(TAG).toString());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so the list reflects changes made on other screens.
        getItems(getJobStatus());
        setTitle(R.string.history_item);
    }

    @Override
    protected void onResult(List<AgendaJobItem> results) {
        if (adapter != null) {
            adapter.update(results);
        }
    }

    @Override
    protected void setRefreshing(boolean refreshing) {
        // After unbind sets this field to null, a late refresh result is ignored instead of
        // failing.
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    protected String getFragmentName() {
        return TAG;
    }

    @Override
    public void onRefresh() {
        getItems(getJobStatus());
    }

    @Override
    protected String getJobStatus() {
        // Past jobs only; the value is passed to getItems on resume and on refresh.
        return "isPast";
    }
}
