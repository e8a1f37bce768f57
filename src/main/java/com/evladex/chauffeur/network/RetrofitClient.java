/*
 * Builds and caches the Retrofit instances behind the app's ApiService, one per base URL taken
 * from WebApiHelper. Each getter builds its instance through buildRetrofitClient the first time it
 * is called and reuses it afterwards. Every client adds the stored user token and a JSON content
 * type to outgoing requests, logs full traffic through Timber with the token hidden, and decodes
 * bodies with Gson.
 */
package com.evladex.chauffeur.network;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.driver.DriverApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public final class RetrofitClient {

	/**
	 * One limit shared by the connect, write and read timeouts, each applied on its own, so a slow
	 * request can spend up to 30 seconds in each phase.
	 */
	private static final int TIMEOUT_IN_SECONDS = 30;

	public static final int MAX_AUTH_RETRIES = 0;

	/**
	 * Each field stays null until its getter is first called, then holds the built instance for
	 * the life of the process.
	 */
	private static Retrofit retrofit, retrofitLongPolling, retrofitAuthenticate, retrofitTest;

	private RetrofitClient() {
	}

	public static ApiService getClientApiService() {
		if (retrofit == null) {
			retrofit = buildRetrofitClient(WebApiHelper.BASE_URL);
		}
		// A new ApiService proxy is returned on each call, but all proxies from this getter share
		// the cached Retrofit and its OkHttp client.
		return retrofit.create(ApiService.class);
	}

	public static ApiService getLongPollingApiService() {
		if (retrofitLongPolling == null) {
			retrofitLongPolling = buildRetrofitClient(WebApiHelper.BASE_LONG_POLLING_URL);
		}
		return retrofitLongPolling.create(ApiService.class);
	}

	public static ApiService getAuthenticateApiService() {
		if (retrofitAuthenticate == null) {
			retrofitAuthenticate = buildRetrofitClient(WebApiHelper.BASE_AUTH_URL);
		}
		return retrofitAuthenticate.create(ApiService.class);
	}

	public static ApiService getTestApiService() {
		if (retrofitTest == null) {
			retrofitTest = buildRetrofitClient(WebApiHelper.BASE_TEST_URL);
		}
		return retrofitTest.create(ApiService.class);
	}

	private static Retrofit buildRetrofitClient(String baseUrl) {
		// Interceptors run in the order added, so the logger added after this one sees the request
		// with the token header already set, which is why getLogger hides that header.
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request original = chain.request();
						Request.Builder requestBuilder = original.newBuilder();
						// Preferences are read on every request, so logging in or out changes the
						// header from the next call onward without rebuilding the client.
						AppPreferences prefs = new AppPreferences(DriverApp.getInstance().getApplicationContext());
						if (prefs.isLoggedIn()) {
							requestBuilder.header("X-User-Token", prefs.getUserToken());
						}
						requestBuilder.header("Content-Type", "application/json; charset=utf-8");
						return chain.proceed(requestBuilder.build());
					}
				})
				.addInterceptor(getLogger())
				.connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
				.writeTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
				.readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS).build();

		Gson gson = new GsonBuilder().create();

		Timber.d("Using API: %s", baseUrl);

		return new Retrofit.Builder().baseUrl(baseUrl)
				.client(client)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.build();

	}

	private static HttpLoggingInterceptor getLogger() {
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
			@Override
			public void log(String message) {
				// keep the user token out of the logs
				if (message.startsWith("X-User-Token:")) {
					message = "X-User-Token: <redacted>";
				}
				Timber.tag("OkHttp").d(message);
			}
		});
		// BODY level logs the headers and full bodies of both requests and responses.
		interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
		return interceptor;
	}


}
