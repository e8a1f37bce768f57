/*
 * Decides whether a drive that turned into walking ends or resumes. Strong in-vehicle activity or
 * enough fast GPS fixes return IN_DRIVE. END comes from an invalid or low-displacement trip in the
 * shared trip end detector, or from reaching 60000 past the construction time, with a reason
 * stored in "kTripEndReason". Motion only feeds the detector manager and advances the timeout.
 */
package com.gallevo.sdk.detection3;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.trip.TripManager;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.ArrayList;

final class WalkingEndState extends TripState {
  private GPS lastLocation;
  /**
   * Speeds of every fix since construction, with no accuracy filter, so the count in onGps is
   * cumulative.
   */
  private ArrayList<Double> speeds = new ArrayList<>(32);
  private int inVehicleCount = 0;
  /**
   * Set at construction; timeouts compare raw event timestamps to it, without the division by 1000
   * that DriveEndingState uses.
   */
  private long startTime = TimeUtils.getTimestamp();

  WalkingEndState(TripStateMachine stateMachine) {
    super(DetectionEvent.DRIVE_ENDING_BY_WALKING, stateMachine, 4);
  }

  @Override
  public DetectionEvent onActivity(ActivityRecognitionResult activity) {
    final RecognizedActivity curActivity = RecognizedActivity.fromActivityRecognitionResult(
        activity);
    // High readings need not come in a row: 95, 50, 92, 93 resume the drive on the fourth result.
    if (curActivity.getInVehicleConfidence() >= 90) {
      inVehicleCount++;
    }
    if (inVehicleCount >= 3) {
      inVehicleCount = 0;
      return DetectionEvent.IN_DRIVE;
    }
    final long activityTimestamp = TimeUtils.elapsedToWallClock(
        activity.getElapsedRealtimeMillis());
    return checkWalkingTimeout(activityTimestamp);
  }

  @Override
  public DetectionEvent onGps(GPS gps) {
    TripEndDetector endDetector = stateMachine.tripEndDetector;
    // The walking flag is not checked here; only invalid and low-displacement results end the
    // trip.
    endDetector.processGps(gps);

    if (!endDetector.isValid) {
      stateData.extras.setString("kTripEndReason", "InvalidTrip");
      return DetectionEvent.END;
    }
    if (endDetector.tripEnded) {
      stateData.extras.setString("kTripEndReason", "LowDisplacement");
      return DetectionEvent.END;
    }
    stateMachine.detectorManager.processGps(gps);
    lastLocation = gps;
    speeds.add(gps.estimatedSpeed);
    int goodSpeedCount = 0;
    for (Double speed : speeds) {
      if (speed >= 2.2351999282836914) {
        goodSpeedCount++;
      }
    }
    // Three fast fixes resume the drive, fewer than the five DriveEndingState needs. Example:
    // speeds 2.5, 1.0, 3.0, 2.3 reach three on the fourth fix.
    if (goodSpeedCount >= 3) {
      return DetectionEvent.IN_DRIVE;
    } else {
      return checkWalkingTimeout(lastLocation.timestamp);
    }
  }

  @Override
  public DetectionEvent onMotion(Motion motion) {
    stateMachine.detectorManager.processMotion(motion);
    return checkWalkingTimeout(motion.timestamp);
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
    // stateData is the state being left; coming from a drive or drive-ending state cancels the
    // pending timeout.
    switch (stateData.state) {
      case START:
      case PARTIAL_TRIP:
      case MANUAL_DRIVE:
      case MAYBE_IN_DRIVE:
      case END:
      case TEARDOWN:
        reportIllegalTransition(stateData.state);
        break;
      case IN_DRIVE:
      case DRIVE_ENDING:
        timeoutScheduler.cancelTimeout();
        break;
      default:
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

  private DetectionEvent checkWalkingTimeout(long time) {
    // Inclusive: a time exactly 60000 after startTime already ends the trip with reason
    // WalkingDetector.
    if (time - startTime >= 60000L) {
      stateData.extras.setString("kTripEndReason", "WalkingDetector");
      return DetectionEvent.END;
    } else {
      return stateData.state;
    }
  }
}
