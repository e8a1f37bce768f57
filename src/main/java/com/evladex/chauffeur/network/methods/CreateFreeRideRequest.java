/*
 * Asks the server to create a free ride for the current driver at a given center point, scoped by
 * the driver's SaaS company and office names, and stores the returned Ride. The constructor
 * prepares the call. execute first checks _loggedIn: a logged-out driver gets a WebApiNotLoggedIn
 * sent to the listener, with no dialog and no request sent. Otherwise the call is enqueued through
 * ApiHelper.enqueueWithRetry, and the result is saved in RideRepository before the listener is
 * told.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.realm.RideRepository;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.network.responses.WebApiNotLoggedIn;
import com.evladex.driver.api.dto.CenterPointDto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateFreeRideRequest extends BaseMethod {

    Call<Ride> call;

    public CreateFreeRideRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, CenterPointDto centerPointDto) {
        super(context, requestResponseListener);
        // The call is built here even for a logged-out driver; execute alone decides whether it is
        // ever sent.
        call = RetrofitClient.getClientApiService().createFreeRide(mDriver.getSaasCompanyName(),
                mDriver.getSaasOfficeName(), mDriver.id, centerPointDto, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean inBackground) {
        if (!_loggedIn) {
            // Reports straight to mListener, bypassing the base class failure handlers, and never
            // touches the network.
            mListener.onResponseFailed(new WebApiNotLoggedIn(mContext));
        } else {
            showDialog(R.string.creation_in_progress);

            ApiHelper.enqueueWithRetry(call, 3, new Callback<Ride>() {
                @Override
                public void onResponse(Call<Ride> call, Response<Ride> response) {

                    if (response.isSuccessful()) {
                        // The ride is written to the repository before handleSuccessfulResponse,
                        // so a listener that reads RideRepository in its callback already finds
                        // it.
                        Ride ride = response.body();
                        RideRepository repository = new RideRepository();
                        //update the db model
                        repository.storeOrUpdateRide(ride);
                        //notify the observer
                        handleSuccessfulResponse(ride);
                    } else {
                        // Non-2xx status codes come here, while network errors go to onFailure.
                        handleFailedResponse(response);
                    }
                }

                @Override
                public void onFailure(Call<Ride> call, Throwable t) {
                    handleOnFailedCall(t);
                }
            });
        }
    }
}
