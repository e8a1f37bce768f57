/*
 * Sends a driver's action on a live proposal and fetches a single proposal, both asynchronously
 * through the driver API using the driver id from preferences. Each call wraps the caller's
 * callback in a YusoCallback built by one of two helpers, which map success, server errors and
 * network failures onto that callback and skip it when it is null. Network failures are reported
 * with a null error.
 */
package com.evladex.driver.services.impl;

import com.evladex.driver.api.ActionCallback;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.LiveProposalCallback;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.LiveProposalDto;
import com.evladex.driver.callbacks.YusoCallback;
import com.evladex.driver.data.models.LiveProposalActionType;
import com.evladex.driver.services.ILiveProposalService;
import com.evladex.driver.services.IPreferenceService;

/**
 * Implementation of {@link ILiveProposalService} to handle actions with live proposals.
 */
public class LiveProposalService implements ILiveProposalService {

    private final IPreferenceService preferenceService;
    private final DriverApi driverApi;

    public LiveProposalService(IPreferenceService preferenceService, DriverApi driverApi) {
        this.preferenceService = preferenceService;
        this.driverApi = driverApi;
    }

    @Override
    public void actionToProposal(long proposalId, LiveProposalActionType action, ActionCallback callback) {
        // A null action returns before any request is made, so the callback is never invoked in
        // that case.
        if (action == null) return;

        // The action is sent as its query name, and getCallback ignores the reply body.
        driverApi.actionToProposal(preferenceService.getDriverId(), proposalId, action.getQueryName()).enqueue(getCallback(callback));
    }

    @Override
    public void getLiveProposal(long proposalId, LiveProposalCallback callback) {
        driverApi.getLiveProposal(preferenceService.getDriverId(), proposalId).enqueue(getLiveProposalCallback(callback));
    }

    private <T> YusoCallback<T> getLiveProposalCallback(LiveProposalCallback callback) {
        return new YusoCallback<T>() {
            @Override
            public void onSuccess(T body) {
                if (callback != null) {
                    // The type parameter is unknown at runtime, so only a body that is a
                    // LiveProposalDto counts as received. A null or other body is reported as an
                    // error with null, like a network failure.
                    if (body instanceof LiveProposalDto) {
                        callback.onLiveProposalReceived((LiveProposalDto) body);
                    } else {
                        callback.onLiveProposalError(null);
                    }
                }
            }

            @Override
            public void onError(ErrorDto e) {
                if (callback != null) {
                    callback.onLiveProposalError(e);
                }
            }

            @Override
            public void onNetworkFailure() {
                if (callback != null) {
                    callback.onLiveProposalError(null);
                }
            }
        };
    }

    /**
     * Success means only that the server accepted the request, so onActionSent carries no data.
     */
    private <T> YusoCallback<T> getCallback(ActionCallback callback) {
        return new YusoCallback<T>() {

            @Override
            public void onSuccess(T body) {
                if (callback != null) {
                    callback.onActionSent();
                }
            }

            @Override
            public void onError(ErrorDto e) {
                if (callback != null) {
                    callback.onActionError(e);
                }
            }

            @Override
            public void onNetworkFailure() {
                if (callback != null) {
                    callback.onActionError(null);
                }
            }
        };
    }

}
