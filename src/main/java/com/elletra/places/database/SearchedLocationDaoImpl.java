/*
 * Stores, lists and removes searched places in the SearchedLocationEntity table through a Room
 * database. The constructor prepares an insert adapter and a delete adapter once. insert and
 * delete each run their adapter inside a transaction, while getAll walks a cursor and builds one
 * entity per row. Rows are keyed by latitude and longitude together, so saving a place at the same
 * coordinates replaces the earlier row, and deleting needs only those two values. lastUsageDate
 * goes through one shared OffsetDateTimeConverter, formatted to text on write and parsed back on
 * read.
 */
package com.elletra.places.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SearchedLocationDaoImpl implements SearchedLocationDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SearchedLocationEntity> insertAdapter;

  /**
   * The insert binder and getAll share this one instance, so dates are written and read back by
   * the same converter.
   */
  private final OffsetDateTimeConverter dateConverter = new OffsetDateTimeConverter();

  private final EntityDeletionOrUpdateAdapter<SearchedLocationEntity> deleteAdapter;

  public SearchedLocationDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<SearchedLocationEntity>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that has the same (latitude, longitude) key is removed and this
        // one is written in its place. Re-saving a searched place therefore refreshes its name and
        // lastUsageDate instead of failing on the key.
        return "INSERT OR REPLACE INTO `SearchedLocationEntity` (`latitude`,`longitude`,`name`,`secondaryText`,`placeType`,`latitudeDelta`,`longitudeDelta`,`lastUsageDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchedLocationEntity value) {
        // Placeholder indexes are 1-based and must follow the column order in createQuery;
        // latitude is 1 and lastUsageDate is 8.
        stmt.bindDouble(1, value.getLatitude());
        stmt.bindDouble(2, value.getLongitude());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSecondaryText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecondaryText());
        }
        if (value.getPlaceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlaceType());
        }
        stmt.bindDouble(6, value.getLatitudeDelta());
        stmt.bindDouble(7, value.getLongitudeDelta());
        String _tmp;
        // The date is turned into text first; if the converter yields null, column 8 gets SQL
        // NULL.
        _tmp = dateConverter.format(value.getLastUsageDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SearchedLocationEntity>(database) {
      @Override
      public String createQuery() {
        // Matches on exact equality of both coordinate doubles, so the entity passed in must carry
        // the same values that were stored, and its other fields are ignored.
        return "DELETE FROM `SearchedLocationEntity` WHERE `latitude` = ? AND `longitude` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchedLocationEntity value) {
        stmt.bindDouble(1, value.getLatitude());
        stmt.bindDouble(2, value.getLongitude());
      }
    };
    // Delete-all statement; built but not kept
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchedLocationEntity";
        return _query;
      }
    };
  }

  @Override
  public void delete(SearchedLocationEntity location) {
    // Unless the database allows main-thread queries, calling this on the main thread fails before
    // any SQL runs.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handle(location);
      // Marking success lets endTransaction commit the delete; if handle throws, this step is
      // skipped and endTransaction rolls back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<SearchedLocationEntity> getAll() {
    // Sorting happens in SQL on the stored lastUsageDate text, descending.
    final String _sql = "SELECT * FROM SearchedLocationEntity ORDER BY lastUsageDate DESC";
    // The query has no bind arguments, hence 0; the pooled query object goes back to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of being read at a wrong index.
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSecondaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryText");
      final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "placeType");
      final int _cursorIndexOfLatitudeDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeDelta");
      final int _cursorIndexOfLongitudeDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeDelta");
      final int _cursorIndexOfLastUsageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsageDate");
      // The list is pre-sized to the row count; an empty table gives an empty list, not null.
      final List<SearchedLocationEntity> _result = new ArrayList<SearchedLocationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchedLocationEntity _item;

        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSecondaryText;
        _tmpSecondaryText = _cursor.getString(_cursorIndexOfSecondaryText);
        final String _tmpPlaceType;
        _tmpPlaceType = _cursor.getString(_cursorIndexOfPlaceType);
        final double _tmpLatitudeDelta;
        _tmpLatitudeDelta = _cursor.getDouble(_cursorIndexOfLatitudeDelta);
        final double _tmpLongitudeDelta;
        _tmpLongitudeDelta = _cursor.getDouble(_cursorIndexOfLongitudeDelta);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLastUsageDate);
        final org.threeten.bp.OffsetDateTime _tmpLastUsageDate;
        // Parsed with the same converter that insert uses to format the value.
        _tmpLastUsageDate = dateConverter.parse(_tmp);
        _item = new SearchedLocationEntity(_tmpLatitude,_tmpLongitude,_tmpName,_tmpSecondaryText,_tmpPlaceType,_tmpLatitudeDelta,_tmpLongitudeDelta,_tmpLastUsageDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a read or parse throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(SearchedLocationEntity location) {
    // Same main-thread check and commit-or-rollback pattern as delete; with OR REPLACE, a repeated
    // key replaces the row instead of throwing.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(location);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
