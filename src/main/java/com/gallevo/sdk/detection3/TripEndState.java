/*
 * Accumulates GPS statistics for one trip and judges validity from them: a maximum displacement
 * under 50 m is invalid, five or more qualifying fixes is valid, up to 200 m is invalid, and
 * beyond that the trip is valid only if the elapsed whole seconds stay within 35.6 times the
 * displacement minus 7000.
 */
package com.gallevo.sdk.detection3;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.utilities.Logger;

public final class TripEndState {
  long startTime = -1;
  GPS lastGps;
  int validGpsCount;
  double maxDisplacement;
  long elapsedTime;
  boolean timedOut;
  Boolean validity = null;

  public TripEndState() {
    reset();
  }

  final boolean isValidTrip() {
    if (maxDisplacement < 50) { // Hard cut off.
      Logger.debug("Trip invalid: maxDisplacement: %f [%d - %d]", maxDisplacement, startTime,
          startTime + elapsedTime);
      return false;
    }
    if (validGpsCount >= 5) {
      Logger.debug("Trip valid: validGPSCount: %d [%d - %d]", validGpsCount, startTime,
          startTime + elapsedTime);
      return true;
    }

    if (maxDisplacement <= 200) {
      Logger.debug("Trip invalid: maxDisplacement: %f [%d - %d]", maxDisplacement, startTime,
          startTime + elapsedTime);
      return false;
    }

    // For example 300 m gives 300 * 35.6 - 7000 = 3680, so a trip lasting 600 s is valid.
    double expectedTime = maxDisplacement * 35.6 - 7000;
    double elapsedTimeSeconds = elapsedTime / 1000;

    Logger.debug("Trip validity: expectedTime: %f elapsedTime: %f maxDisplacement: %f [%d - %d]",
        expectedTime, elapsedTimeSeconds, maxDisplacement, startTime, startTime + elapsedTime);

    return (elapsedTimeSeconds <= expectedTime);
  }

  final void reset() {
    validGpsCount = 0;
    lastGps = null;
    maxDisplacement = 0;
    elapsedTime = 0;
    startTime = -1;
    timedOut = false;
    validity = null;
  }
}
