package com.gallevo.sdk.detection3;

import android.content.Context;

import com.gallevo.sdk.data.gis.GisGrid;
import com.gallevo.sdk.detector.DetectionListener;
import com.gallevo.sdk.adapter.GpsAdapter;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.swig.CTransitDetector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Owns the transit detector and the buffered GPS and grid lists; detection is on from construction.
 */
public final class DetectionManager {
  final ScheduledExecutorService executorService;

  CTransitDetector transitDetector;

  DataStore dataStore;
  Context context;

  boolean detecting;

  DetectionListener detectionListener;
  final List<GpsAdapter> bufferedGps = new ArrayList<GpsAdapter>();
  final List<GisGrid> requestedGrids = new ArrayList<GisGrid>();

  public DetectionManager(DataStore dataStore, Context context,
      ScheduledExecutorService executorService) {
    this.dataStore = dataStore;
    this.context = context;
    this.detecting = true;
    this.executorService = executorService;
  }

  public void stopDetection(GpsAdapter lastGps) {
    // Disable activity recognition.
    if (transitDetector != null) {
      // A null detector skips disabling, but the flag, listener and grids are still cleared.
      transitDetector.disableDetection(lastGps);
    }
    this.detecting = false;
    detectionListener = null;
    // Only requested grids are cleared; the buffered GPS list is left as is.
    requestedGrids.clear();
  }
}
