/*
 * Sends an HPP request for one ride on the "sms" channel, with the given phone country code in
 * SendHppRequestModel, under the current driver's id. The constructor builds the call. execute
 * shows the sending-request dialog, enqueues the call with a count of 3, and passes the raw
 * Response or the failure to the listener.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.SendHppRequestModel;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendHppRequest extends BaseMethod {
    /**
     * A fixed channel value, used by every request this class builds.
     */
    private static final String SMS_CHANNEL = "sms";

    Call<Void> call;

    public SendHppRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, int rideId, String phoneCountryCode) {
        super(context, listener);
        call = RetrofitClient.getClientApiService()
                .sendHpp(mDriver.id, rideId,
                        new SendHppRequestModel(SMS_CHANNEL, phoneCountryCode), getDefaultHeaders());
    }

    public void execute() {
        // The no-argument execute passes true here, while the other requests in this package pass
        // false. execute(boolean) shows its dialog either way.
        this.execute(true);
    }

    @Override
    public void execute(boolean showDialog) {
        showDialog(R.string.sending_request);
        ApiHelper.enqueueWithRetry(call,3, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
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
