/*
 * Asks the server for pending notifications. It sends the company name, the app version name, the
 * driver id, the platform string "android" and the device SDK level. The call is built only when a
 * driver is present, and the constructor also sets whether the dialog can be cancelled and passes
 * the silent flag to the base class. On a successful response, execute first saves the stored
 * driver's attributes through TrackingManager. It then hands the JSON array to the listener as a
 * string.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;
import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollNotificationsRequest extends BaseMethod {
    Call<JsonArray> call;

    public PollNotificationsRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, boolean isCancellable, boolean isSilent) {
        super(context, listener, isSilent);

        this.setCancelableDialog(isCancellable);

        // Stays null if the package lookup throws, and the request is then built with a null
        // version name.
        String versionName = null;
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With no driver, call is left unassigned.
        if (mDriver!= null) {
            call = RetrofitClient.getClientApiService().pollNotifications(
                    mDriver.getSaasCompanyName(),
                    versionName,
                    mDriver.getId(),
                    "android",
                    String.valueOf(Build.VERSION.SDK_INT),
                    getDefaultHeaders());
        }
    }

    public void execute() {
        this.execute(false);
    }

    @Override
    public void execute(boolean showProgressSpinner) {
        showDialog(R.string.searching_updates);

        // A count of 0 is passed here, while the other requests in this package pass 3.
        ApiHelper.enqueueWithRetry(call, 0, new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.isSuccessful()) {
                    // The driver is read again from DriverRepositoryV3 rather than taken from
                    // mDriver, so saveDriverAttributes gets the stored copy.
                    DriverRepositoryV3 mDriverRepositoryV3 = new DriverRepositoryV3();
                    DriverV3 driver =mDriverRepositoryV3.getDriver();

                    TrackingManager.saveDriverAttributes(driver);

                    JsonArray remoteNotifications = response.body();

                    // A successful response with no body makes remoteNotifications null and is
                    // reported as a failed call.
                    if (remoteNotifications == null) {
                        handleOnFailedCall(new IllegalStateException("Empty response body"));
                        return;
                    }
                    // The array is written back out as JSON text, so an empty array reaches the
                    // listener as "[]".
                    handleSuccessfulResponse(remoteNotifications.toString());
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });

    }
}
