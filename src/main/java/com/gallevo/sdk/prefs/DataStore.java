package com.gallevo.sdk.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gallevo.sdk.data.ClientSnapshot;
import com.gallevo.sdk.data.DataPoint;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.utilities.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The SDK's storage of data points, one SQLite database per driver. Each DataPoint class has its
 * own table of (timestamp, data) rows, data being the point's fields as JSON, created when the
 * first point of the class is written. The database also holds the debug data and GIS grid
 * tables.
 * <p>
 * Saved points are buffered and written in one transaction by flush(); every read and delete
 * flushes first, so it sees all points saved before it.
 */
public final class DataStore {

  /**
   * The database file name is DB_PREFIX + driverId + DB_SUFFIX, and driverIdFromDbName takes the
   * name apart by these same two strings.
   */
  private static final String DB_PREFIX = "com.gallevo.sdk.db.";
  private static final String DB_SUFFIX = ".db";
  /**
   * Raising this runs onUpgrade on existing databases, which recreates only the GIS grid table.
   */
  private static final int DB_VERSION = 1;

  /**
   * Points kept in memory before save() writes them out.
   */
  private static final int MAX_PENDING = 100;

  /**
   * Read and replaced only in the static synchronized methods, under the class lock.
   */
  private static DataStore instance;

  public enum Order {
    ASCENDING,
    DESCENDING
  }

  private final Context context;
  private final String driverId;
  private final SQLiteOpenHelper helper;
  /**
   * With this option, NaN and infinite fields are written as JSON. Default Gson throws on them.
   */
  private final Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
  private final List<DataPoint> pending = new ArrayList<>();
  /**
   * Tables this instance has already created, so tableFor issues its CREATE statements once per
   * class.
   */
  private final Set<String> tables = new HashSet<>();

  public final SQLiteDatabase database;
  public final DebugDataStore debugDataStore;
  public final GisGridStore gisGridStore;
  /**
   * While false, sources of data points stop saving them.
   */
  public volatile boolean enabled = true;

  public DataStore(Context context, String driverId) {
    this.context = context.getApplicationContext();
    this.driverId = driverId;
    this.helper = new SQLiteOpenHelper(this.context, getDatabaseName(driverId), null, DB_VERSION) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        DebugDataStore.createTable(db);
        GisGridStore.createTable(db);
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        GisGridStore.recreateTable(db);
      }
    };
    // Opening the writable database runs onCreate or onUpgrade here, on the constructing thread.
    this.database = helper.getWritableDatabase();
    this.debugDataStore = new DebugDataStore(database);
    this.gisGridStore = new GisGridStore(database, this.context);
  }

  /**
   * The store of the SDK's current driver, or null when the SDK has none open.
   */
  public static synchronized DataStore getInstance() {
    return instance;
  }

  /**
   * Opens the store of the given driver and makes it the current one; the current store is
   * reused if it belongs to that driver.
   */
  public static synchronized DataStore forDriver(Context context, String driverId) {
    // A store for another driver replaces the current one, and the replaced store is not closed
    // here.
    if (instance == null || !instance.driverId.equals(driverId)) {
      instance = new DataStore(context, driverId);
    }
    return instance;
  }

  /**
   * Forgets the current store; the caller closes it.
   */
  public static synchronized void clear() {
    instance = null;
  }

  public static String getDatabaseName(String driverId) {
    return DB_PREFIX + driverId + DB_SUFFIX;
  }

  /**
   * @return the driver id of a database named by getDatabaseName, or "" for any other file
   */
  public static String driverIdFromDbName(String dbName) {
    // The length check rejects a name with an empty id. "com.gallevo.sdk.db.abc.db" gives "abc".
    if (dbName == null || !dbName.startsWith(DB_PREFIX) || !dbName.endsWith(DB_SUFFIX)
        || dbName.length() <= DB_PREFIX.length() + DB_SUFFIX.length()) {
      return "";
    }
    return dbName.substring(DB_PREFIX.length(), dbName.length() - DB_SUFFIX.length());
  }

  /**
   * Buffers the point; it is written with the next flush, at the latest once MAX_PENDING points
   * are waiting.
   */
  public synchronized void save(DataPoint point) {
    pending.add(point);
    // A non-forced flush writes only at MAX_PENDING, so the 100th save writes all 100 points in
    // one transaction.
    flush(false);
  }

  /**
   * Stores the trip in place of any trip recorded with the same start.
   */
  public synchronized void saveTrip(Trip trip) {
    // Flushing first puts any buffered trip with the same start in the table, so the delete
    // reaches it. The second flush writes the new trip at once.
    flush(true);
    String table = tableFor(trip.getClass());
    database.delete(table, "timestamp = ?", new String[]{String.valueOf(trip.timestamp)});
    pending.add(trip);
    flush(true);
  }

  /**
   * Writes the buffered points. Unless forced, fewer than MAX_PENDING points are left waiting.
   */
  public synchronized void flush(boolean force) {
    // An empty buffer never opens a transaction.
    if (pending.isEmpty() || (!force && pending.size() < MAX_PENDING)) {
      return;
    }
    database.beginTransaction();
    try {
      for (DataPoint point : pending) {
        ContentValues values = new ContentValues();
        values.put("timestamp", point.timestamp);
        values.put("data", gson.toJson(point));
        database.insert(tableFor(point.getClass()), null, values);
      }
      database.setTransactionSuccessful();
    } finally {
      // If anything in the loop throws, ending without setTransactionSuccessful rolls the batch
      // back. The clear is then skipped, so the next flush writes every point again.
      database.endTransaction();
    }
    pending.clear();
  }

  public synchronized void close() {
    // Buffered points are written before the helper closes the database.
    flush(true);
    helper.close();
  }

  /**
   * Sends the point to the SDK's receivers of the action, in the DATA_POINT_EXTRA_KEY extra.
   */
  public void broadcast(DataPoint point, String action) {
    BroadcastHelper.getInstance(context)
        .sendBroadcast(new Intent(action).putExtra("DATA_POINT_EXTRA_KEY", point));
  }

  /**
   * Points of the class with start <= timestamp <= end, oldest first, at most limit of them
   * (limit < 0: all).
   */
  public <T extends DataPoint> ArrayList<T> query(Class<T> type, long start, long end, int limit) {
    return query(type, start, end, limit, Order.ASCENDING);
  }

  /**
   * As query(type, start, end, limit), in the given order; with DESCENDING and a limit the newest
   * points are returned.
   */
  public synchronized <T extends DataPoint> ArrayList<T> query(Class<T> type, long start,
                                                              long end, int limit, Order order) {
    flush(true);
    ArrayList<T> result = new ArrayList<>();
    // rowid as the second key keeps points with equal timestamps in insertion order, or reverse
    // insertion order for DESCENDING.
    String direction = order == Order.DESCENDING ? "DESC" : "ASC";
    Cursor cursor = database.rawQuery("SELECT data FROM " + tableFor(type)
            + " WHERE timestamp >= ? AND timestamp <= ? ORDER BY timestamp " + direction
            + ", rowid " + direction,
        new String[]{String.valueOf(start), String.valueOf(end)});
    try {
      // A limit of 0 gives an empty list without reading a row. Skipped unreadable rows do not
      // count toward the limit.
      while ((limit < 0 || result.size() < limit) && cursor.moveToNext()) {
        try {
          result.add(gson.fromJson(cursor.getString(0), type));
        } catch (JsonParseException e) {
          Logger.debug("Skipping unreadable %s: %s", type.getSimpleName(), e.getMessage());
        }
      }
    } finally {
      cursor.close();
    }
    return result;
  }

  /**
   * As query, for a class known only at run time.
   */
  public List<DataPoint> getDataPoints(Class<? extends DataPoint> type, long start, long end,
                                       int limit) {
    // Copied because an ArrayList<T> is not an ArrayList<DataPoint>.
    return new ArrayList<DataPoint>(query(type, start, end, limit));
  }

  /**
   * Deletes the points of the class with start <= timestamp <= end, oldest first, batchSize rows
   * per statement (batchSize <= 0: all in one).
   *
   * @return the number of points deleted
   */
  public synchronized int delete(Class<? extends DataPoint> type, long start, long end,
                                 int batchSize) {
    flush(true);
    String table = tableFor(type);
    String[] range = {String.valueOf(start), String.valueOf(end)};
    if (batchSize <= 0) {
      return database.delete(table, "timestamp >= ? AND timestamp <= ?", range);
    }
    int total = 0;
    int deleted;
    do {
      // Each statement deletes the oldest batchSize matching rows, and a batch smaller than
      // batchSize means none are left. An interrupt ends the loop after the current batch, so the
      // total may cover only part of the range.
      deleted = database.delete(table, "rowid IN (SELECT rowid FROM " + table
          + " WHERE timestamp >= ? AND timestamp <= ? ORDER BY timestamp LIMIT ?)",
          new String[]{range[0], range[1], String.valueOf(batchSize)});
      total += deleted;
    } while (deleted == batchSize && !Thread.currentThread().isInterrupted());
    return total;
  }

  /**
   * The newest saved snapshot of the upload watermarks, or an empty one.
   */
  public synchronized ClientSnapshot getClientSnapshot() {
    // DESCENDING with limit 1 gives the newest snapshot. Among equal timestamps, the last inserted
    // one wins.
    List<ClientSnapshot> snapshots =
        query(ClientSnapshot.class, 0, Long.MAX_VALUE, 1, Order.DESCENDING);
    return snapshots.isEmpty() ? new ClientSnapshot() : snapshots.get(0);
  }

  /**
   * Table of the class, created on first use. Names are the classes' simple names.
   */
  private String tableFor(Class<?> type) {
    // Classes with the same simple name share one table.
    String table = type.getSimpleName();
    if (tables.add(table)) {
      database.execSQL("CREATE TABLE IF NOT EXISTS " + table
          + " (timestamp INTEGER NOT NULL, data TEXT NOT NULL)");
      // Range queries and range deletes both filter and sort on timestamp.
      database.execSQL("CREATE INDEX IF NOT EXISTS " + table + "_timestamp ON " + table
          + " (timestamp)");
    }
    return table;
  }
}
