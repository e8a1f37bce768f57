package com.gallevo.sdk.data;

/**
 * The trip in progress, saved when it starts so that it can be resumed or ended after the
 * process dies.
 */
public class PartialTrip extends Trip {

  public PartialTrip() {
  }

  /**
   * Built from an existing trip through Trip's own constructor.
   */
  public PartialTrip(Trip trip) {
    super(trip);
  }
}
