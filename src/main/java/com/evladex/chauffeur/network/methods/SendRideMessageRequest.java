/*
 * Posts a text message for one ride, wrapped in SendMessageRequestModel, under the current
 * driver's id. The call is built in the constructor. execute shows the sending-request dialog,
 * then enqueues the call with a count of 3, and the listener receives the raw Response on success.
 * The constructor takes the message before the ride id, the reverse of the other ride requests
 * here.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.SendMessageRequestModel;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendRideMessageRequest extends BaseMethod {
    Call<Void> call;

    public SendRideMessageRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, String message, int rideId) {
        super(context, listener);
        call = RetrofitClient.getClientApiService().sendRideMessage(mDriver.id, rideId, new SendMessageRequestModel(message), getDefaultHeaders());
    }

    public void execute() {
        this.execute(false);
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
