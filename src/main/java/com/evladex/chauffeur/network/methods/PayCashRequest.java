/*
 * Sends the payCash call for one of the driver's rides, then stores the ride the server returns
 * and reports it to the listener. The call is built in the constructor; execute shows a progress
 * message and enqueues it.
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

public class PayCashRequest extends BaseMethod {

    Call<Ride> call;

    public PayCashRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, int rideId) {
        super(context, listener);

        call = RetrofitClient.getClientApiService().payCash(mDriver.id, rideId, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean newProgressDialog) {
        showDialog(R.string.paying_cash);

        ApiHelper.enqueueWithRetry(call, 3, new Callback<Ride>() {
            @Override
            public void onResponse(Call<Ride> call, Response<Ride> response) {
                if (response.isSuccessful()) {
                    Ride ride = response.body();

                    // A null body is reported to the listener as a failed response.
                    if (ride != null) {
                        // The returned ride is prepared as in a ride refresh: its dates are
                        // parsed, then the stored pick_up_order and drop_off_order are copied over
                        // when a stored copy exists, so the order held on the device survives.
                        ride.parseDatetime();

                        Ride savedRide = new RideRepository().getRide(ride.id);

                        if (savedRide != null) {
                            ride.pick_up_order = savedRide.pick_up_order;
                            ride.drop_off_order = savedRide.drop_off_order;
                        }

                        // The ride is stored before the listener is told, so the repository
                        // already holds the updated ride.
                        new RideRepository().storeOrUpdateRide(ride);
                        handleSuccessfulResponse(ride);
                    } else {
                        handleFailedResponse(response);
                    }
                } else {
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
