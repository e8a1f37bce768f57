/*
 * Stops detection when the state machine is torn down and ignores all further input. On entry it
 * cancels the pending timeout. Then, by the state being left, it stops the active drive with
 * reason "Teardown", the trip end detector, the detector manager and location tracking.
 */
package com.gallevo.sdk.detection3;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.trip.TripManager;

public final class TeardownState extends TripState {
  public TeardownState(TripStateMachine stateMachine) {
    super(DetectionEvent.TEARDOWN, stateMachine, 4);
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
    timeoutScheduler.cancelTimeout();

    // Drive states stop their drive and fall through to the maybe-drive steps. A manual drive
    // stops its drive and tracking without touching the detectors. States not listed need nothing.
    switch (stateData.state) {
      case IN_DRIVE:
      case DRIVE_ENDING:
      case DRIVE_ENDING_BY_WALKING:
        tripManager.stopActiveDrive("Teardown");
      case MAYBE_IN_DRIVE:
        stateMachine.tripEndDetector.stop();
        stateMachine.detectorManager.endTrip(null, false);
        tripManager.stopGpsTracking();
        tripManager.stopLocationUpdates();
        break;
      case MANUAL_DRIVE:
        tripManager.stopActiveDrive("Teardown");
        tripManager.stopGpsTracking();
        tripManager.stopLocationUpdates();
        break;
      case PARTIAL_TRIP:
        reportIllegalTransition(stateData.state);
    }
  }

  @Override
  protected DetectionEvent stateForMode(GallevoDriveDetectionMode mode) {
    return stateData.state;
  }
}
