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
 * Owns the transit detector and listener lists; detection is on from construction.
 */
public final class DetectionManager {
  final ScheduledExecutorService executorService;

  CTransitDetector transitDetector;

  DataStore settings;
  Context context;

  boolean detecting;

  DetectionListener detectionListener;
  final List<GpsAdapter> listeners = new ArrayList<GpsAdapter>();
  final List<GisGrid> activityListeners = new ArrayList<GisGrid>();

  public DetectionManager(DataStore dataStore, Context context,
      ScheduledExecutorService executorService) {
    this.settings = dataStore;
    this.context = context;
    this.detecting = true;
    this.executorService = executorService;
  }

  public void stopDetection(GpsAdapter listener) {
    // Disable activity recognition.
    if (transitDetector != null) {
      // A null detector skips disabling, but the flag and listeners are still cleared.
      transitDetector.disableDetection(listener);
    }
    this.detecting = false;
    detectionListener = null;
    // Only activity listeners are cleared; the GPS listener list is left as is.
    activityListeners.clear();
  }
}
