package com.evladex.driver.api;

import android.text.TextUtils;

import com.evladex.driver.services.IPreferenceService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored session to every request: the JWT as the raw Authorization value (the form
 * UnauthorizedInterceptor retries with) and the user token, which lets the auth endpoint renew an
 * expired JWT. The values are read per request, so a new login applies at once.
 */
public class AuthInterceptor implements Interceptor {

    private final IPreferenceService preferenceService;

    public AuthInterceptor(IPreferenceService preferenceService) {
        this.preferenceService = preferenceService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String jwt = preferenceService.getJwt();
        if (!TextUtils.isEmpty(jwt)) {
            // header() replaces any Authorization value the request already carries, and an empty
            // JWT sends none.
            builder.header("Authorization", jwt);
        }
        String userToken = preferenceService.getUserToken();
        if (!TextUtils.isEmpty(userToken)) {
            // This is added apart from the JWT, so either header may be missing.
            builder.header("X-User-Token", userToken);
        }
        return chain.proceed(builder.build());
    }
}
