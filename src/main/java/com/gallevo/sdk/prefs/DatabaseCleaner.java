/*
 * Deletes old trips, trip insights and the other data point types from the local DataStore in one
 * cleanup() pass. The cutoffs come from valid trips: a drive-time limit, the start of the trip
 * after the latest analyzed one, and the start of a partial trip. Each type's cutoff is then
 * raised to that type's upload watermark and lowered back to the trip cutoff. After each type's
 * bulk delete, the gaps between older trips from buildRanges, padded by mergeGapMs, are deleted
 * too. Interruption is checked between deletes so a pass can stop early.
 */
package com.gallevo.sdk.prefs;

import com.gallevo.sdk.data.ClientSnapshot;
import com.gallevo.sdk.data.DataPoint;
import com.gallevo.sdk.data.PartialTrip;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.data.TripInsight;
import com.gallevo.sdk.data.TripSummary;
import com.gallevo.sdk.utilities.DataTypeMapper;
import com.gallevo.sdk.utilities.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Manages local database retention.
 */
public final class DatabaseCleaner {

  /**
   * Gap kept around each trip when deleting the data between trips.
   */
  static final long mergeGapMs = TimeUnit.MINUTES.toMillis(10);

  /**
   * Limit on the summed drive time of the most recent trips. Data prior to the trip
   * at which the limit is exceeded is deleted.
   */
  private static final long MAX_DRIVE_TIME_TO_RETAIN = 108000;

  /**
   * Trips from the last 3 days are always kept in the local storage.
   */
  private static final long keepWindowMs = TimeUnit.DAYS.toMillis(3);

  private DataStore store;

  public DatabaseCleaner(final DataStore store) {
    this.store = store;
  }

  /**
   * Delete old events and data points per retention rules
   * to keep database size on disk small.
   *
   * @return 2 if the thread was interrupted, 0 otherwise.
   */
  public final int cleanup() {
    // One timestamp is reused for the trip query and the three-day window so all cutoffs agree.
    long now = System.currentTimeMillis();

    // Compute trip retention.
    int status = 0;
    ArrayList<Trip> validTrips = new ArrayList<>();
    ArrayList<Trip> trips = store.query(Trip.class, 0, now, -1);
    for (int i = 0; i < trips.size(); i++) {
      Trip trip = trips.get(i);
      // Invalid trips are dropped here, so they count toward neither the drive-time sum nor the
      // gap ranges.
      if (!trip.isValid) {
        continue;
      }
      validTrips.add(trip);
    }
    long tripCutoff = computeTripCutoff(validTrips);
    long driveTimeCutoff = computeDriveCutoff(validTrips);
    // When the trip cutoff is -1 only the drive-time cutoff applies; otherwise the earlier of the
    // two wins, e.g. drive cutoff 5000 and trip cutoff 3000 give 3000.
    long deleteOlderThanTimestamp = tripCutoff == -1
        ? driveTimeCutoff : Math.min(driveTimeCutoff, tripCutoff);

    // Get client's upload watermark.
    ClientSnapshot snapshot = store.getClientSnapshot();

    // Retain them.
    ArrayList<Class<? extends DataPoint>> dataPoints = DataTypeMapper.getDataPointClasses();

    // Stays 0 when the trip summary watermark is 0, so summary parts then fall back to
    // deleteOlderThanTimestamp alone.
    long latestTripSummaryEndTimestamp = 0;
    if (snapshot.getUploadWatermark(DataTypeMapper.toDataType(TripSummary.class)) != 0) {
      List<Trip> tripsBeforeWatermark = store.query(Trip.class, 0,
          snapshot.getUploadWatermark(DataTypeMapper.toDataType(TripSummary.class)),
          1, DataStore.Order.DESCENDING);
      // Takes the end of the newest trip starting before the summary watermark, so summary parts
      // are deletable up to where that trip finished; with no such trip the watermark itself is
      // used.
      latestTripSummaryEndTimestamp = tripsBeforeWatermark.isEmpty()
          ? snapshot.getUploadWatermark(DataTypeMapper.toDataType(TripSummary.class))
          : tripsBeforeWatermark.get(0).timestampEnd;
    }

    // Clean up all data older than deleteOlderThanTimestamp.
    long deleteOlderThan = Math.min(deleteOlderThanTimestamp, now - keepWindowMs);

    // Delete trip and trip insights.
    Logger.debug("database cleanup " + Trip.class + ": " + deleteOlderThan);
    // Trips and insights are also limited by the three-day window, unlike the other types, which
    // use their own cutoffs below.
    store.delete(Trip.class, 0, deleteOlderThan, 2000);
    store.delete(TripInsight.class, 0, deleteOlderThan, 2000);

    // Gap ranges are built once and reused for every data type.
    List<TimeRange> ranges = buildRanges(validTrips, tripCutoff, now);

    // Delete data points.
    for (Class dataPoint : dataPoints) {
      // Thread.interrupted() clears the flag, so returning 2 is the only signal of the
      // interruption to the caller.
      if (Thread.interrupted()) {
        return 2;
      }
      // Trips and insights were already deleted above with the window-limited cutoff.
      if (dataPoint == Trip.class || dataPoint == TripInsight.class) {
        continue;
      }

      long del = deleteOlderThanTimestamp;
      // Client snapshots keep only rows from the current snapshot's timestamp on.
      if (dataPoint == ClientSnapshot.class) {
        del = snapshot.timestamp - 1;
      } else if (TripSummary.isPartOfTripSummary(dataPoint)) {
        del = Math.max(latestTripSummaryEndTimestamp, deleteOlderThanTimestamp);
      } else {
        if (DataTypeMapper.toDataType(dataPoint) != null) {
          long uploadWatermark = snapshot
              .getUploadWatermark(DataTypeMapper.toDataType(dataPoint));
          // Data already uploaded may go, so the cutoff is pushed up to the type's upload
          // watermark, e.g. base 1000 and watermark 4000 give 4000.
          del = Math.max(deleteOlderThanTimestamp, uploadWatermark);
        }
      }
      // The trip cutoff overrides any watermark, keeping data from the trip after the latest
      // analyzed one and from any partial trip, e.g. 4000 clamped by 3000 gives 3000.
      if (tripCutoff != -1) {
        del = Math.min(del, tripCutoff);
      }

      Logger.debug("database cleanup " + dataPoint + ":  " + del + " : ");
      store.delete(dataPoint, 0, del, 2000);

      // Gaps between trips are not trimmed for client snapshots.
      if (dataPoint == ClientSnapshot.class) {
        continue;
      }

      // Delete the data recorded between trips.
      for (TimeRange range : ranges) {
        if (Thread.interrupted()) {
          return 2;
        }
        store.delete(dataPoint, range.start, range.end, 2000);
      }
    }

    return status;
  }

  /**
   * Scans from the newest trip for the latest ANALYZED one and cuts just before the trip that
   * follows it; a partial trip's start can lower the cutoff further.
   */
  private long computeTripCutoff(final List<Trip> trips) {
    long deleteBefore = Long.MAX_VALUE;

    long nextStartTime = Long.MAX_VALUE;
    for (int i = trips.size() - 1; i >= 0; i--) {
      Trip t = trips.get(i);
      if (t.state == Trip.TripState.ANALYZED) {
        nextStartTime = i == trips.size() - 1
            ? Long.MAX_VALUE : trips.get(i + 1).timestamp;
        break;
      }
    }
    deleteBefore = Math.min(nextStartTime - 1, deleteBefore);

    // Get an active trip and don't delete anything older than that.
    List<PartialTrip> tripPartials = store.query(PartialTrip.class,
        0, System.currentTimeMillis(), -1);
    if (!tripPartials.isEmpty()) {
      if (tripPartials.size() > 1) {
        Logger.debug(tripPartials.size() + " partial trips found. Expected only one");
      }
      // When several partial trips are found, the last one in the query result is used.
      long startTime = tripPartials.get(tripPartials.size() - 1).timestamp;
      deleteBefore = Math.min(startTime - 1, deleteBefore);
    }

    // -1 tells callers there is no trip cutoff to apply.
    return deleteBefore == Long.MAX_VALUE ? -1 : deleteBefore;
  }

  private static long computeDriveCutoff(final ArrayList<Trip> trips) {
    int totalDriveTime = 0;
    for (int i = trips.size() - 1; i >= 0; i--) {
      Trip t = trips.get(i);
      totalDriveTime += t.driveTime;
      // Walks from newest trip back; for example drive times 60000 and 50000 sum to 110000 over
      // the limit, cutting just before the older trip starts.
      if (totalDriveTime > MAX_DRIVE_TIME_TO_RETAIN) {
        return trips.get(i).timestamp - 1;
      }
    }
    // Returning 0 when the sum never passes the limit means no data is deleted for drive time.
    return 0;
  }


  /**
   * Lists the spans between trips that started before the three-day window, each shrunk by
   * mergeGapMs on both sides, plus a final span from the last such trip up to the window or trip
   * cutoff.
   */
  private static List<TimeRange> buildRanges(final ArrayList<Trip> trips,
                                             final long tripDeleteOlderThanTimestamp,
                                             final long now) {
    ArrayList<TimeRange> ranges = new ArrayList<>(0);
    TimeRange current = new TimeRange();
    long retainWindow = now - keepWindowMs;
    eachTrip:
    for (Trip trip : trips) {
      if (trip.timestamp >= retainWindow) {
        break eachTrip;
      }

      // Example: a first trip from 1000000 to 2000000 with a 600000 gap adds range 0 to 400000 and
      // moves start to 2600000; trips separated by at most twice the gap add no range and are
      // merged.
      if (current.start < trip.timestamp - mergeGapMs) {
        current.end = trip.timestamp - mergeGapMs;
        ranges.add(current);
        current = new TimeRange();
      }

      // An end before the start is treated as the start, so a trip without a valid end still gets
      // its padding.
      long endTimestamp = trip.timestampEnd < trip.timestamp
          ? trip.timestamp : trip.timestampEnd;
      current.start = endTimestamp + mergeGapMs;
    }
    // The last span ends at the earlier of the window start and the trip cutoff, and is added only
    // if it is non-empty.
    long deleteOlderThanTimestamp = tripDeleteOlderThanTimestamp != -1
        ? Math.min(retainWindow, tripDeleteOlderThanTimestamp) : retainWindow;
    if (deleteOlderThanTimestamp > current.start) {
      current.end = deleteOlderThanTimestamp;
      ranges.add(current);
    }
    return ranges;
  }

  /**
   * Holds a span's start and end; start defaults to 0, so the first span begins at the epoch.
   */
  static final class TimeRange {
    long start;
    long end;

    public TimeRange() {
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      TimeRange timeRange = (TimeRange) o;

      if (start != timeRange.start) return false;
      return end == timeRange.end;

    }

    @Override
    public int hashCode() {
      // Folds each long into an int the same way Long.hashCode does before combining them.
      int result = (int) (start ^ (start >>> 32));
      result = 31 * result + (int) (end ^ (end >>> 32));
      return result;
    }

    @Override
    public String toString() {
      return "Range{" +
          "start=" + start +
          ", end=" + end +
          '}';
    }
  }
}
