/*
 * Deletes a personal ride of the current driver on the server, by ride id. The constructor
 * prepares the call from the driver id and the ride id. execute shows the deletion dialog and
 * enqueues the call through ApiHelper.enqueueWithRetry. A 2xx response is passed on as is, since
 * the Void body carries nothing; error codes and transport failures go to the base class handlers.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeletePersonalRideRequest extends BaseMethod {

    Call<Void> call;

    public DeletePersonalRideRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, int rideId) {
        super(context, requestResponseListener);
        call = RetrofitClient.getClientApiService().deletePersonalRide(mDriver.id, rideId, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean inBackground) {
        showDialog(R.string.delete_ride_perso_message);
        ApiHelper.enqueueWithRetry(call, 3, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // isSuccessful holds for codes 200 to 299, so a 204 with no body also counts as
                // success here.
                if (response.isSuccessful()) {
                    //notify the observer
                    handleSuccessfulResponse(response);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
              handleOnFailedCall(t);
            }
        });
    }
}
