/*
 * Aggregates in-detection events by reason name. For each reason it keeps separate running
 * averages for detections that became drives, for those that didn't, and for both combined, plus a
 * "total" entry across every reason. Each handled event is folded into its reason's entry and into
 * "total", and the whole map is rewritten to gallevo_inDetectionStateMetricFile. The constructor
 * restores the map from that file or writes an empty one, and drainMetrics returns the last
 * written JSON before clearing both the map and the file.
 */
package com.gallevo.sdk.metrics;

import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.detection3.DetectionEvent;
import com.gallevo.sdk.metrics.events.InDetectionStateEvent;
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
 * Tracks the in detection state of the sdk, categorizing states for
 * the average length of time available, and average points received.
 */
public final class InDetectionStateMetric extends MetricProvider {
  private static final List<String> eventNames
      = Collections.singletonList("in_detection_event");

  /**
   * Holds three groups of counts and integer averages: IN_DRIVE events, every other non-TEARDOWN
   * state, and the two combined. The event timestamp serves as the duration and extra as the GPS
   * point count.
   */
  private static final class InDetectionStats {

    public InDetectionStats() {
    }

    /**
     * Keys are read in the order toJson writes them. The first missing key leaves itself and all
     * later fields at 0, so a file that lacks the false-detection keys restores only the
     * trip-start figures.
     */
    public InDetectionStats(JSONObject metricsObject) {
      try {
        tripStartCount = metricsObject.getInt("tripStartCount");
        tripStartAverageDuration = metricsObject.getLong("tripStartAverageDuration");
        tripStartAverageGpsPoints = metricsObject.getInt("tripStartAverageNumGPSPoints");
        falseInDetectionCount = metricsObject.getInt("falseInDetectionCount");
        falseInDetectionAverageDuration =
            metricsObject.getLong("falseInDetectionAverageDuration");
        falseInDetectionAverageGpsPoints =
            metricsObject.getInt("falseInDetectionAverageNumGPSPoints");
        totalCount = metricsObject.getInt("totalCount");
        totalAverageDuration = metricsObject.getLong("totalAverageDuration");
        totalAverageGpsPoints = metricsObject.getInt("totalAverageNumGPSPoints");
      } catch (JSONException e) {
        Logger.debug("Couldn't extract field from JSON object when creating metric: "
            + e.getMessage());
      }
    }

    public void record(InDetectionStateEvent idse) {
      // Returning here also skips the totals, so a TEARDOWN event changes no counter, although the
      // caller still rewrites the file.
      if (idse.state == DetectionEvent.TEARDOWN) {
        // Teardown events are not counted.
        return;
      }
      else if (idse.state == DetectionEvent.IN_DRIVE) {
        tripStartCount++;
        // Running mean with integer division: a trip-start average of 100 over 2 events, plus an
        // event with timestamp 40, gives (100*2+40)/3 = 80.
        tripStartAverageDuration =
            (tripStartAverageDuration * (tripStartCount - 1) + idse.timestamp)
            / tripStartCount;
        tripStartAverageGpsPoints =
            (tripStartAverageGpsPoints * (tripStartCount - 1) + idse.extra)
            / tripStartCount;
      } else {
        // Any state other than IN_DRIVE and TEARDOWN counts as a false detection.
        falseInDetectionCount++;
        falseInDetectionAverageDuration =
            (falseInDetectionAverageDuration * (falseInDetectionCount - 1) + idse.timestamp)
            / falseInDetectionCount;
        falseInDetectionAverageGpsPoints =
            (falseInDetectionAverageGpsPoints * (falseInDetectionCount - 1) + idse.extra)
            / falseInDetectionCount;
      }
      // Both branches reach this step, so each event recorded here adds one to totalCount and one
      // to exactly one of the other two counts.
      totalCount++;
      totalAverageDuration = (totalAverageDuration * (totalCount - 1) + idse.timestamp)
          / totalCount;
      totalAverageGpsPoints = (totalAverageGpsPoints * (totalCount - 1) + idse.extra)
          / totalCount;
    }

    public JSONObject toJson() {
      JSONObject statsObj = new JSONObject();
      try {
        statsObj.put("tripStartCount", tripStartCount);
        statsObj.put("tripStartAverageDuration", tripStartAverageDuration);
        statsObj.put("tripStartAverageNumGPSPoints", tripStartAverageGpsPoints);
        statsObj.put("falseInDetectionCount", falseInDetectionCount);
        statsObj.put("falseInDetectionAverageDuration", falseInDetectionAverageDuration);
        statsObj.put("falseInDetectionAverageNumGPSPoints", falseInDetectionAverageGpsPoints);
        statsObj.put("totalCount", totalCount);
        statsObj.put("totalAverageDuration", totalAverageDuration);
        statsObj.put("totalAverageNumGPSPoints", totalAverageGpsPoints);
        // terminatedCount is always written as 0, and the JSON constructor never reads it back.
        statsObj.put("terminatedCount", 0);
        return statsObj;
      } catch (JSONException e) {
        Logger.debug("Exception occurred when trying to convert inDetectionState metrics "
            + "to JSON: " + e.getMessage());
        // A null result makes saveToFile give up on the whole write.
        return null;
      }
    }

    int tripStartCount = 0;
    long tripStartAverageDuration = 0;
    int tripStartAverageGpsPoints = 0;
    int falseInDetectionCount = 0;
    long falseInDetectionAverageDuration = 0;
    int falseInDetectionAverageGpsPoints = 0;
    int totalCount = 0;
    long totalAverageDuration = 0;
    int totalAverageGpsPoints = 0;
  }

  private Context context;

  // Stats per reason name, plus a "total" entry.
  private Map<String, InDetectionStats> statsByState;

  public InDetectionStateMetric(Context context) {
    super();
    this.context = context;

    statsByState = new HashMap<String, InDetectionStats>();
    File file = this.context.getFileStreamPath("gallevo_inDetectionStateMetricFile");
    if (file == null || !file.exists()) {
      // With no file yet, an empty JSON object is written so later reads find a valid file.
      reset();
      return;
    }

    JSONObject metricsObject = loadFromFile();
    if (metricsObject == null) {
      // An unreadable file leaves the map empty and the file is not rewritten.
      return;
    }

    try {
      for (Iterator<String> it = metricsObject.keys(); it.hasNext();) {
        String stateName = it.next();
        // Every top-level key, "total" included, is parsed as a stats object. A non-object value
        // throws and ends the loop, and entries read before it are kept.
        InDetectionStats stats = new InDetectionStats(metricsObject.getJSONObject(stateName));
        statsByState.put(stateName, stats);
      }
    } catch (JSONException e) {
      Logger.debug("Error occurred extracting inDetectionState metric field from JSON: "
          + e.getMessage());
    }
  }

  @Override
  public final List<String> getActions() {
    return eventNames;
  }

  @Override
  public final SdkMetricType getMetricType() {
    return SdkMetricType.InDetectionState;
  }

  @Override
  public final void handleIntent(Intent intent) {
    String action = intent.getAction();
    if (action.equals("in_detection_event")) {
      InDetectionStateEvent idse = intent.getParcelableExtra("in_detection_event");
      // Entries are keyed by reason; the event's state only selects the counter group inside
      // InDetectionStats.
      if (!statsByState.containsKey(idse.reason.name())) {
        statsByState.put(idse.reason.name(), new InDetectionStats());
      }
      statsByState.get(idse.reason.name()).record(idse);
      // Grand total across all reasons.
      if (!statsByState.containsKey("total")) {
        // "total" is created lazily on the first event rather than in reset, so an emptied file
        // has no total until an event arrives.
        statsByState.put("total", new InDetectionStats());
      }
      statsByState.get("total").record(idse);
      saveToFile();
    }
  }

  @Override
  public final JSONObject drainMetrics() {
    // Returns the last written file content rather than the in-memory map; reset then clears both.
    JSONObject result = loadFromFile();
    reset();
    return result;
  }

  private void reset() {
    // The empty map is saved as an empty JSON object, which the constructor reads back as an empty
    // map.
    statsByState = new HashMap<String, InDetectionStats>();
    saveToFile();
  }

  private JSONObject loadFromFile() {
    return readMetricsFile(context, "gallevo_inDetectionStateMetricFile");
  }

  private void saveToFile() {
    JSONObject triggerSourceObj = new JSONObject();
    for (String stateName : statsByState.keySet()) {
      InDetectionStats stats = statsByState.get(stateName);
      JSONObject statsObj = stats.toJson();
      if (statsObj == null) {
        // Returns without writing, so the file keeps its previous content and this event's update
        // is lost.
        return;
      }
      try {
        triggerSourceObj.put(stateName, statsObj);
      } catch (JSONException e) {
        Logger.debug("Couldn't store metrics for: " + stateName + ": " + e.getMessage());
      }
    }
    try {
      FileIo.writeFile(context, "gallevo_inDetectionStateMetricFile",
          triggerSourceObj.toString().getBytes());
    } catch (FileNotFoundException e) {
      Logger.debug("Error opening inDetectionState metric file: " + e.getMessage());
    } catch (IOException e) {
      Logger.debug("Unable to close inDetectionState metric output stream: " + e.getMessage());
    }
  }
}
