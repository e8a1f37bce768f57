/*
 * Holds a trip paused as partial: every detection input, user action and mode change keeps the
 * state, and only a manual start moves on to MANUAL_DRIVE. Entering it and receiving state data do
 * nothing. Ending or resuming the stored drive happens when EndState, InDriveState or
 * ManualDriveState is entered from it.
 */
package com.gallevo.sdk.detection3;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.trip.TripManager;

public final class PartialTripState extends TripState {
  public PartialTripState(TripStateMachine stateMachine) {
    super(DetectionEvent.PARTIAL_TRIP, stateMachine, 4);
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
    return DetectionEvent.MANUAL_DRIVE;
  }

  @Override
  public DetectionEvent onUserAction() {
    return stateData.state;
  }

  @Override
  public void enter(StateData stateData, TripManager tripManager,
      TimeoutScheduler timeoutScheduler) {
  }

  @Override
  public void onStateData(StateData stateData) {
  }

  @Override
  protected DetectionEvent stateForMode(GallevoDriveDetectionMode mode) {
    return stateData.state;
  }
}
