/*
 * Watches the first stretch of possible driving to confirm or reject it. The first strong
 * in-vehicle result or GPS fix records the trip start once, starting the shared trip end detector
 * and detector manager. It also stores the start time and first location in the extras that
 * InDriveState reads. Fast GPS fixes confirm the drive. Weak in-vehicle confidence, walking, an
 * invalid or ended trip, no movement, or passing 125000 after startTime reject it. When the
 * machine moves on, onStateData broadcasts how long detection took and how many fixes it counted.
 */
package com.gallevo.sdk.detection3;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.metrics.events.GpsUsageEvent;
import com.gallevo.sdk.metrics.events.InDetectionStateEvent;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.trip.TripManager;
import com.gallevo.sdk.utilities.TimeUtils;

public final class MaybeInDriveState extends TripState {
  /**
   * Set at construction; the 125000 window and the 25000 no-movement check both measure from it.
   */
  private long startTime = TimeUtils.getTimestamp();
  /**
   * Guards markMaybeTripStart so the detectors start only once; onMotion ignores samples until it
   * is set.
   */
  private boolean timestampRecorded = false;
  private int highSpeedCount = 0;
  private int movingCount = 0;
  boolean startLocationRecorded = false;

  /**
   * Used only for the metrics in onStateData; enter resets it and the fix count.
   */
  private long stateEnteredTime;
  private int detectionEventCount;
  private Context context;

  public MaybeInDriveState(TripStateMachine stateMachine, Context context) {
    super(DetectionEvent.MAYBE_IN_DRIVE, stateMachine, 4);
    this.context = context;
    this.stateEnteredTime = TimeUtils.getTimestamp();
    this.detectionEventCount = 0;
  }

  @Override
  public DetectionEvent onActivity(ActivityRecognitionResult activity) {
    final long activityTimestamp = TimeUtils.elapsedToWallClock(
        activity.getElapsedRealtimeMillis());
    if (activityTimestamp - startTime > 125000L) {
      return DetectionEvent.END;
    }

    final RecognizedActivity curActivity = RecognizedActivity.fromActivityRecognitionResult(
        activity);
    final int inVehicleConfidence = curActivity.getInVehicleConfidence();
    // A strong in-vehicle reading marks the trip start at this result's wall-clock time.
    if (inVehicleConfidence >= 90) {
      markMaybeTripStart(TimeUtils.elapsedToWallClock(activity.getElapsedRealtimeMillis()));
    }
    int tiltingConfidence = activity.getActivityConfidence(DetectedActivity.TILTING);
    // Strong tilting, or in-vehicle confidence of at least 15, keeps waiting; anything weaker ends
    // detection.
    if (tiltingConfidence >= 90) {
      return stateData.state;
    }
    if (inVehicleConfidence >= 15) {
      return stateData.state;
    } else {
      return DetectionEvent.END;
    }
  }

  @Override
  public DetectionEvent onGps(GPS gps) {
    if (gps.timestamp - startTime > 125000L) {
      return DetectionEvent.END;
    }
    // Counts fixes inside the window for the metrics event.
    detectionEventCount += 1;

    markMaybeTripStart(gps.timestamp);
    if (!startLocationRecorded) {
      stateData.extras.values.put("kTripStartLocation", gps);
      startLocationRecorded = true;
    }

    TripEndDetector endDetector = stateMachine.tripEndDetector;
    endDetector.processGps(gps);

    // Any end detector flag rejects the drive here without an end reason, as no drive has been
    // started.
    if (!endDetector.isValid || endDetector.walking || endDetector.tripEnded) {
      return DetectionEvent.END;
    }

    stateMachine.detectorManager.processGps(gps);
    // Short-circuit evaluation makes the count rise only on fixes at 4.0 or more. Example: speeds
    // 4.5, 3.0, 5.0, 6.0 reach three on the fourth fix and return IN_DRIVE.
    if (gps.estimatedSpeed >= 4.0 && ++highSpeedCount >= 3) {
      return DetectionEvent.IN_DRIVE;
    }
    if (gps.estimatedSpeed >= 1) {
      ++movingCount;
    }
    // Ends when no fix has reached speed 1 and more than 25000 has passed since startTime; fast
    // fixes that fall short of IN_DRIVE also count as moving.
    if (movingCount <= 0 && gps.timestamp - startTime > 25000L) {
      return DetectionEvent.END;
    }
    return stateData.state;
  }

  @Override
  public DetectionEvent onMotion(Motion motion) {
    if (timestampRecorded) {
      TripEndDetector endDetector = stateMachine.tripEndDetector;
      endDetector.processMotion(motion);

      if (endDetector.walking) {
        return DetectionEvent.END;
      }
      stateMachine.detectorManager.processMotion(motion);
    }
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
    switch (stateData.state) {
      case PARTIAL_TRIP:
      case IN_DRIVE:
      case DRIVE_ENDING:
      case DRIVE_ENDING_BY_WALKING:
      case MANUAL_DRIVE:
      case END:
      case TEARDOWN:
        reportIllegalTransition(stateData.state);
        break;
      case START:
        stateMachine.tripEndDetector.stop();
        stateMachine.detectorManager.endTrip(null, false);
        tripManager.startLocationUpdates();
        tripManager.startGpsTracking();
        // Copies the start reason from the previous state's data into this state's extras, where
        // InDriveState and onStateData read it.
        this.stateData.extras.setInt("kTripStartReason",
            stateData.extras.getInteger("kTripStartReason"));
        break;
    }
    this.stateEnteredTime = TimeUtils.getTimestamp();
    this.detectionEventCount = 0;
  }

  @Override
  public void onStateData(StateData stateData) {
    // While the machine still reports MAYBE_IN_DRIVE nothing is sent.
    if (stateData.state == DetectionEvent.MAYBE_IN_DRIVE) {
      return;
    }

    long elapsedTime = TimeUtils.getTimestamp() - stateEnteredTime;

    Integer startReason = this.stateData.extras.getInteger("kTripStartReason");
    ZDRTripStartReason tripStartReason;
    if (startReason == null || (tripStartReason = ZDRTripStartReason.findByValue(startReason))
        == null) {
      tripStartReason = ZDRTripStartReason.Auto;
    }
    InDetectionStateEvent event = new InDetectionStateEvent(
        stateData.state,
        elapsedTime,
        tripStartReason,
        detectionEventCount);

    Intent intent = new Intent();
    intent.setAction("in_detection_event");
    intent.putExtra("in_detection_event", event);
    BroadcastHelper.getInstance(context).sendBroadcast(intent);

    // Leaving for anything but a drive or teardown is also reported as a false detection.
    if (stateData.state != DetectionEvent.IN_DRIVE
        && stateData.state != DetectionEvent.TEARDOWN) {
      GpsUsageEvent.broadcast(context,
          GpsUsageEvent.GpsTripState.falseInDetection,
          elapsedTime,
          tripStartReason.name(),
          detectionEventCount);
    }

    // reset state
    detectionEventCount = 0;
  }

  @Override
  protected DetectionEvent stateForMode(GallevoDriveDetectionMode mode) {
    switch (mode) {
      case AUTO_OFF:
        // No end reason is set here.
        return DetectionEvent.END;
      default:
        return stateData.state;
    }
  }

  /**
   * Only the first call takes effect: it stores the start time, then starts the trip end detector
   * and detector manager from that same time.
   */
  private void markMaybeTripStart(long tripStartTimeStamp) {
    if (!timestampRecorded) {
      stateData.extras.values.put("kMaybeTripStartTimestamp", tripStartTimeStamp);
      timestampRecorded = true;
      stateMachine.tripEndDetector.start(tripStartTimeStamp);
      stateMachine.detectorManager.startTrip(tripStartTimeStamp);
    }
  }
}
