/*
 * Builds a check-in call from the driver's id and a zone id and passes 3 to ApiHelper. The
 * returned ZoneDto goes to the success handler; a refusal or failure goes to the other BaseMethod
 * handlers.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.driver.api.dto.ZoneDto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the driver in to a zone; the listener gets the zone as the server returns it.
 */
public class CheckInRequest extends BaseMethod {

    Call<ZoneDto> call;

    public CheckInRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, int zoneId) {
        super(context, listener);
        // The zone id goes to the server as given; nothing here checks it against known zones.
        call = RetrofitClient.getClientApiService().checkInZone(mDriver.id, zoneId, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean showDialog) {
        showDialog(R.string.sending_request);

        ApiHelper.enqueueWithRetry(call, 3, new Callback<ZoneDto>() {
            @Override
            public void onResponse(Call<ZoneDto> call, Response<ZoneDto> response) {
                if (response.isSuccessful()) {
                    // Only the body goes on. Retrofit gives null for a success with no content,
                    // such as HTTP 204, so the handler may receive null.
                    handleSuccessfulResponse(response.body());
                } else {
                    // A status outside 200–299 goes on as the whole Response, error body included.
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ZoneDto> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });
    }
}
