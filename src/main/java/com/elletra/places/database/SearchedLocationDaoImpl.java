package com.elletra.places.database;

import android.database.Cursor;

import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.p;

import g.i.a.f_2;

import java.util.ArrayList;
import java.util.List;

public final class SearchedLocationDaoImpl implements SearchedLocationDao {
  private final j_2 database;

  private final androidx.room.c<SearchedLocationEntity> insertAdapter;

  private final OffsetDateTimeConverter dateConverter = new OffsetDateTimeConverter();

  private final androidx.room.b<SearchedLocationEntity> deleteAdapter;

  public SearchedLocationDaoImpl(j_2 database) {
    this.database = database;
    this.insertAdapter = new androidx.room.c<SearchedLocationEntity>(database) {
      @Override
      public String d() {
        // OR REPLACE updates a row with the same latitude and longitude instead of failing.
        return "INSERT OR REPLACE INTO `SearchedLocation` (`latitude`,`longitude`,`name`,`secondaryText`,`placeType`,`latitudeDelta`,`longitudeDelta`,`lastUsageDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, SearchedLocationEntity value) {
        stmt.u(1, value.getLatitude());
        stmt.u(2, value.getLongitude());
        if (value.getName() == null) {
          // Binds SQL null; for the NOT NULL name and secondaryText columns the insert would then
          // fail.
          stmt.e0(3);
        } else {
          stmt.c(3, value.getName());
        }
        if (value.getSecondaryText() == null) {
          stmt.e0(4);
        } else {
          stmt.c(4, value.getSecondaryText());
        }
        if (value.getPlaceType() == null) {
          stmt.e0(5);
        } else {
          stmt.c(5, value.getPlaceType());
        }
        stmt.u(6, value.getLatitudeDelta());
        stmt.u(7, value.getLongitudeDelta());
        String _tmp;
        // The date is stored as the converter's text; ordering in getAll depends on that text
        // sorting in time order.
        _tmp = dateConverter.format(value.getLastUsageDate());
        if (_tmp == null) {
          stmt.e0(8);
        } else {
          stmt.c(8, _tmp);
        }
      }
    };
    this.deleteAdapter = new androidx.room.b<SearchedLocationEntity>(database) {
      @Override
      public String d() {
        // Deletes by the composite key only; other fields of the entity are ignored.
        return "DELETE FROM `SearchedLocation` WHERE `latitude` = ? AND `longitude` = ?";
      }

      @Override
      public void g(f_2 stmt, SearchedLocationEntity value) {
        stmt.u(1, value.getLatitude());
        stmt.u(2, value.getLongitude());
      }
    };
    // Delete-all statement; built but not kept
    new p(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM SearchedLocation";
        return _query;
      }
    };
  }

  @Override
  public void delete(SearchedLocationEntity location) {
    // The call on database before the transaction begins runs Room's thread checks.
    this.database.b();
    this.database.c();
    try {
      this.deleteAdapter.h(location);
      // Marks success; without it the finally block rolls the delete back.
      this.database.r();
    } finally {
      this.database.g();
    }
  }

  @Override
  public List<SearchedLocationEntity> getAll() {
    // Newest first only if the stored date text sorts chronologically.
    final String _sql = "SELECT * FROM SearchedLocation ORDER BY lastUsageDate DESC";
    final m_2 _statement = m_2.a(_sql, 0);
    this.database.b();
    // The cursor and statement are both released in finally, even when reading fails.
    final Cursor _cursor = androidx.room.s.c.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfLatitude = androidx.room.s.b.b(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.s.b.b(_cursor, "longitude");
      final int _cursorIndexOfName = androidx.room.s.b.b(_cursor, "name");
      final int _cursorIndexOfSecondaryText = androidx.room.s.b.b(_cursor, "secondaryText");
      final int _cursorIndexOfPlaceType = androidx.room.s.b.b(_cursor, "placeType");
      final int _cursorIndexOfLatitudeDelta = androidx.room.s.b.b(_cursor, "latitudeDelta");
      final int _cursorIndexOfLongitudeDelta = androidx.room.s.b.b(_cursor, "longitudeDelta");
      final int _cursorIndexOfLastUsageDate = androidx.room.s.b.b(_cursor, "lastUsageDate");
      // Sized to the row count; an empty table returns an empty list, never null.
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
        final org.threeten.bp.j_2 _tmpLastUsageDate;
        // Converts the stored text back to a date; its handling of null text is up to the
        // converter.
        _tmpLastUsageDate = dateConverter.parse(_tmp);
        _item = new SearchedLocationEntity(_tmpLatitude,_tmpLongitude,_tmpName,_tmpSecondaryText,_tmpPlaceType,_tmpLatitudeDelta,_tmpLongitudeDelta,_tmpLastUsageDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }

  @Override
  public void insert(SearchedLocationEntity location) {
    this.database.b();
    this.database.c();
    try {
      this.insertAdapter.i(location);
      // Marks success; without it the insert is rolled back when the transaction ends.
      this.database.r();
    } finally {
      this.database.g();
    }
  }
}
