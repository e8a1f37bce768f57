/*
 * Works like check-in, but for leaving a zone. One call is built from the driver and zone ids and
 * queued through ApiHelper, and the returned ZoneDto or the failure goes to the BaseMethod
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
 * Checks the driver out of a zone; the listener gets the zone as the server returns it.
 */
public class CheckOutRequest extends BaseMethod {

    Call<ZoneDto> call;

    public CheckOutRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, int zoneId) {
        super(context, listener);
        // Built at construction, so mDriver must already be set by the BaseMethod constructor. The
        // zone id is sent unchecked.
        call = RetrofitClient.getClientApiService().checkOutZone(mDriver.id, zoneId, getDefaultHeaders());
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
                    // The zone may be null on a 2xx reply with no content, since Retrofit yields
                    // no body then.
                    handleSuccessfulResponse(response.body());
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ZoneDto> call, Throwable t) {
                // Covers calls that got no HTTP response at all, such as a lost connection, as
                // ApiHelper reports them.
                handleOnFailedCall(t);
            }
        });
    }
}
