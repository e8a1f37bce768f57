/*
 * Fetches one flight's data for the driver's company, given a flight number, airline and date, and
 * reports it to the listener. The constructor builds the Retrofit call once, with the default
 * headers of that moment. execute shows a progress message, enqueues the call and routes the
 * outcome to the BaseMethod handlers.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.Flight;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetFlightRequest extends BaseMethod {

    Call<Flight> call;

    public GetFlightRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, String flightNumber, String airline, String date) {
        super(context, listener);

        // The company name comes from the driver held by BaseMethod, so mDriver must be set by the
        // time the super constructor returns.
        call = RetrofitClient.getClientApiService().getFlight(mDriver.getSaasCompanyName(), flightNumber, airline, date, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean newProgressDialog) {
        showDialog(R.string.updating_flight);

        ApiHelper.enqueueWithRetry(call, 3, new Callback<Flight>() {
            @Override
            public void onResponse(Call<Flight> call, Response<Flight> response) {
                // Only a 2xx status counts here, and the body is passed on as is, so the listener
                // may receive null.
                if (response.isSuccessful()) {
                    Flight flight = response.body();

                    handleSuccessfulResponse(flight);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<Flight> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });
    }
}
