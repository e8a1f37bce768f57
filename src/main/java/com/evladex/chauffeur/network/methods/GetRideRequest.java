/*
 * Refreshes one ride from the server, keeps the pick-up and drop-off order held locally, saves the
 * result and reports it. The caller can choose the progress message; the call is built in the
 * constructor and enqueued by execute.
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

public class GetRideRequest extends BaseMethod {

    Call<Ride> call;

    public GetRideRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, int messageResource, int rideId) {
        super(context, listener);

        // A value of 0 means no message was given, and R.string.updating_ride is used instead.
        if (messageResource != 0 ) {
            mMessageResource = messageResource;
        } else {
            mMessageResource = R.string.updating_ride;
        }

        call = RetrofitClient.getClientApiService().getRide(mDriver.id, rideId, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean newProgressDialog) {
        showDialog();

        ApiHelper.enqueueWithRetry(call, 3, new Callback<Ride>() {
            @Override
            public void onResponse(Call<Ride> call, Response<Ride> response) {
                if (response.isSuccessful()) {
                    Ride ride = response.body();

                    if (ride != null) {
                        // parseDatetime runs before the ride is stored, so the saved copy has its
                        // parsed date fields.
                        ride.parseDatetime();

                        // The stored copy is read before the new ride overwrites it. Its
                        // pick_up_order and drop_off_order are copied over, so a server refresh
                        // keeps the order held on the device; if no stored copy exists, the
                        // server's values stand.
                        Ride savedRide = new RideRepository().getRide(ride.id);

                        if (savedRide != null) {
                            ride.pick_up_order = savedRide.pick_up_order;
                            ride.drop_off_order = savedRide.drop_off_order;
                        }
                    }

                    new RideRepository().storeOrUpdateRide(ride);
                    handleSuccessfulResponse(ride);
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
