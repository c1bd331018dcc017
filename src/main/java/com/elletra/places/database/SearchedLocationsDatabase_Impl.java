/*
 * Supplies SearchedLocationsDatabase with its SQLite setup through Room: the table schema, a
 * schema check on open, change tracking and one shared DAO. createOpenHelper wraps a
 * RoomOpenHelper delegate whose callbacks create, drop, validate and open the single
 * SearchedLocationEntity table, and pass each lifecycle event on to any registered callbacks.
 * Validation compares the live table with an expected column layout and fails with both
 * descriptions when they differ. searchedLocationDao lazily builds one SearchedLocationDaoImpl
 * that all callers then share.
 */
package com.elletra.places.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SearchedLocationsDatabase_Impl extends SearchedLocationsDatabase {
  /**
   * volatile so that a DAO published inside the synchronized block is seen fully built by threads
   * taking the unsynchronized fast path.
   */
  private volatile SearchedLocationDao daoInstance;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the SearchedLocationEntity table is tracked; there are no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchedLocationEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1, and RoomOpenHelper also receives the identity hash
    // that createAllTables stores in room_master_table.
    RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Composite primary key on latitude and longitude; placeType is the only nullable text
        // column, which matches the not-null flags in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchedLocationEntity` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `secondaryText` TEXT NOT NULL, `placeType` TEXT, `latitudeDelta` REAL NOT NULL, `longitudeDelta` REAL NOT NULL, `lastUsageDate` TEXT NOT NULL, PRIMARY KEY(`latitude`, `longitude`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is handed to RoomOpenHelper, so a later open can tell
        // whether the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '601721e6cd6428dbbd1320a3cd12c67b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped, and registered callbacks are then told the migration was
        // destructive.
        _db.execSQL("DROP TABLE IF EXISTS `SearchedLocationEntity`");
        // mCallbacks can be null when no callbacks were registered; the loop reads the size once
        // and indexes up to it.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards the creation event, because the tables themselves are made in
        // createAllTables.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database and starts invalidation tracking on it before any registered
        // onOpen callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // onPostMigrate has an empty body; onPreMigrate hands the database to a Room helper.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: each Column gives the name, the SQL type, a not-null flag, the
        // primary-key position and no default. The key position is 1 and 2 for latitude and
        // longitude and 0 for non-key columns.
        HashMap<String, TableInfo.Column> _columnsSearchedLocation = new HashMap<String, TableInfo.Column>(8);
        _columnsSearchedLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 1, null, 1));
        _columnsSearchedLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 2, null, 1));
        _columnsSearchedLocation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSearchedLocation.put("secondaryText", new TableInfo.Column("secondaryText", "TEXT", true, 0, null, 1));
        _columnsSearchedLocation.put("placeType", new TableInfo.Column("placeType", "TEXT", false, 0, null, 1));
        _columnsSearchedLocation.put("latitudeDelta", new TableInfo.Column("latitudeDelta", "REAL", true, 0, null, 1));
        _columnsSearchedLocation.put("longitudeDelta", new TableInfo.Column("longitudeDelta", "REAL", true, 0, null, 1));
        _columnsSearchedLocation.put("lastUsageDate", new TableInfo.Column("lastUsageDate", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysSearchedLocation = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesSearchedLocation = new HashSet<TableInfo.Index>(0);
        TableInfo _infoSearchedLocation = new TableInfo("SearchedLocationEntity", _columnsSearchedLocation, _foreignKeysSearchedLocation, _indicesSearchedLocation);
        // Reads the actual table from the opened file. TableInfo.equals compares columns, foreign
        // keys and indices, so any drift, for example placeType becoming NOT NULL, fails
        // validation.
        TableInfo _existingSearchedLocation = TableInfo.read(_db, "SearchedLocationEntity");
        if (!_infoSearchedLocation.equals(_existingSearchedLocation)) {
          // The message carries both the expected and the found description, so the mismatch can
          // be seen side by side.
          return new RoomOpenHelper.ValidationResult(false, "SearchedLocationEntity(com.elletra.places.database.SearchedLocationEntity).\n"
                  + " Expected:\n" + _infoSearchedLocation + "\n"
                  + " Found:\n" + _existingSearchedLocation);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "601721e6cd6428dbbd1320a3cd12c67b", "b6c7c665a0d42bfdd40ccf7f1da74c91");
    // The helper configuration takes the context and file name from Room's configuration and
    // routes SQLite lifecycle events through _openCallback.
    SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries are allowed.
    super.assertNotMainThread();
    // Runs a plain DELETE on the writable database; rows go, but the table and room_master_table
    // stay.
    super.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `SearchedLocationEntity`");
  }

  @Override
  public SearchedLocationDao searchedLocationDao() {
    // Double-checked locking: once the DAO exists, the first read skips the lock, and the second
    // check inside the lock stops two threads from each building one.
    if (daoInstance != null) {
      return daoInstance;
    } else {
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new SearchedLocationDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }
}
