/*
 * Polls the status of one ride and reports the parsed PollStatusResponseModel to the listener,
 * together with the finished flag and ride id given at construction. The call is built in the
 * constructor from the driver id and the ride id. execute enqueues it through
 * ApiHelper.enqueueWithRetry with a count of 3 and shows no dialog.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.PollStatusResponseModel;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollStatusRequest extends BaseMethod {
    boolean mIsFinished;
    Call<PollStatusResponseModel> call;
    int mRideId;

    public PollStatusRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, int rideId, boolean isFinished, boolean isSilent) {
        super(context, listener, isSilent);
        mIsFinished = isFinished;
        mRideId = rideId;
        call = RetrofitClient.getClientApiService().pollRequest(mDriver.id, rideId, getDefaultHeaders());
    }

    public void execute() {
        this.execute(false);
    }

    @Override
    public void execute(boolean showDialog){
        ApiHelper.enqueueWithRetry(call,3, new Callback<PollStatusResponseModel>() {
            @Override
            public void onResponse(Call<PollStatusResponseModel> call, Response<PollStatusResponseModel> response) {
                if (response.isSuccessful()) {
                    PollStatusResponseModel responseModel = response.body();
                    // The body is passed on as it is, so a successful response with no body
                    // reaches handleSuccessfulResponse as null.
                    handleSuccessfulResponse(responseModel, mIsFinished, mRideId);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<PollStatusResponseModel> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });

    }

}
