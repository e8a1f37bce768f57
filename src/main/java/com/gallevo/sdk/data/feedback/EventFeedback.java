/*
 * A data point that marks one detected event, identified by its type and its own and its trip's
 * timestamps, as false or not; it prints as event@trip type flag and always counts 32 upload
 * bytes.
 */
package com.gallevo.sdk.data.feedback;

import com.gallevo.sdk.data.DataPoint;
import com.gallevo.sdk.thrift.ZDREventType;

public class EventFeedback extends DataPoint {
  public long eventTimestamp;
  public ZDREventType eventType;
  public long tripTimestamp;
  public boolean falseEvent;

  @Override
  public String toString() {
    return String.valueOf(eventTimestamp) +
        "@" +
        tripTimestamp +
        " " +
        eventType +
        " " +
        falseEvent;
  }

  @Override
  public int uploadSizeBytes() {
    return 32;
  }
}
