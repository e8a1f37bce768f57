/*
 * Base for fragments that list agenda jobs for one status. It injects the activity service and
 * registers itself as a listener for the whole fragment lifetime. When the service reports an
 * update, it loads items for getJobStatus() on a background task and hands them to onResult.
 * Subclasses supply the status, the refresh indicator, and the name used as the listener id.
 */
package com.evladex.driver.views.fragments;

import android.os.AsyncTask;
import android.os.Bundle;

import com.evladex.chauffeur.R;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.ActivityUpdateListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.views.base.NetworkAwareFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class JobFragment extends NetworkAwareFragment
        implements ActivityUpdateListener {

    @Inject
    IActivityService activityService;

    /**
     * Pixel offsets read from resources in onCreate, for subclasses that place a refresh
     * indicator.
     */
    protected int start, end;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before addListener, because activityService stays null until then.
        Injector.getAppComponent().inject(this);

        start = getResources().getDimensionPixelSize(R.dimen.map_jobs_button_offset);
        end = getResources().getDimensionPixelSize(R.dimen.refresher_offset_end);

        // Registered here and removed in onDestroy, so callbacks can reach this fragment between
        // those two points.
        activityService.addListener(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        activityService.removeListener(this);
        super.onDestroy();
    }

    protected abstract void onResult(List<AgendaJobItem> jobItems);

    protected abstract String getJobStatus();

    protected abstract void setRefreshing(boolean value);

    protected abstract String getFragmentName();

    /**
     * Shows the refresh indicator at once; the task's onPostExecute turns it off when results
     * arrive.
     */
    protected void getItems(final String status) {
        setRefreshing(true);
        new LoadingJobTask(this, activityService, status).execute();
    }


    @Override
    public String getListenerId() {
        return getFragmentName();
    }

    @Override
    public void onUpdatingActivity() {
        setRefreshing(true);
    }

    @Override
    public void onActivityUpdated() {
        // Each update reloads the list for this fragment's status.
        getItems(getJobStatus());
    }

    @Override
    public void onActivityUpdateError(ErrorDto error) {
        ViewUtils.displayErrorInToast(getContext(), error);
        setRefreshing(false);
    }

    /**
     * A static class with a weak reference does not keep a destroyed fragment alive, and results
     * are dropped if it was collected.
     */
    private static class LoadingJobTask extends AsyncTask<Void, Void, List<AgendaJobItem>> {
        private final WeakReference<JobFragment> reference;
        private final IActivityService activityService;
        private String status;

        LoadingJobTask(JobFragment fragment,
                       IActivityService activityService,
                       String status) {
            this.reference = new WeakReference<>(fragment);
            this.activityService = activityService;
            this.status = status;
        }

        @Override
        protected List<AgendaJobItem> doInBackground(Void... params) {
            // With no service the task yields an empty list, which still clears the indicator and
            // empties the view.
            return activityService == null ? new ArrayList<>() : activityService.getAgendaJobItems(status);
        }

        @Override
        protected void onPostExecute(List<AgendaJobItem> items) {
            // A null result returns before setRefreshing(false), so the indicator stays on.
            if (items == null)
                return;

            JobFragment fragment = reference.get();

            if (fragment != null) {
                fragment.setRefreshing(false);
                fragment.onResult(items);
            }
        }
    }
}
