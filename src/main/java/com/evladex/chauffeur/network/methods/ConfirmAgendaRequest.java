/*
 * Sends a bodyless confirmation carrying only the driver id and default headers, and routes the
 * Response or the failure to the BaseMethod handlers.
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
 * Confirms the driver's agenda, as the agenda confirmation screen asks.
 */
public class ConfirmAgendaRequest extends BaseMethod {

    Call<Void> call;

    public ConfirmAgendaRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method) {
        super(context, listener);
        // Needs super to run first, because mDriver and getDefaultHeaders come from BaseMethod.
        call = RetrofitClient.getClientApiService().confirmAgenda(mDriver.id, getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean showDialog) {
        showDialog(R.string.sending_request);

        ApiHelper.enqueueWithRetry(call, 3, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // isSuccessful is Retrofit's test for an HTTP status from 200 to 299; any other
                // status goes to handleFailedResponse.
                if (response.isSuccessful()) {
                    handleSuccessfulResponse(response);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Reached only when no HTTP response came back, such as after an I/O error.
                handleOnFailedCall(t);
            }
        });
    }
}
