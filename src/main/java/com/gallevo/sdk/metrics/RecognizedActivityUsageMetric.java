package com.gallevo.sdk.metrics;

import android.content.Intent;

import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.thrift.SdkMetricType;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Metric for tracking the number of recognized activity points of the last 24 hours that fall
 * within or outside our own trips. The algorithm tracks total number of points and total number
 * of points contained by the trips observed by the sdk.
 * InTripNumPoints: number of points within a trip
 * OutOfTripNumPoints: number of points outside a trip
 */
public final class RecognizedActivityUsageMetric extends MetricProvider {

  /**
   * This provider has no events to handle; all values are computed when the metrics are drained.
   */
  private static final List<String> eventNames =
      Collections.singletonList("recognized_activity_usage");

  private DataStore store;

  public RecognizedActivityUsageMetric(DataStore store) {
    this.store = store;
  }

  @Override
  public final List<String> getActions() {
    return eventNames;
  }

  @Override
  public final SdkMetricType getMetricType() {
    return SdkMetricType.RecognizedActivityUsage;
  }

  @Override
  public final void handleIntent(Intent intent) {
    return;
  }

  /**
   * See class description for how events are collected. At drain this method will populate
   * the JSON to be sent to the server.
   * @return metrics for this provider
   */
  @Override
  public final JSONObject drainMetrics() {

    long endTime = TimeUtils.getTimestamp();
    // Covers the 24 hours ending now, counted in milliseconds.
    long beginTime = endTime - TimeUnit.HOURS.toMillis(24);

    int totalPoints = store.query(RecognizedActivity.class, beginTime, endTime, -1).size();
    int inTripPoints = 0;

    // Each trip's points are counted separately. If trips overlap, points can be counted twice,
    // and OutOfTripNumPoints can then come out negative.
    for (Trip trip : store.query(Trip.class, beginTime, endTime, -1)) {
      inTripPoints += store.query(RecognizedActivity.class, trip.timestamp, trip.timestampEnd, -1)
          .size();
    }
    int outOfTripPoints = totalPoints - inTripPoints;
    try {
      JSONObject freshMetrics = new JSONObject();
      freshMetrics.put("InTripNumPoints", inTripPoints);
      freshMetrics.put("OutOfTripNumPoints", outOfTripPoints);
      return freshMetrics;
    } catch (JSONException e) {
      Logger.debug("Error creating Recognized Activity Usage Metric in finalize");
      return null;
    }
  }
}
