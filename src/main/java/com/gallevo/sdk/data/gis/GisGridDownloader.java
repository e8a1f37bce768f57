/*
 * Runs one download of railway transit data for a grid cell, with a bounding box that spans
 * exactly the grid's one-degree cell. On success it keeps the response bytes on the grid and saves
 * the grid to the store. Whatever the outcome, it then posts the callback to the background
 * handler.
 */
package com.gallevo.sdk.data.gis;

import android.content.Context;

import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.prefs.GisGridStore;
import com.gallevo.sdk.utilities.HttpResponse2;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.NetworkRequests;
import com.gallevo.sdk.utilities.TimeUtils;

import java.net.HttpURLConnection;
import java.util.Locale;

public final class GisGridDownloader implements Runnable {
  final GisGrid grid;
  final String apiKey;
  final GisGridStore store;
  final Context context;
  final GisGrid.GisGridCallback callback;

  public GisGridDownloader(final GisGrid gisGrid,
                           final String apiKey,
                           final GisGridStore store,
                           final Context context,
                           final GisGrid.GisGridCallback callback) {
    this.grid = gisGrid;
    this.apiKey = apiKey;
    this.store = store;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public final void run() {
    Logger.debug("Downloading GisGrid for (%d,%d)", grid.gridLat, grid.gridLong);
    // bbox takes longitude before latitude and the minimum corner before the maximum, so grid lat
    // 47, long 8 asks for 8,47,9,48. The base URL comes from the gallevo.gis.url system property
    // when that property is set.
    final HttpResponse2 httpResponse = NetworkRequests.httpGet("gis", grid.context, String.format(Locale.US,
        "%s/sdk/v2/transit_detection?" +
            "node_type=railway&bbox=%d,%d,%d,%d&response_type=cartesian&apikey=%s",
        System.getProperty("gallevo.gis.url", "https://api.sdk-vendor.example"), grid.gridLong, grid.gridLat, grid.gridLong + 1, grid.gridLat + 1, apiKey));
    final boolean success = httpResponse.statusCode == HttpURLConnection.HTTP_OK;
    if (success) {
      grid.data = httpResponse.body;
      grid.fetchTimestamp = TimeUtils.getTimestamp();
      grid.lastUpdateTimestamp = grid.fetchTimestamp;
    }

    if (success) {
      Logger.debug("Data fetched for grid " + grid);
      final boolean saved = store.save(grid);
      if (!saved) {
        Logger.debug("Error saving grid data. Ignoring");
        // Data that can't be saved is dropped, but the timestamps set above keep the new fetch
        // time.
        grid.data = null;
      }
    } else {
      Logger.debug("Data fetch unsuccessful for grid " + grid);
    }

    // The callback runs on the background handler, not on this thread, and it runs after a failed
    // fetch too, so a null grid.data there means no usable data.
    BackgroundHandler.postWithContext(context, new Runnable() {
      @Override
      public void run() {
        callback.onFinished();
      }
    });
  }
}
