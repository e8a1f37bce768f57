/*
 * Decides whether a drive that may be ending really ends, resumes, or turns into a walking end.
 * Activity results, GPS fixes and motion samples feed the machine's shared trip end detector and
 * detector manager. Each handler returns the next event: the current state to stay, IN_DRIVE when
 * enough in-vehicle or fast readings pile up, or DRIVE_ENDING_BY_WALKING when the end detector
 * sees walking. It can also return END, with a "kTripEndReason" string stored in the extras for
 * EndState to read. A drive timeout measured from construction caps how long the state can last.
 */
package com.gallevo.sdk.detection3;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.trip.TripManager;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.ArrayList;

public final class DriveEndingState extends TripState {
  /**
   * Speeds of every accurate fix since construction; the list is never cleared, so the fast-fix
   * count in onGps is cumulative, not consecutive.
   */
  private ArrayList<Double> speeds = new ArrayList<>(32);
  private GPS lastLocation;
  /**
   * Wall-clock seconds taken at construction, not in enter; both the walking check and the drive
   * timeout measure from it.
   */
  private long startSeconds = -1;
  private int inVehicleCount = 0;

  public DriveEndingState(TripStateMachine stateMachine) {
    super(DetectionEvent.DRIVE_ENDING, stateMachine, 0);

    this.startSeconds = TimeUtils.getTimestamp() / 1000;
  }

  @Override
  public DetectionEvent onActivity(ActivityRecognitionResult activity) {
    final RecognizedActivity curActivity = RecognizedActivity.fromActivityRecognitionResult(
        activity);
    final long curTimeSeconds = TimeUtils.elapsedToWallClock(
        activity.getElapsedRealtimeMillis()) / 1000;
    final DetectedActivity mostProbableActivity = activity.getMostProbableActivity();
    if ((mostProbableActivity.getType() == DetectedActivity.ON_FOOT
        || mostProbableActivity.getType() == DetectedActivity.ON_BICYCLE)) {
      // Walking or cycling ends the trip only when its confidence is above 50 and more than 150
      // seconds have passed since startSeconds; earlier such results fall through to the
      // in-vehicle count.
      if (mostProbableActivity.getConfidence() > 50
          && curTimeSeconds - startSeconds > 150) {
        stateData.extras.setString("kTripEndReason", "WalkingActivity");
        return DetectionEvent.END;
      }
    }
    // Strong in-vehicle readings need not come in a row: confidences 95, 40, 92, 91 reach three on
    // the fourth result and resume the drive, resetting the count.
    if (curActivity.getInVehicleConfidence() >= 90) {
      inVehicleCount++;
    }
    if (inVehicleCount >= 3) {
      inVehicleCount = 0;
      return DetectionEvent.IN_DRIVE;
    }
    return checkDriveTimeout(curTimeSeconds);
  }

  @Override
  public DetectionEvent onGps(GPS gps) {
    TripEndDetector endDetector = stateMachine.tripEndDetector;
    endDetector.processGps(gps);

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
    }

    stateMachine.detectorManager.processGps(gps);

    // Only fixes with accuracy of 65 or less are recorded. Example: accurate speeds 3.0, 1.0, 2.5,
    // 2.3, 4.0, 2.9 reach five at or above the threshold on the sixth fix, so IN_DRIVE is
    // returned.
    if (gps.horizontalAccuracy <= 65) {
      lastLocation = gps;
      speeds.add(gps.estimatedSpeed);
      int goodSpeedCount = 0;
      for (Double speed : speeds) {
        if (speed >= 2.2351999282836914) {
          goodSpeedCount++;
        }
      }
      if (goodSpeedCount >= 5) {
        return DetectionEvent.IN_DRIVE;
      }
      return checkDriveTimeout(lastLocation.timestamp / 1000);
    }
    // An inaccurate fix is not recorded but still advances the timeout check with its own
    // timestamp.
    return checkDriveTimeout(gps.timestamp / 1000);
  }

  @Override
  public DetectionEvent onMotion(Motion motion) {
    TripEndDetector endDetector = stateMachine.tripEndDetector;
    endDetector.processMotion(motion);
    if (endDetector.walking) {
      return DetectionEvent.DRIVE_ENDING_BY_WALKING;
    } else {
      stateMachine.detectorManager.processMotion(motion);
      return stateData.state;
    }
  }

  /**
   * Callers divide their timestamps by 1000 so the time compares with startSeconds.
   */
  private DetectionEvent checkDriveTimeout(long time) {
    if (time - startSeconds > TripTimeouts.DRIVE_TIMEOUT) {
      stateData.extras.setString("kTripEndReason", "DriveTimeout");
      return DetectionEvent.END;
    } else {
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
  protected DetectionEvent stateForMode(GallevoDriveDetectionMode mode) {
    switch (mode) {
      case AUTO_OFF:
        stateData.extras.setString("kTripEndReason", "AutoOff");
        return DetectionEvent.END;
      default:
        return stateData.state;
    }
  }

  @Override
  public void enter(StateData stateData, TripManager tripManager,
      TimeoutScheduler timeoutScheduler) {
    // stateData is the state being left; entering from any listed state is reported as illegal,
    // and other sources need no setup here.
    switch (stateData.state) {
      case START:
      case PARTIAL_TRIP:
      case MANUAL_DRIVE:
      case MAYBE_IN_DRIVE:
      case DRIVE_ENDING_BY_WALKING:
      case END:
      case TEARDOWN:
        reportIllegalTransition(stateData.state);
      default:
        break;
    }
  }
}
