package com.gallevo.sdk.prefs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for creating, maintaining and querying the debugData table
 */
public final class DebugDataStore {
  private static final String CREATE_TABLE_SQL = String.format(
      Locale.US,
      "CREATE TABLE %s (%s TEXT, %s INTEGER, %s TEXT, %s TEXT)",
      "debugData", "type",
      "timestamp", "key",
      "value"
  );
  private static final String COUNT_SQL =
      String.format(Locale.US,
          "SELECT COUNT(*) FROM %s",
          "debugData");
  private static final String SELECT_SQL = String.format(
      Locale.US,
      "SELECT %s, %s, %s, %s FROM %s ORDER BY %s ASC",
      "type", "key",
      "value", "timestamp",
      "debugData", "timestamp"
  );

  private final SQLiteDatabase db;
  int entryCount;

  /**
   * Represents an entry in the debugData table
   */
  public static final class DebugEntry {
    // The type of the entry
    public String type;

    // The key for the entry
    public JSONObject key;

    // The value for the entry
    public JSONObject value;

    // The timestamp for the entry
    public long timestamp;

    public DebugEntry(final String type, final JSONObject key, final JSONObject value) {
      // A timestamp of -1 marks an entry not yet stored; insert() assigns the real timestamp and
      // ignores this field.
      this(type, key, value, -1);
    }

    private DebugEntry(final String type,
                       final JSONObject key,
                       final JSONObject value,
                       final long timestamp) {
      this.type = type;
      this.key = key;
      this.value = value;
      this.timestamp = timestamp;
    }
  }

  DebugDataStore(final SQLiteDatabase db) {
    this.db = db;
    // The count is cached in entryCount so inserts can decide on trimming without querying the
    // table each time.
    Cursor cursor = db.rawQuery(COUNT_SQL, null);
    int c = 0;
    if (cursor != null) {
      cursor.moveToFirst();
      c = cursor.getInt(0);
      cursor.close();
    }
    this.entryCount = c;
    trimIfNeeded();
  }

  static void createTable(final SQLiteDatabase db) {
    db.execSQL(CREATE_TABLE_SQL);
  }

  /**
   * Insert an entry into debugData table
   *
   * @param entry the entry to add
   */
  public final void insert(final DebugEntry entry) {
    final long timestamp = TimeUtils.getTimestamp();
    ContentValues values = new ContentValues();
    values.put("type", entry.type);
    values.put("timestamp", timestamp);
    // Key and value must be non-null; they are stored as JSON text and parsed back in
    // loadEntries().
    values.put("key", entry.key.toString());
    values.put("value", entry.value.toString());
    db.insert("debugData", null, values);
    // Incremented without checking the insert result, so a failed insert still counts toward
    // trimming.
    entryCount++;
    trimIfNeeded();
  }

  /**
   * Loads the entries from the debugData table in the order of timestamp
   *
   * @return the entries in the order of timestamp
   */
  public final List<DebugEntry> loadEntries() {
    List<DebugEntry> result = new ArrayList<>(0);
    Cursor cursor = db.rawQuery(SELECT_SQL, null);
    if (cursor != null) {
      result = new ArrayList<>(cursor.getCount());
      boolean hasNext = cursor.moveToFirst();
      while (hasNext) {
        final String keyJSON = cursor.getString(cursor.getColumnIndex("key"));
        final String valueJSON = cursor.getString(cursor.getColumnIndex("value"));
        final String entryType = cursor.getString(cursor.getColumnIndex("type"));
        final long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        DebugEntry entry;
        try {
          entry = new DebugEntry(entryType, new JSONObject(keyJSON), new JSONObject(valueJSON), timestamp);
        } catch (JSONException e) {
          Logger.debug("Unable to read entry from bluetooth debug database: %s", e.getMessage());
          hasNext = cursor.moveToNext();
          continue;
        }
        result.add(entry);
        hasNext = cursor.moveToNext();
      }
      cursor.close();
    }
    return result;
  }

  /**
   * Delete all entries with a timestamp at or before the given timestamp
   *
   * @param timestamp The timestamp up to which entries are deleted
   */
  public final void deleteBefore(final long timestamp) {
    // Subtracting the deleted row count keeps entryCount in step with the table.
    entryCount -= db.delete("debugData",
        "timestamp" + " <= " + timestamp, null);
  }

  /**
   * If the table holds 400 or more entries, delete the oldest 200 entries in the database
   */
  private void trimIfNeeded() {
    // At 400 or more entries, roughly the oldest 200 are removed, leaving about 200.
    if (entryCount < 400) {
      return;
    }
    List<DebugEntry> entries = loadEntries();
    if (entries.size() < 200) {
      return;
    }
    // Deletes by timestamp, so rows sharing the 200th entry's timestamp are removed too and more
    // than 200 may go.
    deleteBefore(entries.get(199).timestamp);
  }
}
