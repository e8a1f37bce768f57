/*
 * Records the start or end of an insurance period as a DataPoint, stored and uploaded with its
 * timestamp, and sized at a fixed 16 bytes.
 */
package com.gallevo.sdk.data;

import com.gallevo.sdk.thrift.ZDRInsuranceEventType;
import com.gallevo.sdk.thrift.ZDRInsurancePeriod;

/**
 * Start or end of an insurance period.
 */
public class InsurancePeriodEvent extends DataPoint {
  public ZDRInsurancePeriod insurancePeriod;
  public ZDRInsuranceEventType eventType;

  public InsurancePeriodEvent() {
  }

  /**
   * Also sets the inherited timestamp, which the no-argument constructor leaves at 0.
   */
  public InsurancePeriodEvent(ZDRInsurancePeriod insurancePeriod, long timestamp,
                              ZDRInsuranceEventType eventType) {
    this.insurancePeriod = insurancePeriod;
    this.timestamp = timestamp;
    this.eventType = eventType;
  }

  @Override
  public int uploadSizeBytes() {
    return 8 + 4 + 4;
  }
}
