/*
 * Turns a Play services activity recognition result into a data point whose activity string ranks
 * the recognized activities by confidence. getInVehicleConfidence later parses that same string
 * back to read one entry. The TYPES and NAMES tables drive both the ranking and the text.
 */
package com.gallevo.sdk.data;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.gallevo.sdk.utilities.TimeUtils;

/**
 * An activity recognition result. activity lists each recognized activity with its confidence,
 * most confident first, as in "IN_VEHICLE:80,STILL:15".
 */
public class RecognizedActivity extends DataPoint {

  /**
   * TYPES and NAMES are parallel: the same index gives an activity's constant and its text.
   */
  private static final int[] TYPES = {DetectedActivity.IN_VEHICLE, DetectedActivity.ON_BICYCLE,
      DetectedActivity.ON_FOOT, DetectedActivity.STILL, DetectedActivity.TILTING,
      DetectedActivity.UNKNOWN};
  private static final String[] NAMES = {"IN_VEHICLE", "ON_BICYCLE", "ON_FOOT", "STILL",
      "TILTING", "UNKNOWN"};

  public String activity;
  // Wall clock time at which the recognizer produced the result.
  public long generatedAtTimestamp;

  public static RecognizedActivity fromActivityRecognitionResult(ActivityRecognitionResult result) {
    RecognizedActivity recognized = new RecognizedActivity();
    // timestamp takes the result's own time, while generatedAtTimestamp converts its
    // elapsed-realtime stamp to wall clock.
    recognized.timestamp = result.getTime();
    recognized.generatedAtTimestamp =
        TimeUtils.elapsedToWallClock(result.getElapsedRealtimeMillis());
    int[] confidences = new int[TYPES.length];
    for (int i = 0; i < TYPES.length; i++) {
      confidences[i] = result.getActivityConfidence(TYPES[i]);
    }
    StringBuilder activity = new StringBuilder();
    // Selection by confidence, highest first; activities with no confidence are left out.
    for (int n = 0; n < TYPES.length; n++) {
      int best = -1;
      for (int i = 0; i < TYPES.length; i++) {
        // The strict > keeps the earlier index on a tie, so TYPES order breaks ties.
        if (confidences[i] > 0 && (best == -1 || confidences[i] > confidences[best])) {
          best = i;
        }
      }
      // With IN_VEHICLE at 80, STILL at 15 and the rest at 0, two passes give
      // "IN_VEHICLE:80,STILL:15" and the third finds nothing. If every confidence is 0, activity
      // is "".
      if (best == -1) {
        break;
      }
      if (activity.length() > 0) {
        activity.append(',');
      }
      activity.append(NAMES[best]).append(':').append(confidences[best]);
      // Zeroing the chosen entry takes it out of the later passes.
      confidences[best] = 0;
    }
    recognized.activity = activity.toString();
    return recognized;
  }

  /**
   * @return the confidence of IN_VEHICLE, or -1 when it was not recognized at all
   */
  public int getInVehicleConfidence() {
    if (activity == null) {
      return -1;
    }
    // An empty activity splits to one entry without a colon, so the result is -1.
    for (String entry : activity.split(",")) {
      int colon = entry.indexOf(':');
      if (colon > 0 && entry.substring(0, colon).equals("IN_VEHICLE")) {
        try {
          return Integer.parseInt(entry.substring(colon + 1));
        } catch (NumberFormatException e) {
          return -1;
        }
      }
    }
    return -1;
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) return false;
    RecognizedActivity that = (RecognizedActivity) o;
    return generatedAtTimestamp == that.generatedAtTimestamp
        && (activity != null ? activity.equals(that.activity) : that.activity == null);
  }

  @Override
  public int hashCode() {
    // generatedAtTimestamp is left out of the hash; equal objects still hash alike.
    return 31 * super.hashCode() + (activity != null ? activity.hashCode() : 0);
  }

  @Override
  public int uploadSizeBytes() {
    return 8 + 8 + 64;
  }
}
