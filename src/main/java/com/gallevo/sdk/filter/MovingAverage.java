package com.gallevo.sdk.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Simple Moving Average with window size n.
 * The edges will not be preserved
 */
public final class MovingAverage {

  /**
   * Window size for moving average
   */
  public int windowSize;

  /**
   * Constructor.
   *
   * @param windowSize window size
   */
  public MovingAverage(int windowSize) {
    if (windowSize <= 0) {
      throw new IllegalArgumentException(
          String.format(Locale.US, "Window size cannot be <=0. %d", windowSize));
    }

    this.windowSize = windowSize;
  }

  /**
   * Compute moving average on the input list of values
   *
   * @param input Input list
   *
   * @return Moving averaged list
   */
  public final List<Double> computeMovingAverage(List<Double> input) {
    // A fresh list is returned on every call; the input list is never modified.
    List<Double> result = new ArrayList<>();
    // Fewer samples than one window yields an empty result, not a partial average.
    if (input.size() < windowSize) {
      return result;
    }

    // Output length is size - windowSize + 1; for 10 values and window 3 that is 8 averages.
    for (int i = 0; i <= input.size() - windowSize; i++) {
      result.add(average(input.subList(i, i + windowSize)));
    }
    return result;
  }

  /**
   * Compute padded moving average on input list of values
   *
   * @param input Input list
   *
   * @return Moving averaged list
   */
  public final List<Double> computePaddedMovingAverage(List<Double> input) {
    List<Double> result = computeMovingAverage(input);
    // Too-short input is returned unchanged, the same list instance and not a copy.
    if (result.isEmpty()) {
      return input;
    }
    double startPadding = result.get(0);
    double endPadding = result.get(result.size() - 1);

    // Padding restores the input length: for window 4 one copy goes at the front and two at the
    // end, so 7 averages become 10.
    for (int i = 0; i < Math.floor((windowSize - 1) / 2.0); i++) {
      result.add(0, startPadding);
    }

    for (int i = 0; i < Math.ceil((windowSize - 1) / 2.0); i++) {
      result.add(endPadding);
    }
    return result;
  }

  /**
   * Compute the average of a list of values
   */
  public static Double average(List<Double> input) {
    // Null or empty input gives null, which would throw if unboxed into a double.
    if (input == null || input.size() == 0) {
      return null;
    }

    double average = 0.0;
    for (double value : input) {
      average += value;
    }

    average /= input.size();
    return average;
  }
}
