package com.gallevo.sdk.metrics;

import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.metrics.events.NetworkEvent;
import com.gallevo.sdk.thrift.SdkMetricType;
import com.gallevo.sdk.utilities.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps per-type network counters in a file. Each event also updates a shared "total" key.
 */
final class NetworkMetricsCollector extends MetricProvider {

  private static final List<String> networkActions
      = Collections.singletonList("network_event");
  private Context context;
  private JSONObject networkMetrics;

  NetworkMetricsCollector(Context context) {
    this.context = context;
    // If file does not exist, create new metric object
    // Otherwise, read all persisted metrics and enter them into
    // the generated JSON object
    if (!context.getFileStreamPath("gallevo_network_metric_file").exists()) {
      resetMetrics();
    } else {
      // readMetricsFile may return null for a corrupt file. handleIntent creates a fresh object in
      // that case.
      networkMetrics = readMetricsFile(this.context, "gallevo_network_metric_file");
    }
  }

  @Override
  public final List<String> getActions() {
    return networkActions;
  }

  @Override
  public final SdkMetricType getMetricType() {
    return SdkMetricType.NetworkUsage;
  }

  /**
   * Check intent action and handle accordingly
   */
  @Override
  public final void handleIntent(Intent intent) {
    // Assumes a non-null action; an intent without an action throws a NullPointerException here.
    if (intent.getAction().equals("network_event")) {
      NetworkEvent networkEvent = intent.getParcelableExtra("network_event");

      try {
        if (networkMetrics == null) {
          Logger.debug("Network metrics Json is NULL. Initializing.");
          networkMetrics = new JSONObject();
        }

        // If json object doesn't contain the JSON object for this event type,
        // add a new one
        if (!networkMetrics.has(networkEvent.type)) {
          networkMetrics.put(networkEvent.type, new JSONObject());
        }

        // Same as above, if JSON does not contain "total" JSON object,
        // create a new one
        if (!networkMetrics.has("total")) {
          networkMetrics.put("total", new JSONObject());
        }

        // The event is recorded twice, once under its own type and once under "total", so "total"
        // sums all types.
        recordEvent(networkEvent, networkEvent.type);
        recordEvent(networkEvent, "total");

        saveMetrics();
      } catch (JSONException e) {
        Logger.debug("Unable to update network metrics Json object: " + e.getMessage());
      }
    }
  }

  /**
   * Record network event metric into metrics JSON object
   *
   * @param event - network event that needs to be recorded
   * @param key   - type of network event, or "total"
   * @throws JSONException - Error writing/reading object data
   */
  private void recordEvent(NetworkEvent event, String key) throws JSONException {
    JSONObject type = networkMetrics.getJSONObject(key);

    if (!type.has("wifi")) {
      type.put("wifi", new JSONObject());
    }

    if (!type.has("data")) {
      type.put("data", new JSONObject());
    }

    if (!type.has("total")) {
      type.put("total", new JSONObject());
    }

    // Events that are not marked available go into the "data" counters, and the rest go into
    // "wifi".
    JSONObject json = type.getJSONObject("wifi");
    if (!event.available) {
      json = type.getJSONObject("data");
    }

    ensureCounters(json);

    String successType = event.connected ? "success" : "failure";

    NetworkStats successStatus = new NetworkStats(json.getJSONObject(successType));
    accumulate(event, successStatus);
    json.put(successType, successStatus.toJson());

    // Each network bucket has success and failure counters plus a "total" that counts both.
    NetworkStats totalAvailable = new NetworkStats(json.getJSONObject("total"));
    accumulate(event, totalAvailable);
    json.put("total", totalAvailable.toJson());

    // The type-level "total" adds up wifi and data, so every event changes four counters in this
    // object.
    json = type.getJSONObject("total");
    ensureCounters(json);

    successType = event.connected ? "success" : "failure";

    successStatus = new NetworkStats(json.getJSONObject(successType));
    accumulate(event, successStatus);
    json.put(successType, successStatus.toJson());

    NetworkStats total = new NetworkStats(json.getJSONObject("total"));
    accumulate(event, total);
    json.put("total", total.toJson());
  }

  /**
   * Always make sure JSON object has counters in it.
   */
  private static void ensureCounters(JSONObject counters) throws JSONException {
    if (!counters.has("success")) {
      counters.put("success", new NetworkStats().toJson());
    }
    if (!counters.has("failure")) {
      counters.put("failure", new NetworkStats().toJson());
    }
    if (!counters.has("total")) {
      counters.put("total", new NetworkStats().toJson());
    }
  }

  private static void accumulate(NetworkEvent event, NetworkStats counter) {
    // The count goes up first, so the old mean is weighted by callCount - 1. Example: an old mean
    // of 50 over 1 call plus 150 gives (50*1+150)/2 = 100.
    counter.callCount++;
    counter.averageLatency = (counter.averageLatency * (counter.callCount - 1) +
        event.endTime) / counter.callCount;
    counter.byteCount += event.startTime;
  }

  /**
   * Returns the persisted network metrics and resets them
   *
   * @return the persisted network metrics
   */
  @Override
  public final JSONObject drainMetrics() {
    // Returns the last saved state, which matches memory because every event is saved. A missing
    // or corrupt file gives null, and no entry is sent.
    JSONObject metrics = readMetricsFile(context, "gallevo_network_metric_file");
    resetMetrics();
    return metrics;
  }

  /**
   * Creates a new JSONObject for tracking network usage.
   */
  private void resetMetrics() {
    networkMetrics = new JSONObject();
    saveMetrics();
  }

  /**
   * Write the current network metrics to a file
   */
  private void saveMetrics() {
    try {
      com.gallevo.sdk.utilities.FileIo.writeFile(context,
          "gallevo_network_metric_file", networkMetrics.toString().getBytes());
    } catch (FileNotFoundException e) {
      Logger.debug("Error opening network metric file: " + e.getMessage());
    } catch (IOException e) {
      Logger.debug("Unable to close network metric output stream: " + e.getMessage());
    }
  }

  private static final class NetworkStats {
    int callCount;
    long averageLatency;
    int byteCount;

    NetworkStats() {
    }

    NetworkStats(JSONObject json) {
      try {
        callCount = json.getInt("numCalls");
        // Read as int, so stored values above the int range fail here. Any failure leaves the
        // remaining fields at zero.
        averageLatency = json.getInt("averageLatency");
        byteCount = json.getInt("numBytes");
      } catch (JSONException e) {
        Logger.debug("Couldn't extract field from JSON object when creating metric: "
            + e.getMessage());
      }
    }

    final JSONObject toJson() {
      JSONObject json = new JSONObject();
      try {
        json.put("numCalls", callCount);
        json.put("averageLatency", averageLatency);
        json.put("numBytes", byteCount);
      } catch (JSONException e) {
        Logger.debug("Error occurred when creating network metric JSON: " + e.getMessage());
        return null;
      }
      return json;
    }
  }
}
