/*
 * Logs the driver in again using the saved user token instead of credentials. The constructor
 * builds the token-authenticate call from the auth headers alone. `execute` shows a dialog and
 * enqueues it with a retry count of 3. A successful reply whose body reports success stores the
 * JWT, the driver id read from it and any non-empty user token before notifying the listener.
 * Other outcomes go to the failure handlers.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;
import android.text.TextUtils;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.driver.api.dto.AuthResponse;
import com.evladex.driver.api.dto.JwtInfo;
import com.evladex.driver.helpers.JwtUtils;

import org.apache.http.ParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticateWithUserTokenRequest extends BaseMethod {
    Call<AuthResponse> call;

    public AuthenticateWithUserTokenRequest(Context context, RequestResponseListener requestResponseListener, WebRequestManager.Method method) {
        super(context, requestResponseListener);
        // No body is sent; the request relies only on what `getAuthHeaders` supplies.
        this.call = RetrofitClient.getAuthenticateApiService().authenticateWithUserToken(getAuthHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean force) {
        // Unlike the password login, the dialog's cancelable setting is left as it is.
        showDialog(R.string.sending_request);

        ApiHelper.enqueueWithRetry(call, 3, new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        AuthResponse authResponse = response.body();

                        // A missing body or a body not marked successful is routed to the failure
                        // handler despite the HTTP success.
                        if(authResponse!=null && authResponse.isSuccess()){
                            mPrefs.setJwt(authResponse.getJwt());
                            JwtInfo jwtInfo = JwtUtils.getInfo(authResponse.getJwt());
                            // -1 stands for unreadable JWT info and skips saving the driver id.
                            final long driverId = jwtInfo != null ? jwtInfo.getDriverId() : -1;

                            if (driverId != -1) {
                                mPrefs.setLoggedInDriverId(String.valueOf(driverId));
                                mPrefs.setDriverId(driverId);
                            }

                            // Only a non-empty token replaces the stored one.
                            if (!TextUtils.isEmpty(authResponse.getUserToken())) {
                                mPrefs.setUserToken(authResponse.getUserToken());
                            }

                            handleSuccessfulResponse(authResponse);
                        } else {
                            handleFailedResponse(response);
                        }
                    } catch (ParseException pe) {
                        // A parse failure is logged and reported as a failed response.
                        pe.printStackTrace();
                        handleFailedResponse(response);
                    }
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });
    }
}
