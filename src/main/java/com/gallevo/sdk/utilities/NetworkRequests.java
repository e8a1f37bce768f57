/*
 * Performs blocking HTTP GET and POST calls with 20-second connect and read timeouts and wraps the
 * status and body in an HttpResponse2. Each call that gets a status code also broadcasts a
 * network_event intent with success, Wi-Fi state, byte count and elapsed time. A call that ends in
 * an IOException broadcasts nothing and returns 404 with a null body. The body is read only on a
 * 200, so any other code comes back with a null body.
 */
package com.gallevo.sdk.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.amazonaws.util.IOUtils;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.metrics.events.NetworkEvent;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.annotation.Nullable;

public final class NetworkRequests {

  /**
   * Posts data.toString() as JSON. Any IOException is reported as 404 with no body.
   */
  public static HttpResponse2 httpPost(String requestType, Context context, String urlPath,
                                       Object data, @Nullable String dataType) {

    // Timing starts before the connection opens and stops once the response code arrives, so it
    // excludes reading the body.
    long requestStartTimeMs = TimeUtils.getTimestamp();
    HttpURLConnection urlConnection = null;
    try {
      URL url = new URL(urlPath);
      urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setConnectTimeout(20000);
      urlConnection.setReadTimeout(20000);
      urlConnection.setRequestMethod("POST");
      urlConnection.setDoInput(true);
      urlConnection.setDoOutput(true);
      urlConnection.setUseCaches(false);
      urlConnection.setRequestProperty("Content-Type", "application/json");

      DataOutputStream outputStream = new DataOutputStream(urlConnection.getOutputStream());

      outputStream.write(data.toString().getBytes("UTF-8"));
      // size() counts the bytes written through this stream, which is the UTF-8 length of
      // data.toString().
      int bytesSent = outputStream.size();
      outputStream.flush();
      outputStream.close();

      int responseCode = urlConnection.getResponseCode();
      long now = TimeUtils.getTimestamp();
      long timeTakenMs = now - requestStartTimeMs;

      if (HttpURLConnection.HTTP_OK == responseCode) {
        InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
        byte[] responseBytes = IOUtils.toByteArray(inputStream);
        Logger.debug("From HTTP POST connection: code=" + responseCode +
            " length=" + responseBytes.length + " dataType= " + dataType);
        // On success the recorded byte count is request plus response bytes; for example, 200
        // bytes sent and 1,000 received records 1,200.
        recordNetworkEvent(context, requestType, true, timeTakenMs,
            bytesSent + responseBytes.length);
        return new HttpResponse2(responseCode, responseBytes);
      } else {
        // Failures record only the bytes sent.
        recordNetworkEvent(context, requestType, false, timeTakenMs, bytesSent);
        Logger.debug("From HTTP POST connection: code=" + responseCode
            + " dataType= " + dataType);
        return new HttpResponse2(responseCode, null);
      }
    } catch (IOException e) {
      Logger.debug("HTTP POST Error=" + e.toString() + " dataType= " + dataType);
    } finally {
      // Runs on every path, including the returns above, so the connection is released each time.
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }
    // Reached only when an IOException was caught, which includes a malformed URL or a timeout.
    return new HttpResponse2(HttpURLConnection.HTTP_NOT_FOUND, null);
  }

  public static HttpResponse2 httpGet(String requestType, Context context, String urlPath) {

    long requestStartTimeMs = TimeUtils.getTimestamp();
    HttpURLConnection urlConnection = null;
    try {
      URL url = new URL(urlPath);
      urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setConnectTimeout(20000);
      urlConnection.setReadTimeout(20000);

      // getResponseCode opens the connection and sends the request; GET is the default method, so
      // none is set.
      int responseCode = urlConnection.getResponseCode();
      long now = TimeUtils.getTimestamp();
      long timeTakenMs = now - requestStartTimeMs;

      if (HttpURLConnection.HTTP_OK == responseCode) {
        InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
        byte[] responseBytes = IOUtils.toByteArray(inputStream);
        Logger.debug("From connection: code=" + responseCode +
            " length=" + responseBytes.length);
        recordNetworkEvent(context, requestType, true, timeTakenMs, responseBytes.length);
        return new HttpResponse2(responseCode, responseBytes);
      } else {
        Logger.debug("From connection: code=" + responseCode);
        // A failed GET records zero bytes transferred.
        recordNetworkEvent(context, requestType, false, timeTakenMs, 0);
        return new HttpResponse2(responseCode, null);
      }
    } catch (IOException e) {
      Logger.debug("HTTP Error=" + e.toString());
    } finally {
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }
    return new HttpResponse2(HttpURLConnection.HTTP_NOT_FOUND, null);
  }

  private static void recordNetworkEvent(Context context,
                                         String eventType,
                                         boolean successful,
                                         long timeTakenMs,
                                         long bytesTransferred) {

    // Wi-Fi state is read from the application Context's WifiManager at recording time, after the
    // request has finished.
    WifiManager wifiManager = (WifiManager) context
            .getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);
    boolean isWifiEnabled = wifiManager.isWifiEnabled();
    NetworkEvent networkEvent = new NetworkEvent(eventType, successful, isWifiEnabled,
            bytesTransferred, timeTakenMs);

    // The event goes out through BroadcastHelper, with both the action and the extra key set to
    // network_event.
    Intent intent = new Intent();
    intent.setAction("network_event");
    intent.putExtra("network_event", networkEvent);
    BroadcastHelper.getInstance(context).sendBroadcast(intent);
  }
}
