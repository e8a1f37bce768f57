/*
 * Acts as the callback through which the native event manager reports detections. It maps each
 * native type to the SDK's type and stores the result as an Event.
 */
package com.gallevo.sdk.detection.events;

import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.swig.CEventManager;
import com.gallevo.sdk.swig.CEventSeverity;
import com.gallevo.sdk.swig.CEventType;
import com.gallevo.sdk.thrift.ZDREventType;

/**
 * Saves the events the native detectors report to the trip's store. Event types the SDK has no
 * counterpart for are dropped.
 */
final class DetectorDataSource extends CEventManager.CEventDataSource {
  private final DataStore dataStore;

  DetectorDataSource(DataStore dataStore) {
    this.dataStore = dataStore;
  }

  @Override
  public void onEvent(CEventType eventType, long startTimestampMs, long endTimestampMs,
                      CEventSeverity severity, String data) {
    // A null here means the type has no SDK counterpart, so the event is dropped.
    ZDREventType type = DetectorManager.toZdrEventType(eventType);
    if (type == null) {
      return;
    }
    Event event = new Event();
    event.eventType = type;
    event.timestamp = startTimestampMs;
    event.timestampEnd = endTimestampMs;
    // Severity is stored as the native enum's integer value.
    event.severity = severity.swigValue();
    event.eventDetectorId = "native_" + eventType.name();
    event.data = data;
    // save only buffers; the row is written at the store's next flush.
    dataStore.save(event);
  }
}
