/*
 * Tracks a confirmed automatic drive. Entering from MAYBE_IN_DRIVE starts the active drive with
 * the start time, reason and location that MaybeInDriveState stored in the shared extras.
 * Re-entering from a partial trip resumes the drive, and re-entering from a drive-ending state
 * only cancels the timeout. GPS and motion go first to the machine's trip end detector, whose
 * flags can end the trip or hand off to the walking end state, and only then to the detector
 * manager. Activity results that no longer look like driving move to DRIVE_ENDING.
 */
package com.gallevo.sdk.detection3;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.trip.TripManager;
import com.gallevo.sdk.utilities.TimeUtils;

final public class InDriveState extends TripState {
  private TimeoutScheduler timeoutScheduler;

  public InDriveState(TripStateMachine stateMachine,
      TimeoutScheduler timeoutScheduler) {
    super(DetectionEvent.IN_DRIVE, stateMachine, 0);
    this.timeoutScheduler = timeoutScheduler;
  }

  @Override
  public DetectionEvent onActivity(ActivityRecognitionResult activity) {
    final RecognizedActivity curActivity = RecognizedActivity.fromActivityRecognitionResult(
        activity);
    // Driving needs in-vehicle confidence above 25 and a most probable type of in-vehicle, still,
    // tilting or unknown. Example: in-vehicle 30 with on-foot most probable, or in-vehicle 20 with
    // in-vehicle most probable, both return DRIVE_ENDING.
    boolean isDriving = false;
    if (curActivity.getInVehicleConfidence() > 25) {
      switch (activity.getMostProbableActivity().getType()) {
        case DetectedActivity.IN_VEHICLE:
        case DetectedActivity.STILL:
        case DetectedActivity.TILTING:
        case DetectedActivity.UNKNOWN:
          isDriving = true;
      }
    }
    return !isDriving ? DetectionEvent.DRIVE_ENDING : stateData.state;
  }

  @Override
  public DetectionEvent onGps(GPS gps) {
    TripEndDetector endDetector = stateMachine.tripEndDetector;
    endDetector.processGps(gps);

    // The order matters: an invalid trip wins over low displacement, and both win over walking;
    // the detector manager only sees fixes that passed all three.
    if (!endDetector.isValid) {
      stateData.extras.setString("kTripEndReason", "InvalidTrip");
      return DetectionEvent.END;
    }
    if (endDetector.tripEnded) {
      stateData.extras.setString("kTripEndReason", "LowDisplacement");
      return DetectionEvent.END;
    }
    if (endDetector.walking) {
      return DetectionEvent.DRIVE_ENDING_BY_WALKING;
    } else {
      stateMachine.detectorManager.processGps(gps);
      return stateData.state;
    }
  }

  @Override
  public DetectionEvent onMotion(Motion motion) {
    TripEndDetector endDetector = stateMachine.tripEndDetector;
    endDetector.processMotion(motion);
    // Same checks and order as onGps, so a motion sample alone can end the trip.
    if (!endDetector.isValid) {
      stateData.extras.setString("kTripEndReason", "InvalidTrip");
      return DetectionEvent.END;
    }
    if (endDetector.tripEnded) {
      stateData.extras.setString("kTripEndReason", "LowDisplacement");
      return DetectionEvent.END;
    }
    if (endDetector.walking) {
      return DetectionEvent.DRIVE_ENDING_BY_WALKING;
    } else {
      stateMachine.detectorManager.processMotion(motion);
      return stateData.state;
    }
  }

  @Override
  public DetectionEvent onManualDrive(String tripIdentifier) {
    stateData.extras.setString("kTripEndReason", "ManualStart");
    return DetectionEvent.MANUAL_DRIVE;
  }

  @Override
  public DetectionEvent onUserAction() {
    return stateData.state;
  }

  @Override
  public void enter(StateData stateData, TripManager tripManager,
      TimeoutScheduler timeoutScheduler) {
    // stateData is the state being left.
    switch (stateData.state) {
      case PARTIAL_TRIP:
        timeoutScheduler.cancelTimeout();
        tripManager.resumeActiveDrive();
        break;
      case MAYBE_IN_DRIVE:
        // Stored by MaybeInDriveState.markMaybeTripStart; falls back to now when absent so the
        // drive still gets a start time.
        Long timestamp = (Long) stateData.extras.values.get(
            "kMaybeTripStartTimestamp");
        if (timestamp == null) {
          timestamp = TimeUtils.getTimestamp();
        }
        Integer startReason = stateData.extras.getInteger("kTripStartReason");
        ZDRTripStartReason tripStartReason;
        // A missing or unrecognized stored reason becomes Auto.
        if (startReason == null || (tripStartReason = ZDRTripStartReason.findByValue(
            startReason)) == null) {
          tripStartReason = ZDRTripStartReason.Auto;
        }

        tripManager.startActiveDrive(null, timestamp, tripStartReason);
        timeoutScheduler.cancelTimeout();
        // The first fix MaybeInDriveState saw, stored under this key.
        GPS lastGps = (GPS) stateData.extras.values.get("kTripStartLocation");
        tripManager.notifyDriveStarted(lastGps);
        break;
      // Returning from an ending state keeps the running drive and only cancels the pending
      // timeout.
      case DRIVE_ENDING:
      case DRIVE_ENDING_BY_WALKING:
        timeoutScheduler.cancelTimeout();
        break;
      case START:
      case MANUAL_DRIVE:
      case TEARDOWN:
      case END:
        reportIllegalTransition(stateData.state);
        break;
    }
  }

  @Override
  protected DetectionEvent stateForMode(GallevoDriveDetectionMode mode) {
    switch (mode) {
      case AUTO_OFF:
        stateData.extras.setString("kTripEndReason", "AutoOff");
        return DetectionEvent.END;
      default:
        return stateData.state;
    }
  }
}
