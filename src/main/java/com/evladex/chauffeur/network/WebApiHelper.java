/*
 * Supplies RetrofitClient's base URLs, each read once from a JVM system property at class load,
 * with a built-in default used when the property is unset.
 */
package com.evladex.chauffeur.network;

public class WebApiHelper {

	public static final String BASE_URL = System.getProperty("chauffeur.api.url", "https://api.fleet.example/api/v3.1/");
	public static final String BASE_LONG_POLLING_URL = System.getProperty("chauffeur.longpolling.url", "https://notifications.platform.example/");
	public static final String BASE_AUTH_URL = System.getProperty("chauffeur.auth.url", "https://auth.platform.example/");

	public static final String BASE_TEST_URL = System.getProperty("chauffeur.test.url", "https://dev-backend.example/api");


}
