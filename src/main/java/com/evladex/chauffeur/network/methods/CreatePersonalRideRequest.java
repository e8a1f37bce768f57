/*
 * Creates a personal ride for the current driver from a CreatePersonalRideRequestModel and stores
 * the ride the server returns. Unlike the free ride request, execute sends the call without a
 * login check. It shows the progress dialog, enqueues the call through ApiHelper.enqueueWithRetry,
 * saves a successful body in RideRepository, and then passes that body to the listener. HTTP
 * errors and transport failures go to the base class handlers.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.CreatePersonalRideRequestModel;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.realm.RideRepository;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePersonalRideRequest extends BaseMethod {

    Call<Ride> call;

    public CreatePersonalRideRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, CreatePersonalRideRequestModel model) {
        super(context, requestResponseListener);
        // The whole model is handed to the API service as one argument next to the driver id; it
        // is read now, not when execute runs.
        call = RetrofitClient.getClientApiService().createPersonalRide(mDriver.id, model, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean inBackground) {
        showDialog(R.string.create_ride_perso_in_progress);
        ApiHelper.enqueueWithRetry(call, 3, new Callback<Ride>() {
            @Override
            public void onResponse(Call<Ride> call, Response<Ride> response) {

                if (response.isSuccessful()) {
                    // The ride as returned by the server is stored and reported, so fields it sets
                    // reach the database before the listener sees them.
                    Ride ride = response.body();
                    RideRepository repository = new RideRepository();
                    //update the db model
                    repository.storeOrUpdateRide(ride);
                    //notify the observer
                    handleSuccessfulResponse(ride);
                } else {
                    // Reached for non-2xx status codes only.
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
