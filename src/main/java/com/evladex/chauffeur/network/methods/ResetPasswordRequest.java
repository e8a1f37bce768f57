/*
 * Sends a password reset for an email address and reports the raw Response, or the failure, to the
 * listener. Unlike most requests here it needs no driver: the body is just
 * ResetPasswordBody(email) and no default headers are added. execute shows the sending-request
 * dialog and enqueues the call with a count of 3.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.driver.api.dto.ResetPasswordBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordRequest extends BaseMethod {
    Call<String> call;

    public ResetPasswordRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, String email) {
        super(context, listener);
        call = RetrofitClient.getClientApiService().resetPassword(new ResetPasswordBody(email));
    }

    public void execute() {
        this.execute(false);
    }

    @Override
    public void execute(boolean showDialog){
        showDialog(R.string.sending_request);
        ApiHelper.enqueueWithRetry(call,3, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // The whole Response<String> is passed on, so the listener reads the body
                    // itself.
                    handleSuccessfulResponse(response);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });
    }
}
