/*
 * Replaces the package types of one ride with the given list, sent as UpdatePackagesRequestModel,
 * and on success keeps the returned Ride in local storage. execute shows the modifying-packages
 * dialog and enqueues the call with a count of 3. The callback parses the ride's datetimes and
 * copies pick_up_order and drop_off_order from the stored ride with the same id. It then stores
 * the merged ride and passes only the ride to the listener.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.OrderPackageType;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.UpdatePackagesRequestModel;
import com.evladex.chauffeur.model.realm.RideRepository;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePackagesTypesRequest extends BaseMethod {
    Call<Ride> call;

    public UpdatePackagesTypesRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, int rideId, ArrayList<OrderPackageType> types) {
        super(context, listener);
        call = RetrofitClient.getClientApiService().updatePackageTypes(mDriver.id, rideId, new UpdatePackagesRequestModel(types), getDefaultHeaders());
    }

    public void execute() {
        this.execute(false);
    }

    @Override
    public void execute(boolean showDialog){
        showDialog(R.string.modifying_packages);
        ApiHelper.enqueueWithRetry(call,3, new Callback<Ride>() {
            @Override
            public void onResponse(Call<Ride> call, Response<Ride> response) {
                if (response.isSuccessful()) {
                    Ride ride = response.body();
                    if(ride != null) {
                        ride.parseDatetime();

                        // The lookup uses the id from the response body, not the rideId given to
                        // the constructor. When no stored ride matches, the server's order values
                        // are kept as they are.
                        Ride currentRide = new RideRepository().getRide(ride.id);
                        if(currentRide !=null){
                            ride.pick_up_order = currentRide.pick_up_order;
                            ride.drop_off_order = currentRide.drop_off_order;
                        }
                        RideRepository rideRepository = new RideRepository();

                        rideRepository.storeOrUpdateRide(ride);

                        // Unlike the arrival and free-ride requests, no finished flag or ride id
                        // goes with the ride.
                        handleSuccessfulResponse(ride);
                    }
                } else {
                    // Error HTTP codes come here, while transport errors reach onFailure below.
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
