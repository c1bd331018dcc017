/*
 * Implements ChargingKeyDao on the given Room database, reading and writing the charging_keys
 * table. Inserts go through a cached insertion adapter that binds each entity's five fields, and
 * bulk deletion reuses one shared prepared statement. getAll maps every row of a fresh cursor back
 * into an entity. Each write runs inside a transaction, so a multi-row insert lands whole or not
 * at all. replaceAll wraps the interface's default implementation in one transaction so that
 * whatever it writes commits together.
 */
package com.elletra.thenewplugsurfing.keys.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elletra.thenewplugsurfing.keys.entity.ChargingKeyEntity;

import java.util.ArrayList;
import java.util.List;

public final class ChargingKeyDao_Impl implements ChargingKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChargingKeyEntity> __insertionAdapterOfChargingKeyEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChargingKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, an entity whose id already exists overwrites that row instead of
    // failing. insert(List) reuses the one compiled statement for every element.
    this.__insertionAdapterOfChargingKeyEntity = new EntityInsertionAdapter<ChargingKeyEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `charging_keys` (`id`,`uid`,`evcoId`,`name`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChargingKeyEntity value) {
        // Positions 1 to 5 follow the column list in createQuery, and id is bound directly as a
        // long.
        stmt.bindLong(1, value.getId());
        // A null uid, evcoId or status is bound as NULL, and the table's NOT NULL constraint then
        // makes the insert throw. Only name may be null.
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getEvcoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEvcoId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ChargingKeyEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `charging_keys` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChargingKeyEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // One statement object is reused across deleteAll calls. acquire and release lend it out so
    // that two callers don't share it while it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM charging_keys";
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row. An already empty table is not an error.
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Sits in finally so the statement goes back for reuse even when the delete throws.
      __preparedStmtOfDeleteAll.release(stmt);
    }
  }

  @Override
  public void replaceAll(final List<ChargingKeyEntity> users) {
    __db.beginTransaction();
    try {
      // Whatever the default implementation writes shares this transaction. If it throws,
      // endTransaction runs without setTransactionSuccessful, and all of it is rolled back.
      ChargingKeyDao.DefaultImpls.replaceAll(ChargingKeyDao_Impl.this, users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<ChargingKeyEntity> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are inserted in one transaction, so a constraint failure on any element also
      // rolls back the ones inserted before it.
      __insertionAdapterOfChargingKeyEntity.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChargingKeyEntity> getAll() {
    final String _sql = "SELECT * FROM charging_keys";
    // The second argument is 0 because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once by name, so the mapping doesn't depend on column order. A
      // missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfEvcoId = CursorUtil.getColumnIndexOrThrow(_cursor, "evcoId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Pre-sized to the row count. An empty table yields an empty list, not null.
      final List<ChargingKeyEntity> _result = new ArrayList<ChargingKeyEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChargingKeyEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpEvcoId;
        _tmpEvcoId = _cursor.getString(_cursorIndexOfEvcoId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item = new ChargingKeyEntity(_tmpId,_tmpUid,_tmpEvcoId,_tmpName,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
