package com.gallevo.sdk.data;

import com.gallevo.sdk.thrift.ZDREventType;

/**
 * A driving event found by a detector, from its start to its end, with the detector's own data as
 * a JSON string.
 */
public class Event extends DataPoint {
  public ZDREventType eventType;
  public long timestampEnd;
  public double latitudeStart;
  public double longitudeStart;
  public double latitudeEnd;
  public double longitudeEnd;
  // Which detector, and which version of it, found the event.
  public String eventDetectorId;
  // Severity as the native detectors grade it (CEventSeverity).
  public int severity;
  public String data;

  public Event() {
  }

  @Override
  public boolean equals(Object o) {
    // super.equals has already matched class and timestamp, so the cast below cannot fail.
    if (!super.equals(o)) return false;
    Event event = (Event) o;
    // Double.compare counts NaN equal to NaN and tells 0.0 from -0.0, unlike ==.
    return eventType == event.eventType
        && timestampEnd == event.timestampEnd
        && Double.compare(event.latitudeStart, latitudeStart) == 0
        && Double.compare(event.longitudeStart, longitudeStart) == 0
        && Double.compare(event.latitudeEnd, latitudeEnd) == 0
        && Double.compare(event.longitudeEnd, longitudeEnd) == 0
        && severity == event.severity
        && (eventDetectorId != null ? eventDetectorId.equals(event.eventDetectorId) : event.eventDetectorId == null)
        && (data != null ? data.equals(event.data) : event.data == null);
  }

  @Override
  public int hashCode() {
    // Hashes only a subset of the fields equals compares, so equal events always hash alike.
    int result = super.hashCode();
    result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
    result = 31 * result + (int) (timestampEnd ^ (timestampEnd >>> 32));
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public int uploadSizeBytes() {
    // Fixed part plus room for a short data string.
    return 4 * 8 + 2 * 8 + 2 * 4 + 128;
  }
}
