package com.gallevo.sdk.accident;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.RawAccelerometer;
import com.gallevo.sdk.detection.AccidentDetector;
import com.gallevo.sdk.detection3.TripDetectorManager;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.thrift.ZDRTripType;
import com.gallevo.sdk.trip.CurrentDrive;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.RingBuffer;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Default state: watches accelerometer samples for a collision trigger and ignores GPS and trip
 * end.
 */
public final class DrivingState extends TripState {

  public DrivingState(
      AccidentDetector accidentDetector,
      AccidentSettings settings) {
    super(accidentDetector, settings);
  }

  @Override
  public TripState onAccelerometer(RawAccelerometer accel) {
    // 29.43 is 3 g (3 x 9.81); weaker samples never trigger.
    if (!(accel.accelerationXYZMagnitude() >= 29.43)) {
      return this;
    }

    final long trigger = accel.timestamp;
    RawAccelerometer desaccel = null;
    RingBuffer<RawAccelerometer> buffer = _accidentDetector.getAccelBuffer();
    LinkedList<RawAccelerometer> samples = buffer.getList();
    // walk the buffer backwards looking for a strong deceleration within the last second
    ListIterator<RawAccelerometer> iterator = samples.listIterator(samples.size());
    while (iterator.hasPrevious()) {
      RawAccelerometer aux = iterator.previous();
      // Needs an earlier or equal sample of at least 2 g within the last second; its timestamp
      // becomes the trigger.
      if (aux.timestamp <= trigger && aux.timestamp >= (trigger - 1000L)
          && aux.accelerationXYZMagnitude() >= 19.62) {
        desaccel = aux;
        break;
      }
    }

    if (desaccel == null) {
      return this;
    }

    GPS bestSpeedPoint =
        findGps(accel.timestamp - 10 * 1000, accel.timestamp);

    // This code is computing max speed for GPS in a range of [-5 sec, 0 sec] around accel.timestamp
    long timeStart = accel.timestamp - 5000L;
    long timeEnd = accel.timestamp;
    long windowMillis = timeEnd - timeStart;
    double bestRSpeed = -1d;
    GPS bestRSpeedPoint = null;
    RingBuffer<GPS> locBuffer = _accidentDetector.getGpsBuffer();
    // The loop stops at the first point older than 5 s, so the buffer is assumed to run newest
    // first.
    for (GPS point : locBuffer.getList()) {
      long deltaT = point.timestamp - timeStart;
      if (deltaT < 0) {
        // no points before this, end the loop.
        break;
      }
      if (deltaT > windowMillis || !(point.rawSpeed > bestRSpeed)) {
        continue;
      }
      // good point.
      bestRSpeed = point.rawSpeed;
      bestRSpeedPoint = point;
    }
    // A speed found in the last 5 s overrides the 10 s findGps result; otherwise that result is
    // kept as a fallback.
    if (bestRSpeedPoint != null && !(bestRSpeedPoint.rawSpeed < 0d)) {
      bestSpeedPoint = bestRSpeedPoint;
    }

    // Do a first filter, by raw speed
    if (bestSpeedPoint == null || bestSpeedPoint.rawSpeed < 9.0) {
      return this;
    }
    // current trip is not a drive trip, ignore this collision trigger.
    GallevoImpl gallevo = GallevoImpl.getInstance();
    CurrentDrive drive = gallevo != null ? gallevo.currentDrive : null;
    ZDRTripType tripType = drive != null ? drive.tripType : null;
    if (!TripDetectorManager.isDriveType(tripType)) {
      Logger.debug("Ignoring trigger due to triptype: %s",
          (tripType != null ? tripType.name() : "null"));
      return this;
    }

    Logger.debug("collision triggered. Moving to MaybeAccidentState");

    return new MaybeAccidentState(_accidentDetector, _settings, desaccel.timestamp, bestSpeedPoint);
  }

  @Override
  public TripState onTripEnd() {
    // drive not finished by collision, end with this trip.
    return this;
  }

  @Override
  public TripState onGps(GPS gps) {
    return this;
  }
}
