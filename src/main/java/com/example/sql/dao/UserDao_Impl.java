/*
 * Reads and writes User rows through three adapters built once in the constructor: an insert, a
 * delete keyed on u_id and a full-row update keyed on u_id. Each write runs in its own
 * transaction, committed only if the adapter returns normally. findUserFromMail binds the mail
 * into a pooled query and copies the first matching row field by field into a new User. The three
 * boolean flags are written as 1 or 0 and read back as non-zero.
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

import com.example.sql.entity.User;

/**
 * Room access object for the User table, in the form of the other generated DAOs. Every write
 * runs in its own transaction; the read releases its cursor and pooled statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that the adapters and the query run against.
  private final RoomDatabase __db;

  // Insert adapter; its OR ABORT makes a clashing u_id throw.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Delete adapter, binding u_id alone.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // Update adapter, rewriting all fourteen columns of the row with the entity's u_id.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // The adapters are built once here and reused by every write.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL, so SQLite assigns the next u_id.
        return "INSERT OR ABORT INTO `User` (`u_id`,`u_adminUid`,`u_mail`,`u_user_name`,`u_register_time`,`u_first_name`,`u_last_name`,`u_avatar_url`,`u_avatar_local_path`,`u_is_use_gesture_password`,`u_is_use_face_id`,`u_is_use_touch_id`,`u_gesture_code`,`u_nick_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Bind indexes follow the column order in createQuery, from u_id at 1 to u_nick_name at
        // 14. An id of 0 reaches nullif and becomes NULL, so the row gets a new u_id.
        stmt.bindLong(1, value.getId());
        // Nullable string columns get SQL NULL when the getter returns null, so bindString is
        // never given null.
        if (value.getAdminUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdminUid());
        }
        if (value.getMail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMail());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        // The register time is a primitive long and is always bound as a value.
        stmt.bindLong(5, value.getRegisterTime());
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvatarUrl());
        }
        if (value.getAvatarLocalPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatarLocalPath());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; findUserFromMail reads any non-zero
        // value back as true.
        _tmp = value.isUseGesturePassword() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUseFaceId() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUseTouchId() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        if (value.getGestureCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGestureCode());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNickname());
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `u_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Only the id is bound, so the other fields of the passed User do not affect which row is
        // deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes u_id back to itself; parameter 15 is the WHERE key.
        return "UPDATE OR ABORT `User` SET `u_id` = ?,`u_adminUid` = ?,`u_mail` = ?,`u_user_name` = ?,`u_register_time` = ?,`u_first_name` = ?,`u_last_name` = ?,`u_avatar_url` = ?,`u_avatar_local_path` = ?,`u_is_use_gesture_password` = ?,`u_is_use_face_id` = ?,`u_is_use_touch_id` = ?,`u_gesture_code` = ?,`u_nick_name` = ? WHERE `u_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        if (value.getAdminUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdminUid());
        }
        if (value.getMail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMail());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        stmt.bindLong(5, value.getRegisterTime());
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvatarUrl());
        }
        if (value.getAvatarLocalPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatarLocalPath());
        }
        final int _tmp;
        _tmp = value.isUseGesturePassword() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUseFaceId() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUseTouchId() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        if (value.getGestureCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGestureCode());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNickname());
        }
        // The WHERE key is the same getId as index 1, so the row keeps its u_id.
        stmt.bindLong(15, value.getId());
      }
    };
  }

  // Returns the new row id, the only way a caller learns the u_id given to a User inserted with id
  // 0. A clashing u_id throws and the transaction rolls back.
  @Override
  public long insert(final User user) {
    // This check fails fast if a suspending Room transaction is open on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      // Success is marked only after the insert returns; an exception skips it, so endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A User whose id has no row changes nothing and raises no error.
  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The count of deleted rows is discarded, so deleting a missing user is not an error.
  @Override
  public void delete(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User findUserFromMail(final String mail) {
    final String _sql = "SELECT * FROM User WHERE u_mail=?";
    // The query has one argument slot; the pooled statement is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mail binds NULL, which "=" never matches, so the lookup returns null.
    if (mail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mail);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name before the row is read; a missing column throws
      // here.
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
      final int _cursorIndexOfUAdminUid = CursorUtil.getColumnIndexOrThrow(_cursor, "u_adminUid");
      final int _cursorIndexOfUMail = CursorUtil.getColumnIndexOrThrow(_cursor, "u_mail");
      final int _cursorIndexOfUUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "u_user_name");
      final int _cursorIndexOfURegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "u_register_time");
      final int _cursorIndexOfUFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "u_first_name");
      final int _cursorIndexOfULastName = CursorUtil.getColumnIndexOrThrow(_cursor, "u_last_name");
      final int _cursorIndexOfUAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "u_avatar_url");
      final int _cursorIndexOfUAvatarLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "u_avatar_local_path");
      final int _cursorIndexOfUIsUseGesturePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "u_is_use_gesture_password");
      final int _cursorIndexOfUIsUseFaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_is_use_face_id");
      final int _cursorIndexOfUIsUseTouchId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_is_use_touch_id");
      final int _cursorIndexOfUGestureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "u_gesture_code");
      final int _cursorIndexOfUNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "u_nick_name");
      final User _result;
      // Only the first matching row is used; no row gives null.
      if (_cursor.moveToFirst()) {
        _result = new User();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfUId);
        _result.setId(_tmpId);
        final String _tmpAdminUid;
        _tmpAdminUid = _cursor.getString(_cursorIndexOfUAdminUid);
        _result.setAdminUid(_tmpAdminUid);
        final String _tmpMail;
        _tmpMail = _cursor.getString(_cursorIndexOfUMail);
        _result.setMail(_tmpMail);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUUserName);
        _result.setUserName(_tmpUserName);
        final long _tmpRegisterTime;
        _tmpRegisterTime = _cursor.getLong(_cursorIndexOfURegisterTime);
        _result.setRegisterTime(_tmpRegisterTime);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfUFirstName);
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfULastName);
        _result.setLastName(_tmpLastName);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfUAvatarUrl);
        _result.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpAvatarLocalPath;
        _tmpAvatarLocalPath = _cursor.getString(_cursorIndexOfUAvatarLocalPath);
        _result.setAvatarLocalPath(_tmpAvatarLocalPath);
        final boolean _tmpUseGesturePassword;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUIsUseGesturePassword);
        // Any non-zero stored value reads as true. For example, a stored 2 gives true, and only 0
        // gives false.
        _tmpUseGesturePassword = _tmp != 0;
        _result.setUseGesturePassword(_tmpUseGesturePassword);
        final boolean _tmpUseFaceId;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUIsUseFaceId);
        _tmpUseFaceId = _tmp_1 != 0;
        _result.setUseFaceId(_tmpUseFaceId);
        final boolean _tmpUseTouchId;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUIsUseTouchId);
        _tmpUseTouchId = _tmp_2 != 0;
        _result.setUseTouchId(_tmpUseTouchId);
        final String _tmpGestureCode;
        _tmpGestureCode = _cursor.getString(_cursorIndexOfUGestureCode);
        _result.setGestureCode(_tmpGestureCode);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfUNickName);
        _result.setNickname(_tmpNickname);
      } else {
        _result = null;
      }
      // The result is either a fully filled User or null, with no partly filled object in between.
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including exceptions while
      // reading.
      _cursor.close();
      _statement.release();
    }
  }
}
