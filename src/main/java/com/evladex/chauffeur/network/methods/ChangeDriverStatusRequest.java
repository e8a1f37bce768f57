/*
 * Builds one Retrofit call from the driver's company, office and id, the chosen status and a
 * position, sends it, and passes the outcome to the BaseMethod handlers.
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
 * Sends the driver status chosen in the app, with the position it was chosen at, to the driver's
 * company and office.
 */
public class ChangeDriverStatusRequest extends BaseMethod {

    Call<Void> call;

    public ChangeDriverStatusRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, int status, float latitude, float longitude) {
        super(context, listener);
        // Needs super to have run first, since mDriver and getDefaultHeaders come from BaseMethod.
        // The values are read now, so a later change to the driver does not reach this call.
        call = RetrofitClient.getClientApiService().changeDriverStatus(mDriver.getSaasCompanyName(), mDriver.getSaasOfficeName(), mDriver.id,
                status, latitude, longitude, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean showDialog) {
        showDialog(R.string.sending_request);

        // Passes 3 to ApiHelper.enqueueWithRetry, where the password change passes 0. The dialog
        // is shown before the call is queued.
        ApiHelper.enqueueWithRetry(call, 3, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // No body comes back, so the Response itself is passed on.
                    handleSuccessfulResponse(response);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Reached when no HTTP response arrives at all, such as after a network error. A
                // server refusal goes to handleFailedResponse instead.
                handleOnFailedCall(t);
            }
        });
    }
}
