/*
 * Reads and writes DeviceModeContent rows through three statement adapters built once in the
 * constructor and kept for the life of the DAO: an insert, a delete keyed on d_id and a full-row
 * update keyed on d_id. Each write method opens a transaction, runs one adapter and marks success
 * before endTransaction commits. If the adapter throws, success is never marked and endTransaction
 * rolls back. Both queries bind their argument into a pooled RoomSQLiteQuery, resolve every column
 * index by name and copy each row field by field into a new DeviceModeContent.
 */
package com.example.sql.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.sql.entity.DeviceModeContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access object for the DeviceModeContent table (device models and what they support), in
 * the form of the other generated DAOs. Every write runs in its own transaction; every read
 * releases its cursor and pooled statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceModeContentDao_Impl implements DeviceModeContentDao {
  // The database that every adapter and query in this class runs against and whose transactions
  // the write methods open.
  private final RoomDatabase __db;

  // All three inserts use Room's default OR ABORT.
  private final EntityInsertionAdapter<DeviceModeContent> __insertionAdapterOfDeviceModeContent;

  // The delete adapter binds only the key, d_id.
  private final EntityDeletionOrUpdateAdapter<DeviceModeContent> __deletionAdapterOfDeviceModeContent;

  // The update adapter rewrites every column of the row whose d_id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<DeviceModeContent> __updateAdapterOfDeviceModeContent;

  // The adapters are created once here and reused by every call, so their SQL and binding order
  // are fixed for the life of the DAO.
  public DeviceModeContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceModeContent = new EntityInsertionAdapter<DeviceModeContent>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL, so SQLite assigns the next d_id.
        return "INSERT OR ABORT INTO `DeviceModeContent` (`d_id`,`d_lock_deviceType`,`d_lock_developmentModel`,`d_lock_productModel`,`d_lock_deviceBle`,`d_lock_deviceShareModel`,`d_lock_deviceWifi`,`d_lock_iconUrl`,`d_lock_masterSlaveTick`,`d_lock_pairMode`,`d_lock_updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceModeContent value) {
        // Bind indexes follow the column order in createQuery: 1 is d_id, 11 is d_lock_updateTime.
        // Reordering either side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nullable string columns bind SQL NULL when the getter returns null, so bindString is
        // never given null.
        if (value.getDeviceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceType());
        }
        if (value.getDevelopmentModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevelopmentModel());
        }
        if (value.getProductModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductModel());
        }
        // The int and long getters bind directly and cannot produce NULL.
        stmt.bindLong(5, value.getDeviceBle());
        stmt.bindLong(6, value.getDeviceShareModel());
        stmt.bindLong(7, value.getDeviceWifi());
        if (value.getIconUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconUrl());
        }
        stmt.bindLong(9, value.getMasterSlaveTick());
        stmt.bindLong(10, value.getPairMode());
        stmt.bindLong(11, value.getUpdateTime());
      }
    };
    // The delete statement matches on the key alone.
    this.__deletionAdapterOfDeviceModeContent = new EntityDeletionOrUpdateAdapter<DeviceModeContent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DeviceModeContent` WHERE `d_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceModeContent value) {
        // Only the id is read, so an entity with stale other fields still deletes the row with
        // that id.
        stmt.bindLong(1, value.getId());
      }
    };
    // The SET list includes d_id itself, followed by a twelfth parameter for the WHERE key.
    this.__updateAdapterOfDeviceModeContent = new EntityDeletionOrUpdateAdapter<DeviceModeContent>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint failure throw, which ends the transaction without
        // success.
        return "UPDATE OR ABORT `DeviceModeContent` SET `d_id` = ?,`d_lock_deviceType` = ?,`d_lock_developmentModel` = ?,`d_lock_productModel` = ?,`d_lock_deviceBle` = ?,`d_lock_deviceShareModel` = ?,`d_lock_deviceWifi` = ?,`d_lock_iconUrl` = ?,`d_lock_masterSlaveTick` = ?,`d_lock_pairMode` = ?,`d_lock_updateTime` = ? WHERE `d_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceModeContent value) {
        stmt.bindLong(1, value.getId());
        if (value.getDeviceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceType());
        }
        if (value.getDevelopmentModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevelopmentModel());
        }
        if (value.getProductModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductModel());
        }
        stmt.bindLong(5, value.getDeviceBle());
        stmt.bindLong(6, value.getDeviceShareModel());
        stmt.bindLong(7, value.getDeviceWifi());
        if (value.getIconUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconUrl());
        }
        stmt.bindLong(9, value.getMasterSlaveTick());
        stmt.bindLong(10, value.getPairMode());
        stmt.bindLong(11, value.getUpdateTime());
        // The WHERE key is bound from the same getId as index 1, so d_id is written back unchanged
        // and the row keeps its key.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  // insertAndReturnId returns the new row id. With id 0 the row gets an id chosen by SQLite, and
  // the caller learns it only from this return value. With an id that already exists, OR ABORT
  // throws and the insert is rolled back.
  @Override
  public long insert(final DeviceModeContent info) {
    // This check fails fast if a suspending Room transaction is open on the calling thread, before
    // a blocking transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDeviceModeContent.insertAndReturnId(info);
      // Success is marked only after the adapter returns; an exception skips it, so endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows share one transaction, so a clash on any row rolls back the rows inserted before it
  // too. For example, if the third of five rows reuses an existing id, none of the five remain.
  @Override
  public void insert(final List<DeviceModeContent> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceModeContent.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The varargs form behaves like the list form: one transaction for all rows.
  @Override
  public void insert(final DeviceModeContent... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceModeContent.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows deleted, which is discarded here, so deleting a missing row
  // is not an error.
  @Override
  public void delete(final DeviceModeContent info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceModeContent.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple deletes each entity by id inside the one transaction.
  @Override
  public void delete(final DeviceModeContent... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceModeContent.handleMultiple(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<DeviceModeContent> info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceModeContent.handleMultiple(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An entity whose id has no row updates nothing and raises no error.
  @Override
  public void update(final DeviceModeContent info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceModeContent.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceModeContent> findAllDeviceMode() {
    final String _sql = "SELECT * FROM DeviceModeContent";
    // The query takes zero arguments; the pooled statement is given back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied (false), and no cancellation signal is passed (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. If the table lacks a column,
      // getColumnIndexOrThrow throws here instead of reading the wrong column.
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDLockDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_deviceType");
      final int _cursorIndexOfDLockDevelopmentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_developmentModel");
      final int _cursorIndexOfDLockProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_productModel");
      final int _cursorIndexOfDLockDeviceBle = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_deviceBle");
      final int _cursorIndexOfDLockDeviceShareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_deviceShareModel");
      final int _cursorIndexOfDLockDeviceWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_deviceWifi");
      final int _cursorIndexOfDLockIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_iconUrl");
      final int _cursorIndexOfDLockMasterSlaveTick = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_masterSlaveTick");
      final int _cursorIndexOfDLockPairMode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_pairMode");
      final int _cursorIndexOfDLockUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_updateTime");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<DeviceModeContent> _result = new ArrayList<DeviceModeContent>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once.
      while (_cursor.moveToNext()) {
        final DeviceModeContent _item;
        _item = new DeviceModeContent();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfDId);
        _item.setId(_tmpId);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDLockDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpDevelopmentModel;
        _tmpDevelopmentModel = _cursor.getString(_cursorIndexOfDLockDevelopmentModel);
        _item.setDevelopmentModel(_tmpDevelopmentModel);
        final String _tmpProductModel;
        _tmpProductModel = _cursor.getString(_cursorIndexOfDLockProductModel);
        _item.setProductModel(_tmpProductModel);
        final int _tmpDeviceBle;
        _tmpDeviceBle = _cursor.getInt(_cursorIndexOfDLockDeviceBle);
        _item.setDeviceBle(_tmpDeviceBle);
        final int _tmpDeviceShareModel;
        _tmpDeviceShareModel = _cursor.getInt(_cursorIndexOfDLockDeviceShareModel);
        _item.setDeviceShareModel(_tmpDeviceShareModel);
        final int _tmpDeviceWifi;
        _tmpDeviceWifi = _cursor.getInt(_cursorIndexOfDLockDeviceWifi);
        _item.setDeviceWifi(_tmpDeviceWifi);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfDLockIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        final int _tmpMasterSlaveTick;
        _tmpMasterSlaveTick = _cursor.getInt(_cursorIndexOfDLockMasterSlaveTick);
        _item.setMasterSlaveTick(_tmpMasterSlaveTick);
        final int _tmpPairMode;
        _tmpPairMode = _cursor.getInt(_cursorIndexOfDLockPairMode);
        _item.setPairMode(_tmpPairMode);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfDLockUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on success and on exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  // The model is matched against the product model, the one users see.
  @Override
  public List<DeviceModeContent> findDeviceModeFromUserModel(final String model) {
    // This matches on d_lock_productModel only.
    final String _sql = "SELECT * FROM DeviceModeContent WHERE d_lock_productModel=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null model binds NULL, and "= NULL" is never true in SQL, so a null model returns an empty
    // list.
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDLockDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_deviceType");
      final int _cursorIndexOfDLockDevelopmentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_developmentModel");
      final int _cursorIndexOfDLockProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_productModel");
      final int _cursorIndexOfDLockDeviceBle = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_deviceBle");
      final int _cursorIndexOfDLockDeviceShareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_deviceShareModel");
      final int _cursorIndexOfDLockDeviceWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_deviceWifi");
      final int _cursorIndexOfDLockIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_iconUrl");
      final int _cursorIndexOfDLockMasterSlaveTick = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_masterSlaveTick");
      final int _cursorIndexOfDLockPairMode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_pairMode");
      final int _cursorIndexOfDLockUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_updateTime");
      // No match gives an empty list, never null.
      final List<DeviceModeContent> _result = new ArrayList<DeviceModeContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceModeContent _item;
        _item = new DeviceModeContent();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfDId);
        _item.setId(_tmpId);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDLockDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpDevelopmentModel;
        _tmpDevelopmentModel = _cursor.getString(_cursorIndexOfDLockDevelopmentModel);
        _item.setDevelopmentModel(_tmpDevelopmentModel);
        final String _tmpProductModel;
        _tmpProductModel = _cursor.getString(_cursorIndexOfDLockProductModel);
        _item.setProductModel(_tmpProductModel);
        final int _tmpDeviceBle;
        _tmpDeviceBle = _cursor.getInt(_cursorIndexOfDLockDeviceBle);
        _item.setDeviceBle(_tmpDeviceBle);
        final int _tmpDeviceShareModel;
        _tmpDeviceShareModel = _cursor.getInt(_cursorIndexOfDLockDeviceShareModel);
        _item.setDeviceShareModel(_tmpDeviceShareModel);
        final int _tmpDeviceWifi;
        _tmpDeviceWifi = _cursor.getInt(_cursorIndexOfDLockDeviceWifi);
        _item.setDeviceWifi(_tmpDeviceWifi);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfDLockIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        final int _tmpMasterSlaveTick;
        _tmpMasterSlaveTick = _cursor.getInt(_cursorIndexOfDLockMasterSlaveTick);
        _item.setMasterSlaveTick(_tmpMasterSlaveTick);
        final int _tmpPairMode;
        _tmpPairMode = _cursor.getInt(_cursorIndexOfDLockPairMode);
        _item.setPairMode(_tmpPairMode);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfDLockUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      // Each matching row becomes a separate DeviceModeContent; rows that share a product model
      // are all returned.
      return _result;
    } finally {
      // The cursor and pooled statement are freed even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
