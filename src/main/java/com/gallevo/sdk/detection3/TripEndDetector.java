/*
 * Tracks three per-trip signals: walking from a walking detector, tripEnded from a timeout
 * detector, and isValid from a TripEndState that accumulates GPS only during the first 480000 ms.
 * start must come before the feed methods, which only log while not started. stop settles isValid
 * from the accumulated state, disables walking detection and drops every per-trip object.
 */
package com.gallevo.sdk.detection3;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.detection3.walking.WalkingDetector;
import com.gallevo.sdk.utilities.GeoMath;
import com.gallevo.sdk.utilities.Logger;

/**
 * TripEndDetector detects signs of a trip ending, from the walking detector and the timeout
 * detector, and tracks whether the trip is valid.
 */
public final class TripEndDetector {
  public boolean isValid = true;
  boolean walking;
  boolean tripEnded;
  private boolean started;
  private WalkingDetector walkingDetector;
  private TripEndState endState;
  private TimeoutDetector timeoutDetector;

  public TripEndDetector() {
  }

  public void start(long startTime) {
    endState = new TripEndState();
    endState.reset();
    // startTime must be set after reset, which puts it back to -1 and would otherwise keep
    // processGps from accumulating anything.
    endState.startTime = startTime;

    walkingDetector = new WalkingDetector();
    Logger.debug("Enabled walking detector");
    walkingDetector.detector.enableDetection();
    timeoutDetector = new TimeoutDetector(startTime);
    started = true;
    tripEnded = false;
    walking = false;
    isValid = true;
  }

  public void processGps(GPS gps) {
    if (!started) {
      Logger.debug("TripEndDetector.processGPS() called when not started");
      return;
    }

    // skip GPS measurements with a bad estimated accuracy, and stop updating once timed out
    if (endState.startTime != -1 && !(gps.horizontalAccuracy > 65) && !endState.timedOut) {
      endState.elapsedTime = gps.timestamp - endState.startTime;

      if (gps.estimatedSpeed >= 7.5) {
        ++endState.validGpsCount;
      }
      // lastGps stays at the first accepted fix, so maxDisplacement is the greatest distance from
      // the trip's starting point rather than between consecutive fixes.
      if (endState.lastGps == null) {
        endState.lastGps = gps;
        endState.maxDisplacement = 0.0;
      } else {
        endState.maxDisplacement =
            Math.max(endState.maxDisplacement, GeoMath.distanceMeters(endState.lastGps.latitude,
                endState.lastGps.longitude, gps.latitude, gps.longitude));
      }

      // At 480000 ms the verdict is frozen in validity and timedOut stops further accumulation; a
      // fix eight minutes after start sets both.
      if (endState.elapsedTime >= 480000L) {
        endState.validity = endState.isValidTrip();
        endState.timedOut = true;
      }
    }

    Boolean validity = endState.validity;
    if (validity != null) {
      isValid = validity;
    }

    walkingDetector.processGps(gps);
    walking = walkingDetector.isWalking();

    timeoutDetector.processGps(gps);
    tripEnded = timeoutDetector.isTimedOut();
  }

  public void processMotion(Motion motion) {
    if (!started) {
      Logger.debug("TripEndDetector.processMotion() called when not started");
      return;
    }
    walkingDetector.processMotion(motion);
    walking = walkingDetector.isWalking();
  }

  public void stop() {
    if (!started) {
      // guard against spurious stops
      return;
    }
    // Validity is read before reset clears it: a timed-out trip keeps its frozen verdict,
    // otherwise it is judged on whatever was accumulated so far.
    boolean tripIsValid = endState.timedOut ? endState.validity : endState.isValidTrip();
    endState.reset();
    isValid = tripIsValid;
    Logger.debug("Disabled walking detector");
    walkingDetector.detector.disableDetection();
    walkingDetector = null;
    endState = null;
    timeoutDetector = null;
    started = false;
  }
}
