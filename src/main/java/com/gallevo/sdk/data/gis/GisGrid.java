/*
 * Identifies a one-degree latitude/longitude cell by the floors of a fix's coordinates, and
 * carries the cell's downloaded bytes and its fetch and update times. Equality and hashing use
 * only the two cell indices, so grids with different data or timestamps still match as map or set
 * keys.
 */
package com.gallevo.sdk.data.gis;

import android.content.Context;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.utilities.TimeUtils;

public final class GisGrid {
  public long lastUpdateTimestamp;
  public long fetchTimestamp;
  public final long gridLong;
  public final long gridLat;
  public byte[] data;
  public Context context;

  public GisGrid(final Context context, final GPS gps) {
    this.context = context;
    // Math.floor rounds toward negative infinity, so 47.9 gives 47 but -0.5 gives -1, not 0, which
    // keeps each cell one degree wide on both sides of zero.
    this.gridLat = (long) Math.floor(gps.latitude);
    this.gridLong = (long) Math.floor(gps.longitude);
  }

  public GisGrid(final long gridLat, final long gridLong, final long updateTime) {
    this.gridLat = gridLat;
    this.gridLong = gridLong;
    this.fetchTimestamp = updateTime;
    this.lastUpdateTimestamp = TimeUtils.getTimestamp();
    this.data = null;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    GisGrid gisGrid = (GisGrid) o;

    if (gridLat != gisGrid.gridLat) return false;
    return gridLong == gisGrid.gridLong;
  }

  @Override
  public final int hashCode() {
    // Each long is folded to an int as Long.hashCode does, then the two are combined as lat * 31 +
    // long.
    return (int) (gridLat ^ (gridLat >>> 32)) * 31 + (int) (gridLong ^ (gridLong >>> 32));
  }

  @Override
  public final String toString() {
    return "GisGrid{" +
        "gridLat=" + gridLat +
        ", gridLong=" + gridLong +
        '}';
  }

  public interface GisGridCallback {
    void onFinished();
  }
}
