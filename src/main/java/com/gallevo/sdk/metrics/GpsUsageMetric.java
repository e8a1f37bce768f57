/*
 * Keeps running GPS usage averages for each state and source, plus a grand duration sum, and
 * writes them all to gallevo_gpsUsageMetricFile after every event. The constructor rebuilds the
 * nested map from that file, or writes an empty one when the file is absent. handleIntent creates
 * any missing entries, updates both the source entry and the state's "total" entry, then saves.
 * drainMetrics returns the last saved JSON and resets both the map and the file, so each drain
 * reports only the events since the previous drain.
 */
package com.gallevo.sdk.metrics;

import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.metrics.events.GpsUsageEvent;
import com.gallevo.sdk.thrift.SdkMetricType;
import com.gallevo.sdk.utilities.FileIo;
import com.gallevo.sdk.utilities.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Metric for recording stats about GPS usage. For each state and source it tracks the
 * number of events, their average duration and the average number of points, plus the
 * total duration of all events.
 */
public final class GpsUsageMetric extends MetricProvider {
  private static final List<String> eventNames
      = Collections.singletonList("gps_usage_event");

  /**
   * Holds a running count and integer averages for one state/source pair; an event's timestamp is
   * used as its duration and its extra as its point count.
   */
  private static final class Stats {

    public Stats() {
    }

    /**
     * Fields are read in order, so a missing or mistyped field leaves itself and every later field
     * at 0.
     */
    public Stats(JSONObject metricsObject) {
      try {
        count = metricsObject.getInt("count");
        averageDuration = metricsObject.getLong("averageDuration");
        averageNumPoints = metricsObject.getInt("averageNumPoints");
      } catch (JSONException e) {
        Logger.debug("Couldn't extract field from JSON object when creating metric: "
            + e.getMessage());
      }
    }

    public void record(GpsUsageEvent event) {
      count++;
      // Incremental mean with integer division: with count 1 and average 10, an event with
      // timestamp 20 gives (10*1+20)/2 = 15. Fractions are dropped at each step, so 10 followed by
      // 15 yields 12.
      averageDuration = (averageDuration * (count - 1) + event.timestamp) / count;
      averageNumPoints = (averageNumPoints * (count - 1) + event.extra) / count;
    }

    public JSONObject toJson() {
      JSONObject statsObj = new JSONObject();
      try {
        statsObj.put("count", count);
        statsObj.put("averageDuration", averageDuration);
        statsObj.put("averageNumPoints", averageNumPoints);
        return statsObj;
      } catch (JSONException e) {
        Logger.debug("Exception occurred when trying to convert gpsUsage metrics "
            + "to JSON: " + e.getMessage());
        // A null result makes saveToFile give up on the whole write.
        return null;
      }
    }

    int count = 0;
    long averageDuration = 0;
    int averageNumPoints = 0;
  }

  private Context context;

  // State name -> source -> stats.
  private Map<String, Map<String, Stats>> statsByType;

  // Sum of the durations of all events.
  private long totalDuration = 0;

  public GpsUsageMetric(Context context) {
    super();
    this.context = context;

    statsByType = new HashMap<String, Map<String, Stats>>();
    File file = this.context.getFileStreamPath("gallevo_gpsUsageMetricFile");
    // With no file yet, reset() writes an empty record, so later reads and drains find a file with
    // a totalDuration of 0.
    if (file == null || !file.exists()) {
      reset();
      return;
    }

    JSONObject metricsObject = loadFromFile();
    // An unreadable file leaves the map empty and totalDuration at 0, and the file is not
    // rewritten.
    if (metricsObject == null) {
      return;
    }

    try {
      for (Iterator<String> it = metricsObject.keys(); it.hasNext();) {
        String stateName = it.next();
        // The top level mixes one numeric key with the state objects, so totalDuration must be
        // picked out before the other keys are parsed as source maps.
        if (stateName.equals("totalDuration")) {
          totalDuration = metricsObject.getLong("totalDuration");
        } else {
          Map<String, Stats> sourceStats = new HashMap<String, Stats>();
          JSONObject sourceJson = metricsObject.getJSONObject(stateName);
          for (Iterator<String> sit = sourceJson.keys(); sit.hasNext();) {
            String sourceName = sit.next();
            JSONObject statsJson = sourceJson.getJSONObject(sourceName);
            Stats stats = new Stats(statsJson);
            sourceStats.put(sourceName, stats);
          }
          statsByType.put(stateName, sourceStats);
        }
      }
    } catch (JSONException e) {
      // A malformed entry ends parsing; states read before it are kept.
      Logger.debug("Error occurred extracting gps usage metric field from JSON: " + e.getMessage());
    }
  }

  @Override
  public final List<String> getActions() {
    return eventNames;
  }

  @Override
  public final SdkMetricType getMetricType() {
    return SdkMetricType.GpsUsage;
  }

  @Override
  public final void handleIntent(Intent intent) {
    String action = intent.getAction();
    if (action.equals("gps_usage_event")) {
      GpsUsageEvent gue = intent.getParcelableExtra("gps_usage_event");
      // A new state gets both its source entry and a "total" entry, so the lookups below find both
      // Stats objects.
      if (!statsByType.containsKey(gue.state.name())) {
        Map<String, Stats> stats = new HashMap<String, Stats>();
        stats.put(gue.source, new Stats());
        // Grand total across all sources of this state.
        stats.put("total", new Stats());
        statsByType.put(gue.state.name(), stats);
      } else {
        Map<String, Stats> stats = statsByType.get(gue.state.name());
        if (!stats.containsKey(gue.source)) {
          stats.put(gue.source, new Stats());
        }
      }

      // Each event is recorded under its own source and again under the state's "total", so
      // "total" accumulates every source of that state.
      statsByType.get(gue.state.name()).get(gue.source).record(gue);
      statsByType.get(gue.state.name()).get("total").record(gue);
      // Raw timestamps are summed here across every state and source, separately from the
      // per-entry averages.
      totalDuration += gue.timestamp;
      saveToFile();
    }
  }

  @Override
  public final JSONObject drainMetrics() {
    // Reads the file rather than the fields, so the result is the last content saveToFile wrote;
    // reset then clears both.
    JSONObject result = loadFromFile();
    reset();
    return result;
  }

  private void reset() {
    statsByType = new HashMap<String, Map<String, Stats>>();
    totalDuration = 0;
    saveToFile();
  }

  private JSONObject loadFromFile() {
    return readMetricsFile(context, "gallevo_gpsUsageMetricFile");
  }

  private void saveToFile() {
    JSONObject triggerSourceObj = new JSONObject();
    for (String stateName : statsByType.keySet()) {
      Map<String, Stats> sources = statsByType.get(stateName);
      JSONObject sourceObj = new JSONObject();
      for (String sourceName : sources.keySet()) {
        Stats stats = sources.get(sourceName);
        JSONObject statsObj = stats.toJson();
        // Returns without writing, so the file keeps its previous content and this event's update
        // is not persisted.
        if (statsObj == null) {
          return;
        }
        try {
          sourceObj.put(sourceName, statsObj);
        } catch (JSONException e) {
          Logger.debug("Couldn't store metrics for: " + sourceName + ": " + e.getMessage());
        }
      }
      try {
        triggerSourceObj.put(stateName, sourceObj);
      } catch (JSONException e) {
        Logger.debug("Couldn't store metrics for: " + stateName + ": " + e.getMessage());
      }
    }
    try {
      triggerSourceObj.put("totalDuration", totalDuration);
      // totalDuration is stored as a sibling of the state objects, which is the layout the
      // constructor parses.
      FileIo.writeFile(context, "gallevo_gpsUsageMetricFile", triggerSourceObj.toString().getBytes());
    } catch (FileNotFoundException e) {
      Logger.debug("Error opening gps usage metric file: " + e.getMessage());
    } catch (IOException e) {
      Logger.debug("Unable to close gps usage metric output stream: " + e.getMessage());
    } catch (JSONException e) {
      Logger.debug("Couldn't store metrics for: totalDuration: "
          + e.getMessage());
    }
  }
}
