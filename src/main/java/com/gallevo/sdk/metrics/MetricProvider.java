package com.gallevo.sdk.metrics;

import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.thrift.SdkMetricType;
import com.gallevo.sdk.utilities.FileIo;
import com.gallevo.sdk.utilities.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for one kind of SDK metric. MetricsManager sends each provider the intents for its
 * actions and drains it about once a day.
 */
abstract class MetricProvider {
  /**
   * Retrieves actions registered with this provider
   */
  abstract List<String> getActions();

  /**
   * Retrieves metric type for this provider
   */
  abstract SdkMetricType getMetricType();

  /**
   * Handler for intents directed to this provider
   */
  abstract void handleIntent(Intent intent);

  /**
   * Returns captured metrics as a JSON object and reset memory buffer
   */
  abstract JSONObject drainMetrics();

  /**
   * Returns null if the file is missing, cannot be read, or does not hold a JSON object. Callers
   * must handle null.
   */
  protected static JSONObject readMetricsFile(Context context, String filename) {
    String jsonString;
    JSONObject metricsToSend = null;
    try {
      byte[] metricsBytes = FileIo.readFile(context, filename);
      // The file is decoded as UTF-8, the charset the JSON was most likely written in.
      jsonString = new String(metricsBytes, Charset.forName("UTF-8"));
    } catch (FileNotFoundException e) {
      return null;
    } catch (IOException e) {
      Logger.debug("Exception occurred when reading the file: " + e.getMessage());
      return null;
    }

    try {
      metricsToSend = new JSONObject(jsonString);
    } catch (JSONException e) {
      Logger.debug("Couldn't create JSON object: " + e.getMessage());
    }

    return metricsToSend;
  }
}
