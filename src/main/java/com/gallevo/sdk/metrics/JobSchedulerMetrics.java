package com.gallevo.sdk.metrics;

import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.thrift.SdkMetricType;
import com.gallevo.sdk.utilities.FileIo;
import com.gallevo.sdk.utilities.Logger;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counts job events by tag and keeps the counts in a file, so they survive restarts until the next
 * drain.
 */
public final class JobSchedulerMetrics extends MetricProvider {

  private static final List<String> jobEventActions
      = Collections.singletonList("job_event");
  private final Context context;
  private JSONObject jobMetrics;

  JobSchedulerMetrics(Context context) {
    this.context = context;
    // A missing or unparsable file gives null, so the provider starts with an empty map.
    jobMetrics = readMetricsFile(context, "gallevo_job_scheduler_metric_file");
    if (jobMetrics == null) {
      jobMetrics = new JSONObject();
    }
  }

  @Override
  final List<String> getActions() {
    return jobEventActions;
  }

  @Override
  final SdkMetricType getMetricType() {
    return SdkMetricType.JobScheduler;
  }

  /**
   * creates a gallevo specific intent using the job parameters.
   *
   * @param name              the name of the job
   * @param latency           the latency of the job
   * @param executionDuration the execution duration of the job
   * @param isImmediate       bool value indicating whether the job was scheduled to be exec immediately
   */
  public static Intent createJobEvent(String name, long latency, long executionDuration, boolean isImmediate) {
    // The action must match the one in jobEventActions, or MetricsManager never registers for it
    // and handleIntent drops the event.
    return new Intent("job_event")
        .putExtra("tag", name)
        .putExtra("latency", latency)
        .putExtra("isImmediate", isImmediate)
        .putExtra("executionDuration", executionDuration);
  }

  @Override
  final void handleIntent(Intent intent) {
    // Every provider gets every intent the manager receives, so actions that belong to other
    // providers are skipped here.
    if (!"job_event".equals(intent.getAction())) {
      return;
    }

    // The tag extra is required; a job event without it throws a NullPointerException on the next
    // line.
    String tagName = intent.getStringExtra("tag");
    String metricType;
    boolean isRequired = tagName.startsWith("gallevo_required_");
    if (isRequired) {
      // 17 is the length of "gallevo_required_", so only the bare job name is kept, e.g.
      // "gallevo_required_Upload" becomes "Upload".
      tagName = tagName.substring(17);
      metricType = "Required";
    } else if (tagName.startsWith("gallevo_")) {
      // 8 is the length of "gallevo_", so "gallevo_sync" becomes "sync".
      tagName = tagName.substring(8);
      metricType = "Preferred";
    } else {
      metricType = "Required";
    }

    // Lower-casing in a fixed locale merges tags that differ only in case under one key, whatever
    // the device locale.
    tagName = tagName.toLowerCase(Locale.US);
    if ("upload".equals(tagName) &&
        intent.getBooleanExtra("isImmediate", false)) {
      // Only upload jobs get a separate bucket for immediate runs; they are counted there and not
      // under Required or Preferred.
      metricType = "Immediate";
    }

    long latency = intent.getLongExtra("latency", 0);
    long execDuration = intent.getLongExtra("executionDuration", 0);

    try {
      JSONObject jobInfo = jobMetrics.optJSONObject(tagName);
      if (jobInfo == null) {
        // Start tracking this job for the first time
        jobInfo = new JSONObject();
        jobMetrics.put(tagName, jobInfo);
      }

      // Each job keeps separate count and latency fields per bucket, e.g. numRequired and
      // averageLatencyRequired.
      int numEvents = jobInfo.optInt("num" + metricType);
      jobInfo.put("num" + metricType, numEvents + 1);
      // Running mean: with an average of 100 over 3 events and a new latency of 200, the result is
      // (100*3+200)/4 = 125. Integer division drops the remainder.
      jobInfo.put("averageLatency" + metricType,
          (jobInfo.optLong("averageLatency" + metricType) * numEvents + latency) / (numEvents + 1));
      // Despite the key name, this holds the total of all durations over every bucket;
      // drainMetrics divides it by the event count.
      jobInfo.put("averageExecutionTime", execDuration + jobInfo.optLong("averageExecutionTime"));

      // The file is rewritten after every event so the counts survive the process being killed.
      saveMetrics(context, jobMetrics);
    } catch (JSONException e) {
      Logger.debug("Unable to process metrics for job scheduler: " + e.getMessage());
    }
  }

  @Override
  final JSONObject drainMetrics() {
    // turn the summed execution time of each job into an average, then
    // replace the persisted map with an empty one.
    JSONObject metrics = jobMetrics;
    // Converts each job's summed execution time into an average before the map is handed out.
    Iterator<String> it = jobMetrics.keys();
    while (it.hasNext()) {
      String tagName = it.next();
      try {
        JSONObject jsonObject = metrics.getJSONObject(tagName);
        int numRequired = jsonObject.optInt("numRequired", 0);
        int numPreferred = jsonObject.optInt("numPreferred", 0);
        int numImmediate = jsonObject.optInt("numImmediate", 0);
        // The divisor is the number of events in all three buckets, which matches how the sum was
        // built in handleIntent.
        int totalJobs = numRequired + numPreferred + numImmediate;
        if (totalJobs > 0 && jsonObject.has("averageExecutionTime")) {
          long average = jsonObject.getLong("averageExecutionTime");
          average = average / totalJobs;
          jsonObject.put("averageExecutionTime", average);
        }
      } catch (JSONException e) {
        Logger.debug("unable to extract json object for job type: " + e.getMessage());
      }
    }
    // The returned object is detached from the provider, so new events go into a fresh map and the
    // file is emptied at once.
    jobMetrics = new JSONObject();
    saveMetrics(context, jobMetrics);
    return metrics;
  }

  /**
   * A failed write is only logged; the in-memory map still holds the data until the next drain.
   */
  private static void saveMetrics(Context context, JSONObject metrics) {
    try {
      FileIo.writeFile(context,
          "gallevo_job_scheduler_metric_file", metrics.toString().getBytes());
    } catch (IOException e) {
      Logger.debug("Failed to write job scheduler metrics");
    }
  }
}
