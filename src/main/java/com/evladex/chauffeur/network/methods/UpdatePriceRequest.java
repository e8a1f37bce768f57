/*
 * Sends a new price for one ride of the current driver and saves the ride the server sends back.
 * The constructor builds the Retrofit call from the driver id, the ride id and the price DTO.
 * execute shows a progress dialog and enqueues that call through ApiHelper. On success it parses
 * the ride's dates, carries over the stop order already stored for it, writes it to the local
 * repository and hands it to the success handler. HTTP errors and transport failures go to
 * BaseMethod's failure handlers.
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
import com.evladex.driver.api.dto.UpdatePriceDto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePriceRequest extends BaseMethod {
    Call<Ride> call;

    public UpdatePriceRequest(final Context context, RequestResponseListener listener,
                              WebRequestManager.Method method, long rideId, UpdatePriceDto updatePriceDto) {
        super(context, listener);

        // The call is built here, so mDriver from BaseMethod must already be non-null when the
        // request is constructed.
        call = RetrofitClient.getClientApiService()
                .updateRidePrice(mDriver.id, rideId, updatePriceDto, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean show) {
        showDialog(R.string.updating_ride_price);
        ApiHelper.enqueueWithRetry(call, 3,new Callback<Ride>() {
            @Override
            public void onResponse(Call<Ride> call, Response<Ride> response) {
                if (response.isSuccessful()) {
                    final Ride ride = response.body();
                    // A successful response with an empty body reaches neither the success nor the
                    // failure handler.
                    if (ride != null) {
                        ride.parseDatetime();

                        // keep the locally stored stop order of the ride
                        final Ride tmp = new RideRepository().getRide(ride.id);
                        // The stored copy has to be read before storeOrUpdateRide runs, because
                        // the write would otherwise replace the local stop order with the
                        // server's.
                        if (tmp != null) {
                            ride.pick_up_order = tmp.pick_up_order;
                            ride.drop_off_order = tmp.drop_off_order;
                        }
                        new RideRepository().storeOrUpdateRide(ride);
                        handleSuccessfulResponse(ride);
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
