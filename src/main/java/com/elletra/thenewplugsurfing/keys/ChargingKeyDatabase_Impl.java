/*
 * Builds and opens the SQLite database behind the charging-key DAO through Room. createOpenHelper
 * wires a RoomOpenHelper delegate with three jobs: on first open it creates the charging_keys
 * table and Room's master table, on later opens it checks that the stored table matches the
 * expected five columns, and it relays create, open and destructive-migration events to any
 * registered callbacks. onOpen stores the opened database and starts the invalidation tracker
 * built by createInvalidationTracker, so change notifications begin only after the first open.
 * chargingKeyDao lazily creates one DAO per database instance and returns that same instance on
 * every later call.
 */
package com.elletra.thenewplugsurfing.keys;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elletra.thenewplugsurfing.keys.dao.ChargingKeyDao;
import com.elletra.thenewplugsurfing.keys.dao.ChargingKeyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ChargingKeyDatabase_Impl extends ChargingKeyDatabase {
    /**
     * Cached DAO. It is volatile so that the unsynchronized null check in chargingKeyDao sees an
     * instance fully published by another thread.
     */
    private volatile ChargingKeyDao _chargingKeyDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema declares no FTS shadow tables and no views, so
        // nothing has to be mapped back to base tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only charging_keys is tracked; a query observing any other table name would get no
        // invalidation events.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "charging_keys");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) carries the schema version. RoomOpenHelper compares the two identity strings
        // passed after the delegate with the value saved in room_master_table, to catch a schema
        // that changed without a version change.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // Nullability here must match onValidateSchema: only name may be NULL, and
                        // id alone forms the primary key.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `charging_keys` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `evcoId` TEXT NOT NULL, `name` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // Records the schema identity in the master table's single row so later
                        // opens can compare it. INSERT OR REPLACE overwrites that row rather than
                        // adding another.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1554b167cdb84ab5a4b8622be9af5a8')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // Runs during destructive migration: the table and all its rows are
                        // discarded, then each registered callback is told through
                        // onDestructiveMigration.
                        _db.execSQL("DROP TABLE IF EXISTS `charging_keys`");
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onDestructiveMigration(_db);
                            }
                        }
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase _db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // Keeps the opened database on the RoomDatabase before the tracker is
                        // initialised on it, so the callbacks invoked below already see an open
                        // database.
                        mDatabase = _db;
                        ChargingKeyDatabase_Impl.this.internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                        // Removes FTS sync triggers before migrating. This schema declares no FTS
                        // tables.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        final HashMap<String, TableInfo.Column> _columnsChargingKey = new HashMap<String, TableInfo.Column>(5);
                        // The arguments are the name, the declared type, the not-null flag, the
                        // primary-key position (1 for id, 0 for other columns), the default value
                        // and a created-from marker. A mismatch in any of them against the on-disk
                        // table fails validation.
                        _columnsChargingKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsChargingKey.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                        _columnsChargingKey.put("evcoId", new TableInfo.Column("evcoId", "TEXT", true, 0, null, 1));
                        _columnsChargingKey.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        _columnsChargingKey.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysChargingKey = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesChargingKey = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoChargingKey = new TableInfo("charging_keys", _columnsChargingKey, _foreignKeysChargingKey, _indicesChargingKey);
                        // Reads the live table definition. equals compares columns, foreign keys
                        // and indices, so an extra index or a changed nullability fails the open,
                        // and the message shows both definitions.
                        final TableInfo _existingChargingKey = TableInfo.read(_db, "charging_keys");
                        if (! _infoChargingKey.equals(_existingChargingKey)) {
                            return new RoomOpenHelper.ValidationResult(false, "charging_keys(com.elletra.thenewplugsurfing.keys.entity.ChargingKeyEntity).\n"
                                    + " Expected:\n" + _infoChargingKey + "\n"
                                    + " Found:\n" + _existingChargingKey);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "a1554b167cdb84ab5a4b8622be9af5a8", "750ba5e8ab78284f7dfec554f0ae003c");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Deleting rows blocks on disk I/O, so the call is refused on the main thread. Only the
        // rows go; the table and its schema stay.
        super.assertNotMainThread();
        super.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `charging_keys`");
    }

    @Override
    public ChargingKeyDao chargingKeyDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists. The second
        // null check inside the lock stops two threads that both saw null from building two DAOs.
        if (_chargingKeyDao != null) {
            return _chargingKeyDao;
        } else {
            synchronized(this) {
                if(_chargingKeyDao == null) {
                    _chargingKeyDao = new ChargingKeyDao_Impl(this);
                }
                return _chargingKeyDao;
            }
        }
    }
}
