package com.gallevo.sdk.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Simple Median filter of window size n.
 */
public final class MedianFilter {
  /**
   * No check on the window size; a negative value makes the output list throw on get(0).
   */
  private int windowSize;

  /**
   * Constructor
   */
  public MedianFilter(int windowSize) {
    this.windowSize = windowSize;
  }

  /**
   * Apply the median filter on the input list of doubles
   *
   * @param input Input list of doubles
   *
   * @return Filtered list of doubles
   */
  public final List<Double> applyMedianFilter(List<Double> input) {
    List<Double> result = new ArrayList<>();
    if (windowSize == 0) {
      return result;
    }

    // Input shorter than the window comes back as the same list, unfiltered.
    if (input.size() < windowSize) {
      return input;
    }

    for (int i = 0; i <= input.size() - windowSize; i++) {
      result.add(median(input.subList(i, i + windowSize)));
    }

    double startPadding = result.get(0);
    double endPadding = result.get(result.size() - 1);

    // Each pass adds one value at the front and one just before the last element; for window 5, 6
    // values give 2 medians and then 6 outputs.
    for (int i = 0; i < windowSize / 2; i++) {
      result.add(0, startPadding);
      result.add(result.size() - 1, endPadding);
    }

    return result;
  }

  /**
   * Compute the median of a list of values
   */
  public static Double median(List<Double> input) {
    if (input == null || input.size() == 0) {
      return null;
    }

    // Sorting a copy leaves the caller's list, often a subList view of the input, unchanged.
    List<Double> inputCopy = new ArrayList<>(input);
    Collections.sort(inputCopy);
    // For even sizes the two middle values are averaged; for example, [1,2,4,9] gives 3.0.
    if (inputCopy.size() % 2 == 0) {
      double value1 = inputCopy.get(inputCopy.size() / 2);
      double value2 = inputCopy.get(inputCopy.size() / 2 - 1);
      return (value1 + value2) / 2;
    } else {
      return inputCopy.get(inputCopy.size() / 2);
    }
  }

  /**
   * Compute the median absolute deviation of a list
   * of values
   */
  public static Double medianAbsoluteDeviation(List<Double> input) {
    if (input == null || input.size() == 0) {
      return null;
    }

    // Median of absolute distances from the median; for example, [1,2,4,9] gives median 3,
    // deviations [2,1,1,6], and MAD 1.5.
    double median = median(input);
    List<Double> medianDeviation = new ArrayList<>();
    for (double value : input) {
      medianDeviation.add(Math.abs(value - median));
    }

    return median(medianDeviation);
  }
}
