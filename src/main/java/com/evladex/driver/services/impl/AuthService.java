/*
 * Works out the user's session state from stored preferences and signs in against the
 * authentication API, either blocking or through an asynchronous callback. getLoginStatus checks
 * the logged-in flag first, then the JWT's expiry, then a user token. A stale JWT is therefore
 * cleared and the caller is told to renew it. The blocking logIn variants go through
 * getAuthResponse, which turns any failure into an unsuccessful AuthResponse instead of throwing,
 * while the asynchronous ones pass the preference service to AuthenticateCallback.
 */
package com.evladex.driver.services.impl;

import android.text.TextUtils;

import com.evladex.driver.api.AuthApi;
import com.evladex.driver.api.dto.AuthBody;
import com.evladex.driver.api.dto.AuthResponse;
import com.evladex.driver.api.dto.JwtInfo;
import com.evladex.driver.callbacks.AuthenticateCallback;
import com.evladex.driver.callbacks.LogInCallback;
import com.evladex.driver.data.models.LoginStatus;
import com.evladex.driver.helpers.JwtUtils;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;

import java.io.IOException;

import javax.inject.Inject;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implementation of {@link IAuthService} to handle user authentication, session and credentials.
 */
public class AuthService implements IAuthService {

    private IPreferenceService preferenceService;
    private AuthApi authApi;

    @Inject
    public AuthService(IPreferenceService preferenceService, AuthApi authApi) {
        this.preferenceService = preferenceService;
        this.authApi = authApi;
    }

    @Override
    public LoginStatus getLoginStatus() {
        if (!preferenceService.isLoggedIn()) {
            return LoginStatus.DISCONNECTED;
        }

        String jwt = preferenceService.getJwt();
        if (!TextUtils.isEmpty(jwt)) {
            JwtInfo info = JwtUtils.getInfo(jwt);
            if (info != null) {
                // The expiration is in seconds and DateTime takes milliseconds, so 1,700,000,000
                // becomes 1,700,000,000,000. A JWT that fails to parse skips this check and falls
                // through to the user token check.
                if (new DateTime(info.getExpiration() * 1000L).isAfterNow()) {
                    return LoginStatus.LOGGED_IN;
                }
                else {
                    // An expired JWT is dropped so later calls do not parse it again, and the
                    // RENEW_JWT result then depends only on the user token.
                    preferenceService.setJwt(null);
                }
            }
        }

        if (!TextUtils.isEmpty(preferenceService.getUserToken())) {
            return LoginStatus.RENEW_JWT;
        }

        return LoginStatus.DISCONNECTED;
    }

    @Override
    public AuthResponse logIn(String username, String password) {
        return getAuthResponse(authApi.authenticate(new AuthBody(username, password)));
    }

    @Override
    public void logIn(String username, String password, LogInCallback callback) {
        authApi.authenticate(new AuthBody(username, password)).enqueue(new AuthenticateCallback(preferenceService, callback));
    }

    @Override
    public AuthResponse logIn() {
        return getAuthResponse(authApi.authenticate());
    }

    @Override
    public void logIn(LogInCallback callback) {
        authApi.authenticate().enqueue(new AuthenticateCallback(preferenceService, callback));
    }

    @Override
    public void logout() {
        preferenceService.setLoggedIn(false);
        preferenceService.setJwt(null);
        preferenceService.setUserToken(null);
    }

    /**
     * Never returns null. An IO failure, or a response with no body, such as a non-2xx reply whose
     * body Retrofit leaves null, yields AuthResponse(false, null, null).
     */
    private AuthResponse getAuthResponse(Call<AuthResponse> call) {
        Response<AuthResponse> response = null;

        try {
            response = call.execute();
        } catch (IOException e) {
            Timber.e(e);
        }

        if (response != null) {
            AuthResponse body = response.body();
            return (body != null) ? body : new AuthResponse(false, null, null); // response without a body
        }
        else {
            return new AuthResponse(false, null, null);
        }
    }
}
