/*
 * Builds a password-change call for the driver and passes 0 to ApiHelper. The Response goes to the
 * success handler, and a refusal or failure goes to the BaseMethod handlers.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces the driver's password; the old one goes along for the server to check. Sent once, like
 * the login.
 */
public class ChangePasswordRequest extends BaseMethod {

    Call<Void> call;

    public ChangePasswordRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, String oldPassword, String newPassword) {
        super(context, listener);
        // The service takes the new password before the old one, the reverse of this constructor's
        // order. Swapping them here would send each in the other's place.
        call = RetrofitClient.getClientApiService().changePassword(mDriver.id, getDefaultHeaders(), newPassword, oldPassword);
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean showDialog) {
        showDialog(R.string.sending_request);

        // A count of 0, against 3 for the status, zone and agenda requests, which matches the
        // class comment's send-once rule.
        ApiHelper.enqueueWithRetry(call, 0, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // With a Void call the body is null, so the handler gets the Response itself.
                    handleSuccessfulResponse(response);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });
    }
}
