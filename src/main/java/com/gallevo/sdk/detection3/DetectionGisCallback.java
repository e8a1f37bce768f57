package com.gallevo.sdk.detection3;

import com.gallevo.sdk.adapter.GpsAdapter;
import com.gallevo.sdk.data.gis.GisGrid;
import com.gallevo.sdk.swig.CTransitDetector;

import java.nio.charset.Charset;

/**
 * Runs once a transit grid has been loaded. The first grid with data creates the transit
 * detector, which is then given the fixes collected while it was missing; the fix that asked for
 * the grid is one of them, or was given to the detector directly.
 */
final class DetectionGisCallback implements GisGrid.GisGridCallback {
  private final DetectionManager manager;
  private final GisGrid grid;

  DetectionGisCallback(DetectionManager manager, GisGrid grid, GpsAdapter gps) {
    this.manager = manager;
    this.grid = grid;
  }

  @Override
  public void onFinished() {
    // Does nothing once detection has stopped, for a grid with no data, or once a detector exists,
    // so later grids are ignored.
    if (!manager.detecting || grid.data == null || manager.transitDetector != null) {
      return;
    }
    manager.transitDetector =
        new CTransitDetector(new String(grid.data, Charset.forName("UTF-8")));
    for (GpsAdapter buffered : manager.bufferedGps) {
      manager.transitDetector.processGps(buffered);
    }
    // Cleared after the replay so no fix reaches the detector twice.
    manager.bufferedGps.clear();
  }
}
