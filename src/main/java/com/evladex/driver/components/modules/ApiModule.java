/*
 * Supplies the dependency graph with its network clients. Two base-URL strings come from JVM
 * system properties, each with a built-in default, and reach provideAuthApi and provideDriverApi
 * through the matching @Named qualifiers; those two clients are built by the project's own builder
 * classes. The autocomplete client is assembled here directly: Gson with custom DateTime and
 * WebLinksModel adapters, an OkHttp client carrying the injected JWT interceptor, and Retrofit
 * bound to its own property-driven URL. Only the autocomplete provider is @Singleton; the other
 * four run again on each injection.
 */
package com.evladex.driver.components.modules;

import android.content.Context;

import com.evladex.driver.api.ApiBuilder;
import com.evladex.driver.api.AuthApi;
import com.evladex.driver.api.AutocompleteApi;
import com.evladex.driver.api.AutocompleteJwtInterceptor;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.DriverApiBuilder;
import com.evladex.driver.api.converters.CustomUrlsConverter;
import com.evladex.driver.api.converters.DateTimeConverter;
import com.evladex.driver.data.models.WebLinksModel;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    /**
     * Unscoped, so each injection of AuthApi builds a new ApiBuilder and client from the string
     * bound under AUTH_URL below.
     */
    @Provides
    public AuthApi provideAuthApi(@Named("AUTH_URL") String url, IPreferenceService preferenceService) {
        return new ApiBuilder(url, preferenceService)
                .buildClient()
                .create(AuthApi.class);
    }

    /**
     * Takes the BASE_URL string rather than AUTH_URL and passes preferences, app context and auth
     * service to DriverApiBuilder; like the auth client, it is rebuilt on every injection.
     */
    @Provides
    public DriverApi provideDriverApi(@Named("BASE_URL") String baseUrl, IPreferenceService preferenceService, Context context, IAuthService authService) {
        return new DriverApiBuilder(baseUrl, preferenceService, context, authService)
                .buildClient()
                .create(DriverApi.class);
    }

    @Provides
    @Singleton
    AutocompleteApi provideAutocompleteService(AutocompleteJwtInterceptor reqInterceptor) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // registerTypeHierarchyAdapter, not registerTypeAdapter, so subclasses of DateTime and
        // WebLinksModel are also routed through these converters.
        Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(DateTime.class, new DateTimeConverter())
                .registerTypeHierarchyAdapter(WebLinksModel.class, new CustomUrlsConverter())
                .create();

        // Added as an application interceptor, so OkHttp runs it once per call, ahead of its own
        // retry and redirect handling.
        okHttpClientBuilder.interceptors().add(reqInterceptor);
        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        // The base URL comes from the driver.autocomplete.url system property and falls back to
        // the default only when that property is unset.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("driver.autocomplete.url", "http://www.base-url.example"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(AutocompleteApi.class);
    }

    /**
     * Fills the AUTH_URL qualifier that provideAuthApi asks for; setting driver.auth.url overrides
     * the default, and the property is read each time this runs.
     */
    @Provides
    @Named("AUTH_URL")
    public String provideAuthUrl() {
        return System.getProperty("driver.auth.url", "https://auth.fleet-platform.example/");
    }

    /**
     * Fills the BASE_URL qualifier used by provideDriverApi, overridable through driver.api.url.
     */
    @Provides
    @Named("BASE_URL")
    public String provideBaseUrl() {
        return System.getProperty("driver.api.url", "https://api.fleet-service.example/api/v3.1/");
    }
}
