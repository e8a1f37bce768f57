/*
 * Sends a pay-free-ride request for one ride and, on success, merges the returned Ride into local
 * storage before reporting it. The constructor builds the Retrofit call from the driver id, the
 * ride id and the default headers. execute shows a progress dialog and enqueues that call through
 * ApiHelper.enqueueWithRetry with a count of 3. The callback parses the ride's datetimes and
 * copies pick_up_order and drop_off_order from the stored copy of the same ride. It then stores
 * the result and passes it on with the finished flag and the ride id.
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

public class PayFreeRideRequest extends BaseMethod {

    /**
     * Built once in the constructor, and execute enqueues this same instance.
     */
    Call<Ride> call;
    int mRideId;
    boolean mIsFinished;

    public PayFreeRideRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, int rideId, boolean isFinished) {
        super(context, listener);
        mRideId = rideId;
        mIsFinished = isFinished;
        // Reads mDriver.id, so the base constructor must already have set a driver when this class
        // is created.
        call = RetrofitClient.getClientApiService().payFreeRide(mDriver.id, rideId, getDefaultHeaders());
    }

    public void execute() {
        this.execute(false);
    }

    @Override
    public void execute(boolean showDialog) {
        showDialog(R.string.pay_free_ride_title);
        ApiHelper.enqueueWithRetry(call,3, new Callback<Ride>() {
            @Override
            public void onResponse(Call<Ride> call, Response<Ride> response) {
                // A successful response with an empty body is reported to the listener as a failed
                // response.
                if(response.isSuccessful()) {
                    Ride ride = response.body();
                    if(ride != null) {
                        ride.parseDatetime();

                        // The server ride replaces the stored one, so the local pick-up and
                        // drop-off order are copied over first. When no stored ride has this id,
                        // the server's values are kept.
                        Ride currentRide = new RideRepository().getRide(ride.id);
                        if(currentRide !=null){
                            ride.pick_up_order = currentRide.pick_up_order;
                            ride.drop_off_order = currentRide.drop_off_order;
                        }
                        RideRepository rideRepository = new RideRepository();

                        rideRepository.storeOrUpdateRide(ride);

                        // mRideId is the id given to the constructor, not ride.id from the
                        // response body.
                        handleSuccessfulResponse(ride, mIsFinished, mRideId);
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
