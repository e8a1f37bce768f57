/*
 * Loads a driver profile, stores it locally and then passes it to the listener. The driver id is
 * fixed in the constructor, which also builds the call; execute only shows the progress message
 * and enqueues that call.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetProfileRequest extends BaseMethod {

    Call<DriverV3> call;
    String mDriverId;

    public GetProfileRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, String driverId, boolean silent) {
        super(context, listener, silent);

        // A null driverId means the logged-in driver stored in preferences.
        if (driverId == null) {
            mDriverId = mPrefs.getLoggedInDriverId();
        } else {
            mDriverId = driverId;
        }

        // The id must be numeric: a value such as "42" becomes 42, while a non-numeric one makes
        // Integer.parseInt throw here, in the constructor, before anything is sent.
        call = RetrofitClient.getClientApiService().getProfile(Integer.parseInt(mDriverId), getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean newProgressDialog) {
        showDialog(R.string.updating_profile);

        ApiHelper.enqueueWithRetry(call, 3, new Callback<DriverV3>() {
            @Override
            public void onResponse(Call<DriverV3> call, Response<DriverV3> response) {
                if (response.isSuccessful()) {
                    DriverV3 driver = response.body();

                    // The profile is stored before the listener is told, so a listener that reads
                    // the repository sees the new profile.
                    new DriverRepositoryV3().storeOrUpdateDriver(driver);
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
