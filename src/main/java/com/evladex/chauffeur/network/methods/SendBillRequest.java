/*
 * Asks the server to send the bill of one ride to an email address, wrapped in
 * SendBillRequestModel, for the current driver. execute shows the sending-request dialog and
 * enqueues the call with a count of 3. It forwards the raw Response on success, and the error
 * response or the throwable on failure. Nothing is stored locally.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.SendBillRequestModel;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendBillRequest extends BaseMethod {
    Call<Void> call;

    public SendBillRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, int rideId, String email){
        super(context, listener);
        call = RetrofitClient.getClientApiService().sendBill(mDriver.id, rideId, new SendBillRequestModel(email), getDefaultHeaders());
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
