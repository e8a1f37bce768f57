package com.gallevo.sdk.utilities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SqliteUtils {

  /**
   * Add a new column to the table only if the column does not already exist.
   */
  public static void addColumnIfNotExists(SQLiteDatabase database,
                                          String tableName,
                                          String colName,
                                          String colDefn) {

    // A closed database is only logged, and the call returns without changing the schema.
    if (false == database.isOpen()) {
      String message = "DB is not open. Cannot execute addColumnIfNotExists for " +
          tableName + "," + colName;
      RuntimeException e = new IllegalStateException(message);
      Logger.debug(message);
      return;
    }

    Cursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null);
    boolean isColExist = false;

    try {
      cursor.moveToFirst();

      for (; cursor.isAfterLast() == false; cursor.moveToNext()) {
        // Column 1 of each table_info row is the column name; the comparison is case-sensitive.
        String columnName = cursor.getString(1);
        if (colName.equals(columnName)) {
          isColExist = true;
          break;
        }
      }
    } finally {
      cursor.close();
    }

    if (!isColExist) {
      // The three strings are joined into the statement as given; for example, trips, speed and
      // REAL DEFAULT 0 give ALTER TABLE trips ADD COLUMN speed REAL DEFAULT 0;.
      String query = String.format(
        "ALTER TABLE %s ADD COLUMN %s %s;",
        tableName, colName, colDefn);

      database.execSQL(query);
    }
  }

  public static void dropTable(SQLiteDatabase database, String tableName) {
    String query = "DROP TABLE IF EXISTS " + tableName;
    database.execSQL(query);
  }
}
