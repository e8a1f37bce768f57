/*
 * Final state of a trip: it ignores all further input and on entry shuts down what the previous
 * state had started. It reads the end reason that state stored in "kTripEndReason", cancels the
 * pending timeout and picks its stop steps by the state being left. Afterwards the shared trip
 * manager singleton is stopped and cleared, a wakeup alarm is scheduled and the trip service is
 * told to leave the foreground.
 */
package com.gallevo.sdk.detection3;

import android.content.Context;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.services.TripService;
import com.gallevo.sdk.trip.TripManager;
import com.gallevo.sdk.trip.WakeupAlarmScheduler;

public final class EndState extends TripState {
  public EndState(TripStateMachine stateMachine) {
    super(DetectionEvent.END, stateMachine, 4);
  }

  @Override
  public DetectionEvent onActivity(ActivityRecognitionResult activity) {
    return stateData.state;
  }

  @Override
  public DetectionEvent onGps(GPS gps) {
    return stateData.state;
  }

  @Override
  public DetectionEvent onMotion(Motion motion) {
    return stateData.state;
  }

  @Override
  public DetectionEvent onManualDrive(String tripIdentifier) {
    return stateData.state;
  }

  @Override
  public DetectionEvent onUserAction() {
    return stateData.state;
  }

  @Override
  public void enter(StateData stateData, TripManager tripManager,
      TimeoutScheduler timeoutScheduler) {
    String tripEndReason = stateData.extras.getString("kTripEndReason");
    timeoutScheduler.cancelTimeout();

    // IN_DRIVE and both drive-ending states stop the active drive, then fall through to the
    // MAYBE_IN_DRIVE steps that stop the detectors and location tracking; a maybe-drive has no
    // active drive, so it gets only those shared steps.
    switch (stateData.state) {
      case IN_DRIVE:
      case DRIVE_ENDING:
      case DRIVE_ENDING_BY_WALKING:
        tripManager.stopActiveDrive(tripEndReason);
      case MAYBE_IN_DRIVE:
        stateMachine.tripEndDetector.stop();
        stateMachine.detectorManager.endTrip(null, false);
        tripManager.stopGpsTracking();
        tripManager.stopLocationUpdates();
        break;
      case MANUAL_DRIVE:
        tripManager.stopActiveDrive(tripEndReason);
        tripManager.stopGpsTracking();
        tripManager.stopLocationUpdates();
        break;
      // A partial trip is closed before its drive is stopped.
      case PARTIAL_TRIP:
        tripManager.endPartialTrip();
        tripManager.stopActiveDrive(tripEndReason);
        stateMachine.tripEndDetector.stop();
        stateMachine.detectorManager.endTrip(null, false);
        tripManager.stopGpsTracking();
        tripManager.stopLocationUpdates();
        break;
      case START:
      case TEARDOWN:
        reportIllegalTransition(stateData.state);
    }

    // Runs after the switch whatever state was left.
    GallevoImpl gallevoImpl = GallevoImpl.getInstance();
    if (gallevoImpl != null) {
      if (gallevoImpl.tripManager != null) {
        gallevoImpl.tripManager.stop();
        gallevoImpl.tripManager = null;
      }

      Context appContext = gallevoImpl.appContext;
      WakeupAlarmScheduler.getInstance().scheduleWakeup(gallevoImpl.appContext);
      com.gallevo.sdk.services.ServiceController.sendCommand(gallevoImpl.appContext, TripService.STOP_FOREGROUND);
    }
  }

  @Override
  protected DetectionEvent stateForMode(GallevoDriveDetectionMode mode) {
    return stateData.state;
  }
}
