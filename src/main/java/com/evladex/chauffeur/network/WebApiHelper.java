package com.evladex.chauffeur.network;

/**
 * Base URLs, one per Retrofit client in RetrofitClient.
 */
public class WebApiHelper {

	public static final String BASE_URL = "https://api.fleet.example/api/v3.1/";
	public static final String BASE_LONG_POLLING_URL = "https://notifications.platform.example/";
	public static final String BASE_AUTH_URL = "https://auth.platform.example/";

	/**
	 * This URL has no trailing slash, unlike the others.
	 */
	public static final String BASE_TEST_URL = "https://dev-backend.example/api";


}
