/*
 * Maps LockRecord objects to rows of the LockRecord SQLite table through Room, and maps rows back
 * to objects. The constructor builds four statement adapters on the shared RoomDatabase; each one
 * holds an insert, delete or update SQL string and the code that copies a record's fields into
 * that string's placeholders. Each write method wraps exactly one adapter call in its own
 * transaction. The read methods work the same way each time: they acquire a pooled query, bind the
 * device id and any limits, walk the cursor, and build a fresh LockRecord for each row, then close
 * the cursor and release the query in a finally block. Delete and update find their rows by the
 * pair of device id and create time, not by a single id column.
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

import com.example.sql.entity.LockRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LockRecordDao_Impl implements LockRecordDao {
  // Every method uses this database for transactions and queries, and the constructor hands it to
  // each adapter so that their statements run on the same connection pool.
  private final RoomDatabase __db;

  // Used only by the single-record insert. OR ABORT makes a constraint conflict fail the statement
  // with an exception instead of skipping the row.
  private final EntityInsertionAdapter<LockRecord> __insertionAdapterOfLockRecord;

  // Used by the list and varargs inserts. OR IGNORE skips a conflicting row and keeps going with
  // the rest of the batch, so callers get no signal about which records were actually stored.
  private final EntityInsertionAdapter<LockRecord> __insertionAdapterOfLockRecord_1;

  // Deletes by device id plus create time, so every row that shares that pair is removed, not just
  // one.
  private final EntityDeletionOrUpdateAdapter<LockRecord> __deletionAdapterOfLockRecord;

  // Rewrites all twelve columns of every row that matches the device id and create time of the
  // record passed in.
  private final EntityDeletionOrUpdateAdapter<LockRecord> __updateAdapterOfLockRecord;

  // Builds the four adapters once so that every later call reuses them. Nothing is read or written
  // here.
  public LockRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLockRecord = new EntityInsertionAdapter<LockRecord>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes placeholder indexes 1 to 12 in bind below. Adding or
        // reordering a column means changing both places together.
        return "INSERT OR ABORT INTO `LockRecord` (`lr_event_type`,`lr_event_source`,`lr_event_code`,`lr_user_id`,`lr_app_id`,`lr_device_id`,`lr_create_time`,`lr_last_name`,`lr_pwd_nick_name`,`lr_device_esn`,`lr_device_name`,`lr_user_nick_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockRecord value) {
        // The seven numeric values are bound directly with no null check. Only the five text
        // fields below can be null.
        stmt.bindLong(1, value.getEventType());
        stmt.bindLong(2, value.getEventSource());
        stmt.bindLong(3, value.getEventCode());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getAppId());
        stmt.bindLong(6, value.getDeviceId());
        stmt.bindLong(7, value.getCreateTime());
        // A null string is bound as SQL NULL through bindNull instead of being passed to
        // bindString. This lets nullable text fields round-trip as null.
        if (value.getLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastName());
        }
        if (value.getPwdNickname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPwdNickname());
        }
        if (value.getEsn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEsn());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceName());
        }
        if (value.getUserNickname() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserNickname());
        }
      }
    };
    this.__insertionAdapterOfLockRecord_1 = new EntityInsertionAdapter<LockRecord>(__db) {
      @Override
      public String createQuery() {
        // Uses the same column list and bindings as the ABORT adapter above; only the conflict
        // clause differs. A column change must be applied to both adapters.
        return "INSERT OR IGNORE INTO `LockRecord` (`lr_event_type`,`lr_event_source`,`lr_event_code`,`lr_user_id`,`lr_app_id`,`lr_device_id`,`lr_create_time`,`lr_last_name`,`lr_pwd_nick_name`,`lr_device_esn`,`lr_device_name`,`lr_user_nick_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockRecord value) {
        stmt.bindLong(1, value.getEventType());
        stmt.bindLong(2, value.getEventSource());
        stmt.bindLong(3, value.getEventCode());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getAppId());
        stmt.bindLong(6, value.getDeviceId());
        stmt.bindLong(7, value.getCreateTime());
        if (value.getLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastName());
        }
        if (value.getPwdNickname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPwdNickname());
        }
        if (value.getEsn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEsn());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceName());
        }
        if (value.getUserNickname() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserNickname());
        }
      }
    };
    this.__deletionAdapterOfLockRecord = new EntityDeletionOrUpdateAdapter<LockRecord>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the device id and placeholder 2 is the create time, matching the two
        // binds below.
        return "DELETE FROM `LockRecord` WHERE `lr_device_id` = ? AND `lr_create_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockRecord value) {
        // Only these two fields are read, so the other fields of the passed record have no effect
        // on which rows are deleted.
        stmt.bindLong(1, value.getDeviceId());
        stmt.bindLong(2, value.getCreateTime());
      }
    };
    this.__updateAdapterOfLockRecord = new EntityDeletionOrUpdateAdapter<LockRecord>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 12 fill the SET list in the same column order as the inserts.
        // Placeholders 13 and 14 fill the WHERE key.
        return "UPDATE OR ABORT `LockRecord` SET `lr_event_type` = ?,`lr_event_source` = ?,`lr_event_code` = ?,`lr_user_id` = ?,`lr_app_id` = ?,`lr_device_id` = ?,`lr_create_time` = ?,`lr_last_name` = ?,`lr_pwd_nick_name` = ?,`lr_device_esn` = ?,`lr_device_name` = ?,`lr_user_nick_name` = ? WHERE `lr_device_id` = ? AND `lr_create_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LockRecord value) {
        stmt.bindLong(1, value.getEventType());
        stmt.bindLong(2, value.getEventSource());
        stmt.bindLong(3, value.getEventCode());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getAppId());
        stmt.bindLong(6, value.getDeviceId());
        stmt.bindLong(7, value.getCreateTime());
        if (value.getLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastName());
        }
        if (value.getPwdNickname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPwdNickname());
        }
        if (value.getEsn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEsn());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceName());
        }
        if (value.getUserNickname() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserNickname());
        }
        // The WHERE key comes from the same getters as the SET values. If a caller changes the
        // device id on the object from 5 to 6 before updating, the statement looks for rows with
        // device id 6, and the old row with 5 is left untouched.
        stmt.bindLong(13, value.getDeviceId());
        stmt.bindLong(14, value.getCreateTime());
      }
    };
  }

  // Returns the SQLite row id of the new row from insertAndReturnId. On a conflict the OR ABORT
  // statement throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls
  // back.
  @Override
  public long insert(final LockRecord record) {
    // Room throws here if this blocking call is made while a suspending transaction is active,
    // before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLockRecord.insertAndReturnId(record);
      // Success must be marked after the write and before endTransaction; without this line the
      // finally block would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in as one transaction, so if an exception is thrown partway through, none
  // of the batch commits. Rows skipped by OR IGNORE do not count as failures. An empty list
  // commits an empty transaction.
  @Override
  public void insert(final List<LockRecord> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLockRecord_1.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Behaves the same as the list overload, including silently skipping conflicting rows, and the
  // records are inserted in array order.
  @Override
  public void insert(final LockRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLockRecord_1.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The count of affected rows returned by handle is discarded, so deleting a record that matches
  // no row does nothing and reports nothing.
  @Override
  public void delete(final LockRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLockRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each record is deleted in turn inside one transaction, so either all of the matched deletions
  // commit or, on an exception, none do.
  @Override
  public void delete(final LockRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLockRecord.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the varargs overload, but it takes a list.
  @Override
  public void delete(final List<LockRecord> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLockRecord.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The row count from handle is dropped here too. A record whose device id and create time match
  // no row leaves the table unchanged, without an error.
  @Override
  public void update(final LockRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLockRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every record for one device, newest create time first. It returns an empty list, never
  // null, when the device has no rows.
  @Override
  public List<LockRecord> findLockRecordsFromDeviceId(final long device_id) {
    final String _sql = "SELECT * FROM LockRecord WHERE lr_device_id=? ORDER BY lr_create_time DESC";
    // Takes a statement from Room's pool sized for one argument. It must be released in finally so
    // that it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, device_id);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor
    // stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the table's physical column order does not matter. A
      // missing column makes this throw before any row is read.
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_type");
      final int _cursorIndexOfEventSource = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_source");
      final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_code");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_user_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_app_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_create_time");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_last_name");
      final int _cursorIndexOfPwdNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_pwd_nick_name");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_esn");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_name");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_user_nick_name");
      // Sizes the list from the row count up front, so the list does not need to grow while rows
      // are added.
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      // A new LockRecord is built for each row and filled through its setters, so no object is
      // shared between entries.
      while (_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
        final int _tmpEventType;
        _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
        _item.setEventType(_tmpEventType);
        final int _tmpEventSource;
        _tmpEventSource = _cursor.getInt(_cursorIndexOfEventSource);
        _item.setEventSource(_tmpEventSource);
        final int _tmpEventCode;
        _tmpEventCode = _cursor.getInt(_cursorIndexOfEventCode);
        _item.setEventCode(_tmpEventCode);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpLastName;
        // A NULL text column comes back as null, which matches the bindNull path on insert.
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpPwdNickname;
        _tmpPwdNickname = _cursor.getString(_cursorIndexOfPwdNickname);
        _item.setPwdNickname(_tmpPwdNickname);
        final String _tmpEsn;
        _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
        _item.setEsn(_tmpEsn);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpUserNickname;
        _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        _item.setUserNickname(_tmpUserNickname);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same as the one-argument lookup, but returns at most size rows, starting from the newest. For
  // example, size 10 returns the ten most recent records. In SQLite a negative LIMIT means no
  // upper bound, so a negative size returns all rows.
  @Override
  public List<LockRecord> findLockRecordsFromDeviceId(final long device_id, final int size) {
    final String _sql = "SELECT * FROM LockRecord WHERE lr_device_id=? ORDER BY lr_create_time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, device_id);
    _argIndex = 2;
    // The int size is widened to long for binding to the LIMIT placeholder.
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_type");
      final int _cursorIndexOfEventSource = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_source");
      final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_code");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_user_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_app_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_create_time");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_last_name");
      final int _cursorIndexOfPwdNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_pwd_nick_name");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_esn");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_name");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_user_nick_name");
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
        final int _tmpEventType;
        _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
        _item.setEventType(_tmpEventType);
        final int _tmpEventSource;
        _tmpEventSource = _cursor.getInt(_cursorIndexOfEventSource);
        _item.setEventSource(_tmpEventSource);
        final int _tmpEventCode;
        _tmpEventCode = _cursor.getInt(_cursorIndexOfEventCode);
        _item.setEventCode(_tmpEventCode);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpPwdNickname;
        _tmpPwdNickname = _cursor.getString(_cursorIndexOfPwdNickname);
        _item.setPwdNickname(_tmpPwdNickname);
        final String _tmpEsn;
        _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
        _item.setEsn(_tmpEsn);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpUserNickname;
        _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        _item.setUserNickname(_tmpUserNickname);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Both ends of the time range are inclusive. With minTime 1000 and maxTime 2000, rows at exactly
  // 1000 and exactly 2000 are returned. If minTime is greater than maxTime, the result is an empty
  // list. The SQL has no ORDER BY, so the row order is not guaranteed.
  @Override
  public List<LockRecord> findLockRecordsFromDeviceIdAndDay(final long device_id,
      final long minTime, final long maxTime) {
    // Unlike the other lookups, this query does not sort by create time. A caller that needs
    // chronological order must sort the result itself.
    final String _sql = "SELECT * FROM LockRecord WHERE lr_device_id=? AND lr_create_time>=? AND lr_create_time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, device_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, maxTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_type");
      final int _cursorIndexOfEventSource = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_source");
      final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_code");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_user_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_app_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_create_time");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_last_name");
      final int _cursorIndexOfPwdNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_pwd_nick_name");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_esn");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_name");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_user_nick_name");
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
        final int _tmpEventType;
        _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
        _item.setEventType(_tmpEventType);
        final int _tmpEventSource;
        _tmpEventSource = _cursor.getInt(_cursorIndexOfEventSource);
        _item.setEventSource(_tmpEventSource);
        final int _tmpEventCode;
        _tmpEventCode = _cursor.getInt(_cursorIndexOfEventCode);
        _item.setEventCode(_tmpEventCode);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpPwdNickname;
        _tmpPwdNickname = _cursor.getString(_cursorIndexOfPwdNickname);
        _item.setPwdNickname(_tmpPwdNickname);
        final String _tmpEsn;
        _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
        _item.setEsn(_tmpEsn);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpUserNickname;
        _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        _item.setUserNickname(_tmpUserNickname);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through one device's records, newest first, with pages numbered from 1. LIMIT takes an
  // offset of (pageNo-1)*pageSize and then a count of pageSize. For example, pageNo 3 with
  // pageSize 20 gives offset 40, which returns the 41st to 60th newest rows.
  @Override
  public List<LockRecord> findLockRecordsFromDeviceId(final long device_id, final int pageSize,
      final int pageNo) {
    final String _sql = "SELECT * FROM LockRecord WHERE lr_device_id=? ORDER BY lr_create_time DESC LIMIT ((?-1)*?), ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, device_id);
    _argIndex = 2;
    // Bind order follows the placeholders in the SQL, not the method's parameter order. That is
    // why pageNo goes into slot 2 even though it is the last argument.
    _statement.bindLong(_argIndex, pageNo);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    // pageSize is bound twice: slot 3 is the multiplier inside the offset expression, and slot 4
    // is the row count.
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_type");
      final int _cursorIndexOfEventSource = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_source");
      final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_code");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_user_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_app_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_create_time");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_last_name");
      final int _cursorIndexOfPwdNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_pwd_nick_name");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_esn");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_name");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_user_nick_name");
      final List<LockRecord> _result = new ArrayList<LockRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LockRecord _item;
        _item = new LockRecord();
        final int _tmpEventType;
        _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
        _item.setEventType(_tmpEventType);
        final int _tmpEventSource;
        _tmpEventSource = _cursor.getInt(_cursorIndexOfEventSource);
        _item.setEventSource(_tmpEventSource);
        final int _tmpEventCode;
        _tmpEventCode = _cursor.getInt(_cursorIndexOfEventCode);
        _item.setEventCode(_tmpEventCode);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpPwdNickname;
        _tmpPwdNickname = _cursor.getString(_cursorIndexOfPwdNickname);
        _item.setPwdNickname(_tmpPwdNickname);
        final String _tmpEsn;
        _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
        _item.setEsn(_tmpEsn);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpUserNickname;
        _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        _item.setUserNickname(_tmpUserNickname);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the newest record for the device, or null when the device has no rows, so callers
  // must check for null.
  @Override
  public LockRecord findLastCreateTimeLockRecordFromDeviceId(final long device_id) {
    // LIMIT 1 after the descending sort picks the row with the greatest create time. If two rows
    // tie on that time, which one is returned is not defined.
    final String _sql = "SELECT * FROM LockRecord WHERE lr_device_id=? ORDER BY lr_create_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, device_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_type");
      final int _cursorIndexOfEventSource = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_source");
      final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_event_code");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_user_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_app_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_create_time");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_last_name");
      final int _cursorIndexOfPwdNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_pwd_nick_name");
      final int _cursorIndexOfEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_esn");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_device_name");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_user_nick_name");
      final LockRecord _result;
      // moveToFirst returns false on an empty result, and the method then takes the else branch
      // and returns null.
      if (_cursor.moveToFirst()) {
        _result = new LockRecord();
        final int _tmpEventType;
        _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
        _result.setEventType(_tmpEventType);
        final int _tmpEventSource;
        _tmpEventSource = _cursor.getInt(_cursorIndexOfEventSource);
        _result.setEventSource(_tmpEventSource);
        final int _tmpEventCode;
        _tmpEventCode = _cursor.getInt(_cursorIndexOfEventCode);
        _result.setEventCode(_tmpEventCode);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpAppId;
        _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        _result.setAppId(_tmpAppId);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmpLastName);
        final String _tmpPwdNickname;
        _tmpPwdNickname = _cursor.getString(_cursorIndexOfPwdNickname);
        _result.setPwdNickname(_tmpPwdNickname);
        final String _tmpEsn;
        _tmpEsn = _cursor.getString(_cursorIndexOfEsn);
        _result.setEsn(_tmpEsn);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpUserNickname;
        _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        _result.setUserNickname(_tmpUserNickname);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are always cleaned up, including when the method returns null.
      _cursor.close();
      _statement.release();
    }
  }
}
