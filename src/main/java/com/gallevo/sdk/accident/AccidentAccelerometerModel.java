/*
 * Scores a recording of at least 1000 accelerometer samples with two logistic models, and leaves
 * both scores at 0.0 when fewer samples are given. The constructor first replaces the samples in
 * place with third-order IIR filtered copies. It then derives percentile and high-acceleration
 * statistics from 2-second windows around the given timestamp. Next it drives a spring-damper
 * system with the filtered signal by Euler integration and measures how far the simulated mass
 * moves, both at its peaks and within sliding windows. These features are combined into
 * modelScoreA and modelScoreB, each in (0, 1).
 */
package com.gallevo.sdk.accident;

import com.gallevo.sdk.data.RawAccelerometer;

import java.util.Arrays;
import java.util.List;

final class AccidentAccelerometerModel {
  /**
   * Largest fraction, over all 2-second windows, of samples whose magnitude is at least 2 g.
   */
  private double highAccelFraction;
  /**
   * Largest per-window 90th-percentile magnitude; the range fields below hold the largest minus
   * the smallest per-window percentile.
   */
  private double percentile90Max;
  private double percentile90Range;
  private double percentile75Range;
  /**
   * Logistic score from one feature set; both scores stay 0.0 when the constructor returns early.
   */
  double modelScoreA;
  double modelScoreB;
  /**
   * Max minus min of the parabola-weighted 300-sample sums computed below.
   */
  private double peakAmplitudeRange;
  /**
   * Largest distance of the simulated mass from its rest position.
   */
  private double maxMagnitudeChange;
  /**
   * Largest share of the total displacement sum that falls inside one 200-sample window.
   */
  private double maxWindowRatio;

  AccidentAccelerometerModel(List<RawAccelerometer> accelerometers, long timestamp) {
    if (accelerometers.size() < 1000) {
      return;
    }
    // The array copy is filtered in place, and filterAccelerometers fills it with new objects, so
    // the caller's list keeps the unfiltered samples.
    RawAccelerometer[] accelerometerPoints = new RawAccelerometer[accelerometers.size()];
    accelerometers.toArray(accelerometerPoints);
    filterAccelerometers(accelerometerPoints);
    computeStatistics(accelerometerPoints, timestamp);
    // Positions and velocities start at zero, so the simulated mass rests at the origin before the
    // first sample.
    double[][] velocity = new double[accelerometerPoints.length][3];
    double[][] position = new double[accelerometerPoints.length][3];
    double[][] adjustedAccelerometer = new double[accelerometerPoints.length][3];
    double[] distanceTraveled = new double[accelerometerPoints.length];
    double totalDistance = 0;
    // Stops one short because each step writes state for i + 1; the last distanceTraveled entry
    // therefore stays 0.
    for (int i = 0; i < distanceTraveled.length - 1; i++) {
      double distanceTraveledPoint = 0;
      for (int axis = 0; axis < 3; axis++) {
        // Apply Spring Damp and Filter
        double spring = position[i][axis] * 2500 / 100;
        double damper = 1500 * velocity[i][axis] / 100;
        adjustedAccelerometer[i][axis] = getAxisValue(accelerometerPoints[i], axis) -
            (spring + damper);

        // Apply Euler's Method
        double slice = (accelerometerPoints[i + 1].timestamp - accelerometerPoints[i].timestamp) /
            1000.0;
        velocity[i + 1][axis] = velocity[i][axis] +
            (adjustedAccelerometer[i][axis]) * slice;
        // Uses the old velocity, so position lags velocity by one step, as plain forward Euler
        // does.
        position[i + 1][axis] = position[i][axis] + velocity[i][axis] * slice;
        // Squares position[i], not the newly written position[i + 1], so entry i holds the
        // distance at the start of step i and entry 0 is always 0.
        distanceTraveledPoint += position[i][axis] * position[i][axis];
      }
      distanceTraveled[i] = Math.sqrt(distanceTraveledPoint);
      totalDistance += distanceTraveled[i];
    }
    for (int i = 0; i < distanceTraveled.length; i++) {
      maxMagnitudeChange = Math.max(distanceTraveled[i], maxMagnitudeChange);
    }
    double[] windowFunction = AccidentAccelerometerModel.createParabolicWindow();

    double windowAccum = 0;
    // Starts at the smallest positive double so any nonnegative ratio replaces it.
    double largestWindowRatio = Double.MIN_VALUE;
    // Slides a 200-sample window one sample at a time. The first pass only seeds the sum, and each
    // later pass drops sample i - 1 and adds sample i + 199 instead of re-summing 200 values.
    for (int i = 0; i + 199 < accelerometers.size(); ++i) {
      if (i == 0) {
        for (int j = i; j <= i + 199; ++j) {
          windowAccum += distanceTraveled[j];
        }
      } else {
        windowAccum -= distanceTraveled[i - 1];
        windowAccum += distanceTraveled[i + 199];
        // Divides by the total, so a window holding half of all displacement gives 0.5.
        largestWindowRatio = Math.max(largestWindowRatio, windowAccum / totalDistance);
      }
    }
    maxWindowRatio = largestWindowRatio;

    int ppgPeakSize = 300;
    double ppgPeakMax = Double.MIN_VALUE;
    double ppgPeakMin = Double.MAX_VALUE;
    for (int i = 0; i + ppgPeakSize - 1 < distanceTraveled.length; ++i) {
      // Subtracting the window minimum makes each sum measure height above the window's floor
      // rather than absolute displacement.
      double minInWindow = minInRange(distanceTraveled, i, i + ppgPeakSize - 1);
      double tmpPPGPeak = 0;
      for (int j = i; j <= i + ppgPeakSize - 1; ++j) {
        tmpPPGPeak += (distanceTraveled[j] - minInWindow) * windowFunction[j - i];
      }
      ppgPeakMax = Math.max(ppgPeakMax, tmpPPGPeak);
      ppgPeakMin = Math.min(ppgPeakMin, tmpPPGPeak);
    }
    peakAmplitudeRange = ppgPeakMax - ppgPeakMin;

    double scoreExponent;

    // The exponent is an intercept plus a weighted sum of features. An exponent of 0 gives a score
    // of 0.5, and large positive exponents approach 1.
    scoreExponent = -5.7908709 + percentile90Max * (-0.1253045) +
        percentile90Range * 1.0074231 +
        maxWindowRatio * 10.8576040 + maxMagnitudeChange * (-4.9929055);
    // Logistic(score)
    this.modelScoreA = 1.0 / (1.0 + Math.exp(-scoreExponent));

    // The second model reuses percentile90Range and maxWindowRatio but adds the 75th-percentile
    // range, the peak amplitude range and the high-acceleration fraction.
    scoreExponent = -5.18813800 +
        percentile75Range * (-0.80212260) +
        percentile90Range * 1.09503920 +
        peakAmplitudeRange * (-0.19059740) +
        highAccelFraction * 0.62499730 +
        maxWindowRatio * 9.96881120;

    this.modelScoreB = 1.0 / (1.0 + Math.exp(-scoreExponent));
  }

  /**
   * Builds 300 weights from the parabola 1 - x² sampled across [-1, 1] in steps of 1/150. It then
   * rescales them linearly so the smallest becomes 0 and the largest 0.2, which makes the centre
   * of a window count most and its edges least.
   */
  private static double[] createParabolicWindow() {
    double[] windowFunction = new double[300];
    double windowMax = Double.MIN_VALUE;
    double windowMin = Double.MAX_VALUE;
    int count = 0;
    for (double i = -1; i <= 1; i += 1 / 150.d) {
      windowFunction[count] = -i * i + 1;
      windowMax = Math.max(windowMax, windowFunction[count]);
      windowMin = Math.min(windowMin, windowFunction[count]);
      count++;
    }
    double windowDiff = windowMax - windowMin;
    for (int i = 0; i < windowFunction.length; i++) {
      windowFunction[i] = (windowFunction[i] - windowMin) * 0.2 / windowDiff;
    }
    return windowFunction;
  }

  /**
   * Returns the smallest value in data[start..end], both ends inclusive; if start is greater than
   * end it returns Double.MAX_VALUE.
   */
  private static double minInRange(double[] data, int start, int end) {
    double min = Double.MAX_VALUE;
    for (int i = start; i <= end; i++) {
      min = Math.min(min, data[i]);
    }
    return min;
  }

  /**
   * Runs the third-order recursive filter over each axis and writes the filtered samples back into
   * the same array; arrays under 50 samples are left unchanged.
   */
  private static void filterAccelerometers(RawAccelerometer[] filteredPoints) {
    int filterValidationPoints = 50;
    if (filteredPoints.length < filterValidationPoints) {
      return;
    }
    // Prepends 200 copies of the first sample so the filter settles on a steady input before the
    // real data; only the outputs after this padding are copied back.
    int filterExtend = 200;
    RawAccelerometer[] extendedAccelerometerPoints =
        new RawAccelerometer[filteredPoints.length + filterExtend];

    for (int i = 0; i < filterExtend; ++i) {
      extendedAccelerometerPoints[i] = filteredPoints[0];
    }
    System.arraycopy(filteredPoints, 0, extendedAccelerometerPoints, filterExtend,
        filteredPoints.length);

    RawAccelerometer[] tmp = new RawAccelerometer[extendedAccelerometerPoints.length];

    for (int i = 0; i < tmp.length; i++) {
      // Outputs go into fresh objects, so the feedback terms read earlier outputs while the
      // feed-forward terms still read the unfiltered inputs.
      tmp[i] = new RawAccelerometer();
      tmp[i].timestamp = extendedAccelerometerPoints[i].timestamp;
      for (int axis = 0; axis < 3; ++axis) {
        // Third order IIR filter: feed-forward terms minus feedback terms.
        double filtered =
            -(-2.96858439637183 * getAxisValue(getAccelerometerAt(tmp, i - 1), axis) +
                2.9376603252787 * getAxisValue(getAccelerometerAt(tmp, i - 2), axis) +
                -0.96907211329255 * getAxisValue(getAccelerometerAt(tmp, i - 3), axis)) +
                (0.98441460436789 * getAxisValue(getAccelerometerAt(extendedAccelerometerPoints, i),
                    axis) -
                2.95324381310366 *
                    getAxisValue(getAccelerometerAt(extendedAccelerometerPoints, i - 1), axis) +
                2.95324381310366 *
                    getAxisValue(getAccelerometerAt(extendedAccelerometerPoints, i - 2), axis) -
                0.98441460436789 *
                    getAxisValue(getAccelerometerAt(extendedAccelerometerPoints, i - 3), axis));
        setAxisValue(tmp[i], axis, filtered);
      }
    }


    System.arraycopy(tmp, filterExtend, filteredPoints, 0, filteredPoints.length);
  }

  /**
   * Returns null outside the array bounds, which getAxisValue reads as 0.
   */
  private static RawAccelerometer getAccelerometerAt(RawAccelerometer[] accelerometers, int i) {
    if (i >= 0 && i < accelerometers.length) {
      return accelerometers[i];
    }
    return null;
  }

  /**
   * Maps axis 0, 1 and 2 to X, Y and Z, and any other axis throws. A null point reads as 0, so
   * missing history acts as a zero signal.
   */
  private static double getAxisValue(RawAccelerometer g, int axis) {
    if (axis > 2 || axis < 0) {
      throw new IllegalArgumentException("Invalid axis for accelerometer point" + axis);
    }
    if (g == null) {
      return 0;
    }
    switch (axis) {
      case 0:
        return g.accelerationX;
      case 1:
        return g.accelerationY;
      case 2:
        return g.accelerationZ;
    }
    return 0;
  }

  private static void setAxisValue(RawAccelerometer point, int axis, double value) {
    if (axis > 2 || axis < 0) {
      throw new IllegalArgumentException("Invalid axis for accelerometer point" + axis);
    }
    switch (axis) {
      case 0:
        point.accelerationX = value;
        break;
      case 1:
        point.accelerationY = value;
        break;
      case 2:
        point.accelerationZ = value;
        break;
    }
  }

  /**
   * Slides 2-second windows in 200 ms steps from 2 s before the message time to 8 s after it, 51
   * windows in all, and keeps the extremes of the per-window statistics. Magnitudes are divided by
   * 9.81 so that thresholds are in g.
   */
  private void computeStatistics(RawAccelerometer[] accelerometers, long messageTimestamp) {
    double[] accelerationXYZMag = new double[accelerometers.length];
    double[] timeStamps = new double[accelerometers.length];
    for (int i = 0; i < accelerometers.length; i++) {
      accelerationXYZMag[i] = accelerometers[i].accelerationXYZMagnitude() / 9.81d;
      timeStamps[i] = (double) accelerometers[i].timestamp;
    }

    long lastPossibleImpactTime = messageTimestamp + 8000;
    double maxPercentile75Max = Double.MIN_VALUE;
    double minPercentile75Max = Double.MAX_VALUE;
    double maxPercentile90Max = Double.MIN_VALUE;
    double minPercentile90Max = Double.MAX_VALUE;
    double maxHighAccelFraction = Double.MIN_VALUE;
    int windowSize = 256;
    double[] accelWindowCache = new double[windowSize];
    /**
     * Each 2 second window starts 200ms after the previous one.
     **/
    for (long startTimestamp = messageTimestamp - 2000; startTimestamp <= lastPossibleImpactTime;
        startTimestamp += 200) {
      // Binary search requires the timestamps to be in ascending order.
      int startIndex = Arrays.binarySearch(timeStamps, startTimestamp);
      int endIndex = Arrays.binarySearch(timeStamps, startTimestamp + 2000);
      if (startIndex < 0) {
        // A negative result encodes -(insertion point) - 1; this recovers the insertion point, the
        // first sample at or after the bound.
        startIndex = (startIndex * -1) - 1;
      }
      if (endIndex < 0) {
        endIndex = (endIndex * -1) - 1;
      } else {
        // An exact hit on the end time is included, so a window spans both its start and end
        // timestamps.
        endIndex += 1;
      }

      int accelGreaterThan2 = 0;
      for (int j = startIndex; j < endIndex; ++j) {
        if (accelerationXYZMag[j] >= 2.0) {
          accelGreaterThan2++;
        }
      }
      // With an empty window this is 0/0 = NaN, which the > test below never accepts.
      double highAccelFraction = accelGreaterThan2 * 1.0 / (endIndex - startIndex);
      if (highAccelFraction > maxHighAccelFraction) {
        maxHighAccelFraction = highAccelFraction;
      }

      int timeWindow = endIndex - startIndex;
      if (timeWindow == 0) {
        continue;
      }
      // The cache grows when a window holds more than 256 samples and never shrinks; only its
      // first timeWindow entries are sorted and read.
      if (timeWindow > accelWindowCache.length) {
        accelWindowCache = new double[timeWindow];
      }
      System.arraycopy(accelerationXYZMag, startIndex, accelWindowCache, 0, timeWindow);
      Arrays.sort(accelWindowCache, 0, timeWindow);
      double percentile75Max = percentile(accelWindowCache, timeWindow, 75);
      maxPercentile75Max = Math.max(maxPercentile75Max, percentile75Max);
      minPercentile75Max = Math.min(minPercentile75Max, percentile75Max);

      double percentile90Max = percentile(accelWindowCache, timeWindow, 90);
      maxPercentile90Max = Math.max(maxPercentile90Max, percentile90Max);
      minPercentile90Max = Math.min(minPercentile90Max, percentile90Max);
    }

    highAccelFraction = maxHighAccelFraction;
    percentile90Max = maxPercentile90Max;
    percentile90Range = maxPercentile90Max - minPercentile90Max;
    percentile75Range = maxPercentile75Max - minPercentile75Max;
  }

  /**
   * Interpolates linearly between neighbouring sorted values. With size 5, the 90th percentile
   * falls at position 3.6, so the result is sortedData[3] + 0.6 × (sortedData[4] - sortedData[3]).
   * The 75th percentile falls exactly at 3 and returns sortedData[3].
   */
  private static double percentile(double[] sortedData, int size, double percentile) {
    double fraction = (percentile / 100.d) * (size - 1);
    double result;
    int floor = (int) fraction;
    if (fraction != floor) {
      result = sortedData[floor];
      result += (sortedData[floor + 1] - sortedData[floor]) * (fraction % 1.0);
    } else {
      result = sortedData[floor];
    }
    return result;
  }
}
