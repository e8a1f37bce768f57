/*
 * Sends new arrival addresses for a ride as UpdateAddressesDto and, on success, merges the
 * returned Ride into local storage before reporting it with the finished flag. The ride id is a
 * long here, while the other ride requests take an int. The response steps are the same as in the
 * other ride updates: parse datetimes, keep the stored pick-up and drop-off order, store the ride,
 * then notify the listener.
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
import com.evladex.driver.api.dto.UpdateAddressesDto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateArrivalRequest extends BaseMethod {
    Call<Ride> call;
    boolean mIsFinished;

    public UpdateArrivalRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, long rideId, UpdateAddressesDto updateAddressesDto, boolean isFinished) {
        super(context, listener);
        mIsFinished = isFinished;
        call = RetrofitClient.getClientApiService().updateRideArrival(mDriver.id, rideId, updateAddressesDto, getDefaultHeaders());
    }

    public void execute() {
        this.execute(false);
    }

    @Override
    public void execute(boolean showDialog) {
        showDialog(R.string.updating_ride_arrival);
        ApiHelper.enqueueWithRetry(call,3, new Callback<Ride>() {
            @Override
            public void onResponse(Call<Ride> call, Response<Ride> response) {
                if (response.isSuccessful()) {
                    Ride ride = response.body();
                    if(ride != null) {
                        ride.parseDatetime();

                        // The stored ride is read before storeOrUpdateRide so that the local stop
                        // order survives. Read afterwards, it would already hold the server's
                        // values.
                        Ride currentRide = new RideRepository().getRide(ride.id);
                        if(currentRide !=null){
                            ride.pick_up_order = currentRide.pick_up_order;
                            ride.drop_off_order = currentRide.drop_off_order;
                        }
                        RideRepository rideRepository = new RideRepository();

                        rideRepository.storeOrUpdateRide(ride);

                        // Only the ride and mIsFinished are passed on, since this class keeps no
                        // ride id.
                        handleSuccessfulResponse(ride, mIsFinished);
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
