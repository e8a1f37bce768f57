/*
 * Runs a GIS grid cell download synchronously against the shared stub server. It checks the node
 * data placed on the cell, and what the grid store keeps for a fetch that succeeds and for one
 * that is refused.
 */
package com.gallevo.sdk.data.gis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.evladex.stubserver.StubServer;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.prefs.DataStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.gallevo.sdk")
public class GisGridDownloaderTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * A cell built from a fix that has only latitude and longitude set.
   */
  private GisGrid cellOf(double latitude, double longitude) {
    GPS gps = new GPS();
    gps.latitude = latitude;
    gps.longitude = longitude;
    return new GisGrid(app, gps);
  }

  @Test
  public void theRailwayNodesOfAFixCellAreFetchedAndStored() throws Exception {
    StubServer.shared();
    DataStore store = new DataStore(app, "d42");
    GisGrid paris = cellOf(48.85, 2.35);
    // run() is called on the test thread, so the download ends before the next line; the last
    // argument is an empty callback.
    new GisGridDownloader(paris, "rivercab-telematics", store.gisGridStore, app, () -> { }).run();

    JsonArray nodes = JsonParser.parseString(new String(paris.data, StandardCharsets.UTF_8))
        .getAsJsonObject().getAsJsonArray("nodes");
    assertEquals(4, nodes.size());
    // The stored data comes back for another fix, so that fix falls into the same cell as the
    // Paris fix.
    assertArrayEquals(paris.data, store.gisGridStore.load(cellOf(48.1, 2.9)).data);

    // A refused fetch leaves the cell without data, and nothing is stored.
    GisGrid lyon = cellOf(45.76, 4.83);
    // An empty key makes the server refuse the fetch.
    new GisGridDownloader(lyon, "", store.gisGridStore, app, () -> { }).run();
    assertNull(lyon.data);
    assertNull(store.gisGridStore.load(lyon));
  }
}
