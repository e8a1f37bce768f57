package com.gallevo.sdk.detection;

/**
 * Finds the stretches in which the phone is being handled: each gyroscope axis tracks when its
 * averaged deviation stays above a threshold, and a stretch is where all three axes do.
 */
final class PhoneUseTracker {
  /**
   * Averaged gyroscope deviation (rad/s) above which an axis counts as moving.
   */
  static final double THRESHOLD = 0.2;

  final AxisTracker gyroXTracker = new AxisTracker();
  final AxisTracker gyroYTracker = new AxisTracker();
  final AxisTracker gyroZTracker = new AxisTracker();
  GpsSpan currentSegment;

  /**
   * The overlap of the three spans, or null if one is missing. Spans that don't overlap give a
   * span that ends before it starts.
   */
  static GpsSpan merge(GpsSpan x, GpsSpan y, GpsSpan z) {
    // A null span means that axis has not yet gone above the threshold.
    if (x == null || y == null || z == null) {
      return null;
    }
    GpsSpan merged = new GpsSpan();
    // Spans of 10–50, 20–60 and 15–40 merge to 20–40. The merged span carries no fixes.
    merged.startTime = Math.max(x.startTime, Math.max(y.startTime, z.startTime));
    merged.endTime = Math.min(x.endTime, Math.min(y.endTime, z.endTime));
    return merged;
  }

  /**
   * The latest stretch in which one axis stayed above the threshold.
   */
  static final class AxisTracker {
    private GpsSpan span;
    private boolean open;

    void add(long timestamp, double value) {
      // A value equal to the threshold counts as still.
      if (value > THRESHOLD) {
        if (!open) {
          // A new stretch replaces the previous one, so only the latest is kept.
          span = new GpsSpan();
          span.startTime = timestamp;
          open = true;
        }
        span.endTime = timestamp;
      } else {
        open = false;
      }
    }

    GpsSpan getSpan() {
      return span;
    }
  }
}
