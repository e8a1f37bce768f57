/*
 * A data point that gives the transportation and traveler mode for one trip, keyed by trip
 * timestamp, with a fixed upload size of 28 bytes.
 */
package com.gallevo.sdk.data.feedback;

import com.gallevo.sdk.data.DataPoint;
import com.gallevo.sdk.thrift.ZDRTransportationMode;
import com.gallevo.sdk.thrift.ZDRTravelerMode;

public class TripFeedback extends DataPoint {
  public long tripTimestamp;
  public ZDRTransportationMode transportationMode;
  public ZDRTravelerMode travelerMode;
  public boolean falseTrip;

  @Override
  public String toString() {
    String str =
        String.valueOf(tripTimestamp) +
            " - " +
            transportationMode;
    // Traveler mode is appended only when set, so a trip prints as timestamp - mode or timestamp -
    // mode/traveler; falseTrip never appears.
    if (travelerMode != null) {
      str += "/" + travelerMode;
    }
    return str;
  }

  @Override
  public int uploadSizeBytes() {
    return 28;
  }
}
