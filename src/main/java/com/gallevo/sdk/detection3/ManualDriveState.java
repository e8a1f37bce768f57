/*
 * Runs a drive the user started by hand: detection input is ignored, and only a user action ends
 * it, with reason ManualStop. Entering from an automatic drive stops that drive with the end
 * reason the previous state stored, then starts a manual drive under the tracking id. Entering
 * from start or maybe-drive stops the detectors first, and entering from a partial trip resumes
 * the stored drive.
 */
package com.gallevo.sdk.detection3;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.trip.TripManager;
import com.gallevo.sdk.utilities.Logger;

final class ManualDriveState extends TripState {
  private String trackingId;
  /**
   * True until the first GPS fix after entry, which is reported once as the drive's start; enter
   * clears it for a resumed partial trip so no start is reported.
   */
  private boolean awaitingStartLocation = true;
  private TripManager tripManager;

  public ManualDriveState(String trackingId, TripStateMachine stateMachine,
      TripManager tripManager) {
    super(DetectionEvent.MANUAL_DRIVE, stateMachine, 0);
    this.trackingId = trackingId;
    this.tripManager = tripManager;
  }

  @Override
  public DetectionEvent onActivity(ActivityRecognitionResult activity) {
    return stateData.state;
  }

  @Override
  public DetectionEvent onGps(GPS gps) {
    if (awaitingStartLocation) {
      tripManager.notifyDriveStarted(gps);
      awaitingStartLocation = false;
    }
    return stateData.state;
  }

  @Override
  public DetectionEvent onMotion(Motion motion) {
    return stateData.state;
  }

  @Override
  public DetectionEvent onManualDrive(String tripIdentifier) {
    // A second manual start keeps the current trip.
    Logger.debug("Manual trip with tracking Id " + tripIdentifier + " already in progress");
    return DetectionEvent.MANUAL_DRIVE;
  }

  @Override
  public DetectionEvent onUserAction() {
    stateData.extras.setString("kTripEndReason", "ManualStop");
    return DetectionEvent.END;
  }

  @Override
  public void enter(StateData stateData, TripManager tripManager,
      TimeoutScheduler timeoutScheduler) {
    switch (stateData.state) {
      case IN_DRIVE:
      case DRIVE_ENDING:
      case DRIVE_ENDING_BY_WALKING:
        tripManager.stopActiveDrive(stateData.extras.getString("kTripEndReason"));
        timeoutScheduler.cancelTimeout();
        tripManager.startActiveDrive(trackingId, null, ZDRTripStartReason.Manual);
        break;
      case START:
      case MAYBE_IN_DRIVE:
        stateMachine.tripEndDetector.stop();
        stateMachine.detectorManager.endTrip(null, false);
        tripManager.startActiveDrive(trackingId, null, ZDRTripStartReason.Manual);
        break;
      case PARTIAL_TRIP:
        tripManager.resumeActiveDrive();
        awaitingStartLocation = false;
        break;
      case TEARDOWN:
      case END:
        reportIllegalTransition(stateData.state);
    }
  }

  @Override
  protected DetectionEvent stateForMode(GallevoDriveDetectionMode mode) {
    return stateData.state;
  }
}
