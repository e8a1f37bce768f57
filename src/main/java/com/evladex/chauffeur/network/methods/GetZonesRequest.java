/*
 * Fetches the driver's zones as raw JSON, turns them into an ArrayZones object, stores it and
 * passes it to the listener. The call is made in the constructor; execute shows the progress
 * message and enqueues it.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.ArrayZones;
import com.evladex.chauffeur.model.realm.ArrayZonesRepository;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;
import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetZonesRequest extends BaseMethod {

    Call<JsonArray> call;

    public GetZonesRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, boolean silent) {
        super(context, listener, silent);

        call = RetrofitClient.getClientApiService().getZones(mDriver.id, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean newProgressDialog) {
        showDialog(R.string.loading_zones);

        ApiHelper.enqueueWithRetry(call, 3, new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.isSuccessful()) {
                    // A 2xx with no body is treated as an empty array, so storeOrUpdateZones and
                    // the listener still run, with whatever ArrayZones.create builds from an empty
                    // array.
                    JsonArray body = response.body() != null ? response.body() : new JsonArray();
                    // ArrayZones.create takes JSON text, so the Gson array is serialized back to a
                    // string first.
                    ArrayZones zones = ArrayZones.create(body.toString());
                    new ArrayZonesRepository().storeOrUpdateZones(zones);
                    handleSuccessfulResponse(zones);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });
    }
}
