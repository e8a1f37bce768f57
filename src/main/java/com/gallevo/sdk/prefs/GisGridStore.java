package com.gallevo.sdk.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gallevo.sdk.data.gis.GisGrid;
import com.gallevo.sdk.utilities.FileIo;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.SqliteUtils;
import com.gallevo.sdk.utilities.TimeUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Stores GisGrid data. A "GisGrid" is an area on the map described by its grid latitude and
 * longitude. A database row stores the GisGrid metadata - grid coordinates and timestamps. The
 * data itself is stored in a separate file per grid.
 */
public final class GisGridStore {

  /**
   * Max age to store the GisGrid data for.
   */
  private static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(60);

  private static final String CREATE_TABLE_SQL =
      String.format(Locale.US, "CREATE TABLE %s (%s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, " +
              "PRIMARY KEY (%s, %s))",
          "grids",
          "gridLat", "gridLong",
          "fetchTimestamp", "lastVisitTimestamp",
          "gridLat", "gridLong");

  private final SQLiteDatabase db;

  private final Context context;

  GisGridStore(final SQLiteDatabase db, final Context context) {
    this.db = db;
    this.context = context;
  }

  static void createTable(final SQLiteDatabase db) {
    db.execSQL(CREATE_TABLE_SQL);
  }

  static void recreateTable(final SQLiteDatabase db) {
    SqliteUtils.dropTable(db, "grids");
    db.execSQL(CREATE_TABLE_SQL);
  }

  /**
   * Saves a given GisGrid in the database. GisGrids older than MAX_AGE_MS and GisGrids
   * visited before the six most recently visited ones are removed first.
   *
   * @return true if the operation is successful.
   */
  public final boolean save(final GisGrid gisGrid) {
    int entriesDeleted = 0;
    // Delete anything older than MAX_AGE_MS;
    long cutoffTimestampMs = TimeUtils.getTimestamp() - MAX_AGE_MS;
    // Expiry runs on every save so stale grids and their files do not accumulate.
    entriesDeleted += deleteMatching("fetchTimestamp < ?",
        String.valueOf(cutoffTimestampMs));

    // Fetches the six newest visit times; the last of these is the cutoff for older visits.
    Cursor cursor = db.query("grids",
        new String[]{"lastVisitTimestamp"},
        "", null, null, null, "lastVisitTimestamp DESC",
        "6");
    if (cursor != null) {
      // With fewer than six rows nothing is evicted by visit time.
      if (cursor.getCount() == 6 && cursor.moveToLast()) {
        // delete GisGrids that were last visited before the sixth most recently visited one.
        entriesDeleted += deleteMatching("lastVisitTimestamp < ?",
            String.valueOf(cursor.getLong(0)));
      }
      cursor.close();
    }
    Logger.debug("Removed %d GisGrid points", entriesDeleted);
    Logger.debug("Saving GisGrid point: (%d, %d) lastVisitTimestamp:%d", gisGrid.gridLat, gisGrid
        .gridLong, gisGrid.lastUpdateTimestamp);
    String fileName = fileName(gisGrid);
    try {
      // The file is written before the row so a row never points at a grid whose data write
      // failed.
      FileIo.writeFile(context, fileName, gisGrid.data);
    } catch (IOException e) {
      return false;
    }
    ContentValues values = new ContentValues();
    values.put("gridLat", gisGrid.gridLat);
    values.put("gridLong", gisGrid.gridLong);
    values.put("fetchTimestamp", gisGrid.fetchTimestamp);
    values.put("lastVisitTimestamp", gisGrid.lastUpdateTimestamp);
    // The primary key on (gridLat, gridLong) makes this replace an existing row for the same grid.
    db.insertWithOnConflict("grids", null, values,
        SQLiteDatabase.CONFLICT_REPLACE);
    return true;
  }

  /**
   * Get a previously stored GisGrid or null if not available.
   */
  public final GisGrid load(final GisGrid nearby) {
    String[] whereArgs = new String[]{
        String.valueOf(nearby.gridLat),
        String.valueOf(nearby.gridLong)
    };
    GisGrid best = null;

    Cursor cursor = db.query("grids", null,
        "gridLat = ? AND gridLong = ?",
        whereArgs, null, null, null);
    if (cursor != null) {
      try {
        // Only one row can match because of the primary key, so the first row is the answer.
        if (cursor.getCount() == 0 || !cursor.moveToNext()) {
          return null;
        }

        best = new GisGrid(
            cursor.getLong(cursor.getColumnIndex("gridLat")),
            cursor.getLong(cursor.getColumnIndex("gridLong")),
            cursor.getLong(cursor.getColumnIndex("fetchTimestamp"))
        );
        // A missing or unreadable data file makes the whole load return null even though the row
        // exists.
        best.data = FileIo.readFile(context, fileName(best));
      } catch (IOException e) {
        return null;
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }

    // Check if the grid is too old.
    if (best == null) {
      return null;
    } else if (best.fetchTimestamp < TimeUtils.getTimestamp() - MAX_AGE_MS) {
      deleteMatching("gridLat = ? AND gridLong = ?", whereArgs);
      return null;
    }

    // Update the last visit timestamp.
    ContentValues values = new ContentValues();
    // The value comes from the newly built GisGrid object, not from the stored row.
    values.put("lastVisitTimestamp", best.lastUpdateTimestamp);
    db.update("grids", values,
        "gridLat = ? AND gridLong = ?",
        whereArgs);

    return best;
  }

  /**
   * Delete all metadata and files from the database where the condition holds.
   */
  private int deleteMatching(String where, String... whereArgs) {
    int count = 0;
    // File names are derived from the coordinates, so the matching rows are read first to delete
    // their files before the rows go.
    Cursor cursor = db.query("grids",
        new String[]{"gridLat", "gridLong"},
        where, whereArgs, null, null, null);
    if (cursor != null) {
      try {
        if (cursor.getCount() == 0) {
          return count;
        }
        while (cursor.moveToNext()) {
          // Only the coordinates matter for the file name; the fetch timestamp is a placeholder.
          GisGrid gisGrid = new GisGrid(cursor.getLong(0), cursor.getLong(1), 0);
          String fileName = fileName(gisGrid);
          context.deleteFile(fileName);
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
      // Rows are deleted with the same condition, so the count matches the files removed unless
      // rows change in between.
      count = db.delete("grids", where, whereArgs);
    }
    return count;
  }

  private static String fileName(final GisGrid gisGrid) {
    return "gallevo_transit_" + gisGrid.gridLat + "_" + gisGrid.gridLong + ".json";
  }
}
