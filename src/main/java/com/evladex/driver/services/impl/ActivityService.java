/*
 * Keeps the local Realm copy of the driver's activity, meaning requests, agendas and job ordering,
 * in step with the backend, and tells registered listeners how each refresh went. update() fetches
 * the activity and passes it to update(activity), which stamps the time and calls save. save
 * replaces all requests and agendas in one transaction, records the positions of incoming and past
 * jobs, prunes shown job events, and notifies listeners. The isUpdating flag allows only one fetch
 * at a time.
 */
package com.evladex.driver.services.impl;

import android.util.Log;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.utils.ActionProximityNotificationManager;
import com.evladex.driver.DriverApp;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.dto.DriverActivity;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.JobDto;
import com.evladex.driver.callbacks.ActivityUpdateListener;
import com.evladex.driver.callbacks.YusoCallback;
import com.evladex.driver.data.mappers.AgendaMapper;
import com.evladex.driver.data.mappers.RequestMapper;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IJobRepository;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.helpers.AgendaJobBuilder;
import com.evladex.driver.services.DatabaseRealm;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class ActivityService implements IActivityService {
    private static final String TAG = "ActivityService";

    private final IPreferenceService preferenceService;
    private final DriverApi driverApi;
    private final DatabaseRealm databaseRealm;
    private final IRequestRepository requestRepository;
    private final IJobRepository jobRepository;
    private final IAgendaRepository agendaRepository;

    /**
     * Listeners are keyed by their listener id, so adding a second listener with the same id
     * replaces the first.
     */
    private Map<String, ActivityUpdateListener> listeners;
    /**
     * The flag is set when a fetch starts and cleared in both the success and the error path.
     */
    private final AtomicBoolean isUpdating;

    @Inject
    public ActivityService(IPreferenceService preferenceService, DatabaseRealm databaseRealm,
                           IRequestRepository requestRepository, IJobRepository jobRepository,
                           IAgendaRepository agendaRepository, DriverApi driverApi) {
        this.preferenceService = preferenceService;
        this.databaseRealm = databaseRealm;
        this.requestRepository = requestRepository;
        this.jobRepository = jobRepository;
        this.agendaRepository = agendaRepository;
        this.driverApi = driverApi;
        this.listeners = new HashMap<>();
        this.isUpdating = new AtomicBoolean(false);
    }

    /**
     * Updates the activity from the backend
     */
    @Override
    public void update() {
        // Only the caller that flips the flag from false to true proceeds. A call made while a
        // fetch is in flight returns at once, with no request and no listener events.
        if (!isUpdating.compareAndSet(false, true)) {
            return;
        }

        // Listeners hear "updating" before the request is even enqueued.
        handleUpdating();
        driverApi.getActivity(preferenceService.getDriverId())
                .enqueue(new YusoCallback<DriverActivity>() {
                    @Override
                    public void onSuccess(DriverActivity data) {
                        // The flag is cleared only after save and its listener notifications have
                        // run. It is cleared even when data is null and nothing is saved.
                        update(data);
                        isUpdating.set(false);
                    }

                    @Override
                    public void onError(ErrorDto errorDto) {
                        handleError(errorDto);
                        isUpdating.set(false);
                    }

                    @Override
                    public void onNetworkFailure() {
                        // Routing through onError clears the flag too, and listeners receive a
                        // null error.
                        onError(null);
                    }
                });
    }

    /**
     * Updates the activity info with the given activity
     *
     * @param activity The given activity info
     */
    @Override
    public void update(DriverActivity activity) {
        // A null activity leaves the timestamp, the database and the listeners untouched.
        if (activity == null) return;
        preferenceService.setLastActivityUpdate(DateTime.now());
        save(activity);
    }

    /**
     * Clears the activity
     */
    @Override
    public void clear() {
        // try-with-resources closes the Realm instance after the transaction. Job positions and
        // listeners are left as they are.
        try (Realm realm = databaseRealm.getRealmInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    requestRepository.clearWithInnerClasses(realm);
                    agendaRepository.clear(realm);
                }
            });
        }
    }

    @Override
    public void addListener(ActivityUpdateListener listener) {
        if (listener != null)
            listeners.put(listener.getListenerId(), listener);
    }

    @Override
    public void removeListener(ActivityUpdateListener listener) {
        if (listener != null)
            listeners.remove(listener.getListenerId());
    }

    /**
     * sortBy is passed straight to the job repository. The builder then combines those jobs with
     * the request and agenda repositories.
     */
    public List<AgendaJobItem> getAgendaJobItems(String sortBy) {
        List<Job> jobs = jobRepository.getJobs(sortBy);
        return new AgendaJobBuilder(jobs, requestRepository, agendaRepository).build();
    }

    public int getAssignedRequestsCount() {
        return requestRepository.getAssignedRequestCount();
    }

    private void save(DriverActivity activity) {
        // Mapping happens outside the transaction, so the write transaction only clears and
        // inserts.
        final List agendas = new AgendaMapper().map(activity.getAgendas());
        final List requests = new RequestMapper().map(activity.getRequests());

        // Save all the data in one transaction
        try (Realm realm = databaseRealm.getRealmInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Both clear and add run inside one transaction, which commits as a whole.
                    // Readers therefore never see the old and new sets mixed.
                    requestRepository.clearWithInnerClasses(realm);
                    agendaRepository.clear(realm);
                    agendaRepository.add(realm, agendas);
                    requestRepository.add(realm, requests);
                }
            });
        }

        // Each job's index in the list is stored as its position; for example, the second incoming
        // job gets 1. These writes happen after the transaction has committed.
        List<JobDto> incomingJobs = activity.getIncomingJobs();
        if (incomingJobs != null)
            for (int i = 0; i < incomingJobs.size(); i++) {
                jobRepository.setIncoming(incomingJobs.get(i).getId(), i);
            }

        List<JobDto> pastJobs = activity.getPastJobs();
        if (pastJobs != null)
            for (int i = 0; i < pastJobs.size(); i++) {
                jobRepository.setPast(pastJobs.get(i).getId(), i);
            }

        Log.d(TAG, "Trying to removeOldShownJobEvents");

        // Shown-event records are pruned against the jobs returned for the "isIncoming" sort,
        // which now reflects the positions just written.
        AppPreferences appPreferences = new AppPreferences(DriverApp.getInstance());
        appPreferences.removeOldShownJobEvents(
                jobRepository.getJobs("isIncoming")
        );

        // This is reached only through a non-null activity, so the success event always follows a
        // completed save.
        handleSuccess();
    }

    private void handleUpdating() {
        Timber.d("The driver activity is updating");
        for (Map.Entry<String, ActivityUpdateListener> entry : listeners.entrySet())
            entry.getValue().onUpdatingActivity();
    }

    private void handleSuccess() {
        Timber.d("The driver activity update is successful");
        for (Map.Entry<String, ActivityUpdateListener> entry : listeners.entrySet())
            entry.getValue().onActivityUpdated();

        // The location-notification check runs after listeners are told, against the freshly saved
        // data.
        ActionProximityNotificationManager.getInstance(DriverApp.getInstance()).checkForPossibleLocationNotificationForAll();
    }

    private void handleError(ErrorDto error) {
        Timber.d("The driver activity update failed");
        for (Map.Entry<String, ActivityUpdateListener> entry : listeners.entrySet())
            entry.getValue().onActivityUpdateError(error);
    }
}
