package com.gallevo.sdk.utilities;

import android.content.Context;

import com.gallevo.sdk.data.ThriftPayload;

import java.net.HttpURLConnection;
import java.util.Locale;

/**
 * Calls of the SDK's server outside setup.
 */
public final class ApiClient {

  private ApiClient() {
  }

  /**
   * Checks again that the SDK key is valid for this installation: the server answers as it does at
   * setup, 401 or 403 for a key it refuses.
   */
  public static ApiResponse checkApplicationValidity(Context context, String sdkKey,
                                                     String installationId) {
    String url = String.format(Locale.US,
        "%s/sdk/v6/authenticate_sdk?apikey=%s&installation_id=%s",
        System.getProperty("gallevo.api.url", "https://api.sdk.example"), sdkKey, installationId);
    HttpResponse2 response = NetworkRequests.httpGet("auth", context, url);
    ThriftPayload payload = null;
    // The body is parsed only on 200. Any other status keeps a null payload, so the response is
    // not successful.
    if (response.statusCode == HttpURLConnection.HTTP_OK && response.body != null) {
      payload = ThriftPayload.fromBinary(response.body);
    }
    ApiResponse apiResponse = new ApiResponse(payload, response.statusCode);
    // Both flags are set because this answer came straight from the server.
    apiResponse.checked = true;
    apiResponse.fromNetwork = true;
    return apiResponse;
  }
}
