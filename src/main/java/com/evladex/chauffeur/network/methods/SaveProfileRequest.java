/*
 * Saves profile changes for the current driver and, on success, stores the returned DriverV3 in
 * DriverRepositoryV3 before handing it to the listener. The constructor builds the call from the
 * driver id, the given SaveProfileRequestModel and the default headers. execute shows the
 * save-profile dialog and enqueues the call with a count of 3.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.SaveProfileRequestModel;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveProfileRequest extends BaseMethod {
    Call<DriverV3> call;

    public SaveProfileRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, SaveProfileRequestModel saveProfileRequestModel) {
        super(context, listener);
        call = RetrofitClient.getClientApiService().saveProfile(mDriver.id, saveProfileRequestModel, getDefaultHeaders());
    }

    public void execute() {
        this.execute(false);
    }

    @Override
    public void execute(boolean showDialog) {
        showDialog(R.string.save_profile_modif_msg);
        ApiHelper.enqueueWithRetry(call,3, new Callback<DriverV3>() {
            @Override
            public void onResponse(Call<DriverV3> call, Response<DriverV3> response) {
                if (response.isSuccessful()) {
                    DriverV3 driver = response.body();
                    DriverRepositoryV3 driverRepositoryV3 = new DriverRepositoryV3();
                    // The driver is stored before the listener is told, so code run from the
                    // success callback already reads the updated driver. A successful response
                    // with no body passes null both to storeOrUpdateDriver and to the listener.
                    driverRepositoryV3.storeOrUpdateDriver(driver);
                    handleSuccessfulResponse(driver);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<DriverV3> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });
    }
}
