package com.elletra.places.database;

import androidx.room.g_2;
import androidx.room.j_2;
import androidx.room.l_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SearchedLocationsDatabase_Impl extends SearchedLocationsDatabase {
  /**
   * Volatile so the unlocked read in searchedLocationDao sees a fully built instance.
   */
  private volatile SearchedLocationDao daoInstance;

  @Override
  protected g_2 e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the SearchedLocation table is tracked; there are no views or shadow tables.
    return new g_2(this, _shadowTablesMap, _viewTables, "SearchedLocation");
  }

  @Override
  protected g.i.a.c f(androidx.room.a configuration) {
    // Schema version 1 is passed here.
    l_2 _openCallback = new l_2(configuration, new l_2.a(1) {
      @Override
      public void a(g.i.a.b _db) {
        // The primary key is latitude plus longitude, so two places at the same point replace each
        // other on insert.
        _db.o("CREATE TABLE IF NOT EXISTS `SearchedLocation` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `secondaryText` TEXT NOT NULL, `placeType` TEXT, `latitudeDelta` REAL NOT NULL, `longitudeDelta` REAL NOT NULL, `lastUsageDate` TEXT NOT NULL, PRIMARY KEY(`latitude`, `longitude`))");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash that must match the hash passed below; after any
        // schema change both must change together.
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '601721e6cd6428dbbd1320a3cd12c67b')");
      }

      @Override
      public void b(g.i.a.b _db) {
        // Drops the table and then notifies each registered callback.
        _db.o("DROP TABLE IF EXISTS `SearchedLocation`");
        if (g_4 != null) {
          int _size = g_4.size();
          for (int _i = 0; _i < _size; _i++) {
            ((j_2.b) g_4.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void c(g.i.a.b _db) {
        if (g_4 != null) {
          int _size = g_4.size();
          for (int _i = 0; _i < _size; _i++) {
            ((j_2.b) g_4.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(g.i.a.b _db) {
        // Stores the open database before the callbacks run, so they see it.
        a_4 = _db;
        m(_db);
        if (g_4 != null) {
          int _size = g_4.size();
          for (int _i = 0; _i < _size; _i++) {
            ((j_2.b) g_4.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(g.i.a.b _db) {
      }

      @Override
      public void f(g.i.a.b _db) {
        // Runs with an empty body for e; f hands the database to a Room helper.
        androidx.room.s.c.a(_db);
      }

      @Override
      protected l_2.b g(g.i.a.b _db) {
        HashMap<String, androidx.room.s.e_2.a> _columnsSearchedLocation = new HashMap<String, androidx.room.s.e_2.a>(8);
        // The fourth argument is the primary-key position: latitude 1, longitude 2, other columns
        // 0.
        _columnsSearchedLocation.put("latitude", new androidx.room.s.e_2.a("latitude", "REAL", true, 1, null, 1));
        _columnsSearchedLocation.put("longitude", new androidx.room.s.e_2.a("longitude", "REAL", true, 2, null, 1));
        _columnsSearchedLocation.put("name", new androidx.room.s.e_2.a("name", "TEXT", true, 0, null, 1));
        _columnsSearchedLocation.put("secondaryText", new androidx.room.s.e_2.a("secondaryText", "TEXT", true, 0, null, 1));
        // placeType is the only column allowed to be null.
        _columnsSearchedLocation.put("placeType", new androidx.room.s.e_2.a("placeType", "TEXT", false, 0, null, 1));
        _columnsSearchedLocation.put("latitudeDelta", new androidx.room.s.e_2.a("latitudeDelta", "REAL", true, 0, null, 1));
        _columnsSearchedLocation.put("longitudeDelta", new androidx.room.s.e_2.a("longitudeDelta", "REAL", true, 0, null, 1));
        _columnsSearchedLocation.put("lastUsageDate", new androidx.room.s.e_2.a("lastUsageDate", "TEXT", true, 0, null, 1));
        HashSet<androidx.room.s.e_2.b> _foreignKeysSearchedLocation = new HashSet<androidx.room.s.e_2.b>(0);
        HashSet<androidx.room.s.e_2.d_2> _indicesSearchedLocation = new HashSet<androidx.room.s.e_2.d_2>(0);
        androidx.room.s.e_2 _infoSearchedLocation = new androidx.room.s.e_2("SearchedLocation", _columnsSearchedLocation, _foreignKeysSearchedLocation, _indicesSearchedLocation);
        androidx.room.s.e_2 _existingSearchedLocation = androidx.room.s.e_2.a(_db, "SearchedLocation");
        // Compares the expected table shape with what is on disk; any mismatch is reported as a
        // failed check with both shapes in the message.
        if (!_infoSearchedLocation.equals(_existingSearchedLocation)) {
          return new l_2.b(false, "SearchedLocation(com.elletra.places.database.SearchedLocationEntity).\n"
                  + " Expected:\n" + _infoSearchedLocation + "\n"
                  + " Found:\n" + _existingSearchedLocation);
        }
        return new l_2.b(true, null);
      }
    }, "601721e6cd6428dbbd1320a3cd12c67b", "b6c7c665a0d42bfdd40ccf7f1da74c91");
    g.i.a.c.b.a _sqliteConfigBuilder = g.i.a.c.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    return configuration.a.a(_sqliteConfigBuilder.a());
  }

  @Override
  public SearchedLocationDao searchedLocationDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists.
    if (daoInstance != null) {
      return daoInstance;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads never create two DAOs.
        if(daoInstance == null) {
          daoInstance = new SearchedLocationDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }
}
