/*
 * OkHttp interceptor that rewrites each request's URL through AutocompleteUtils.getFormattedUrl
 * against the stored driver's autocomplete URL. It then adds JSON Accept and Content-Type headers
 * and a Bearer token from the same autocomplete settings.
 */
package com.evladex.driver.api;

import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.utils.AutocompleteUtils;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class AutocompleteJwtInterceptor implements Interceptor {


    public AutocompleteJwtInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // Requires a stored driver with a saas company and autocomplete settings; the repository
        // is read again below for the token.
        HttpUrl formattedUrl = AutocompleteUtils.getFormattedUrl(request, new DriverRepositoryV3().getDriver().getSaasCompany().autocomplete.getUrl());

        request = request.newBuilder().url(formattedUrl).build();
        Request.Builder ongoing = request.newBuilder();

        ongoing.addHeader("Accept", "*/*").addHeader("Content-Type", "application/json");
        ongoing.addHeader("Authorization", "Bearer " + new DriverRepositoryV3().getDriver().getSaasCompany().autocomplete.getJwt());

        return chain.proceed(ongoing.build());
    }
}
