/*
 * Routes the SDK's data broadcasts by action string to the TripManager given at construction. GPS
 * samples, motion samples and activity recognition results are read from "DATA_POINT_EXTRA_KEY"
 * and forwarded. Accident events are checked, matched to their trip and passed to an upload task.
 * Near-accident events may record a debug timestamp, and detection-mode broadcasts change the
 * manager's mode.
 */
package com.gallevo.sdk.trip;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.detection.DetectorManager;
import com.gallevo.sdk.accident.AccidentReport;
import com.gallevo.sdk.handler.BaseReceiver;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.thrift.ZDREventType;
import com.gallevo.sdk.upload.AccidentUploadTask;
import com.gallevo.sdk.upload.UploadScheduler;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * BroadcastReceiver for data events from Sensor Manager and Activity Recognition Manager.
 */
public final class DriveEventReceiver extends BaseReceiver {
  /**
   * TripManager instance to notify the trip updates.
   */
  TripManager driveManager;

  /**
   * Constructs a new instance of DriveEventReceiver with the provided TripManager.
   *
   * @param driveManager TripManager to notify the trip updates to.
   */
  public DriveEventReceiver(TripManager driveManager) {
    this.driveManager = driveManager;
  }

  @Override
  public final void handleIntent(Context context, Intent intent) {
    final String action = intent.getAction();

    if (action.equals("com.gallevo.sdk.GPS")) {

      final GPS gps = intent.getParcelableExtra("DATA_POINT_EXTRA_KEY");
      // A broadcast without a GPS extra is dropped without notifying the manager.
      if (gps != null) {
        TimeUtils.getElapsedTime();
        this.driveManager.onGpsUpdate(gps);
      }

    } else if (action.equals("com.gallevo.sdk.Motion")) {

      final Motion motion = intent.getParcelableExtra("DATA_POINT_EXTRA_KEY");
      if (motion != null) {
        TimeUtils.getElapsedTime();
        this.driveManager.onMotionUpdate(motion);
      }

    } else if (action.equals("com.gallevo.sdk.ActivityRecognitionResult")) {

      final ActivityRecognitionResult activity =
          intent.getParcelableExtra("DATA_POINT_EXTRA_KEY");
      activity.getTime();
      TimeUtils.getElapsedTime();
      this.driveManager.onActivityRecognized(activity);

    } else if (action.equals(DetectorManager.getActionFor(ZDREventType.Accident))) {

      final Event event = intent.getParcelableExtra("DATA_POINT_EXTRA_KEY");
      final long tripStartTimestamp = intent
          .getLongExtra("EventTripStartTimestamp", -1);

      // Both extras are required. -1 is the default returned when the start timestamp is absent,
      // so an accident without it is ignored.
      if (event == null || tripStartTimestamp == -1) {
        return;
      }

      final TripManager tripManager = driveManager;
      // Only events that AccidentReport accepts go further. A rejected event is logged and nothing
      // is stored or uploaded.
      if (!AccidentReport.isValidAccident(event)) {
        Logger.debug("Not real accident");
        return;
      }
      Logger.debug("Accident occured at %d", event.timestamp);
      // The recorded timestamp is the time this broadcast is handled, not event.timestamp. The
      // same value goes to the debug preference and to the upload task.
      final long accidentTimestamp = TimeUtils.getTimestamp();
      PreferenceStore.getInstance(tripManager.appContext)
          .setDebugTimestamp(Long.valueOf(accidentTimestamp));

      // prefer the ongoing trip if it started at the given timestamp, otherwise look it up
      Trip trip = null;
      // The ongoing trip is used only if its start timestamp equals the broadcast's. Otherwise the
      // store is queried with start and end both set to that timestamp and a limit of 1, and the
      // trip is used only when exactly one row comes back.
      if (tripManager.activeDrive != null
          && tripManager.activeDrive.trip.timestamp == tripStartTimestamp) {
        trip = tripManager.activeDrive.trip;
      } else {
        List trips = tripManager.dataStore.query(Trip.class, tripStartTimestamp, tripStartTimestamp, 1);
        if (trips.size() == 1) {
          trip = (Trip) trips.get(0);
        }
      }
      if (trip == null) {
        Logger.debug("Trip for accident not found");
        return;
      }

      final Context appContext = tripManager.appContext;
      final ScheduledExecutorService executorService = tripManager.executorService;
      // The upload task runs with zero delay and only while the executor accepts work.
      // UploadScheduler.schedule is called either way.
      if (!executorService.isShutdown()) {
        executorService.schedule(
            new AccidentUploadTask(appContext, DataStore.getInstance(), trip, accidentTimestamp),
            0L, TimeUnit.SECONDS);
      }
      UploadScheduler.schedule(appContext, executorService);

    } else if (action.equals(DetectorManager.getActionFor(ZDREventType.NearAccident))) {

      final Event event = intent.getParcelableExtra("DATA_POINT_EXTRA_KEY");
      final long tripStartTimestamp = intent
          .getLongExtra("EventTripStartTimestamp", -1);

      if (event == null || tripStartTimestamp == -1) {
        return;
      }

      PreferenceStore preferenceStore = PreferenceStore.getInstance(driveManager.appContext);
      // The event must be a valid near accident and the accident config flag must be set. Even
      // then this branch only stores the current time as the debug timestamp and schedules no
      // task.
      if (AccidentReport.isValidNearAccident(event)) {
        if (preferenceStore.getSdkConfig().getSettings().getAccidentConfig()
            .uploadOnHighImpulseNearAccident) {
          Logger.debug("Uploading on high impulse near accident occured at %d", event.timestamp);
          long debugTimestamp = TimeUtils.getTimestamp();
          preferenceStore.setDebugTimestamp(debugTimestamp);
        }
      }
    } else if (action.equals("com.gallevo.sdk.DriveDetectionMode")) {
      // The mode is cast from the serializable extra and passed on as it is, including null when
      // the extra is absent.
      GallevoDriveDetectionMode driveDetectionMode =
          (GallevoDriveDetectionMode) intent
              .getSerializableExtra("DRIVE_DETECTION_MODE_EXTRA_KEY");
      driveManager.setDetectionMode(driveDetectionMode);
    }
  }
}
