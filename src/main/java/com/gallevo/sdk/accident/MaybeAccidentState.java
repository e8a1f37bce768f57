/*
 * Decides whether a collision trigger raised while driving was a real accident, by watching
 * whether the user comes to a stop afterwards and then scoring the sensor data. Each accelerometer
 * sample and GPS fix first passes canBeStatic: after 60 s without a static period started, the
 * state gives up and returns a fresh DrivingState. GPS fixes drive a small static-period tracker
 * in _staticStartTimestamp; once the user has stayed slow for 120 s, or the trip ends after more
 * than 10 s of standing still, voteAndReport combines several scores and filters and saves an
 * Accident or NearAccident event. A trip that ends before a static period is established saves a
 * NearAccident with only the trigger location.
 */
package com.gallevo.sdk.accident;

import com.gallevo.sdk.AccidentInfo;
import com.gallevo.sdk.LocationPoint;
import com.gallevo.sdk.GallevoAccidentConfidence;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.RawAccelerometer;
import com.gallevo.sdk.detection.AccidentDetector;
import com.gallevo.sdk.filter.MedianFilter;
import com.gallevo.sdk.filter.MovingAverage;
import com.gallevo.sdk.thrift.ZDREventType;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.RingBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance covers a single trigger; _staticStartTimestamp starts at 0, and any value at or
 * below 0 means no static period is in progress.
 */
public final class MaybeAccidentState extends TripState {

  // Timestamp of the beginning of static location
  private long _staticStartTimestamp;

  // Timestamp of the deceleration sample that triggered this state
  private long _triggerTimestamp;

  // GPS point holding the speed at the time of the trigger
  private GPS _triggerGps;

  /**
   * triggerTimestamp is the strong-deceleration sample's time, not the later impact sample;
   * triggerGps supplies the rawSpeed used both in scoring and in every report, and DrivingState
   * only passes a point with rawSpeed of at least 9.0.
   */
  MaybeAccidentState(
      AccidentDetector accidentDetector,
      AccidentSettings settings,
      long triggerTimestamp,
      GPS triggerGps) {
    super(accidentDetector, settings);
    _triggerTimestamp = triggerTimestamp;
    _triggerGps = triggerGps;
  }

  @Override
  public TripState onAccelerometer(RawAccelerometer accel) {
    // Example: with a trigger at 1,000,000 and no static period yet, a sample at 1,060,000 gives a
    // difference of exactly 60000, which is not below 60000, so the check is abandoned.
    if (canBeStatic(accel.timestamp)) {
      return this;
    } else {
      Logger.debug("UserStatic not possible at motion timestamp: %d", accel.timestamp);
      // cancel the check and go back to a normal drive state
      return new DrivingState(_accidentDetector, _settings);
    }
  }

  @Override
  public TripState onGps(GPS gps) {
    // The same 60 s cutoff applies to fixes, so whichever sensor reports first after the cutoff
    // ends the check.
    if (!canBeStatic(gps.timestamp)) {
      Logger.debug("UserStatic not possible at gps timestamp: %d", gps.timestamp);
      // cancel the check and go back to a normal drive state
      return new DrivingState(_accidentDetector, _settings);
    }
    Logger.debug("Static start: %d Interval: %d",
        _staticStartTimestamp, gps.timestamp - _staticStartTimestamp);

    // Speeds above 5.0 reset the period, speeds below 2.0 start one, and speeds from 2.0 to 5.0
    // neither start nor reset it; the 120 s report check is reached only when the current fix is
    // not above 5.0. After a reset past the 60 s mark, the next sample fails canBeStatic and the
    // state ends.
    if (gps.estimatedSpeed > 5.0) {
      Logger.debug("Leaving static state due to speed: %f", gps.estimatedSpeed);
      _staticStartTimestamp = 0;
    } else if (_staticStartTimestamp <= 0
        && gps.estimatedSpeed < 2.0) {
      // User can be static at this point, set timestamp, and check if its still the case.
      Logger.debug("Entering static state %d", gps.timestamp);
      // Reached only when no period is running, so a fix below 2.0 during a running period falls
      // through to the 120 s check instead of restarting the clock.
      _staticStartTimestamp = gps.timestamp;
    } else if (_staticStartTimestamp > 0
        && (gps.timestamp - _staticStartTimestamp)
            >= 120000L) {
      // The user stands still after the event. Compute the score and report the event.
      GPS staticGps = staticLocation(_staticStartTimestamp, gps.timestamp,
          _accidentDetector.getGpsBuffer());
      // vote
      voteAndReport(staticGps, gps.timestamp);
      // record accident, send an update and go back to main state.
      return new DrivingState(_accidentDetector, _settings);
    }
    // Still within the window or still waiting for 120 s of standing still.
    return this;
  }

  @Override
  public TripState onTripEnd() {
    // check if the user was static for more than 10 seconds before the trip ended.
    GPS gps;
    RingBuffer<GPS> gpsRingBuffer = _accidentDetector.getGpsBuffer();
    // The first entry of the GPS buffer list serves as the trip's final fix for measuring how long
    // the user has been static.
    GPS lastGps = gpsRingBuffer.getList().getFirst();
    // The interval must be strictly over 10 s; a period of exactly 10000 ms takes the fallback
    // branch and yields a NearAccident without scores.
    if (_staticStartTimestamp > 0 &&
        (lastGps != null && (lastGps.timestamp - _staticStartTimestamp) > 10 * 1000)) {
      Logger.debug("Trip end: static start: %d Interval: %d", _staticStartTimestamp,
          lastGps.timestamp - _staticStartTimestamp);
      // ended in static, create report.
      GPS staticGps = staticLocation(_staticStartTimestamp, lastGps.timestamp, gpsRingBuffer);
      // vote
      voteAndReport(staticGps, lastGps.timestamp);
    } else {
      // trip ended while the location was unclear. Attempt to reconstruct LocationPoint
      gps = findGps(_triggerTimestamp - 10000L, _triggerTimestamp);

      // Stays null when no fix exists in the 10 s before the trigger, so the alert then carries no
      // location.
      LocationPoint triggerLoc = null;
      if (gps != null) {
        triggerLoc = new LocationPoint(gps.latitude, gps.longitude);
      }
      AccidentInfo alert = _accidentDetector.buildAccidentInfo(_triggerTimestamp, triggerLoc, null);
      // No score map and no static location are attached, since no vote took place on this path.
      AccidentReport report = new AccidentReport(_settings, alert, null,
          _triggerGps.rawSpeed, null, "Trip ended before isUserStatic could be determined");
      _accidentDetector.saveAccidentEvent(report, ZDREventType.NearAccident);
    }
    // next state is DRIVING
    return new DrivingState(_accidentDetector, _settings);
  }

  private boolean canBeStatic(long timestamp) {
    // Once a static period has started, the time limit no longer applies, so a user who stopped in
    // time can be tracked past 60 s.
    return (timestamp - _triggerTimestamp) < 60000L
        || _staticStartTimestamp > 0;
  }

  /**
   * The final score is (speed-deceleration score + accelerometer score) × model score; the
   * location score decel only gates the outcome, as do the frozen-sensor, altitude and energy
   * filters. All five values are rounded into the report whether or not an accident is declared.
   */
  private void voteAndReport(GPS staticGps, long timestamp) {
    RingBuffer<GPS> gpsBuffer = _accidentDetector.getGpsBuffer();
    RingBuffer<RawAccelerometer> accelBuffer = _accidentDetector.getAccelBuffer();

    // 0. Speed deceleration score
    double speedDecelerationScore = 0d;
    // t = -10 ... +8
    List<GPS> gpsList = gpsBuffer.getRange(_triggerTimestamp - 10000L,
        _triggerTimestamp + 8000L,
        false,
        false
    );

    // With fewer than 3 fixes in the window the whole block is skipped and the speed-deceleration
    // score stays 0.
    Double minSpeedAccel = 0.;
    if (gpsList.size() >= 3) {
      List<Double> speeds = smoothedSpeeds(gpsList);
      if (speeds != null && speeds.size() > 0) {
        // The first entry of speedAccels is always 0, so the minimum is never positive and its
        // absolute value is the strongest speed drop per second, or 0 if speed never fell.
        List<Double> speedAccels = speedAccelerations(speeds, gpsList);
        if (speedAccels.size() > 0) {
          minSpeedAccel = Collections.min(speedAccels);
        }
      }

      double triggerSpeed = _triggerGps.rawSpeed;
      minSpeedAccel = Math.abs(minSpeedAccel); // Going forward the deceleration is kept as positive value
      // Example at triggerSpeed 20: a drop of 8 gives start = 2 + 5 − 8 = −1, so the score is 1; a
      // drop of 6 gives start 1 and end −0.5, so the score is 0.5 / 1.5 ≈ 0.33; a drop of 5 gives
      // end 0.5 and a score of 0.
      double speedAccelStart = triggerSpeed * 0.1 + 5.0 - minSpeedAccel;
      double speedAccelEnd = triggerSpeed * 0.16 + 2.3 - minSpeedAccel;
      if (0d > speedAccelStart) {
        speedDecelerationScore = 1d;
      } else if (!(0d < speedAccelEnd)) {
        speedDecelerationScore = -1d * speedAccelEnd / (speedAccelStart - speedAccelEnd);
      } else {
        speedDecelerationScore = 0d;
      }
    }

    // 1. Model score.
    // Computed from the accelerometer samples in the 500 ms before the trigger.
    List<RawAccelerometer> accelerometerList = accelBuffer.getBetween(_triggerTimestamp - 500L,
        _triggerTimestamp);
    // Magnitudes are converted to g by dividing by 9.81, and only samples from the 500 ms before
    // the trigger are used.
    List<Double> accelerations = new ArrayList<Double>();
    for (final RawAccelerometer accel : accelerometerList) {
      accelerations.add(accel.accelerationXYZMagnitude() / 9.81);
    }
    MedianFilter medianFilter =
        new MedianFilter(accelerations.size() / 5);
    List<Double> medianAccs = medianFilter.applyMedianFilter(accelerations);
    Double modelPeak = 0d;
    if (!medianAccs.isEmpty()) {
      modelPeak = Collections.min(medianAccs);
    }
    Double modelLastPeak = Double.MAX_VALUE;
    if (medianAccs.isEmpty()) {
      modelLastPeak = 0d;
    }
    int modelPeakWindow = accelerations.size() / 5;
    // With a window of 10, i runs from 5 to medianAccs.size() − 5, and each position whose
    // filtered value equals the minimum takes the median absolute deviation of raw accelerations
    // i−5 to i+4; the smallest deviation found is kept.
    for (int i = modelPeakWindow / 2; i < medianAccs.size() - modelPeakWindow / 2; i++) {
      if (medianAccs.get(i).doubleValue() == modelPeak.doubleValue()) {
        Double peakDev = MedianFilter.medianAbsoluteDeviation(
            accelerations.subList(i - modelPeakWindow / 2, i + modelPeakWindow / 2));
        if (peakDev == null) {
          modelLastPeak = 0d;
        } else {
          modelLastPeak = Math.min(modelLastPeak, peakDev);
        }
      }
    }
    // A logistic curve; with both peak features at 0, as for an empty window, the score is 1 / (1
    // + e^4.9451) ≈ 0.007.
    double modelScore =
        1.0 / (1.0 + Math.exp(-(modelLastPeak * 8.528
            + modelPeak * 9.931 - 4.9451)));


    // 2. Acceleration score.
    // Score between jerk [0 : 1]
    double accelScore = accelerometerScore(accelBuffer, _triggerTimestamp);


    // 3. Location based scoring.
    // This score is calculated when the location is considered static.
    // Score between [0 : 1]
    double decel = 0;
    if (staticGps != null) {
      decel = decelerationScore(staticGps, gpsBuffer, _triggerTimestamp);
    }

    // Example: with a speed score of 1 and an accelerometer score of 0.8, the model score must
    // exceed 1.3 / 1.8 ≈ 0.72 to pass the threshold at 343.
    double score = (speedDecelerationScore + accelScore) * modelScore;

    GPS startAccidentGps = findGps(_triggerTimestamp - 10000L, _triggerTimestamp);
    LocationPoint startAccidentLocPoint = null;
    if (startAccidentGps != null) {
      startAccidentLocPoint = new LocationPoint(startAccidentGps.latitude, startAccidentGps.longitude);
    }

    boolean accident = false;
    boolean sensorsFrozen = AccidentDetector.hasImpact(_triggerTimestamp, accelBuffer);
    // Check input parameters.
    AccidentAltitudeFilter altitudeFilter = new AccidentAltitudeFilter(
        _accidentDetector.getTripContext().query(GPS.class,
            _accidentDetector.tripStartTimestamp, timestamp, -1));
    // Altitude is judged over every GPS fix from trip start up to the report time, and both the
    // grade and the ratio must be exceeded to reject the event.
    boolean invalidAltitude = altitudeFilter.grade > 0.1 && altitudeFilter.ratio > 0.6;

    AccidentAccelerometerModel energyFilter = new AccidentAccelerometerModel(
        accelBuffer.getBetween(_triggerTimestamp - 10000L,
            _triggerTimestamp + 10000L),
        _triggerTimestamp);
    // Uses the accelerometer samples from 10 s before to 10 s after the trigger, and both model
    // outputs must clear their thresholds.
    boolean energyValid = energyFilter.modelScoreA > 0.08 && energyFilter.modelScoreB > 0.1;

    Logger.debug("GCel %f MI %f SD %f FF %f T %f ",
        speedDecelerationScore, accelScore, decel, modelScore, score);
    Logger.debug("Frozen %s InvalidAltitude %s EnergyFilter: %s Static location: %s,%s",
                    sensorsFrozen,
                    invalidAltitude,
                    energyValid,
                    staticGps != null ? staticGps.latitude : null,
                    staticGps != null ? staticGps.longitude : null);
    if (decel > 0.1 &&
        score > 1.3 &&
        !sensorsFrozen &&
        !invalidAltitude &&
        energyValid) {
      accident = true;
    }
    AccidentInfo alert;
    ZDREventType type = null;
    GallevoAccidentConfidence confidence = null;
    String crashModelResult = "Voting";
    if (accident) {
      type = ZDREventType.Accident;
      // Confidence depends only on the accelerometer score, not on the combined score.
      if (accelScore > 0.75) {
        confidence = GallevoAccidentConfidence.HIGH;
      } else {
        confidence = GallevoAccidentConfidence.LOW;
      }
      alert = _accidentDetector.buildAccidentInfo(_triggerTimestamp,
          startAccidentLocPoint, confidence);
    } else {
      type = ZDREventType.NearAccident;
      alert = _accidentDetector.buildAccidentInfo(_triggerTimestamp, startAccidentLocPoint, null);
      // Only the first failing filter is named, in the order frozen, altitude, energy; a
      // NearAccident caused only by a low score or low decel keeps the label "Voting".
      if (sensorsFrozen) {
        crashModelResult = "sensors_frozen";
      } else if (invalidAltitude) {
          crashModelResult = "altitude_filter";
      } else if (!energyValid) {
          crashModelResult = "energy_filter";
      }

    }
    Map<String, Double> values = new HashMap<String, Double>();

    // Rounds to two decimals: 0.3333 × 100 rounds to 33, and 33 / 100 gives 0.33.
    values.put("GCel", new Double(Math.round(speedDecelerationScore * 100)) / 100);
    values.put("MI", new Double(Math.round(accelScore * 100)) / 100);
    values.put("SD", new Double(Math.round(decel * 100)) / 100);
    values.put("FF", new Double(Math.round(modelScore * 100)) / 100);
    values.put("T", new Double(Math.round(score * 100)) / 100);
    AccidentReport report = new AccidentReport(_settings, alert, values,
        _triggerGps.rawSpeed, staticGps, crashModelResult);

    _accidentDetector.saveAccidentEvent(report, type);
  }

  /**
   * Calculate score for acceleration signature.
   *
   * @return score [0.0 ... 1.0]. 0 means value is invalid noise, 1 means value is accident.
   */
  private static double accelerometerScore(RingBuffer<RawAccelerometer> buffer, long timestamp) {

    // 1. #w1 -> Find an interval from t = 0 to t=50
    // 2. #w2 -> Find an interval from t = 50 to t=200
    // 3. #w3 -> Find an interval from t = 300 to t=500
    // 4. #w4 -> Find an interval from t = 500 to t=1000

    List<RawAccelerometer> window1 = buffer.getBetween(timestamp, timestamp + 50);
    // The span from 200 to 300 ms after the trigger is not used by any window.
    List<RawAccelerometer> window2 = buffer.getBetween(timestamp + 50, timestamp + 200);
    List<RawAccelerometer> window3 = buffer.getBetween(timestamp + 300, timestamp + 500);
    List<RawAccelerometer> window4 = buffer.getBetween(timestamp + 500, timestamp + 1000);

    List<Double> window1Accels = accelerationMagnitudes(window1);
    List<Double> window2Accels = accelerationMagnitudes(window2);
    List<Double> window3Accels = accelerationMagnitudes(window3);

    // 1. Median
    // 2. Median
    // 3. Median
    // 4. % of samples in w4 higher than 2g

    // define a threshold for w1, w2, w3, w4
    final double BIAS = -11.5551;
    // Example: medians of 1 g in the first three windows and no window-4 sample above 2 g give
    // −11.5551 + 2.4878 + 1.9187 + 2.2262 = −4.9224, a score of about 0.007; if half of window 4
    // exceeds 2 g, a further 11.126 lifts the feature to about 6.20 and the score to about 0.998.
    final double WINDOW1_WEIGHT = 2.4878;
    final double WINDOW2_WEIGHT = 1.9187;
    final double WINDOW3_WEIGHT = 2.2262;
    final double WINDOW4_WEIGHT = 22.2523;
    final double beta = BIAS;

    Double window1Median = MedianFilter.median(window1Accels);
    Double window2Median = MedianFilter.median(window2Accels);
    Double window3Median = MedianFilter.median(window3Accels);

    int higherThan2G = 0;
    for (double element : accelerationMagnitudes(window4)) {
      if (element > 2.0) {
        higherThan2G += 1;
      }
    }

    // An empty fourth window contributes 0 rather than dividing by zero.
    double window4Feature = 0d;
    if (window4.size() != 0) {
      window4Feature = higherThan2G * 1.0 / window4.size();
    }

    // A null median, as for an empty window, counts as 0 g.
    Double window1MedianDouble = 0d;
    if (window1Median != null) {
      window1MedianDouble = window1Median.doubleValue();
    }
    Double window2MedianDouble = 0d;
    if (window2Median != null) {
      window2MedianDouble = window2Median.doubleValue();
    }
    Double window3MedianDouble = 0d;
    if (window3Median != null) {
      window3MedianDouble = window3Median.doubleValue();
    }
    double combinedFeature = beta
        + (window1MedianDouble * WINDOW1_WEIGHT)
        + (window2MedianDouble * WINDOW2_WEIGHT)
        + (window3MedianDouble * WINDOW3_WEIGHT)
        + (window4Feature * WINDOW4_WEIGHT);

    return 1 / (1 + Math.exp(-combinedFeature));
  }

  /**
   * Generate a list of acceleration magnitudes.
   *
   * @return list of absolute acceleration.
   */
  private static List<Double> accelerationMagnitudes(
      List<RawAccelerometer> accelerometers) {
    // Dividing by 9.81 expresses each magnitude in g, so the 2.0 threshold at 428 means 2 g.
    List<Double> accelerations = new ArrayList<Double>();
    for (final RawAccelerometer accel : accelerometers) {
      accelerations.add(accel.accelerationXYZMagnitude() / 9.81);
    }
    return accelerations;
  }

  private static List<Double> speedAccelerations(List<Double> speeds, List<GPS> gpsList) {
    List<Double> speedAccels = new ArrayList<Double>();
    if (speeds != null && speeds.size() > 0) {
      // The leading 0 keeps entry i aligned with speeds[i] and gpsList[i], so speeds and gpsList
      // must share order and length.
      speedAccels.add(0d);
      for (int i = 1; i < speeds.size(); i++) {
        int j = i - 1;
        double timeA = gpsList.get(j).timestamp / 1000d;
        // Timestamps are converted from milliseconds to seconds, so a drop from 20 to 14 between
        // 1000 and 3000 ms gives −3 per second.
        double timeB = gpsList.get(i).timestamp / 1000d;
        double deltaS = speeds.get(i) - speeds.get(j);
        double deltaT = timeB - timeA;
        double speedAccel = deltaS / deltaT;
        speedAccels.add(speedAccel);
      }
    }
    return speedAccels;
  }

  private static double decelerationScore(GPS accidentGps, RingBuffer<GPS> buffer, long timestamp) {
    // Compute speed deceleration for GPS between the following intervals.
    //
    // -> Find an interval from t = -10 to t=+5
    List<GPS> points = buffer.getBetween(
        timestamp - 10000L,
        timestamp + 5000L
    );
    if (points.size() < 3) {
      Logger.debug("Not enough points");
      return 0d;
    }
    List<Double> speeds = smoothedSpeeds(points);
    List<Double> accelerations = speedAccelerations(speeds, points);
    // The strongest drop is found on the unsmoothed values, with <= so the last of several equal
    // minima wins.
    int lowestAccelIndex = 0;
    double lowestAccel = Double.MAX_VALUE;
    for (int i = 0; i < accelerations.size(); i++) {
      if (accelerations.get(i) <= lowestAccel) {
        lowestAccel = accelerations.get(i);
        lowestAccelIndex = i;
      }
    }

    MovingAverage filter = new MovingAverage(3);
    List<Double> filtered = filter.computeMovingAverage(accelerations);
    if (!filtered.isEmpty()) {
      double last = filtered.get(filtered.size() - 1);
      // Appends windowSize − 1 copies of the last average, 2 for a window of 3, before the
      // smoothed list replaces the raw one.
      for (int i = accelerations.size() - filter.windowSize + 1;
           i < accelerations.size(); i++) {
        filtered.add(last);
      }
      accelerations = filtered;
    }

    // Find start of large deceleration. Starting, go back in time until the deceleration
    // becomes small again (<0.5)
    int i = lowestAccelIndex;
    int start = -1;
    // Walks back from the strongest drop while the smoothed value stays at or below −0.5; start
    // ends as the earliest index of that run.
    while (i >= 0 && !(accelerations.get(i) > -0.5)) {
      start = i;
      i--;
    }

    if (start == -1) {
      // not significat slow-down event found
      Logger.debug("No point with high deceleration.");
      return 0d;
    }

    // The distance from the static location to where braking began, compared against
    // speed-dependent limits.
    double distance = accidentGps.distanceFrom(points.get(start));
    double medSpeed = speeds.get(start);
    double nearStop = 16.0;
    // Example at a smoothed speed of 20: nearStop = 157.66 − 62.7 = 94.96 and closeToStop = 63 −
    // 39.5 = 23.5; at 10 or below the limits stay 16 and 10.
    if (!(medSpeed <= 10.0)) {
        nearStop = medSpeed * 7.883 - 62.7;
    }
    double closeToStop = 10.0;
    if (!(medSpeed <= 16.0)) {
      closeToStop = 3.15 * medSpeed - 39.5;
    }
    double score = 0;
    if (!(distance <= closeToStop)) {
      if (distance >= nearStop) {
        score = 1;
      } else {
        score = (distance - closeToStop) / (nearStop - closeToStop);
      }
    }
    Logger.debug(
        "Raw score: %f distance %f medDistance %f minDistance %f",
        score,
        distance,
        nearStop,
        closeToStop);
    // Inverted and squared so short stopping distances score high: with the limits above, a
    // distance of 23.5 or less returns 1, one of 59.23 gives a raw 0.5 and returns 0.25, and 94.96
    // or more returns 0.
    return Math.pow(1 - score, 2);
  }

  private static List<Double> smoothedSpeeds(List<GPS> points) {
    // Fewer than 3 points yields an empty list, which speedAccelerations turns into an empty
    // result.
    if (points.size() < 3) {
      // only filter IF we have enough samples, otherwise the borders are buggy
      return new ArrayList<Double>();
    }

    // smooth GPS speeps
    ArrayList<Double> speedList = new ArrayList<Double>();
    for (GPS gps : points) {
      speedList.add(gps.rawSpeed);
    }
    MedianFilter filter = new MedianFilter(3);
    return filter.applyMedianFilter(speedList);
  }

  private static GPS staticLocation(
      long startTimestamp,
      long endTimestamp,
      RingBuffer<GPS> buffer) {
    // Example: a start at 0 and an end at 120000 average the fixes of the first 10 s, then admit
    // later fixes lying within 10 of that centre.
    if (endTimestamp - startTimestamp < 10000L) {
      // Static for less than 10 seconds, no static location.
      return null;
    }
    long staticTimestamp = startTimestamp + 10000L;

    List<GPS> parkStartPoints = buffer.getBetween(startTimestamp,
        staticTimestamp);
    List<GPS> parkEndPoints = buffer.getBetween(staticTimestamp, endTimestamp);
    if (parkStartPoints.size() == 0) {
      // Not enough data, do fallback.
      return null;
    }

    GPS averageStartLocation = averageLocation(parkStartPoints);

    // only include points that are close to initial center
    for (GPS point : parkEndPoints) {
      if (point.distanceFrom(averageStartLocation) < 10d) {
        // Adds to the list returned by getBetween, so the final median covers both the initial
        // points and the nearby later ones.
        parkStartPoints.add(point);
      }
    }

    return averageLocation(parkStartPoints);
  }

  private static GPS averageLocation(List<GPS> points) {
    List<Double> latList = new ArrayList<Double>();
    List<Double> lngList = new ArrayList<Double>();
    for (GPS point : points) {
      latList.add(point.latitude);
      lngList.add(point.longitude);
    }

    GPS.GpsBuilder gps = new GPS.GpsBuilder();
    // Latitude and longitude are each the median of their own values, so the result need not match
    // any single fix, and only these two fields are set on the builder.
    gps.latitude = MedianFilter.median(latList);
    gps.longitude = MedianFilter.median(lngList);
    return gps.build();
  }

}
