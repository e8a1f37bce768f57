/*
 * Loads the data points of one upload type within a timestamp range from the DataStore. Trip and
 * TripSummary requests are turned into TripSummary objects tagged with the summaryOnly setting and
 * the config's experiment ID. Other types are mapped through DataTypeMapper to a data point class
 * and read directly. Types with no class yield an empty list.
 */
package com.gallevo.sdk.upload;

import com.gallevo.sdk.data.DataPoint;
import com.gallevo.sdk.data.DriverSettings;
import com.gallevo.sdk.data.ThriftPayload;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.data.TripSummary;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.thrift.ZDRDataType;
import com.gallevo.sdk.utilities.DataTypeMapper;
import com.gallevo.sdk.utilities.TripUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class that fetches trip summaries and other data points for upload from the data store.
 */
public final class TripSummaryFetcher {

  private final DataStore dataStore;
  private final ThriftPayload sdkConfig;

  public TripSummaryFetcher(DataStore dataStore, ThriftPayload sdkConfig) {
    this.dataStore = dataStore;
    this.sdkConfig = sdkConfig;
  }

  public final List<? extends DataPoint> fetchDataPoints(final ZDRDataType dataType,
                                                       final long startTimestamp,
                                                       final long endTimestamp,
                                                       final int limit) {

    if (dataType == ZDRDataType.TripSummary || dataType == ZDRDataType.Trip) {

      DriverSettings driverSettings = sdkConfig.getDriverSettings();

      List<TripSummary> tripsToSend = new ArrayList<>();
      List<Trip> trips = dataStore.query(Trip.class, startTimestamp, endTimestamp, limit);
      for (Trip trip : trips) {
        // The first trip that is not analyzed ends the scan, so later trips are held back even if
        // they are analyzed. For example, states ANALYZED, ANALYZED, pending, ANALYZED give two
        // summaries.
        if (trip.state != Trip.TripState.ANALYZED) {
          break;
        }

        TripSummary tripSummary = TripUtils.getTripSummary(trip, dataStore, true);
        tripSummary.summaryOnly = driverSettings.summaryOnly;
        // experimentId is null when the config does not set one.
        tripSummary.experimentId = (sdkConfig.isSetExperimentId() ? sdkConfig.experimentId : null);
        tripsToSend.add(tripSummary);
      }
      return tripsToSend;
    }

    Class<? extends DataPoint> dataPointClass = DataTypeMapper.toDataPointClass(
        dataType);
    if (dataPointClass != null) {
      return dataStore.getDataPoints(
           dataPointClass,
           startTimestamp, endTimestamp, limit);
    } else {
      // GeoFence has no data point class and returns an empty list, as does any other type the
      // mapper does not know.
      if (dataType == ZDRDataType.GeoFence) {
        return Collections.emptyList();
      } else {
        new IllegalStateException(
            "Unable to fetch data points of unknown type: " + dataType.name());
        return Collections.emptyList();
      }
    }
  }
}
