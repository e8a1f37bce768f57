/*
 * Base for map screens that show jobs and refresh them when the activity service reports an
 * update. The fragment is registered as a listener with IActivityService from onCreate until
 * onDestroy. Once the map has loaded it asks the service to update. Each completed update starts a
 * background task that reads jobs from the job repository and passes them to the subclass's
 * updateJobs on the main thread. Update errors appear as a toast, and a pending restart message
 * becomes a RestartAppDialog.
 */
package com.evladex.driver.views.fragments;

import android.os.AsyncTask;
import android.os.Bundle;

import com.evladex.chauffeur.model.eventbus.RestartAppMessage;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.ActivityUpdateListener;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;
import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public abstract class ActivityMapFragment extends GpsMapFragment
        implements ActivityUpdateListener, GoogleMap.OnMapClickListener {

    public static final String TAG = ActivityMapFragment.class.getSimpleName();

    @Inject
    IActionService actionService;
    @Inject
    IActivityService activityService;
    @Inject
    IPreferenceService preferenceService;
    @Inject
    IJobRepository jobRepository;
    @Inject
    IAgendaRepository agendaRepository;
    @Inject
    IRequestRepository requestRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with removeListener in onDestroy, so the service stops calling back into a
        // destroyed fragment.
        activityService.addListener(this);
    }

    @Override
    public void onDestroy() {
        activityService.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        activityService.update();
        // Picks up a restart message posted as a sticky event before the map loaded; null means
        // none is pending.
        onRestartAppMessage(EventBus.getDefault().getStickyEvent(RestartAppMessage.class));
    }

    public void onRestartAppMessage(RestartAppMessage restartAppMessage) {
        if (restartAppMessage == null) {
            return;
        }

        // Removing the sticky event first keeps the dialog from being shown again on the next map
        // load.
        EventBus.getDefault().removeStickyEvent(RestartAppMessage.class);
        RestartAppDialog restartAppDialog = new RestartAppDialog();
        restartAppDialog.show(getFragmentManager(), RestartAppDialog.TAG);
    }

    @Override
    public String getListenerId() {
        // Every subclass reports the same id, since TAG is this base class's name.
        return TAG;
    }

    @Override
    public void onUpdatingActivity() {
        // nothing to do here
    }

    @Override
    public void onActivityUpdated() {
        Timber.d("onActivityUpdated");
        // The repository read runs off the main thread; a new task starts for every update.
        new LoadingJobTask(this).execute();
    }

    @Override
    public void onActivityUpdateError(ErrorDto errorDto) {
        // display toast
        ViewUtils.displayErrorInToast(getContext(), errorDto);
    }

    protected abstract void updateJobs(List<Job> jobs);

    /*
    Updates the map UI once the jobs have been fetched from the repo
     */
    private static class LoadingJobTask extends AsyncTask<Void, Void, List<Job>> {

        /**
         * Weak, so a running task does not keep a closed fragment in memory.
         */
        private final WeakReference<ActivityMapFragment> reference;

        LoadingJobTask(ActivityMapFragment fragment) {
            super();
            reference = new WeakReference<>(fragment);
        }

        @Override
        protected List<Job> doInBackground(Void... voids) {
            ActivityMapFragment fragment = reference.get();
            if (fragment != null) {
                return fragment.jobRepository.getJobs("isIncoming");
            }

            // With the fragment gone an empty list comes back, and onPostExecute then finds no
            // fragment and does nothing.
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<Job> jobs) {
            if (jobs == null) return;
            ActivityMapFragment fragment = reference.get();
            if (fragment != null) fragment.updateJobs(jobs);
        }
    }
}
