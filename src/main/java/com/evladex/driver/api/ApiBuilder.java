/*
 * Builds a Retrofit instance for one base URL over a fresh OkHttpClient. buildClient stacks
 * interceptors in a fixed order: auth when a preference service is given, an accept_language
 * header, any a subclass adds through addInterceptors, and body logging last. It then sets connect
 * and read timeouts and a Gson with custom adapters for Joda DateTime, WebLinksModel and ShapeDto.
 * Each call returns a new client and a new Retrofit.
 */
package com.evladex.driver.api;

import com.evladex.driver.api.converters.CustomUrlsConverter;
import com.evladex.driver.api.converters.DateTimeConverter;
import com.evladex.driver.api.converters.ShapeDtoConverter;
import com.evladex.driver.api.dto.ShapeDto;
import com.evladex.driver.data.models.WebLinksModel;
import com.evladex.driver.services.IPreferenceService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class ApiBuilder {
    /**
     * Seconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 60;

    private static final String TAG = "OkHttp";

    private final String url;
    private final IPreferenceService preferenceService;


    public ApiBuilder(String url, IPreferenceService preferenceService) {
        this.url = url;
        this.preferenceService = preferenceService;
    }

    /**
     * @return HttpLoggingInterceptor
     */
    private static HttpLoggingInterceptor getLoggerInterceptor() {
        // Writes through Timber under the OkHttp tag at BODY level, so headers and full request
        // and response bodies are logged.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(message -> Timber.tag(TAG).d(message));
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logInterceptor;
    }


    public Retrofit buildClient() {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // A null preference service means no AuthInterceptor is added at all.
        if (preferenceService != null) {
            okBuilder.addInterceptor(new AuthInterceptor(preferenceService));
        }
        okBuilder.addInterceptor(chain -> {
            Request.Builder ongoing = chain.request().newBuilder();
            // Value is the default locale's toString, for example en_US, read again for every
            // request.
            ongoing.addHeader("accept_language", Locale.getDefault().toString());
            return chain.proceed(ongoing.build());
        });
        // Subclass interceptors run after the auth and language ones, so they see those headers,
        // and before logging.
        addInterceptors(okBuilder);
        // Added last among the application interceptors, so logged requests include every header
        // set before it.
        OkHttpClient okHttpClient = okBuilder
                .addInterceptor(getLoggerInterceptor())
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();

        // Hierarchy adapters also cover subclasses of each registered type.
        Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(DateTime.class, new DateTimeConverter())
                .registerTypeHierarchyAdapter(WebLinksModel.class, new CustomUrlsConverter())
                .registerTypeHierarchyAdapter(ShapeDto.class, new ShapeDtoConverter())
                .create();

        // Retrofit rejects a base URL whose path does not end with a slash.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * No-op by default; subclasses override it to insert extra interceptors.
     */
    protected void addInterceptors(OkHttpClient.Builder okBuilder) {
    }
}
