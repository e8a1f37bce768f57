/*
 * Logs the driver in with email and password. The constructor builds the authenticate call once,
 * using an `AuthBody` and the auth headers. `execute` shows a non-cancelable dialog and enqueues
 * the call with a retry count of 0. On a successful reply whose body reports success, it saves the
 * JWT, reads the driver id from it, keeps the user token when present, and notifies the listener.
 * Every other outcome goes to the failure handlers.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;
import android.text.TextUtils;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.driver.api.dto.AuthBody;
import com.evladex.driver.api.dto.AuthResponse;
import com.evladex.driver.api.dto.JwtInfo;
import com.evladex.driver.helpers.JwtUtils;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticateRequest extends BaseMethod {
    Call<AuthResponse> call;

    public AuthenticateRequest(Context context, RequestResponseListener requestResponseListener, String email, String password) {
        super(context, requestResponseListener);
        JSONObject params = new JSONObject();
        try {
            params.put("password", password);
            params.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The call is built here rather than in `execute`, so the credentials are fixed when the
        // object is created.
        call = RetrofitClient.getAuthenticateApiService().authenticate(new AuthBody(email,password), getAuthHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean force) {
        showDialog(R.string.sending_request);
        // Prevents the user from dismissing the login dialog while the request is in flight.
        setCancelableDialog(false);

        // A retry count of 0 is passed here, unlike the 3 used by the token-based login.
        ApiHelper.enqueueWithRetry(call, 0, new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        AuthResponse authResponse = response.body();

                        // An HTTP success whose body is missing or not marked successful is
                        // treated as a failed login.
                        if(authResponse!=null && authResponse.isSuccess()){
                            mPrefs.setJwt(authResponse.getJwt());
                            JwtInfo jwtInfo = JwtUtils.getInfo(authResponse.getJwt());
                            // -1 marks a JWT from which no info could be read. In that case the
                            // driver id prefs are left unchanged.
                            final long driverId = jwtInfo != null ? jwtInfo.getDriverId() : -1;

                            if (driverId != -1) {
                                mPrefs.setLoggedInDriverId(String.valueOf(driverId));
                                mPrefs.setDriverId(driverId);
                            }

                            // An empty token is not stored, so any previously saved user token is
                            // kept.
                            if (!TextUtils.isEmpty(authResponse.getUserToken())) {
                                mPrefs.setUserToken(authResponse.getUserToken());
                            }

                            handleSuccessfulResponse(authResponse);
                        } else {
                            handleFailedResponse(response);
                        }
                    } catch (ParseException pe) {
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
