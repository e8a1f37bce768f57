package com.gallevo.sdk.metrics;

import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.thrift.SdkMetricType;
import com.gallevo.sdk.utilities.FileIo;
import com.gallevo.sdk.utilities.Logger;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects cpu utilization metrics from wake lock events. Each event records the time a wake
 * lock was held, and the aggregated information is saved to a file.
 */
public final class CpuMetric extends MetricProvider {

  /**
   * State survives restarts through the gallevo_cpu_metrics file. If a field is missing, loading
   * stops at that field and the later counters keep their default of 0.
   */
  private static final List<String> eventNames =
      Collections.singletonList("wake_lock_event");

  private Context context;

  private int acquisitionCount;

  private long averageDuration;

  private long totalDuration;

  CpuMetric(Context context) {
    this.context = context;
    JSONObject metricsObject = readMetricsFile(context, "gallevo_cpu_metrics");
    if (metricsObject != null) {
      try {
        acquisitionCount = metricsObject.getInt("numAcquisitions");
        averageDuration = metricsObject.getLong("averageDuration");
        totalDuration = metricsObject.getLong("totalDuration");
      } catch (JSONException e) {
        Logger.debug("Couldn't retrieve CPU metrics from file " + e.getMessage());
      }
    }
  }

  @Override
  final List<String> getActions() {
    return eventNames;
  }

  @Override
  final SdkMetricType getMetricType() {
    return SdkMetricType.CPU;
  }

  @Override
  final void handleIntent(Intent intent) {
    String action = intent.getAction();
    if (action.equals("wake_lock_event")) {
      long duration = intent.getLongExtra("wake_lock_duration", 0);
      acquisitionCount++;
      // The average is integer division over all acquisitions so far. For example, a total of 100
      // plus a duration of 50 over 2 acquisitions gives 75.
      averageDuration = (totalDuration + duration) / acquisitionCount;
      totalDuration += duration;
      saveToFile();
    }
  }

  /**
   * Saves the internal variables to file
   */
  private void saveToFile() {
    JSONObject fileFormat = new JSONObject();
    try {
      fileFormat.put("numAcquisitions", acquisitionCount);
      fileFormat.put("averageDuration", averageDuration);
      fileFormat.put("totalDuration", totalDuration);
    } catch (JSONException e) {
      Logger.debug("Unable to add CPU metric fields to file: " + e.getMessage());
      return;
    }
    try {
      FileIo.writeFile(context, "gallevo_cpu_metrics", fileFormat.toString().getBytes());
    } catch (IOException e) {
      Logger.debug("Unable to write cpu metric to file: " + e.getMessage());
    }
  }

  @Override
  final JSONObject drainMetrics() {
    // The previous file contents are returned, and the counters and file are then zeroed. This
    // provider's metrics are null if the file can't be read.
    JSONObject result = readMetricsFile(context, "gallevo_cpu_metrics");
    acquisitionCount = 0;
    averageDuration = 0;
    totalDuration = 0;
    saveToFile();
    return result;
  }
}
