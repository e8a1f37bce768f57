/*
 * Sends stored debug entries to a debug-data HTTP endpoint as JSON, keeping only the types the
 * driver settings enable. Entries are loaded from the DebugDataStore, filtered, turned into
 * objects with type, key and value, and posted in one request. On HTTP 200 the store is pruned up
 * to the newest timestamp that was sent.
 */
package com.gallevo.sdk.upload;

import android.content.Context;

import com.gallevo.sdk.GallevoConfiguration;
import com.gallevo.sdk.data.DriverSettings;
import com.gallevo.sdk.prefs.DebugDataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.thrift.DebugType;
import com.gallevo.sdk.utilities.HttpResponse2;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.NetworkRequests;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DebugDataUploader {

  private final Context context;
  private final DebugDataStore debugDataStore;

  DebugDataUploader(Context context, DebugDataStore debugDataStore) {
    this.context = context;
    this.debugDataStore = debugDataStore;
  }

  final void uploadDebugData(DriverSettings driverSettings) {

    // Types that are disabled or absent from the settings are skipped, so with no debug types
    // configured every entry is filtered out and nothing is posted.
    Set<String> enabledTypes = new HashSet<String>();
    if (driverSettings.hasDebugTypes()) {
      for (DebugType debugType : driverSettings.debugTypes) {
        if (debugType.isEnabled()) {
          enabledTypes.add(debugType.type);
        }
      }
    }

    List<DebugDataStore.DebugEntry> entries = debugDataStore.loadEntries();
    if (entries.isEmpty()) {
      return;
    }

    GallevoConfiguration configuration = PreferenceStore.getInstance(context).getConfiguration();
    if (configuration == null) return;
    String sdkKey = configuration.getSdkKey();
    // The base address comes from the gallevo.debug.url system property, with a built-in default;
    // the SDK key goes in as a query parameter.
    String debugUrl = String.format(
        Locale.US,
        "%s/v1/debug_data?sdkkey=%s&encoding_format=json",
        System.getProperty("gallevo.debug.url", "https://api-gateway.example"), sdkKey);

    JSONArray jsonArray = new JSONArray();
    long lastTimeSent = 0;
    for (DebugDataStore.DebugEntry entry : entries) {
      if (!enabledTypes.contains(entry.type)) {
        continue;
      }

      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", entry.type);
        jsonObject.put("key", entry.key);
        jsonObject.put("value", entry.value);
        // lastTimeSent tracks the newest entry put into the request and becomes the deletion
        // cutoff; an entry whose JSON build throws is logged and left out.
        lastTimeSent = Math.max(lastTimeSent, entry.timestamp);
        jsonArray.put(jsonObject);
      } catch (JSONException e) {
        Logger.debug("UploadDebugData error:" + e.getMessage());
      }
    }

    // Returning here avoids an empty request and leaves the store unchanged.
    if (jsonArray.length() == 0) {
      return;
    }

    HttpResponse2 response = NetworkRequests.httpPost("debugData", this.context, debugUrl,
        jsonArray, "debugData");
    // On any other status the entries stay stored for a later call.
    if (response.statusCode == 200) {
      debugDataStore.deleteBefore(lastTimeSent);
      Logger.debug("Uploaded debug data: %d points", jsonArray.length());
    } else {
      Logger.debug("Debug data upload failed with status: %d", response.statusCode);
    }
  }
}
