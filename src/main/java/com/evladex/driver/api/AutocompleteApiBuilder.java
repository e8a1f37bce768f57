/*
 * ApiBuilder variant whose clients also carry an UnauthorizedInterceptor built from the given
 * context and auth service. That interceptor sits after the auth and language interceptors and
 * before logging.
 */
package com.evladex.driver.api;

import android.content.Context;

import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;

import okhttp3.OkHttpClient;

@SuppressWarnings("unused")
public class AutocompleteApiBuilder extends ApiBuilder {

    private final Context context;
    private final IAuthService authService;


    public AutocompleteApiBuilder(String url, IPreferenceService preferenceService, Context context, IAuthService authService) {
        super(url, preferenceService);

        this.context = context;
        this.authService = authService;
    }

    @Override
    protected void addInterceptors(OkHttpClient.Builder okBuilder) {
        okBuilder.addInterceptor(new UnauthorizedInterceptor(context, authService));
    }
}
