/*
 * Collects SDK usage metrics from six providers and, once more than a day has passed, drains each
 * provider into the debug data store as one entry tagged with identity info. The constructor seeds
 * the reporting-window start, builds the providers and registers a single broadcast filter
 * covering every provider's actions. Each received intent may first trigger that flush and is then
 * offered to every provider's handleIntent, which decides how to handle the action.
 */
package com.gallevo.sdk.metrics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.gallevo.sdk.handler.BaseReceiver;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.prefs.DebugDataStore.DebugEntry;
import com.gallevo.sdk.thrift.SdkMetricType;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetricsManager extends BaseReceiver {

  public boolean enabled = true;
  private final PreferenceStore prefs;
  /**
   * Delegate for writing captured metrics
   */
  private final DataStore eventSink;
  /**
   * Metric provider list
   */
  private List<MetricProvider> providers;
  /**
   * Android application context
   */
  public final Context context;

  public MetricsManager(Context context, DataStore eventSink) {
    this.context = context;
    this.eventSink = eventSink;
    prefs = PreferenceStore.getInstance(context);

    // -1 means no window start has been stored yet; seeding it here starts the first window at
    // construction time.
    if (prefs.getLastSdkMetricTimestamp() == -1) {
      prefs.setLastSdkMetricTimestamp(TimeUtils.getTimestamp());
    }

    // Initializing list of metric providers
    providers = new ArrayList<>();
    providers.add(new NetworkMetricsCollector(context));
    providers.add(new InDetectionStateMetric(context));
    providers.add(new GpsUsageMetric(context));
    providers.add(new CpuMetric(context));
    providers.add(new RecognizedActivityUsageMetric(eventSink));
    providers.add(new JobSchedulerMetrics(context));

    IntentFilter filter = new IntentFilter();
    // Register each provider to receive appropriate intents
    for (MetricProvider provider : providers) {
      for (String action : provider.getActions()) {
        filter.addAction(action);
      }
    }

    // Intent(s) with action(s) declared above are passed in
    // #onReceive() to each provider; provider.handleIntent()
    // defines how to handle particular action
    register(BroadcastHelper.getInstance(context), filter);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // When disabled, intents are dropped entirely: no provider records anything and no flush
    // happens.
    if (!enabled) return;

    long curTimestamp = TimeUtils.getTimestamp();
    long lastMetricTimestamp = prefs.getLastSdkMetricTimestamp();
    if (lastMetricTimestamp == -1) {
      lastMetricTimestamp = curTimestamp;
      prefs.setLastSdkMetricTimestamp(lastMetricTimestamp);
    }

    // Send at most once a day (in milliseconds)
    if (curTimestamp - lastMetricTimestamp > 86400000L) {
      // Each MetricProvider drains its own data,
      // and metrics are sent in one "package" per MetricProvider
      for (MetricProvider provider : providers) {
        // Draining also resets the provider's stored data, so anything skipped below is lost
        // rather than kept for the next day.
        JSONObject metric = provider.drainMetrics();
        if (metric != null) {
          SdkMetricType metricType = provider.getMetricType();
          JSONObject logEntryIdentityInfo = new JSONObject();
          try {
            String applicationId = prefs.getApplicationId();
            if (applicationId == null) {
              // Without an application id, this provider's already-drained metrics are discarded.
              continue;
            }
            String driverId = prefs.getDriverId();
            // The entry covers lastMetricTimestamp to curTimestamp; a flush 25 hours after the
            // last one reports a 90,000,000 ms span.
            logEntryIdentityInfo
                .put("driverId", driverId)
                .put("applicationId", applicationId)
                .put("buildNumber", "android-5.1.0")
                .put("version", 1)
                .put("timestamp", lastMetricTimestamp)
                .put("timestampEnd", curTimestamp)
                .put("metricType", metricType.getValue())
                .put("deviceType", Build.MANUFACTURER + "-" + Build.MODEL)
                .put("deviceVersion", com.gallevo.sdk.utilities.AndroidCompat.versionString)
                .put("timezone", TimeZone.getDefault().getID());
          } catch (JSONException e) {
          }

          // If a put above threw, the identity object is partial but the entry is still inserted.
          DebugEntry debugEntry = new DebugEntry("SdkMetric",
              logEntryIdentityInfo, metric);
          eventSink.debugDataStore.insert(debugEntry);
        }
      }
      // The window start advances even when entries were skipped.
      prefs.setLastSdkMetricTimestamp(curTimestamp);
    }

    // Handling runs after the flush, so the event that crossed the threshold is counted in the new
    // window.
    for (MetricProvider provider : providers) {
      provider.handleIntent(intent);
    }
  }
}
