package com.gallevo.sdk.utilities;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The last few values added, oldest first.
 */
public final class SlidingWindow<T> {
  private final int size;
  private final Class<T> type;
  private final LinkedList<T> values = new LinkedList<>();

  public SlidingWindow(int size, Class<T> type) {
    this.size = size;
    this.type = type;
  }

  public void add(T value) {
    values.addLast(type.cast(value));
    // With size 3 holding a, b, c, adding d drops a. A size of 0 or less keeps nothing.
    if (values.size() > size) {
      values.removeFirst();
    }
  }

  /**
   * The window's own list of values; it changes as values are added.
   */
  public LinkedList<T> getValues() {
    return values;
  }

  /**
   * A copy of the values in the window.
   */
  public List<T> snapshot() {
    // Changes to the returned list do not affect the window.
    return new ArrayList<>(values);
  }
}
