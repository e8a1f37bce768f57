/*
 * Extends the thrift TripEvents struct with helpers that read its event list and summary without
 * returning null for unset parts.
 */
package com.gallevo.sdk.data;

import com.gallevo.sdk.thrift.SummaryInfo;
import com.gallevo.sdk.thrift.TripEvent;
import com.gallevo.sdk.thrift.TripEvents;
import com.gallevo.sdk.thrift.ZDREventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class symmetric to the thrift class <code>TripEvents</code>.
 */
public final class TripEventsWrapper extends TripEvents {

  public TripEventsWrapper() {
    super();
  }

  public TripEventsWrapper(TripEvents that) {
    super(that);
  }

  public final List<ZDREventType> getEventTypes() {
     // Unset events give the shared immutable empty list. Otherwise a new list of each event's
     // type is built, skipping events whose type is null.
     if (!isSetEvents()) {
       return Collections.emptyList();
     }

     List<ZDREventType> eventTypes = new ArrayList<>(4);
     for (TripEvent event : events) {
       ZDREventType type = event.eventType;
       if (type != null) {
         eventTypes.add(type);
       }
     }
     return eventTypes;
  }

  public final SummaryInfo getSummaryInfo() {
    // When unset, a fresh default SummaryInfo is returned and not stored, so changes made to it do
    // not reach this struct.
    if (isSetSummaryInfo()) {
      return summaryInfo;
    } else {
      return new SummaryInfo();
    }
  }
}
