/*
 * Fetches a test ride for a given order from the test API service, merges it with the locally
 * stored copy and saves it. The constructor turns forcedOperation into a request value. execute
 * shows the flight updating dialog and enqueues the call through ApiHelper.enqueueWithRetry. On a
 * 2xx response with a ride body, the ride's date-times are parsed and its pick-up and drop-off
 * order are taken from any stored ride with the same id. The merged ride is then stored and
 * reported to the listener.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetFakeRideRequest extends BaseMethod {

    Call<Ride> call;

    public GetFakeRideRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, String order, boolean forcedOperation) {
        super(context, requestResponseListener);
        // A true forcedOperation sends the string "on"; false sends null in its place.
        call = RetrofitClient.getTestApiService().getFakeRide(order, mDriver.id, forcedOperation ? "on" : null, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean inBackground) {
        showDialog(R.string.updating_flight);
        ApiHelper.enqueueWithRetry(call, 3, new Callback<Ride>() {
            @Override
            public void onResponse(Call<Ride> call, Response<Ride> response) {
                if (response.isSuccessful()) {
                    Ride ride = response.body();
                    if (ride != null) {
                        // The date-times are parsed before storing, so the stored and reported
                        // ride both hold the parsed values.
                        ride.parseDatetime();
                        //keep the locally stored pick-up and drop-off order
                        Ride prev = new RideRepository().getRide(ride.id);
                        // With no stored ride of that id, the server's own orders are kept. With a
                        // stored ride holding pick_up_order 2 and drop_off_order 5, those two
                        // values replace whatever the server sent.
                        if (prev != null) {
                            ride.pick_up_order = prev.pick_up_order;
                            ride.drop_off_order = prev.drop_off_order;
                        }
                        RideRepository repository = new RideRepository();
                        //update db
                        repository.storeOrUpdateRide(ride);
                        //notify the observer
                        handleSuccessfulResponse(ride);
                    }

                } else {
                    // Non-2xx status codes come here; transport errors go to onFailure.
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
