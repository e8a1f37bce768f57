/*
 * Collects SDK helpers for converting detector events into public GallevoEvent objects, building
 * the install digest, authenticating, validating configuration strings and choosing a Handler
 * looper. authenticate sends the computeDigest output as installation_id and turns the httpGet
 * reply into an ApiResponse.
 */
package com.gallevo.sdk.utilities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.gallevo.sdk.LocationPoint;
import com.gallevo.sdk.Gallevo;
import com.gallevo.sdk.GallevoConfiguration;
import com.gallevo.sdk.GallevoEvent;
import com.gallevo.sdk.GallevoEventSeverity;
import com.gallevo.sdk.GallevoEventType;
import com.gallevo.sdk.GallevoOperationResult;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.ThriftPayload;
import com.gallevo.sdk.swig.CEventSeverity;

import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkUtils {

  /**
   * Speeds in event.data come in miles per hour and are multiplied by this; for example, 60 mph
   * becomes about 26.82.
   */
  private static final double MPH_TO_MPS = 0.4469444444444444;

  /**
   * Convert an Event into a GallevoEvent.
   *
   * @param event the event to convert
   * @return the GallevoEvent, or null if the event type has no GallevoEventType
   */
  static GallevoEvent toGallevoEvent(Event event) {

    GallevoEventType eventType = DataTypeMapper.toGallevoEventType(event.eventType);

    if (eventType == null) {
      return null;
    }

    GallevoEvent gallevoEvent = new GallevoEvent();
    gallevoEvent.eventType = eventType;
    gallevoEvent.startTimestampMillis = event.timestamp;
    gallevoEvent.endTimestampMillis = event.timestampEnd;
    gallevoEvent.startLocation = new LocationPoint(event.latitudeStart, event.longitudeStart);
    gallevoEvent.endLocation = new LocationPoint(event.latitudeEnd, event.longitudeEnd);
    gallevoEvent.severity = toSeverity(event);

    // Each missing speeding field becomes -1.0. If event.data fails to parse, the exception comes
    // before speedingInfo is created, so it keeps its default and the event is still returned.
    if (eventType == GallevoEventType.SPEEDING) {
      try {
        JSONObject json = new JSONObject(event.data);
        gallevoEvent.speedingInfo = gallevoEvent.new SpeedingInfo();
        gallevoEvent.speedingInfo.speedLimit = json.has("speed_limit_mph") ?
            json.getDouble("speed_limit_mph") * MPH_TO_MPS : -1.0;
        gallevoEvent.speedingInfo.maxSpeed = json.has("max_user_speed_mph") ?
            json.getDouble("max_user_speed_mph") * MPH_TO_MPS : -1.0;
        gallevoEvent.speedingInfo.avgSpeed = json.has("user_speed_mph") ?
            json.getDouble("user_speed_mph") * MPH_TO_MPS : -1.0;
      } catch (JSONException e) {
        Logger.debug("Error parsing speeding event.data %s", e.toString());
      }
    }

    return gallevoEvent;
  }

  /**
   * Only two event types get a real severity: AggressiveAcceleration from the native severity code
   * and HardBrake from the braking magnitude. Every other type, and any parse failure or unmapped
   * code, ends at NOT_AVAILABLE.
   */
  private static GallevoEventSeverity toSeverity(Event event) {
    switch (event.eventType) {
      case AggressiveAcceleration:
        CEventSeverity severity = CEventSeverity.swigToEnum(event.severity);
        switch (severity) {
          case NOT_AVAILABLE:
            return GallevoEventSeverity.NOT_AVAILABLE;
          case LOW:
            return GallevoEventSeverity.LOW;
          case HIGH:
            return GallevoEventSeverity.HIGH;
          default:
            new IllegalStateException("Unknown severity: " + severity.name());
        }
        break;

      case HardBrake:
        try {
          JSONObject json = new JSONObject(event.data);
          if (json.has("magnitude_mps2")) {
            // The sign is dropped, so -5.0 and 5.0 both give HIGH, while exactly 4.4 gives LOW.
            double magnitude = Math.abs(json.getDouble("magnitude_mps2"));
            // Magnitudes above 4.4 m/s^2 count as high severity
            return (magnitude > 4.4) ? GallevoEventSeverity.HIGH : GallevoEventSeverity.LOW;
          } else {
            return GallevoEventSeverity.NOT_AVAILABLE;
          }
        } catch (JSONException e) {
          Logger.debug("Error parsing event.data %s", e.toString());
        }
        break;
    }

    return GallevoEventSeverity.NOT_AVAILABLE;
  }

  public static void logIfFailed(GallevoOperationResult result) {
    if (!result.isSuccess()) {
      Logger.error(result.getErrorMessage());
    }
  }

  /**
   * Hashes model, osVersion, sdkKey and manufacturer in that order with the platform default
   * charset, so changing either changes the installation id; returns null when SHA1 is
   * unavailable.
   */
  public static String computeDigest(
      String manufacturer,
      String model,
      String osVersion,
      String sdkKey) {
    try {
      MessageDigest mSHA1Digest = MessageDigest.getInstance("SHA1");
      mSHA1Digest.update(model.getBytes());
      mSHA1Digest.update(osVersion.getBytes());
      mSHA1Digest.update(sdkKey.getBytes());
      mSHA1Digest.update(manufacturer.getBytes());
      byte[] hash = mSHA1Digest.digest();
      // Encode only the first 9 bytes of the hash
      String encoded = Base64.encodeToString(hash, 0, 9, Base64.URL_SAFE|Base64.NO_PADDING);
      encoded = encoded.replaceAll("=", "-");
      return encoded;
    } catch (NoSuchAlgorithmException e) {
      Logger.debug(Gallevo.class.getName() + ":Invalid algorithm for computing digest", e);
      return null;
    }
  }

  public static ApiResponse authenticate(
      Context context,
      GallevoConfiguration configuration,
      String digest) {

    // Query values are inserted as given, so characters such as & or ? would split them;
    // isValidInputParameter rejects those. The base URL comes from the gallevo.api.url system
    // property when it is set.
    String url = String.format(
        "%s/sdk/v6/authenticate_sdk?apikey=%s&user_id=%s&installation_id=%s&service_level=%s",
        System.getProperty("gallevo.api.url", "https://api.sdk.example"),
        configuration.getSdkKey(),
        configuration.getDriverId(),
        digest,
        configuration.getDriverAttributes().getServiceLevel().toString());

    // Keep the api key out of the log
    String loggedUrl = url.replace("apikey=" + configuration.getSdkKey() + "&", "apikey=***&");
    Logger.debug("Network call to url %s", loggedUrl);

    HttpResponse2 httpResponse = NetworkRequests.httpGet("auth", context, url);

    ApiResult.Builder builder = new ApiResult.Builder();
    builder.statusCode = httpResponse.statusCode;

    // A payload is parsed only from a 200 reply that has a body.
    if (httpResponse.statusCode == HttpURLConnection.HTTP_OK && httpResponse.body != null) {
      builder.payload = (ThriftPayload.fromBinary(httpResponse.body));
    }

    // A missing payload is not logged for 401 or 403, but it is for any other status, including
    // the 404 from a network exception.
    if (builder.payload == null
        && (HttpURLConnection.HTTP_UNAUTHORIZED != builder.statusCode
        && HttpURLConnection.HTTP_FORBIDDEN != builder.statusCode)) {

      Logger.error("Failed to verify Acme api key.");
    }

    ApiResponse r = new ApiResponse(builder.payload, builder.statusCode);
    r.checked = true;

    return r;
  }

  /**
   * Return true if given string parameter is valid value for SDK Key, Driver ID etc.
   * Otherwise return false.
   */
  public static boolean isValidInputParameter(final String inputParameter) {

    if (inputParameter == null || "".equals(inputParameter)) {
      return false;
    }

    // Return false if input contains any of '?', ' ', '\\', '&', '/', ';' or '#',
    // true otherwise.
    final String pattern = ".*[? \\\\&/;#]+.*";
    // matches needs the whole string to fit, hence the .* on both sides; for example, driver42
    // passes, while driver 42 or a/b fails.
    return !inputParameter.matches(pattern);
  }

  public static Handler createMainHandler() {
    // Uses the calling thread's looper when it has one, so callbacks return to that thread;
    // threads without a looper fall back to the main thread.
    Looper looper =
        (Looper.myLooper() == null) ? Looper.getMainLooper() : Looper.myLooper();
    return new Handler(looper);
  }

}
