/*
 * Registers the device for push messages by sending the given token, wrapped in
 * PushRegisterDeviceRequestModel, for the current driver. The base class gets true as its third
 * argument, the position the other requests here use for isSilent. When no driver is present the
 * constructor leaves call null. execute then does nothing at all: it shows no dialog, sends no
 * request and gives the listener no callback.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.PushRegisterDeviceRequestModel;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushRegisterDeviceRequest extends BaseMethod {
    Call<Void> call;

    public PushRegisterDeviceRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, String refreshToken) {
        super(context, listener, true);

        if (mDriver != null) {
            call = RetrofitClient.getClientApiService().pushRegisterDevice(mDriver.id, new PushRegisterDeviceRequestModel(refreshToken), getDefaultHeaders());
        }
    }

    public void execute() {
        this.execute(false);
    }

    @Override
    public void execute(boolean showDialog) {
        if (call != null) {
            showDialog(R.string.sending_request);
            ApiHelper.enqueueWithRetry(call,3, new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // The listener gets the raw Response, since the Void body carries no data.
                    if (response.isSuccessful())
                        handleSuccessfulResponse(response);
                    else handleFailedResponse(response);
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    handleOnFailedCall(t);
                }
            });
        }
    }
}
