package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.DataPoint;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the latest points up to a capacity, oldest first; adding to a full buffer drops the
 * oldest point.
 */
public final class RingBuffer<T extends DataPoint> {
  private final int capacity;
  private final Class<T> type;
  private final LinkedList<T> points = new LinkedList<>();

  public RingBuffer(int capacity, Class<T> type) {
    this.capacity = capacity;
    this.type = type;
  }

  public synchronized void add(T point) {
    points.addLast(point);
    if (points.size() > capacity) {
      points.removeFirst();
    }
  }

  /**
   * The buffer's own list, oldest first.
   */
  public synchronized LinkedList<T> getList() {
    return points;
  }

  /**
   * A copy of the points, oldest first.
   */
  public synchronized LinkedList<T> toLinkedList() {
    return new LinkedList<>(points);
  }

  /**
   * Points with from <= timestamp < to.
   */
  public List<T> getBetween(long from, long to) {
    return getRange(from, to, true, false);
  }

  /**
   * Points between the two timestamps, each end included or not as asked.
   */
  public synchronized List<T> getRange(long from, long to, boolean includeFrom, boolean includeTo) {
    List<T> result = new ArrayList<>();
    for (T point : points) {
      long t = point.timestamp;
      if ((includeFrom ? t >= from : t > from) && (includeTo ? t <= to : t < to)) {
        result.add(type.cast(point));
      }
    }
    return result;
  }
}
