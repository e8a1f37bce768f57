package com.gallevo.sdk.accident;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.utilities.GeoMath;
import com.gallevo.sdk.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

final class AccidentAltitudeFilter {
  /**
   * The grade is the ratio of total altitude change to total distance traversed, over a set of
   * GPS points.
   * We don't use atan or convert distance to xy coordinates or remove accelerations. We assume
   * the graph between altitude and distance is linear.
   */
  double grade = 0.0f;

  /**
   * Ratio of number of non-flat windows to the number of windows of points.
   * A window of points is a collection of several consecutive points. The default value for our
   * case is 10
   */
  double ratio = 0.0f;

  private int numWindows = 0;

  private int numHighGradeWindows = 0;

  /**
   * Fewer than 21 usable points leave grade and ratio at 0.
   */
  AccidentAltitudeFilter(List<GPS> gpsPoints) {
    List<GPS> filteredGPSPoints = filterPoints(gpsPoints);
    if (filteredGPSPoints.size() <= 20) {
      Logger.debug("AccidentAltitudeFilter: Not enough filtered points %d", filteredGPSPoints.size());
      return;
    }
    double[] distanceTraveledMeters = new double[filteredGPSPoints.size()];
    distanceTraveledMeters[0] = 0.0;

    double overallDistanceMeters = 0.0;
    int overallActiveAltitudeChange = 0;
    // Element i holds the distance from point i-1 to point i, so element 0 stays 0.
    for (int i = 1; i < filteredGPSPoints.size(); ++i) {
      GPS current = filteredGPSPoints.get(i);
      GPS previous = filteredGPSPoints.get(i - 1);
      distanceTraveledMeters[i] = GeoMath.distanceMeters(
          previous.smoothedLatitude,
          previous.smoothedLongitude,
          current.smoothedLatitude,
          current.smoothedLongitude);
      // Absolute changes are summed, so going up and then down adds to the total instead of
      // cancelling out.
      overallActiveAltitudeChange += Math.abs(current.altitude - previous.altitude);
      overallDistanceMeters += distanceTraveledMeters[i];
    }
    int AVG_POINTS = 10;
    int WORKING_ALT_WINDOW_DIFF = 10;
    // Integer division drops trailing points, e.g. 25 points give 2 windows over points 0 to 19.
    numWindows = filteredGPSPoints.size() / AVG_POINTS;
    numHighGradeWindows = 0;
    double highGradeThreshold = 0.1;
    for (int i = 0; i < numWindows; i++) {
      int j = i * AVG_POINTS;
      // With both constants at 10, each window covers exactly points j to j1-1 and windows do not
      // overlap.
      int j1 = i * AVG_POINTS + WORKING_ALT_WINDOW_DIFF;
      // Altitude change between the first and the last point of the window.
      double altDiff = (filteredGPSPoints.get(j1 - 1).altitude -
          filteredGPSPoints.get(j).altitude);
      double distDiff = 0.0;
      for (int k = j; k < j1; k++) {
        distDiff += distanceTraveledMeters[k];
      }
      // Dividing by at least 1 metre avoids division by zero when stationary, e.g. 0.5 m rise over
      // 0.2 m counts as grade 0.5.
      double altGrade = Math.abs(altDiff / Math.max(1, distDiff));
      numHighGradeWindows += altGrade >= highGradeThreshold ? 1 : 0;
    }
    grade = overallActiveAltitudeChange / Math.max(1, overallDistanceMeters);
    // numWindows is at least 2 here, because size is at least 21.
    ratio = numHighGradeWindows * 1.0 / numWindows;
    Logger.debug("Overall grade: %f. Ratio: %f numWindows %d", grade, ratio, numWindows);
  }

  /**
   * Keeps input order. The 500 ms gap is measured from the last kept point, not the last seen
   * point.
   */
  private static List<GPS> filterPoints(List<GPS> locations) {
    /**
     * Filter 1 :
     * 1. Remove points less than 500ms after the previously kept point
     * 2. Remove GPS points with accuracy > 65
     * 3. Remove -ve speed points
     */
    List<GPS> filteredPoints = new ArrayList<>(locations.size());
    GPS prevGPS = null;
    for (int i = 0; i < locations.size(); i++) {
      GPS current = locations.get(i);

      if (prevGPS != null && (current.timestamp - prevGPS.timestamp) < 500) {
        continue;
      }
      if (current.horizontalAccuracy > 65) {
        continue;
      }
      if (current.estimatedSpeed < 0) {
        continue;
      }
      filteredPoints.add(current);
      prevGPS = current;
    }

    return filteredPoints;
  }
} // End of AccidentAltitudeFilter
