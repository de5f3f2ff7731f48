/*
 * Implements DeviceLockDao over a Room database and stores DeviceLockVideo objects as rows of the
 * DeviceLockVideo table, which has eight columns from d_id to d_video_video_sn. The constructor
 * builds four prepared-statement adapters that all share the same RoomDatabase: an ABORT insert, a
 * REPLACE insert, a delete by d_id and an update by d_id. Each write method wraps one adapter call
 * in its own transaction. Each read method acquires a pooled RoomSQLiteQuery and runs it through
 * DBUtil.query. It copies cursor rows column by column into new DeviceLockVideo objects, then
 * closes the cursor and releases the statement.
 */
package com.example.sql.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.sql.entity.DeviceLockVideo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceLockDao_Impl implements DeviceLockDao {
  // The database shared by all four adapters and all queries; it supplies both the transactions
  // and the cursors.
  private final RoomDatabase db;

  // Insert adapter whose statement uses INSERT OR ABORT, so a conflicting row makes the insert
  // fail with a constraint error instead of overwriting; used only by the single-object insert.
  private final EntityInsertionAdapter<DeviceLockVideo> __insertionAdapterOfDeviceLockVideo;

  // Insert adapter identical to the one above except for INSERT OR REPLACE, so a conflicting
  // existing row is replaced; used by the list and varargs inserts.
  private final EntityInsertionAdapter<DeviceLockVideo> __insertionAdapterOfDeviceLockVideo_1;

  // Delete adapter that matches rows only by d_id; every other field of the passed object is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<DeviceLockVideo> __deletionAdapterOfDeviceLockVideo;

  // Update adapter that rewrites all eight columns of the row whose d_id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<DeviceLockVideo> __updateAdapterOfDeviceLockVideo;

  public DeviceLockDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDeviceLockVideo = new EntityInsertionAdapter<DeviceLockVideo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, while any other id, such as 5, is
        // written as given.
        return "INSERT OR ABORT INTO `DeviceLockVideo` (`d_id`,`d_esn`,`d_video_type`,`d_video_model`,`d_video_mac`,`d_video_did`,`d_video_password`,`d_video_video_sn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLockVideo value) {
        // Parameter numbers follow the column order in createQuery; the id is bound with bindLong
        // because getId yields a primitive long, which cannot be null.
        stmt.bindLong(1, value.getId());
        // Each absent string field is bound as SQL NULL, and Cursor.getString returns null for it
        // again when the row is read back.
        if (value.getEsn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEsn());
        }
        if (value.getVideoType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoType());
        }
        if (value.getVideoModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoModel());
        }
        if (value.getVideoMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoMac());
        }
        if (value.getVideoDid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoDid());
        }
        if (value.getVideoPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoPassword());
        }
        if (value.getVideoSn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoSn());
        }
      }
    };
    this.__insertionAdapterOfDeviceLockVideo_1 = new EntityInsertionAdapter<DeviceLockVideo>(__db) {
      @Override
      public String createQuery() {
        // Same column list and bindings as the ABORT adapter, with only the conflict clause
        // differing, so a column change must be made in both adapters and in the update adapter.
        return "INSERT OR REPLACE INTO `DeviceLockVideo` (`d_id`,`d_esn`,`d_video_type`,`d_video_model`,`d_video_mac`,`d_video_did`,`d_video_password`,`d_video_video_sn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLockVideo value) {
        stmt.bindLong(1, value.getId());
        if (value.getEsn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEsn());
        }
        if (value.getVideoType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoType());
        }
        if (value.getVideoModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoModel());
        }
        if (value.getVideoMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoMac());
        }
        if (value.getVideoDid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoDid());
        }
        if (value.getVideoPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoPassword());
        }
        if (value.getVideoSn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoSn());
        }
      }
    };
    this.__deletionAdapterOfDeviceLockVideo = new EntityDeletionOrUpdateAdapter<DeviceLockVideo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DeviceLockVideo` WHERE `d_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLockVideo value) {
        // Only the key is bound, matching the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDeviceLockVideo = new EntityDeletionOrUpdateAdapter<DeviceLockVideo>(__db) {
      @Override
      public String createQuery() {
        // d_id appears twice: parameter 1 sets the value and parameter 9 selects the row, and both
        // are bound from the same id, so an update never moves a row to another key.
        return "UPDATE OR ABORT `DeviceLockVideo` SET `d_id` = ?,`d_esn` = ?,`d_video_type` = ?,`d_video_model` = ?,`d_video_mac` = ?,`d_video_did` = ?,`d_video_password` = ?,`d_video_video_sn` = ? WHERE `d_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLockVideo value) {
        stmt.bindLong(1, value.getId());
        if (value.getEsn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEsn());
        }
        if (value.getVideoType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoType());
        }
        if (value.getVideoModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoModel());
        }
        if (value.getVideoMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoMac());
        }
        if (value.getVideoDid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoDid());
        }
        if (value.getVideoPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoPassword());
        }
        if (value.getVideoSn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoSn());
        }
        // Binds the WHERE key; it has to come last because it is the ninth placeholder, after the
        // eight SET values.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  // Inserts one object with the ABORT adapter inside its own transaction, so a conflict throws and
  // nothing is written.
  @Override
  public void insert(DeviceLockVideo info) {
    // Room's guard against running this blocking call inside a suspending transaction; it is
    // checked before any transaction is opened.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfDeviceLockVideo.insert(info);
      // Reached only if the insert returns normally; if the insert throws, endTransaction in the
      // finally block ends the transaction without this mark, and the work is rolled back.
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Inserts every list element with the REPLACE adapter in one transaction, so either all rows are
  // written or, if one statement throws, none are kept.
  @Override
  public void insert(List<DeviceLockVideo> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfDeviceLockVideo_1.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Varargs form of the list insert, with the same REPLACE behaviour and the same all-or-nothing
  // transaction; an empty array writes nothing.
  @Override
  public void insert(DeviceLockVideo... arrays) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfDeviceLockVideo_1.insert(arrays);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Deletes the row whose d_id equals the object's id; an id with no stored row deletes nothing.
  @Override
  public void delete(DeviceLockVideo info) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__deletionAdapterOfDeviceLockVideo.handle(info);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Deletes each given object by id within a single transaction, so a failure partway through
  // undoes the earlier deletes.
  @Override
  public void delete(DeviceLockVideo... arrays) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__deletionAdapterOfDeviceLockVideo.handleMultiple(arrays);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // List form of the varargs delete, with the same single-transaction behaviour.
  @Override
  public void delete(List<DeviceLockVideo> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__deletionAdapterOfDeviceLockVideo.handleMultiple(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Overwrites the stored row that matches the object's id with all of its current field values;
  // if no row has that id, no row changes.
  @Override
  public void update(DeviceLockVideo info) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__updateAdapterOfDeviceLockVideo.handle(info);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Returns the first row whose d_esn equals esn, or null when none matches; the query has no
  // ORDER BY, so when several rows share an ESN, which one is returned is not fixed.
  @Override
  public DeviceLockVideo findUserFromESN(String esn) {
    final String sql = "SELECT * FROM DeviceLockVideo WHERE d_esn=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    // A null esn is bound as NULL, and because d_esn=NULL is never true in SQL, such a call finds
    // no row and returns null.
    if (esn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, esn);
    }
    this.db.assertNotSuspendingTransaction();
    DeviceLockVideo _result = null;
    // The false argument asks DBUtil.query not to copy the cursor, and the null argument passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read; a missing column throws
      // here instead of the code reading the wrong data.
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_esn");
      final int _cursorIndexOfDVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_type");
      final int _cursorIndexOfDVideoModel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_model");
      final int _cursorIndexOfDVideoMac = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_mac");
      final int _cursorIndexOfDVideoDid = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_did");
      final int _cursorIndexOfDVideoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_password");
      final int _cursorIndexOfDVideoSn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_video_sn");
      // Only the first row is read; _result stays null when the cursor is empty.
      if (_cursor.moveToFirst()) {
        _result = new DeviceLockVideo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfDId);
        _result.setId(_tmpId);
        final String _tmpEsn;
        _tmpEsn = _cursor.getString(_cursorIndexOfDEsn);
        _result.setEsn(_tmpEsn);
        final String _tmpVideoType;
        _tmpVideoType = _cursor.getString(_cursorIndexOfDVideoType);
        _result.setVideoType(_tmpVideoType);
        final String _tmpVideoModel;
        _tmpVideoModel = _cursor.getString(_cursorIndexOfDVideoModel);
        _result.setVideoModel(_tmpVideoModel);
        final String _tmpVideoMac;
        _tmpVideoMac = _cursor.getString(_cursorIndexOfDVideoMac);
        _result.setVideoMac(_tmpVideoMac);
        final String _tmpVideoDid;
        _tmpVideoDid = _cursor.getString(_cursorIndexOfDVideoDid);
        _result.setVideoDid(_tmpVideoDid);
        final String _tmpVideoPassword;
        _tmpVideoPassword = _cursor.getString(_cursorIndexOfDVideoPassword);
        _result.setVideoPassword(_tmpVideoPassword);
        final String _tmpVideoSn;
        _tmpVideoSn = _cursor.getString(_cursorIndexOfDVideoSn);
        _result.setVideoSn(_tmpVideoSn);
      }
    } finally {
      // The cursor is closed and the pooled statement released in finally, so both happen even
      // when mapping a row throws; the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  // Returns every stored row in a new list, which is empty rather than null when the table holds
  // no rows.
  @Override
  public List<DeviceLockVideo> findAllDeviceLockVideo() {
    final String sql = "SELECT * FROM DeviceLockVideo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_esn");
      final int _cursorIndexOfDVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_type");
      final int _cursorIndexOfDVideoModel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_model");
      final int _cursorIndexOfDVideoMac = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_mac");
      final int _cursorIndexOfDVideoDid = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_did");
      final int _cursorIndexOfDVideoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_password");
      final int _cursorIndexOfDVideoSn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_video_sn");
      // The list is presized to the row count, so adding every row never needs to grow it.
      final List<DeviceLockVideo> _result = new ArrayList<DeviceLockVideo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last one.
      while(_cursor.moveToNext()) {
        final DeviceLockVideo _item;
        _item = new DeviceLockVideo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfDId);
        _item.setId(_tmpId);
        final String _tmpEsn;
        _tmpEsn = _cursor.getString(_cursorIndexOfDEsn);
        _item.setEsn(_tmpEsn);
        final String _tmpVideoType;
        _tmpVideoType = _cursor.getString(_cursorIndexOfDVideoType);
        _item.setVideoType(_tmpVideoType);
        final String _tmpVideoModel;
        _tmpVideoModel = _cursor.getString(_cursorIndexOfDVideoModel);
        _item.setVideoModel(_tmpVideoModel);
        final String _tmpVideoMac;
        _tmpVideoMac = _cursor.getString(_cursorIndexOfDVideoMac);
        _item.setVideoMac(_tmpVideoMac);
        final String _tmpVideoDid;
        _tmpVideoDid = _cursor.getString(_cursorIndexOfDVideoDid);
        _item.setVideoDid(_tmpVideoDid);
        final String _tmpVideoPassword;
        _tmpVideoPassword = _cursor.getString(_cursorIndexOfDVideoPassword);
        _item.setVideoPassword(_tmpVideoPassword);
        final String _tmpVideoSn;
        _tmpVideoSn = _cursor.getString(_cursorIndexOfDVideoSn);
        _item.setVideoSn(_tmpVideoSn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by d_id, taking only the first match, and returns null when no row has this id.
  @Override
  public DeviceLockVideo findUserFromId(long id) {
    final String sql = "SELECT * FROM DeviceLockVideo WHERE d_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    DeviceLockVideo _result = null;
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_esn");
      final int _cursorIndexOfDVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_type");
      final int _cursorIndexOfDVideoModel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_model");
      final int _cursorIndexOfDVideoMac = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_mac");
      final int _cursorIndexOfDVideoDid = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_did");
      final int _cursorIndexOfDVideoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_password");
      final int _cursorIndexOfDVideoSn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_video_sn");
      if (_cursor.moveToFirst()) {
        _result = new DeviceLockVideo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfDId);
        _result.setId(_tmpId);
        final String _tmpEsn;
        _tmpEsn = _cursor.getString(_cursorIndexOfDEsn);
        _result.setEsn(_tmpEsn);
        final String _tmpVideoType;
        _tmpVideoType = _cursor.getString(_cursorIndexOfDVideoType);
        _result.setVideoType(_tmpVideoType);
        final String _tmpVideoModel;
        _tmpVideoModel = _cursor.getString(_cursorIndexOfDVideoModel);
        _result.setVideoModel(_tmpVideoModel);
        final String _tmpVideoMac;
        _tmpVideoMac = _cursor.getString(_cursorIndexOfDVideoMac);
        _result.setVideoMac(_tmpVideoMac);
        final String _tmpVideoDid;
        _tmpVideoDid = _cursor.getString(_cursorIndexOfDVideoDid);
        _result.setVideoDid(_tmpVideoDid);
        final String _tmpVideoPassword;
        _tmpVideoPassword = _cursor.getString(_cursorIndexOfDVideoPassword);
        _result.setVideoPassword(_tmpVideoPassword);
        final String _tmpVideoSn;
        _tmpVideoSn = _cursor.getString(_cursorIndexOfDVideoSn);
        _result.setVideoSn(_tmpVideoSn);
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  // Returns the rows whose d_id is one of the given ids, built with one bound parameter per id.
  @Override
  public List<DeviceLockVideo> findUsersFromIds(long... id) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // For ids {3, 7, 9} the finished SQL is "SELECT * FROM DeviceLockVideo WHERE d_id in(?,?,?)",
    // because appendPlaceholders writes one comma-separated ? per id.
    _stringBuilder.append(" FROM DeviceLockVideo WHERE d_id in(");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders added above, or the acquired
    // statement would not match the SQL.
    int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, _argCount);
    int _argIndex = 1;
    // Binds the ids left to right from index 1 to fill the placeholders in order; duplicate ids
    // still match each row only once, so the list can be shorter than the input.
    for (long _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_esn");
      final int _cursorIndexOfDVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_type");
      final int _cursorIndexOfDVideoModel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_model");
      final int _cursorIndexOfDVideoMac = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_mac");
      final int _cursorIndexOfDVideoDid = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_did");
      final int _cursorIndexOfDVideoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_password");
      final int _cursorIndexOfDVideoSn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_video_video_sn");
      final List<DeviceLockVideo> _result = new ArrayList<DeviceLockVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceLockVideo _item;
        _item = new DeviceLockVideo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfDId);
        _item.setId(_tmpId);
        final String _tmpEsn;
        _tmpEsn = _cursor.getString(_cursorIndexOfDEsn);
        _item.setEsn(_tmpEsn);
        final String _tmpVideoType;
        _tmpVideoType = _cursor.getString(_cursorIndexOfDVideoType);
        _item.setVideoType(_tmpVideoType);
        final String _tmpVideoModel;
        _tmpVideoModel = _cursor.getString(_cursorIndexOfDVideoModel);
        _item.setVideoModel(_tmpVideoModel);
        final String _tmpVideoMac;
        _tmpVideoMac = _cursor.getString(_cursorIndexOfDVideoMac);
        _item.setVideoMac(_tmpVideoMac);
        final String _tmpVideoDid;
        _tmpVideoDid = _cursor.getString(_cursorIndexOfDVideoDid);
        _item.setVideoDid(_tmpVideoDid);
        final String _tmpVideoPassword;
        _tmpVideoPassword = _cursor.getString(_cursorIndexOfDVideoPassword);
        _item.setVideoPassword(_tmpVideoPassword);
        final String _tmpVideoSn;
        _tmpVideoSn = _cursor.getString(_cursorIndexOfDVideoSn);
        _item.setVideoSn(_tmpVideoSn);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite yields them, not in the order of the ids passed
      // in.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
