/*
 * Sends a free-text feedback message together with the driver's company name, office name and id.
 * The constructor builds the call, so mDriver must be set by then. execute shows the
 * message-in-progress dialog and enqueues the call with a count of 3. On success the listener gets
 * the raw Response, since its Void body holds nothing.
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

public class SendFeedbackRequest extends BaseMethod {
    Call<Void> call;

    public SendFeedbackRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, String message) {
        super(context, listener);
        call = RetrofitClient.getClientApiService()
                .sendFeedback(mDriver.getSaasCompanyName(), mDriver.getSaasOfficeName(),
                        mDriver.id, message, getDefaultHeaders());
    }

    public void execute() {
        this.execute(false);
    }

    @Override
    public void execute(boolean showDialog) {
        showDialog(R.string.message_send_in_progress);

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
