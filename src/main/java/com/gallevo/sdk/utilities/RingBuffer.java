package com.gallevo.sdk.utilities;

import com.gallevo.sdk.data.DataPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the points of the latest seconds, as many as they are: adding a point drops those older
 * than the newest point by more than the buffer's span.
 */
public final class RingBuffer<T extends DataPoint> {
  private final long spanMillis;
  private final Class<T> type;
  // Newest first.
  private final LinkedList<T> points = new LinkedList<>();

  public RingBuffer(int spanSeconds, Class<T> type) {
    // Example: a span of 30 seconds is 30,000 ms.
    this.spanMillis = spanSeconds * 1000L;
    this.type = type;
  }

  public synchronized void add(T point) {
    // The point just added is treated as the newest, so points must arrive in timestamp order.
    points.addFirst(type.cast(point));
    // With a newest point at 100,000 and a 30 s span, points before 70,000 are dropped and a point
    // at exactly 70,000 stays.
    long oldest = points.getFirst().timestamp - spanMillis;
    // The loop stops at the point just added at the latest, since it is never older than the
    // cutoff when the span is not negative.
    while (points.getLast().timestamp < oldest) {
      points.removeLast();
    }
  }

  /**
   * The buffer's own list, newest first.
   */
  public synchronized LinkedList<T> getList() {
    // Returned without a copy, so changes made through it alter the buffer.
    return points;
  }

  /**
   * A copy of the points, oldest first.
   */
  public synchronized LinkedList<T> toLinkedList() {
    LinkedList<T> copy = new LinkedList<>();
    for (Iterator<T> it = points.descendingIterator(); it.hasNext(); ) {
      copy.add(it.next());
    }
    return copy;
  }

  /**
   * Points with from <= timestamp < to, oldest first.
   */
  public List<T> getBetween(long from, long to) {
    return getRange(from, to, true, false);
  }

  /**
   * Points between the two timestamps, oldest first, each end included or not as asked.
   */
  public synchronized List<T> getRange(long from, long to, boolean includeFrom, boolean includeTo) {
    List<T> result = new ArrayList<>();
    // The loop walks from oldest to newest so that results come out oldest first.
    for (Iterator<T> it = points.descendingIterator(); it.hasNext(); ) {
      T point = it.next();
      long t = point.timestamp;
      if ((includeFrom ? t >= from : t > from) && (includeTo ? t <= to : t < to)) {
        result.add(point);
      }
    }
    return result;
  }
}
