package com.gallevo.sdk.prefs;

import com.gallevo.sdk.data.DataPoint;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Convenient iterator to iterate over {@link DataPoint}s in a specific time range from datastore.
 * Points are loaded in pages, each page starting right after the last timestamp of the previous one.
 */
public class DataPointIterator<T extends DataPoint> implements Iterator {
  private final DataStore store;
  private final Class<T> pointType;
  private final long endTime;
  public List<T> points;
  private int index = 0;
  private final int pageSize;

  public DataPointIterator(final DataStore store,
                           final Class<T> pointType,
                           final long startTime,
                           final long endTime) {
    this.store = store;
    this.pointType = pointType;
    this.endTime = endTime;
    this.pageSize = 2000;
    // The first page is fetched eagerly, so a null result from the store leaves the iterator
    // permanently empty.
    this.points = store.query(pointType, startTime, endTime, pageSize);
  }

  @Override
  public boolean hasNext() {
    // Skips every point that skip() flags, loading further pages as needed, so next() only ever
    // sees kept points.
    while (ensureLoaded() && skip(points.get(index))) {
      index++;
    }
    return ensureLoaded();
  }

  private boolean ensureLoaded() {
    if (points == null) {
      return false;
    }

    // Only a full consumed page triggers a reload; an empty page means the range is exhausted.
    if (index == points.size() && !points.isEmpty()) {
      // Got to the end of this page.
      // Reload the next page.
      long startTime = points.get(points.size() - 1).timestamp + 1;
      // When the next start reaches endTime, the old page stays and index stays at its size, so
      // false is returned.
      if (startTime < endTime) {
        points = store.query(pointType, startTime, endTime, pageSize);
        index = 0;
      }
    }

    return index < points.size();
  }

  /**
   * Returns true if the given point should be skipped.
   */
  protected boolean skip(T point) {
    return false;
  }

  public T nextPoint() {
    // Does not call hasNext(), so without a prior hasNext() call neither paging nor filtering
    // happens here.
    if (index >= points.size()) {
      throw new NoSuchElementException("No datapoint to iterate");
    }
    T nextPoint = points.get(index);
    index++;
    return nextPoint;
  }

  @Override
  public Object next() {
    return nextPoint();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Remove not supported when iterating datastore");
  }
}
