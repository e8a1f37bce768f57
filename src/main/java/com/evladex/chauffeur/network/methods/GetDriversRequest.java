/*
 * Loads location points of drivers for the current driver's SaaS company and office and hands them
 * to the listener without storing them. The silent flag is forwarded to the base class. execute
 * shows the loading dialog and enqueues the call through ApiHelper.enqueueWithRetry. Error codes
 * and transport failures go to the base class handlers.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.DriverLocationPoint;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDriversRequest extends BaseMethod {

    Call<ArrayList<DriverLocationPoint>> call;

    public GetDriversRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method, boolean silent) {
        super(context, requestResponseListener, silent);
        // The company and office names scope the query, with the driver id alongside; all three
        // are read when the request object is built.
        call = RetrofitClient.getClientApiService().getDrivers(mDriver.getSaasCompanyName(), mDriver.getSaasOfficeName(), mDriver.id, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean inBackground) {
        showDialog(R.string.loading_drivers);
        ApiHelper.enqueueWithRetry(call, 3, new Callback<ArrayList<DriverLocationPoint>>() {
            @Override
            public void onResponse(Call<ArrayList<DriverLocationPoint>> call, Response<ArrayList<DriverLocationPoint>> response) {

                if (response.isSuccessful()) {
                    // Passed on as received; nothing is written to a repository, so the list lives
                    // only as long as the listener keeps it.
                    ArrayList<DriverLocationPoint> drivers = response.body();
                    handleSuccessfulResponse(drivers);
                } else {
                   // Non-2xx status codes land here.
                   handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DriverLocationPoint>> call, Throwable t) {
               handleOnFailedCall(t);
            }
        });
    }
}
