/*
 * Stores and loads BleDeviceLocal records in the SQLite table BleDeviceLocal through Room,
 * implementing BleDeviceDao by hand-written statement binding and cursor mapping. The constructor
 * builds four adapters: two insert adapters that differ only in conflict handling, a delete
 * adapter keyed on d_id, and a full-row update adapter. The write methods each wrap one adapter
 * call in a begin/success/end transaction on __db, so a failure rolls back the whole call. Every
 * query method acquires a pooled RoomSQLiteQuery, binds its arguments, resolves column indexes by
 * name, copies each row into a new BleDeviceLocal, and closes the cursor and releases the query in
 * finally. Booleans travel as 0/1 integers and null strings as SQL NULL, and the insert and update
 * SQL must list columns in exactly the order of the bind indices.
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

import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete BleDeviceDao backed by one RoomDatabase. Writes go through the four adapter fields and
 * reads build their SQL, bind parameters and map cursors inline. The only state the instance keeps
 * is the database and the adapters, all final and set once in the constructor, so the same object
 * can serve every call. Because the mapping is spelled out by hand, a column added to the entity
 * needs edits in the three full-row adapters and in all seven query methods, or it will be
 * silently skipped on one side.
 */
public final class BleDeviceDao_Impl implements BleDeviceDao {
  /**
   * Database that every adapter and query runs against. It owns the transactions opened by the
   * write methods and the cursors opened by the read methods, and every adapter is constructed
   * with it so their statements are compiled against the same connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Plain insert adapter with conflict mode ABORT, used only by insert(BleDeviceLocal). If the new
   * row clashes with an existing key or unique value, SQLite aborts the statement and an exception
   * leaves the method instead of the stored row being overwritten.
   */
  private final EntityInsertionAdapter<BleDeviceLocal> __insertionAdapterOfBleDeviceLocal;

  /**
   * Upsert adapter with conflict mode REPLACE, used by the List and varargs insert overloads. A
   * row that clashes on a unique or primary key is deleted and the new values are written in its
   * place, so re-inserting a device that already has a stored d_id overwrites it rather than
   * failing.
   */
  private final EntityInsertionAdapter<BleDeviceLocal> __insertionAdapterOfBleDeviceLocal_1;

  /**
   * Delete adapter whose statement matches on d_id only; all three delete overloads share it, for
   * single entities and for batches alike.
   */
  private final EntityDeletionOrUpdateAdapter<BleDeviceLocal> __deletionAdapterOfBleDeviceLocal;

  /**
   * Full-row update adapter: rewrites all 67 columns of the row whose d_id equals the entity's id,
   * aborting the statement on a constraint conflict rather than skipping it.
   */
  private final EntityDeletionOrUpdateAdapter<BleDeviceLocal> __updateAdapterOfBleDeviceLocal;

  /**
   * Only stores the database and creates the four adapters; no SQL is executed here. Each adapter
   * pairs the SQL returned by createQuery with a bind method that fills the placeholders from one
   * entity, and the adapter compiles that SQL when first needed and reuses the statement on later
   * calls, so the adapters must exist before any DAO method runs.
   */
  public BleDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter subclass: createQuery supplies the SQL text, and bind is invoked once for
    // every entity written, receiving the compiled statement to fill.
    this.__insertionAdapterOfBleDeviceLocal = new EntityInsertionAdapter<BleDeviceLocal>(__db) {
      @Override
      public String createQuery() {
        // Columns and VALUES are positional: the nth listed column receives bind index n, so
        // adding, removing or reordering a column requires the same change in bind below, in the
        // REPLACE copy and in the update SQL. nullif(?, 0) turns an id of 0 into NULL; if d_id is
        // an INTEGER PRIMARY KEY, SQLite then assigns a fresh rowid. Example: an entity with id 0
        // is stored under a new key such as 5, while an entity with id 12 is stored as 12.
        return "INSERT OR ABORT INTO `BleDeviceLocal` (`d_id`,`d_device_type`,`d_user_id`,`d_pwd1`,`d_pwd2`,`d_password2Time`,`d_esn`,`d_mac`,`d_name`,`d_function_set`,`d_create_time`,`d_scan_result_json`,`d_type`,`d_wifi_ver`,`d_lock_ver`,`d_door_sensor`,`d_connected_wifi_name`,`d_connected_type`,`d_lock_state`,`low_power_mode`,`d_lock_power`,`d_set_auto_lock_time`,`d_is_detection_lock`,`timeZone`,`d_set_electric_fence_time`,`d_set_electric_fence_sensitivity`,`d_is_auto_lock`,`d_is_open_electric_fence`,`d_is_open_door_sensor`,`d_is_mute`,`d_is_do_not_disturb_mode`,`d_is_duress`,`d_is_switch`,`duressEmail`,`d_random_code`,`d_latitude`,`d_longitude`,`elecFenceState`,`elecFenceCmd`,`elecFence_distance`,`shareUserType`,`isAdmin`,`shareId`,`shareUid`,`lockFirmwareVersion`,`lockSoftwareVersion`,`lockWifiSignal`,`codeX`,`adminUid`,`autoLockBeginTime`,`autoLockEndTime`,`masterEsn`,`ledStatus`,`powerStatus`,`deviceCount`,`powerOnPush`,`ipAddress`,`wifiSignal`,`wifiMac`,`defences`,`lockedPush`,`unlockedPush`,`doorClosedPush`,`doorOpenedPush`,`touchVersion`,`restoreFlag`,`hubFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 67 parameters from one entity. It is called for each element when the adapter
      // inserts, always with the same statement object, so every index has to be bound on every
      // call.
      @Override
      public void bind(SupportSQLiteStatement stmt, BleDeviceLocal value) {
        // Index 1 feeds nullif(?, 0), so an entity whose id is still 0 gets a generated key rather
        // than a literal 0 in d_id; any other id value, including a negative one, is written
        // unchanged.
        stmt.bindLong(1, value.getId());
        // Reference fields follow one pattern: a null getter result is bound as SQL NULL and
        // anything else is bound as text. The branch is required because the platform's bindString
        // throws IllegalArgumentException when given null, so every nullable string column keeps
        // it.
        if (value.getDeviceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getPwd1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPwd1());
        }
        if (value.getPwd2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPwd2());
        }
        // Primitive numeric getters go through bindLong regardless of their Java width; an int is
        // widened without loss, and primitives can never be null, so these indices need no null
        // branch.
        stmt.bindLong(6, value.getPassword2Time());
        if (value.getEsn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEsn());
        }
        if (value.getMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMac());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getFunctionSet() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFunctionSet());
        }
        // Create time is stored as a 64-bit value. findBleDevicesFromUserIdByCreateTimeDesc sorts
        // on this column, so the value written here decides a device's position in that list.
        stmt.bindLong(11, value.getCreateTime());
        if (value.getScanResultJson() == null) {
          stmt.bindNull(12);
        } else {
          // The scan result is stored as raw bytes in a BLOB column, not as text. The query
          // methods read it back with getBlob, so the byte content survives the round trip
          // exactly, whatever encoding the entity uses for it.
          stmt.bindBlob(12, value.getScanResultJson());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        if (value.getWifiVer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWifiVer());
        }
        if (value.getLockVer() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLockVer());
        }
        // d_door_sensor holds a full integer from getDoorSensor, unlike d_is_open_door_sensor at
        // index 29, which holds only the 0/1 form of a boolean.
        stmt.bindLong(16, value.getDoorSensor());
        if (value.getConnectedWifiName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getConnectedWifiName());
        }
        // Connected type is stored as an integer; findBleDeviceFromUserIdAndConnectedType compares
        // against this column, so the value bound here is the one that query must be given to
        // match.
        stmt.bindLong(18, value.getConnectedType());
        stmt.bindLong(19, value.getLockState());
        stmt.bindLong(20, value.getLowPowerMode());
        stmt.bindLong(21, value.getLockPower());
        stmt.bindLong(22, value.getSetAutoLockTime());
        // Booleans are written as 1 for true and 0 for false; the query methods turn any nonzero
        // value back into true, so values written through this adapter round-trip exactly.
        final int _tmp;
        _tmp = value.isDetectionLock() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        if (value.getTimeZone() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTimeZone());
        }
        stmt.bindLong(25, value.getSetElectricFenceTime());
        stmt.bindLong(26, value.getSetElectricFenceSensitivity());
        final int _tmp_1;
        _tmp_1 = value.isAutoLock() ? 1 : 0;
        stmt.bindLong(27, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOpenElectricFence() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isOpenDoorSensor() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMute() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isDoNotDisturbMode() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isDuress() ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        // d_is_switch is bound from getOpenSwitch as a whole integer rather than as 0/1, even
        // though its name resembles the boolean columns around it; the query methods also return
        // it through setOpenSwitch with getInt, so values such as 2 are preserved.
        stmt.bindLong(33, value.getOpenSwitch());
        if (value.getDuressEmail() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDuressEmail());
        }
        if (value.getRandomCode() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRandomCode());
        }
        // Coordinates are bound as REAL doubles; the query methods read them with getDouble, and a
        // NULL stored in either column would come back as 0.0.
        stmt.bindDouble(36, value.getLatitude());
        stmt.bindDouble(37, value.getLongitude());
        final int _tmp_7;
        // elecFenceState is a boolean exposed through a get-style getter; it is written as 0/1
        // like the is-style flags and read back with the same nonzero test.
        _tmp_7 = value.getElecFenceState() ? 1 : 0;
        stmt.bindLong(38, _tmp_7);
        stmt.bindLong(39, value.getElecFenceCmd());
        stmt.bindLong(40, value.getElecFenceDistance());
        stmt.bindLong(41, value.getShareUserType());
        stmt.bindLong(42, value.getIsAdmin());
        if (value.getShareId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getShareId());
        }
        if (value.getShareUid() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getShareUid());
        }
        if (value.getLockFirmwareVersion() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getLockFirmwareVersion());
        }
        if (value.getLockSoftwareVersion() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getLockSoftwareVersion());
        }
        if (value.getLockWifiSignal() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getLockWifiSignal());
        }
        // The code value is written to column codeX, and every query method maps codeX back
        // through setCode; the property name and column name differ, so a rename of either must be
        // made in all three full-row adapters and all seven query methods.
        stmt.bindLong(48, value.getCode());
        if (value.getAdminUid() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getAdminUid());
        }
        // Auto-lock begin and end times are plain integers bound at 50 and 51; no range check
        // happens here, so whatever the entity holds is stored as given.
        stmt.bindLong(50, value.getAutoLockBeginTime());
        stmt.bindLong(51, value.getAutoLockEndTime());
        if (value.getMasterEsn() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getMasterEsn());
        }
        stmt.bindLong(53, value.getLedStatus());
        stmt.bindLong(54, value.getPowerStatus());
        stmt.bindLong(55, value.getDeviceCount());
        stmt.bindLong(56, value.getPowerOnPush());
        if (value.getIpAddress() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getIpAddress());
        }
        if (value.getWifiSignal() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getWifiSignal());
        }
        if (value.getWifiMac() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getWifiMac());
        }
        // Indices 60 to 64 hold the defences value and the four push settings as integers, in the
        // same order as the column list; swapping two bind calls here would silently store each
        // value under the other column.
        stmt.bindLong(60, value.getDefences());
        stmt.bindLong(61, value.getLockedPush());
        stmt.bindLong(62, value.getUnlockedPush());
        stmt.bindLong(63, value.getDoorClosedPush());
        stmt.bindLong(64, value.getDoorOpenedPush());
        if (value.getTouchVersion() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getTouchVersion());
        }
        stmt.bindLong(66, value.getRestoreFlag());
        // Index 67 is the last of the statement's 67 placeholders, matching the 67 listed columns;
        // restore and hub flags are stored as integers, not as 0/1 booleans.
        stmt.bindLong(67, value.getHubFlag());
      }
    };
    // Second insert adapter over the same table and columns; only the conflict clause in its SQL
    // differs from the adapter above.
    this.__insertionAdapterOfBleDeviceLocal_1 = new EntityInsertionAdapter<BleDeviceLocal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new row collides with an existing one on a unique constraint,
        // SQLite deletes the old row and then inserts, so all of the old row's columns are
        // overwritten, including ones the caller left at default values. nullif(?, 0) still
        // applies, so an entity with id 0 is inserted under a fresh key instead of replacing
        // anything by id.
        return "INSERT OR REPLACE INTO `BleDeviceLocal` (`d_id`,`d_device_type`,`d_user_id`,`d_pwd1`,`d_pwd2`,`d_password2Time`,`d_esn`,`d_mac`,`d_name`,`d_function_set`,`d_create_time`,`d_scan_result_json`,`d_type`,`d_wifi_ver`,`d_lock_ver`,`d_door_sensor`,`d_connected_wifi_name`,`d_connected_type`,`d_lock_state`,`low_power_mode`,`d_lock_power`,`d_set_auto_lock_time`,`d_is_detection_lock`,`timeZone`,`d_set_electric_fence_time`,`d_set_electric_fence_sensitivity`,`d_is_auto_lock`,`d_is_open_electric_fence`,`d_is_open_door_sensor`,`d_is_mute`,`d_is_do_not_disturb_mode`,`d_is_duress`,`d_is_switch`,`duressEmail`,`d_random_code`,`d_latitude`,`d_longitude`,`elecFenceState`,`elecFenceCmd`,`elecFence_distance`,`shareUserType`,`isAdmin`,`shareId`,`shareUid`,`lockFirmwareVersion`,`lockSoftwareVersion`,`lockWifiSignal`,`codeX`,`adminUid`,`autoLockBeginTime`,`autoLockEndTime`,`masterEsn`,`ledStatus`,`powerStatus`,`deviceCount`,`powerOnPush`,`ipAddress`,`wifiSignal`,`wifiMac`,`defences`,`lockedPush`,`unlockedPush`,`doorClosedPush`,`doorOpenedPush`,`touchVersion`,`restoreFlag`,`hubFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleDeviceLocal value) {
        // This bind body mirrors the ABORT adapter's index for index; both have to change
        // together, or the single insert and the batch inserts will store different columns.
        stmt.bindLong(1, value.getId());
        if (value.getDeviceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getPwd1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPwd1());
        }
        if (value.getPwd2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPwd2());
        }
        stmt.bindLong(6, value.getPassword2Time());
        if (value.getEsn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEsn());
        }
        if (value.getMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMac());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getFunctionSet() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFunctionSet());
        }
        stmt.bindLong(11, value.getCreateTime());
        // As in the ABORT adapter, a null scan result becomes SQL NULL, and the query methods then
        // return a null array for it, not an empty one.
        if (value.getScanResultJson() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindBlob(12, value.getScanResultJson());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        if (value.getWifiVer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWifiVer());
        }
        if (value.getLockVer() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLockVer());
        }
        stmt.bindLong(16, value.getDoorSensor());
        if (value.getConnectedWifiName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getConnectedWifiName());
        }
        stmt.bindLong(18, value.getConnectedType());
        stmt.bindLong(19, value.getLockState());
        stmt.bindLong(20, value.getLowPowerMode());
        stmt.bindLong(21, value.getLockPower());
        stmt.bindLong(22, value.getSetAutoLockTime());
        final int _tmp;
        _tmp = value.isDetectionLock() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        if (value.getTimeZone() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTimeZone());
        }
        stmt.bindLong(25, value.getSetElectricFenceTime());
        stmt.bindLong(26, value.getSetElectricFenceSensitivity());
        final int _tmp_1;
        _tmp_1 = value.isAutoLock() ? 1 : 0;
        stmt.bindLong(27, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOpenElectricFence() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isOpenDoorSensor() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMute() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isDoNotDisturbMode() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isDuress() ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        // The switch value is bound as a plain integer at index 33, the same as in the other two
        // full-row adapters.
        stmt.bindLong(33, value.getOpenSwitch());
        if (value.getDuressEmail() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDuressEmail());
        }
        if (value.getRandomCode() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRandomCode());
        }
        stmt.bindDouble(36, value.getLatitude());
        stmt.bindDouble(37, value.getLongitude());
        final int _tmp_7;
        _tmp_7 = value.getElecFenceState() ? 1 : 0;
        stmt.bindLong(38, _tmp_7);
        stmt.bindLong(39, value.getElecFenceCmd());
        stmt.bindLong(40, value.getElecFenceDistance());
        stmt.bindLong(41, value.getShareUserType());
        stmt.bindLong(42, value.getIsAdmin());
        if (value.getShareId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getShareId());
        }
        if (value.getShareUid() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getShareUid());
        }
        if (value.getLockFirmwareVersion() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getLockFirmwareVersion());
        }
        if (value.getLockSoftwareVersion() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getLockSoftwareVersion());
        }
        if (value.getLockWifiSignal() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getLockWifiSignal());
        }
        // codeX again takes getCode; this index must stay aligned with the 48th column in the
        // REPLACE SQL.
        stmt.bindLong(48, value.getCode());
        if (value.getAdminUid() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getAdminUid());
        }
        stmt.bindLong(50, value.getAutoLockBeginTime());
        stmt.bindLong(51, value.getAutoLockEndTime());
        if (value.getMasterEsn() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getMasterEsn());
        }
        stmt.bindLong(53, value.getLedStatus());
        stmt.bindLong(54, value.getPowerStatus());
        stmt.bindLong(55, value.getDeviceCount());
        stmt.bindLong(56, value.getPowerOnPush());
        if (value.getIpAddress() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getIpAddress());
        }
        if (value.getWifiSignal() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getWifiSignal());
        }
        if (value.getWifiMac() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getWifiMac());
        }
        stmt.bindLong(60, value.getDefences());
        stmt.bindLong(61, value.getLockedPush());
        stmt.bindLong(62, value.getUnlockedPush());
        stmt.bindLong(63, value.getDoorClosedPush());
        stmt.bindLong(64, value.getDoorOpenedPush());
        if (value.getTouchVersion() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getTouchVersion());
        }
        stmt.bindLong(66, value.getRestoreFlag());
        // Last of the 67 values. Unlike the update adapter there is no trailing key parameter,
        // because REPLACE locates the clashing row through the table's constraints rather than a
        // WHERE clause.
        stmt.bindLong(67, value.getHubFlag());
      }
    };
    // Delete adapter; createQuery and bind both reference d_id only.
    this.__deletionAdapterOfBleDeviceLocal = new EntityDeletionOrUpdateAdapter<BleDeviceLocal>(__db) {
      @Override
      public String createQuery() {
        // Deletes by d_id alone, so an entity with outdated fields still removes the current row
        // with that id, and an id with no stored row deletes nothing without raising an error.
        return "DELETE FROM `BleDeviceLocal` WHERE `d_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleDeviceLocal value) {
        // Sole parameter of the delete statement; every other field of the passed entity is
        // ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter; its bind fills 68 parameters, the 67 SET values followed by the key for the
    // WHERE clause.
    this.__updateAdapterOfBleDeviceLocal = new EntityDeletionOrUpdateAdapter<BleDeviceLocal>(__db) {
      @Override
      public String createQuery() {
        // Assigns all 67 columns, d_id included, on the row picked by the trailing WHERE
        // parameter. OR ABORT makes a constraint clash, such as a duplicate unique value, abort
        // this statement and throw instead of silently skipping the row.
        return "UPDATE OR ABORT `BleDeviceLocal` SET `d_id` = ?,`d_device_type` = ?,`d_user_id` = ?,`d_pwd1` = ?,`d_pwd2` = ?,`d_password2Time` = ?,`d_esn` = ?,`d_mac` = ?,`d_name` = ?,`d_function_set` = ?,`d_create_time` = ?,`d_scan_result_json` = ?,`d_type` = ?,`d_wifi_ver` = ?,`d_lock_ver` = ?,`d_door_sensor` = ?,`d_connected_wifi_name` = ?,`d_connected_type` = ?,`d_lock_state` = ?,`low_power_mode` = ?,`d_lock_power` = ?,`d_set_auto_lock_time` = ?,`d_is_detection_lock` = ?,`timeZone` = ?,`d_set_electric_fence_time` = ?,`d_set_electric_fence_sensitivity` = ?,`d_is_auto_lock` = ?,`d_is_open_electric_fence` = ?,`d_is_open_door_sensor` = ?,`d_is_mute` = ?,`d_is_do_not_disturb_mode` = ?,`d_is_duress` = ?,`d_is_switch` = ?,`duressEmail` = ?,`d_random_code` = ?,`d_latitude` = ?,`d_longitude` = ?,`elecFenceState` = ?,`elecFenceCmd` = ?,`elecFence_distance` = ?,`shareUserType` = ?,`isAdmin` = ?,`shareId` = ?,`shareUid` = ?,`lockFirmwareVersion` = ?,`lockSoftwareVersion` = ?,`lockWifiSignal` = ?,`codeX` = ?,`adminUid` = ?,`autoLockBeginTime` = ?,`autoLockEndTime` = ?,`masterEsn` = ?,`ledStatus` = ?,`powerStatus` = ?,`deviceCount` = ?,`powerOnPush` = ?,`ipAddress` = ?,`wifiSignal` = ?,`wifiMac` = ?,`defences` = ?,`lockedPush` = ?,`unlockedPush` = ?,`doorClosedPush` = ?,`doorOpenedPush` = ?,`touchVersion` = ?,`restoreFlag` = ?,`hubFlag` = ? WHERE `d_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleDeviceLocal value) {
        // d_id is set from the entity's own id, which is also the WHERE key at index 68, so the
        // stored key never changes through this adapter; moving a device to another id takes a
        // delete and an insert.
        stmt.bindLong(1, value.getId());
        if (value.getDeviceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getPwd1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPwd1());
        }
        if (value.getPwd2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPwd2());
        }
        // Password2Time goes in at index 6 as in the insert adapters; the SET list of the update
        // SQL follows the insert column order, so indices 1 to 67 mean the same column in all
        // three adapters.
        stmt.bindLong(6, value.getPassword2Time());
        if (value.getEsn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEsn());
        }
        if (value.getMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMac());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getFunctionSet() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFunctionSet());
        }
        stmt.bindLong(11, value.getCreateTime());
        if (value.getScanResultJson() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindBlob(12, value.getScanResultJson());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        if (value.getWifiVer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWifiVer());
        }
        if (value.getLockVer() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLockVer());
        }
        stmt.bindLong(16, value.getDoorSensor());
        if (value.getConnectedWifiName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getConnectedWifiName());
        }
        stmt.bindLong(18, value.getConnectedType());
        stmt.bindLong(19, value.getLockState());
        stmt.bindLong(20, value.getLowPowerMode());
        stmt.bindLong(21, value.getLockPower());
        stmt.bindLong(22, value.getSetAutoLockTime());
        final int _tmp;
        _tmp = value.isDetectionLock() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        if (value.getTimeZone() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTimeZone());
        }
        stmt.bindLong(25, value.getSetElectricFenceTime());
        stmt.bindLong(26, value.getSetElectricFenceSensitivity());
        final int _tmp_1;
        _tmp_1 = value.isAutoLock() ? 1 : 0;
        stmt.bindLong(27, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOpenElectricFence() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isOpenDoorSensor() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMute() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isDoNotDisturbMode() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isDuress() ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        // Switch value bound as a raw integer here too, so an update keeps whatever integer the
        // entity holds rather than collapsing it to 0/1.
        stmt.bindLong(33, value.getOpenSwitch());
        if (value.getDuressEmail() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDuressEmail());
        }
        if (value.getRandomCode() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRandomCode());
        }
        stmt.bindDouble(36, value.getLatitude());
        stmt.bindDouble(37, value.getLongitude());
        final int _tmp_7;
        _tmp_7 = value.getElecFenceState() ? 1 : 0;
        stmt.bindLong(38, _tmp_7);
        stmt.bindLong(39, value.getElecFenceCmd());
        stmt.bindLong(40, value.getElecFenceDistance());
        stmt.bindLong(41, value.getShareUserType());
        stmt.bindLong(42, value.getIsAdmin());
        if (value.getShareId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getShareId());
        }
        if (value.getShareUid() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getShareUid());
        }
        if (value.getLockFirmwareVersion() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getLockFirmwareVersion());
        }
        if (value.getLockSoftwareVersion() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getLockSoftwareVersion());
        }
        if (value.getLockWifiSignal() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getLockWifiSignal());
        }
        // codeX column is fed from getCode at index 48, as in both insert adapters.
        stmt.bindLong(48, value.getCode());
        if (value.getAdminUid() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getAdminUid());
        }
        stmt.bindLong(50, value.getAutoLockBeginTime());
        stmt.bindLong(51, value.getAutoLockEndTime());
        if (value.getMasterEsn() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getMasterEsn());
        }
        stmt.bindLong(53, value.getLedStatus());
        stmt.bindLong(54, value.getPowerStatus());
        stmt.bindLong(55, value.getDeviceCount());
        stmt.bindLong(56, value.getPowerOnPush());
        if (value.getIpAddress() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getIpAddress());
        }
        if (value.getWifiSignal() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getWifiSignal());
        }
        if (value.getWifiMac() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getWifiMac());
        }
        stmt.bindLong(60, value.getDefences());
        stmt.bindLong(61, value.getLockedPush());
        stmt.bindLong(62, value.getUnlockedPush());
        stmt.bindLong(63, value.getDoorClosedPush());
        stmt.bindLong(64, value.getDoorOpenedPush());
        if (value.getTouchVersion() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getTouchVersion());
        }
        stmt.bindLong(66, value.getRestoreFlag());
        stmt.bindLong(67, value.getHubFlag());
        // Index 68 binds the WHERE d_id = ? key. Example: an entity with id 7 sets every column of
        // the row whose d_id is 7; if no row has id 7, nothing changes and no error is raised.
        stmt.bindLong(68, value.getId());
      }
    };
  }

  /**
   * Inserts one device with the ABORT adapter and returns the rowid SQLite reports for the new
   * row; for an entity with id 0 that is the generated key. A conflict throws out of this method
   * and the transaction is rolled back, so no partial row remains.
   */
  @Override
  public long insert(final BleDeviceLocal bleDeviceLocal) {
    // Room check that throws if this blocking call runs inside a suspending Room transaction it
    // cannot join; it comes before beginTransaction so such a misuse fails before any transaction
    // is opened.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction that the finally block closes; endTransaction commits only if
    // setTransactionSuccessful was reached first.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity into the shared ABORT statement, executes it and
      // returns the inserted row's id.
      final long _result = __insertionAdapterOfBleDeviceLocal.insertAndReturnId(bleDeviceLocal);
      // Marked successful only after the insert returned; an exception skips this line, and the
      // finally block then rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing when it was marked successful and rolling back
      // otherwise, so this call never leaves a transaction open on __db.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces every entity in the list with the REPLACE adapter inside one transaction:
   * if any row throws, none of the list is kept. An empty list executes no statement and just
   * commits an empty transaction.
   */
  @Override
  public void insert(final List<BleDeviceLocal> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the shared statement once per element, rebinding all 67 values each time;
      // generated ids are not returned, so callers holding entities with id 0 do not learn their
      // new keys from this overload.
      __insertionAdapterOfBleDeviceLocal_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of the batch insert with the same REPLACE semantics and all-or-nothing
   * transaction; a call with no arguments only opens and commits a transaction.
   */
  @Override
  public void insert(final BleDeviceLocal... listBleDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same adapter call as the List overload, applied to the array in order; a later element
      // that clashes with an earlier one in the same call replaces it.
      __insertionAdapterOfBleDeviceLocal_1.insert(listBleDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose d_id equals the entity's id, inside its own transaction.
   */
  @Override
  public void delete(final BleDeviceLocal bleDeviceLocal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the statement deleted, but the count is not passed on, so a
      // caller cannot tell from this method whether a row existed.
      __deletionAdapterOfBleDeviceLocal.handle(bleDeviceLocal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given device by id in one transaction; an exception on any element rolls back the
   * deletions already made for earlier elements.
   */
  @Override
  public void delete(final BleDeviceLocal... listBleDevice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per element and sums the affected counts;
      // the total is not returned from this method.
      __deletionAdapterOfBleDeviceLocal.handleMultiple(listBleDevice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List overload of the batch delete; behaves like the varargs form, including the single
   * transaction around all elements.
   */
  @Override
  public void delete(final List<BleDeviceLocal> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list executes nothing; duplicate entities in the list delete the row on the first
      // occurrence and match nothing on later ones.
      __deletionAdapterOfBleDeviceLocal.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the entity's id with every field the entity currently
   * holds; there is no partial update, so fields the caller never loaded or set are written as
   * they stand in the object.
   */
  @Override
  public void update(final BleDeviceLocal bleDeviceLocal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is not used; an entity whose id has no stored row
      // leaves the table unchanged without an error.
      __updateAdapterOfBleDeviceLocal.handle(bleDeviceLocal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one device by the pair d_esn and d_user_id and returns the first matching row, or
   * null when none matches.
   */
  @Override
  public BleDeviceLocal findBleDeviceFromEsnAndUserId(String esn, String userId) {
    // Plain SQL equality: if esn or userId is null, the bound NULL makes the comparison unknown,
    // so no row matches and the method returns null, even for rows that store NULL in those
    // columns.
    final String _sql = "SELECT * FROM BleDeviceLocal WHERE d_esn=? AND d_user_id=?";
    // acquire takes a pooled query object sized for two arguments; it must be given back with
    // release, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (esn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, esn);
    }
    // The second placeholder belongs to d_user_id; argument indices follow the order of the
    // question marks in the SQL text, not the order of method parameters.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Same guard as the write methods: a call from inside a suspending Room transaction fails here
    // before the query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor
    // stays open until the finally block, so all reading must happen inside the try.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading any row; getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks a column, so a schema mismatch shows
      // up at the first query instead of as wrong field values.
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_type");
      final int _cursorIndexOfDUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_user_id");
      final int _cursorIndexOfDPwd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd1");
      final int _cursorIndexOfDPwd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd2");
      final int _cursorIndexOfDPassword2Time = CursorUtil.getColumnIndexOrThrow(_cursor, "d_password2Time");
      final int _cursorIndexOfDEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_esn");
      final int _cursorIndexOfDMac = CursorUtil.getColumnIndexOrThrow(_cursor, "d_mac");
      final int _cursorIndexOfDName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_name");
      final int _cursorIndexOfDFunctionSet = CursorUtil.getColumnIndexOrThrow(_cursor, "d_function_set");
      final int _cursorIndexOfDCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_create_time");
      final int _cursorIndexOfDScanResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "d_scan_result_json");
      final int _cursorIndexOfDType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_type");
      final int _cursorIndexOfDWifiVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_wifi_ver");
      final int _cursorIndexOfDLockVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_ver");
      final int _cursorIndexOfDDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_door_sensor");
      final int _cursorIndexOfDConnectedWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_wifi_name");
      final int _cursorIndexOfDConnectedType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_type");
      final int _cursorIndexOfDLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_state");
      final int _cursorIndexOfLowPowerMode = CursorUtil.getColumnIndexOrThrow(_cursor, "low_power_mode");
      final int _cursorIndexOfDLockPower = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_power");
      final int _cursorIndexOfDSetAutoLockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_auto_lock_time");
      final int _cursorIndexOfDIsDetectionLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_detection_lock");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfDSetElectricFenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_time");
      final int _cursorIndexOfDSetElectricFenceSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_sensitivity");
      final int _cursorIndexOfDIsAutoLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_auto_lock");
      final int _cursorIndexOfDIsOpenElectricFence = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_electric_fence");
      final int _cursorIndexOfDIsOpenDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_door_sensor");
      final int _cursorIndexOfDIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_mute");
      final int _cursorIndexOfDIsDoNotDisturbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_do_not_disturb_mode");
      final int _cursorIndexOfDIsDuress = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_duress");
      final int _cursorIndexOfDIsSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_switch");
      final int _cursorIndexOfDuressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "duressEmail");
      final int _cursorIndexOfRandomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_random_code");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_longitude");
      final int _cursorIndexOfElecFenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceState");
      final int _cursorIndexOfElecFenceCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceCmd");
      final int _cursorIndexOfElecFenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFence_distance");
      final int _cursorIndexOfShareUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUserType");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfShareUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUid");
      final int _cursorIndexOfLockFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFirmwareVersion");
      final int _cursorIndexOfLockSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockSoftwareVersion");
      final int _cursorIndexOfLockWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "lockWifiSignal");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "codeX");
      final int _cursorIndexOfAdminUid = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUid");
      final int _cursorIndexOfAutoLockBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockBeginTime");
      final int _cursorIndexOfAutoLockEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockEndTime");
      final int _cursorIndexOfMasterEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "masterEsn");
      final int _cursorIndexOfLedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ledStatus");
      final int _cursorIndexOfPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStatus");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfPowerOnPush = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnPush");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
      final int _cursorIndexOfWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSignal");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
      final int _cursorIndexOfDefences = CursorUtil.getColumnIndexOrThrow(_cursor, "defences");
      final int _cursorIndexOfLockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedPush");
      final int _cursorIndexOfUnlockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedPush");
      final int _cursorIndexOfDoorClosedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorClosedPush");
      final int _cursorIndexOfDoorOpenedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorOpenedPush");
      final int _cursorIndexOfTouchVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "touchVersion");
      final int _cursorIndexOfRestoreFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "restoreFlag");
      // hubFlag is the last of the 67 columns this mapper requires. Because SELECT * results are
      // indexed by name, the physical column order of the table does not matter here, unlike in
      // the insert and update SQL.
      final int _cursorIndexOfHubFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hubFlag");
      final BleDeviceLocal _result;
      // Only the first row is read. The SQL has no ORDER BY, so if several rows share this esn and
      // user id, which of them is returned is not fixed by the query.
      if(_cursor.moveToFirst()) {
        _result = new BleDeviceLocal();
        // d_id is read as a long, matching bindLong in the adapters, so large ids keep all their
        // bits.
        _result.setId(_cursor.getLong(_cursorIndexOfDId));
        _result.setDeviceType(_cursor.getString(_cursorIndexOfDDeviceType));
        _result.setUserId(_cursor.getString(_cursorIndexOfDUserId));
        _result.setPwd1(_cursor.getString(_cursorIndexOfDPwd1));
        _result.setPwd2(_cursor.getString(_cursorIndexOfDPwd2));
        _result.setPassword2Time(_cursor.getInt(_cursorIndexOfDPassword2Time));
        _result.setEsn(_cursor.getString(_cursorIndexOfDEsn));
        _result.setMac(_cursor.getString(_cursorIndexOfDMac));
        _result.setName(_cursor.getString(_cursorIndexOfDName));
        _result.setFunctionSet(_cursor.getString(_cursorIndexOfDFunctionSet));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfDCreateTime));
        // getBlob returns null for a NULL column, so setScanResultJson may receive null for rows
        // stored without a scan result.
        _result.setScanResultJson(_cursor.getBlob(_cursorIndexOfDScanResultJson));
        _result.setType(_cursor.getString(_cursorIndexOfDType));
        _result.setWifiVer(_cursor.getString(_cursorIndexOfDWifiVer));
        _result.setLockVer(_cursor.getString(_cursorIndexOfDLockVer));
        // Integer columns are read with getInt; Android's SQLite cursor reads NULL as 0, so a NULL
        // in one of these columns cannot be told apart from a stored 0 after loading.
        _result.setDoorSensor(_cursor.getInt(_cursorIndexOfDDoorSensor));
        _result.setConnectedWifiName(_cursor.getString(_cursorIndexOfDConnectedWifiName));
        _result.setConnectedType(_cursor.getInt(_cursorIndexOfDConnectedType));
        _result.setLockState(_cursor.getInt(_cursorIndexOfDLockState));
        _result.setLowPowerMode(_cursor.getInt(_cursorIndexOfLowPowerMode));
        _result.setLockPower(_cursor.getInt(_cursorIndexOfDLockPower));
        _result.setSetAutoLockTime(_cursor.getInt(_cursorIndexOfDSetAutoLockTime));
        final int _tmp;
        // The flag is restored as true for any nonzero value: 1 written by the adapters reads
        // true, 0 reads false, and NULL reads as 0 and therefore false.
        _tmp = _cursor.getInt(_cursorIndexOfDIsDetectionLock);
        _result.setDetectionLock(_tmp != 0);
        _result.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
        _result.setSetElectricFenceTime(_cursor.getInt(_cursorIndexOfDSetElectricFenceTime));
        _result.setSetElectricFenceSensitivity(_cursor.getInt(_cursorIndexOfDSetElectricFenceSensitivity));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDIsAutoLock);
        _result.setAutoLock(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDIsOpenElectricFence);
        _result.setOpenElectricFence(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDIsOpenDoorSensor);
        _result.setOpenDoorSensor(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDIsMute);
        _result.setMute(_tmp_4 != 0);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDIsDoNotDisturbMode);
        _result.setDoNotDisturbMode(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDIsDuress);
        _result.setDuress(_tmp_6 != 0);
        // d_is_switch comes back as the raw integer through setOpenSwitch, mirroring how index 33
        // is bound, rather than through the != 0 test applied to the other d_is_ columns.
        _result.setOpenSwitch(_cursor.getInt(_cursorIndexOfDIsSwitch));
        _result.setDuressEmail(_cursor.getString(_cursorIndexOfDuressEmail));
        _result.setRandomCode(_cursor.getString(_cursorIndexOfRandomCode));
        // Latitude and longitude are read as doubles; a NULL column would give 0.0 for either.
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final boolean _tmp_7;
        // elecFenceState is converted inline with != 0, which gives the same result as the int
        // temporaries used for the other flags.
        _tmp_7 = _cursor.getInt(_cursorIndexOfElecFenceState) != 0;
        _result.setElecFenceState(_tmp_7);
        _result.setElecFenceCmd(_cursor.getInt(_cursorIndexOfElecFenceCmd));
        _result.setElecFenceDistance(_cursor.getInt(_cursorIndexOfElecFenceDistance));
        _result.setShareUserType(_cursor.getInt(_cursorIndexOfShareUserType));
        _result.setIsAdmin(_cursor.getInt(_cursorIndexOfIsAdmin));
        _result.setShareId(_cursor.getString(_cursorIndexOfShareId));
        _result.setShareUid(_cursor.getString(_cursorIndexOfShareUid));
        _result.setLockFirmwareVersion(_cursor.getString(_cursorIndexOfLockFirmwareVersion));
        _result.setLockSoftwareVersion(_cursor.getString(_cursorIndexOfLockSoftwareVersion));
        _result.setLockWifiSignal(_cursor.getString(_cursorIndexOfLockWifiSignal));
        // Column codeX fills the code property, the reverse of bindLong(48, getCode()) in the
        // adapters.
        _result.setCode(_cursor.getInt(_cursorIndexOfCode));
        _result.setAdminUid(_cursor.getString(_cursorIndexOfAdminUid));
        _result.setAutoLockBeginTime(_cursor.getInt(_cursorIndexOfAutoLockBeginTime));
        _result.setAutoLockEndTime(_cursor.getInt(_cursorIndexOfAutoLockEndTime));
        _result.setMasterEsn(_cursor.getString(_cursorIndexOfMasterEsn));
        _result.setLedStatus(_cursor.getInt(_cursorIndexOfLedStatus));
        _result.setPowerStatus(_cursor.getInt(_cursorIndexOfPowerStatus));
        _result.setDeviceCount(_cursor.getInt(_cursorIndexOfDeviceCount));
        _result.setPowerOnPush(_cursor.getInt(_cursorIndexOfPowerOnPush));
        _result.setIpAddress(_cursor.getString(_cursorIndexOfIpAddress));
        _result.setWifiSignal(_cursor.getString(_cursorIndexOfWifiSignal));
        _result.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
        _result.setDefences(_cursor.getInt(_cursorIndexOfDefences));
        _result.setLockedPush(_cursor.getInt(_cursorIndexOfLockedPush));
        _result.setUnlockedPush(_cursor.getInt(_cursorIndexOfUnlockedPush));
        _result.setDoorClosedPush(_cursor.getInt(_cursorIndexOfDoorClosedPush));
        _result.setDoorOpenedPush(_cursor.getInt(_cursorIndexOfDoorOpenedPush));
        _result.setTouchVersion(_cursor.getString(_cursorIndexOfTouchVersion));
        _result.setRestoreFlag(_cursor.getInt(_cursorIndexOfRestoreFlag));
        _result.setHubFlag(_cursor.getInt(_cursorIndexOfHubFlag));
      } else {
        // No matching row yields null rather than an empty entity, so callers must check the
        // result before use.
        _result = null;
      }
      // The return sits inside try, so the finally block still closes the cursor and releases the
      // query after the result has been chosen.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool; both steps run on
      // success, on exception and on the null result alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stored device, in whatever order SQLite produces since the SQL has no ORDER BY.
   */
  @Override
  public List<BleDeviceLocal> findAllBleDevice() {
    final String _sql = "SELECT * FROM BleDeviceLocal";
    // No placeholders, so the pooled query is acquired for zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_type");
      final int _cursorIndexOfDUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_user_id");
      final int _cursorIndexOfDPwd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd1");
      final int _cursorIndexOfDPwd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd2");
      final int _cursorIndexOfDPassword2Time = CursorUtil.getColumnIndexOrThrow(_cursor, "d_password2Time");
      final int _cursorIndexOfDEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_esn");
      final int _cursorIndexOfDMac = CursorUtil.getColumnIndexOrThrow(_cursor, "d_mac");
      final int _cursorIndexOfDName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_name");
      final int _cursorIndexOfDFunctionSet = CursorUtil.getColumnIndexOrThrow(_cursor, "d_function_set");
      final int _cursorIndexOfDCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_create_time");
      final int _cursorIndexOfDScanResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "d_scan_result_json");
      final int _cursorIndexOfDType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_type");
      final int _cursorIndexOfDWifiVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_wifi_ver");
      final int _cursorIndexOfDLockVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_ver");
      final int _cursorIndexOfDDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_door_sensor");
      final int _cursorIndexOfDConnectedWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_wifi_name");
      final int _cursorIndexOfDConnectedType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_type");
      final int _cursorIndexOfDLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_state");
      final int _cursorIndexOfLowPowerMode = CursorUtil.getColumnIndexOrThrow(_cursor, "low_power_mode");
      final int _cursorIndexOfDLockPower = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_power");
      final int _cursorIndexOfDSetAutoLockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_auto_lock_time");
      final int _cursorIndexOfDIsDetectionLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_detection_lock");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfDSetElectricFenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_time");
      final int _cursorIndexOfDSetElectricFenceSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_sensitivity");
      final int _cursorIndexOfDIsAutoLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_auto_lock");
      final int _cursorIndexOfDIsOpenElectricFence = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_electric_fence");
      final int _cursorIndexOfDIsOpenDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_door_sensor");
      final int _cursorIndexOfDIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_mute");
      final int _cursorIndexOfDIsDoNotDisturbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_do_not_disturb_mode");
      final int _cursorIndexOfDIsDuress = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_duress");
      final int _cursorIndexOfDIsSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_switch");
      final int _cursorIndexOfDuressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "duressEmail");
      final int _cursorIndexOfRandomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_random_code");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_longitude");
      final int _cursorIndexOfElecFenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceState");
      final int _cursorIndexOfElecFenceCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceCmd");
      final int _cursorIndexOfElecFenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFence_distance");
      final int _cursorIndexOfShareUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUserType");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfShareUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUid");
      final int _cursorIndexOfLockFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFirmwareVersion");
      final int _cursorIndexOfLockSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockSoftwareVersion");
      final int _cursorIndexOfLockWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "lockWifiSignal");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "codeX");
      final int _cursorIndexOfAdminUid = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUid");
      final int _cursorIndexOfAutoLockBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockBeginTime");
      final int _cursorIndexOfAutoLockEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockEndTime");
      final int _cursorIndexOfMasterEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "masterEsn");
      final int _cursorIndexOfLedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ledStatus");
      final int _cursorIndexOfPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStatus");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfPowerOnPush = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnPush");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
      final int _cursorIndexOfWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSignal");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
      final int _cursorIndexOfDefences = CursorUtil.getColumnIndexOrThrow(_cursor, "defences");
      final int _cursorIndexOfLockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedPush");
      final int _cursorIndexOfUnlockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedPush");
      final int _cursorIndexOfDoorClosedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorClosedPush");
      final int _cursorIndexOfDoorOpenedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorOpenedPush");
      final int _cursorIndexOfTouchVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "touchVersion");
      final int _cursorIndexOfRestoreFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "restoreFlag");
      final int _cursorIndexOfHubFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hubFlag");
      // The list is presized to the cursor's row count so adding items never grows the backing
      // array; an empty table gives an empty list, never null.
      final List<BleDeviceLocal> _result = new ArrayList<BleDeviceLocal>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row; each pass builds a new BleDeviceLocal.
      while(_cursor.moveToNext()) {
        final BleDeviceLocal _item;
        _item = new BleDeviceLocal();
        _item.setId(_cursor.getLong(_cursorIndexOfDId));
        _item.setDeviceType(_cursor.getString(_cursorIndexOfDDeviceType));
        _item.setUserId(_cursor.getString(_cursorIndexOfDUserId));
        _item.setPwd1(_cursor.getString(_cursorIndexOfDPwd1));
        _item.setPwd2(_cursor.getString(_cursorIndexOfDPwd2));
        _item.setPassword2Time(_cursor.getInt(_cursorIndexOfDPassword2Time));
        _item.setEsn(_cursor.getString(_cursorIndexOfDEsn));
        _item.setMac(_cursor.getString(_cursorIndexOfDMac));
        _item.setName(_cursor.getString(_cursorIndexOfDName));
        _item.setFunctionSet(_cursor.getString(_cursorIndexOfDFunctionSet));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfDCreateTime));
        _item.setScanResultJson(_cursor.getBlob(_cursorIndexOfDScanResultJson));
        _item.setType(_cursor.getString(_cursorIndexOfDType));
        _item.setWifiVer(_cursor.getString(_cursorIndexOfDWifiVer));
        _item.setLockVer(_cursor.getString(_cursorIndexOfDLockVer));
        _item.setDoorSensor(_cursor.getInt(_cursorIndexOfDDoorSensor));
        _item.setConnectedWifiName(_cursor.getString(_cursorIndexOfDConnectedWifiName));
        _item.setConnectedType(_cursor.getInt(_cursorIndexOfDConnectedType));
        _item.setLockState(_cursor.getInt(_cursorIndexOfDLockState));
        _item.setLowPowerMode(_cursor.getInt(_cursorIndexOfLowPowerMode));
        _item.setLockPower(_cursor.getInt(_cursorIndexOfDLockPower));
        _item.setSetAutoLockTime(_cursor.getInt(_cursorIndexOfDSetAutoLockTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDIsDetectionLock);
        _item.setDetectionLock(_tmp != 0);
        _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
        _item.setSetElectricFenceTime(_cursor.getInt(_cursorIndexOfDSetElectricFenceTime));
        _item.setSetElectricFenceSensitivity(_cursor.getInt(_cursorIndexOfDSetElectricFenceSensitivity));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDIsAutoLock);
        _item.setAutoLock(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDIsOpenElectricFence);
        _item.setOpenElectricFence(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDIsOpenDoorSensor);
        _item.setOpenDoorSensor(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDIsMute);
        _item.setMute(_tmp_4 != 0);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDIsDoNotDisturbMode);
        _item.setDoNotDisturbMode(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDIsDuress);
        _item.setDuress(_tmp_6 != 0);
        // The switch value is read unchanged as an integer, matching how the adapters bind it.
        _item.setOpenSwitch(_cursor.getInt(_cursorIndexOfDIsSwitch));
        _item.setDuressEmail(_cursor.getString(_cursorIndexOfDuressEmail));
        _item.setRandomCode(_cursor.getString(_cursorIndexOfRandomCode));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfElecFenceState) != 0;
        _item.setElecFenceState(_tmp_7);
        _item.setElecFenceCmd(_cursor.getInt(_cursorIndexOfElecFenceCmd));
        _item.setElecFenceDistance(_cursor.getInt(_cursorIndexOfElecFenceDistance));
        _item.setShareUserType(_cursor.getInt(_cursorIndexOfShareUserType));
        _item.setIsAdmin(_cursor.getInt(_cursorIndexOfIsAdmin));
        _item.setShareId(_cursor.getString(_cursorIndexOfShareId));
        _item.setShareUid(_cursor.getString(_cursorIndexOfShareUid));
        _item.setLockFirmwareVersion(_cursor.getString(_cursorIndexOfLockFirmwareVersion));
        _item.setLockSoftwareVersion(_cursor.getString(_cursorIndexOfLockSoftwareVersion));
        _item.setLockWifiSignal(_cursor.getString(_cursorIndexOfLockWifiSignal));
        // codeX maps to setCode here as in every other query method; a rename on either side must
        // be applied in all seven query methods and all three full-row adapters.
        _item.setCode(_cursor.getInt(_cursorIndexOfCode));
        _item.setAdminUid(_cursor.getString(_cursorIndexOfAdminUid));
        _item.setAutoLockBeginTime(_cursor.getInt(_cursorIndexOfAutoLockBeginTime));
        _item.setAutoLockEndTime(_cursor.getInt(_cursorIndexOfAutoLockEndTime));
        _item.setMasterEsn(_cursor.getString(_cursorIndexOfMasterEsn));
        _item.setLedStatus(_cursor.getInt(_cursorIndexOfLedStatus));
        _item.setPowerStatus(_cursor.getInt(_cursorIndexOfPowerStatus));
        _item.setDeviceCount(_cursor.getInt(_cursorIndexOfDeviceCount));
        _item.setPowerOnPush(_cursor.getInt(_cursorIndexOfPowerOnPush));
        _item.setIpAddress(_cursor.getString(_cursorIndexOfIpAddress));
        _item.setWifiSignal(_cursor.getString(_cursorIndexOfWifiSignal));
        _item.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
        _item.setDefences(_cursor.getInt(_cursorIndexOfDefences));
        _item.setLockedPush(_cursor.getInt(_cursorIndexOfLockedPush));
        _item.setUnlockedPush(_cursor.getInt(_cursorIndexOfUnlockedPush));
        _item.setDoorClosedPush(_cursor.getInt(_cursorIndexOfDoorClosedPush));
        _item.setDoorOpenedPush(_cursor.getInt(_cursorIndexOfDoorOpenedPush));
        _item.setTouchVersion(_cursor.getString(_cursorIndexOfTouchVersion));
        _item.setRestoreFlag(_cursor.getInt(_cursorIndexOfRestoreFlag));
        _item.setHubFlag(_cursor.getInt(_cursorIndexOfHubFlag));
        // Each row becomes one list element, in cursor order.
        _result.add(_item);
      }
      // The list is complete before finally runs, so closing the cursor afterwards does not affect
      // the returned entities.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every device stored under one user id, with no defined order.
   */
  @Override
  public List<BleDeviceLocal> findBleDevicesFromUserId(String userId) {
    final String _sql = "SELECT * FROM BleDeviceLocal WHERE d_user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and d_user_id=NULL is never true in SQL, so the result is an empty
    // list rather than the devices whose user id is NULL.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other query methods: no copy, no cancellation signal, and the
    // cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_type");
      final int _cursorIndexOfDUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_user_id");
      final int _cursorIndexOfDPwd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd1");
      final int _cursorIndexOfDPwd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd2");
      final int _cursorIndexOfDPassword2Time = CursorUtil.getColumnIndexOrThrow(_cursor, "d_password2Time");
      final int _cursorIndexOfDEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_esn");
      final int _cursorIndexOfDMac = CursorUtil.getColumnIndexOrThrow(_cursor, "d_mac");
      final int _cursorIndexOfDName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_name");
      final int _cursorIndexOfDFunctionSet = CursorUtil.getColumnIndexOrThrow(_cursor, "d_function_set");
      final int _cursorIndexOfDCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_create_time");
      final int _cursorIndexOfDScanResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "d_scan_result_json");
      final int _cursorIndexOfDType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_type");
      final int _cursorIndexOfDWifiVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_wifi_ver");
      final int _cursorIndexOfDLockVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_ver");
      final int _cursorIndexOfDDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_door_sensor");
      final int _cursorIndexOfDConnectedWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_wifi_name");
      final int _cursorIndexOfDConnectedType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_type");
      final int _cursorIndexOfDLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_state");
      final int _cursorIndexOfLowPowerMode = CursorUtil.getColumnIndexOrThrow(_cursor, "low_power_mode");
      final int _cursorIndexOfDLockPower = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_power");
      final int _cursorIndexOfDSetAutoLockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_auto_lock_time");
      final int _cursorIndexOfDIsDetectionLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_detection_lock");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfDSetElectricFenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_time");
      final int _cursorIndexOfDSetElectricFenceSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_sensitivity");
      final int _cursorIndexOfDIsAutoLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_auto_lock");
      final int _cursorIndexOfDIsOpenElectricFence = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_electric_fence");
      final int _cursorIndexOfDIsOpenDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_door_sensor");
      final int _cursorIndexOfDIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_mute");
      final int _cursorIndexOfDIsDoNotDisturbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_do_not_disturb_mode");
      final int _cursorIndexOfDIsDuress = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_duress");
      final int _cursorIndexOfDIsSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_switch");
      final int _cursorIndexOfDuressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "duressEmail");
      final int _cursorIndexOfRandomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_random_code");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_longitude");
      final int _cursorIndexOfElecFenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceState");
      final int _cursorIndexOfElecFenceCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceCmd");
      final int _cursorIndexOfElecFenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFence_distance");
      final int _cursorIndexOfShareUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUserType");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfShareUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUid");
      final int _cursorIndexOfLockFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFirmwareVersion");
      final int _cursorIndexOfLockSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockSoftwareVersion");
      final int _cursorIndexOfLockWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "lockWifiSignal");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "codeX");
      final int _cursorIndexOfAdminUid = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUid");
      final int _cursorIndexOfAutoLockBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockBeginTime");
      final int _cursorIndexOfAutoLockEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockEndTime");
      final int _cursorIndexOfMasterEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "masterEsn");
      final int _cursorIndexOfLedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ledStatus");
      final int _cursorIndexOfPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStatus");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfPowerOnPush = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnPush");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
      final int _cursorIndexOfWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSignal");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
      final int _cursorIndexOfDefences = CursorUtil.getColumnIndexOrThrow(_cursor, "defences");
      final int _cursorIndexOfLockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedPush");
      final int _cursorIndexOfUnlockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedPush");
      final int _cursorIndexOfDoorClosedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorClosedPush");
      final int _cursorIndexOfDoorOpenedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorOpenedPush");
      final int _cursorIndexOfTouchVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "touchVersion");
      final int _cursorIndexOfRestoreFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "restoreFlag");
      final int _cursorIndexOfHubFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hubFlag");
      // Presized from the row count of this user's devices; a user with no devices gets an empty
      // list.
      final List<BleDeviceLocal> _result = new ArrayList<BleDeviceLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BleDeviceLocal _item;
        _item = new BleDeviceLocal();
        _item.setId(_cursor.getLong(_cursorIndexOfDId));
        _item.setDeviceType(_cursor.getString(_cursorIndexOfDDeviceType));
        _item.setUserId(_cursor.getString(_cursorIndexOfDUserId));
        _item.setPwd1(_cursor.getString(_cursorIndexOfDPwd1));
        _item.setPwd2(_cursor.getString(_cursorIndexOfDPwd2));
        _item.setPassword2Time(_cursor.getInt(_cursorIndexOfDPassword2Time));
        _item.setEsn(_cursor.getString(_cursorIndexOfDEsn));
        _item.setMac(_cursor.getString(_cursorIndexOfDMac));
        _item.setName(_cursor.getString(_cursorIndexOfDName));
        _item.setFunctionSet(_cursor.getString(_cursorIndexOfDFunctionSet));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfDCreateTime));
        _item.setScanResultJson(_cursor.getBlob(_cursorIndexOfDScanResultJson));
        _item.setType(_cursor.getString(_cursorIndexOfDType));
        _item.setWifiVer(_cursor.getString(_cursorIndexOfDWifiVer));
        _item.setLockVer(_cursor.getString(_cursorIndexOfDLockVer));
        _item.setDoorSensor(_cursor.getInt(_cursorIndexOfDDoorSensor));
        _item.setConnectedWifiName(_cursor.getString(_cursorIndexOfDConnectedWifiName));
        _item.setConnectedType(_cursor.getInt(_cursorIndexOfDConnectedType));
        _item.setLockState(_cursor.getInt(_cursorIndexOfDLockState));
        _item.setLowPowerMode(_cursor.getInt(_cursorIndexOfLowPowerMode));
        _item.setLockPower(_cursor.getInt(_cursorIndexOfDLockPower));
        _item.setSetAutoLockTime(_cursor.getInt(_cursorIndexOfDSetAutoLockTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDIsDetectionLock);
        // Same nonzero-means-true conversion as in the other query methods; NULL in the column
        // also reads false.
        _item.setDetectionLock(_tmp != 0);
        _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
        _item.setSetElectricFenceTime(_cursor.getInt(_cursorIndexOfDSetElectricFenceTime));
        _item.setSetElectricFenceSensitivity(_cursor.getInt(_cursorIndexOfDSetElectricFenceSensitivity));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDIsAutoLock);
        _item.setAutoLock(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDIsOpenElectricFence);
        _item.setOpenElectricFence(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDIsOpenDoorSensor);
        _item.setOpenDoorSensor(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDIsMute);
        _item.setMute(_tmp_4 != 0);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDIsDoNotDisturbMode);
        _item.setDoNotDisturbMode(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDIsDuress);
        _item.setDuress(_tmp_6 != 0);
        _item.setOpenSwitch(_cursor.getInt(_cursorIndexOfDIsSwitch));
        _item.setDuressEmail(_cursor.getString(_cursorIndexOfDuressEmail));
        _item.setRandomCode(_cursor.getString(_cursorIndexOfRandomCode));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfElecFenceState) != 0;
        _item.setElecFenceState(_tmp_7);
        _item.setElecFenceCmd(_cursor.getInt(_cursorIndexOfElecFenceCmd));
        _item.setElecFenceDistance(_cursor.getInt(_cursorIndexOfElecFenceDistance));
        _item.setShareUserType(_cursor.getInt(_cursorIndexOfShareUserType));
        _item.setIsAdmin(_cursor.getInt(_cursorIndexOfIsAdmin));
        _item.setShareId(_cursor.getString(_cursorIndexOfShareId));
        _item.setShareUid(_cursor.getString(_cursorIndexOfShareUid));
        _item.setLockFirmwareVersion(_cursor.getString(_cursorIndexOfLockFirmwareVersion));
        _item.setLockSoftwareVersion(_cursor.getString(_cursorIndexOfLockSoftwareVersion));
        _item.setLockWifiSignal(_cursor.getString(_cursorIndexOfLockWifiSignal));
        _item.setCode(_cursor.getInt(_cursorIndexOfCode));
        _item.setAdminUid(_cursor.getString(_cursorIndexOfAdminUid));
        _item.setAutoLockBeginTime(_cursor.getInt(_cursorIndexOfAutoLockBeginTime));
        _item.setAutoLockEndTime(_cursor.getInt(_cursorIndexOfAutoLockEndTime));
        _item.setMasterEsn(_cursor.getString(_cursorIndexOfMasterEsn));
        _item.setLedStatus(_cursor.getInt(_cursorIndexOfLedStatus));
        _item.setPowerStatus(_cursor.getInt(_cursorIndexOfPowerStatus));
        _item.setDeviceCount(_cursor.getInt(_cursorIndexOfDeviceCount));
        _item.setPowerOnPush(_cursor.getInt(_cursorIndexOfPowerOnPush));
        _item.setIpAddress(_cursor.getString(_cursorIndexOfIpAddress));
        _item.setWifiSignal(_cursor.getString(_cursorIndexOfWifiSignal));
        _item.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
        _item.setDefences(_cursor.getInt(_cursorIndexOfDefences));
        _item.setLockedPush(_cursor.getInt(_cursorIndexOfLockedPush));
        _item.setUnlockedPush(_cursor.getInt(_cursorIndexOfUnlockedPush));
        _item.setDoorClosedPush(_cursor.getInt(_cursorIndexOfDoorClosedPush));
        _item.setDoorOpenedPush(_cursor.getInt(_cursorIndexOfDoorOpenedPush));
        _item.setTouchVersion(_cursor.getString(_cursorIndexOfTouchVersion));
        _item.setRestoreFlag(_cursor.getInt(_cursorIndexOfRestoreFlag));
        _item.setHubFlag(_cursor.getInt(_cursorIndexOfHubFlag));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as findBleDevicesFromUserId, but newest first by d_create_time. Example: create
   * times 300, 100 and 200 come back in the order 300, 200, 100; rows with equal create times have
   * no defined order between them.
   */
  @Override
  public List<BleDeviceLocal> findBleDevicesFromUserIdByCreateTimeDesc(String userId) {
    // DESC sorts larger d_create_time values first; the values compared are the longs bound at
    // index 11 by the adapters.
    final String _sql = "SELECT * FROM BleDeviceLocal WHERE d_user_id=? ORDER BY d_create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_type");
      final int _cursorIndexOfDUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_user_id");
      final int _cursorIndexOfDPwd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd1");
      final int _cursorIndexOfDPwd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd2");
      final int _cursorIndexOfDPassword2Time = CursorUtil.getColumnIndexOrThrow(_cursor, "d_password2Time");
      final int _cursorIndexOfDEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_esn");
      final int _cursorIndexOfDMac = CursorUtil.getColumnIndexOrThrow(_cursor, "d_mac");
      final int _cursorIndexOfDName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_name");
      final int _cursorIndexOfDFunctionSet = CursorUtil.getColumnIndexOrThrow(_cursor, "d_function_set");
      final int _cursorIndexOfDCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_create_time");
      final int _cursorIndexOfDScanResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "d_scan_result_json");
      final int _cursorIndexOfDType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_type");
      final int _cursorIndexOfDWifiVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_wifi_ver");
      final int _cursorIndexOfDLockVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_ver");
      final int _cursorIndexOfDDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_door_sensor");
      final int _cursorIndexOfDConnectedWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_wifi_name");
      final int _cursorIndexOfDConnectedType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_type");
      final int _cursorIndexOfDLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_state");
      final int _cursorIndexOfLowPowerMode = CursorUtil.getColumnIndexOrThrow(_cursor, "low_power_mode");
      final int _cursorIndexOfDLockPower = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_power");
      final int _cursorIndexOfDSetAutoLockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_auto_lock_time");
      final int _cursorIndexOfDIsDetectionLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_detection_lock");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfDSetElectricFenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_time");
      final int _cursorIndexOfDSetElectricFenceSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_sensitivity");
      final int _cursorIndexOfDIsAutoLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_auto_lock");
      final int _cursorIndexOfDIsOpenElectricFence = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_electric_fence");
      final int _cursorIndexOfDIsOpenDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_door_sensor");
      final int _cursorIndexOfDIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_mute");
      final int _cursorIndexOfDIsDoNotDisturbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_do_not_disturb_mode");
      final int _cursorIndexOfDIsDuress = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_duress");
      final int _cursorIndexOfDIsSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_switch");
      final int _cursorIndexOfDuressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "duressEmail");
      final int _cursorIndexOfRandomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_random_code");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_longitude");
      final int _cursorIndexOfElecFenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceState");
      final int _cursorIndexOfElecFenceCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceCmd");
      final int _cursorIndexOfElecFenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFence_distance");
      final int _cursorIndexOfShareUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUserType");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfShareUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUid");
      final int _cursorIndexOfLockFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFirmwareVersion");
      final int _cursorIndexOfLockSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockSoftwareVersion");
      final int _cursorIndexOfLockWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "lockWifiSignal");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "codeX");
      final int _cursorIndexOfAdminUid = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUid");
      final int _cursorIndexOfAutoLockBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockBeginTime");
      final int _cursorIndexOfAutoLockEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockEndTime");
      final int _cursorIndexOfMasterEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "masterEsn");
      final int _cursorIndexOfLedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ledStatus");
      final int _cursorIndexOfPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStatus");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfPowerOnPush = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnPush");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
      final int _cursorIndexOfWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSignal");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
      final int _cursorIndexOfDefences = CursorUtil.getColumnIndexOrThrow(_cursor, "defences");
      final int _cursorIndexOfLockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedPush");
      final int _cursorIndexOfUnlockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedPush");
      final int _cursorIndexOfDoorClosedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorClosedPush");
      final int _cursorIndexOfDoorOpenedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorOpenedPush");
      final int _cursorIndexOfTouchVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "touchVersion");
      final int _cursorIndexOfRestoreFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "restoreFlag");
      final int _cursorIndexOfHubFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hubFlag");
      final List<BleDeviceLocal> _result = new ArrayList<BleDeviceLocal>(_cursor.getCount());
      // Cursor order is the ORDER BY order and the list keeps it, so element 0 has the largest
      // create time.
      while(_cursor.moveToNext()) {
        final BleDeviceLocal _item;
        _item = new BleDeviceLocal();
        _item.setId(_cursor.getLong(_cursorIndexOfDId));
        _item.setDeviceType(_cursor.getString(_cursorIndexOfDDeviceType));
        _item.setUserId(_cursor.getString(_cursorIndexOfDUserId));
        _item.setPwd1(_cursor.getString(_cursorIndexOfDPwd1));
        _item.setPwd2(_cursor.getString(_cursorIndexOfDPwd2));
        _item.setPassword2Time(_cursor.getInt(_cursorIndexOfDPassword2Time));
        _item.setEsn(_cursor.getString(_cursorIndexOfDEsn));
        _item.setMac(_cursor.getString(_cursorIndexOfDMac));
        _item.setName(_cursor.getString(_cursorIndexOfDName));
        _item.setFunctionSet(_cursor.getString(_cursorIndexOfDFunctionSet));
        // This column is the sort key of this method; it is read as a long, matching how the
        // adapters bind it.
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfDCreateTime));
        _item.setScanResultJson(_cursor.getBlob(_cursorIndexOfDScanResultJson));
        _item.setType(_cursor.getString(_cursorIndexOfDType));
        _item.setWifiVer(_cursor.getString(_cursorIndexOfDWifiVer));
        _item.setLockVer(_cursor.getString(_cursorIndexOfDLockVer));
        _item.setDoorSensor(_cursor.getInt(_cursorIndexOfDDoorSensor));
        _item.setConnectedWifiName(_cursor.getString(_cursorIndexOfDConnectedWifiName));
        _item.setConnectedType(_cursor.getInt(_cursorIndexOfDConnectedType));
        _item.setLockState(_cursor.getInt(_cursorIndexOfDLockState));
        _item.setLowPowerMode(_cursor.getInt(_cursorIndexOfLowPowerMode));
        _item.setLockPower(_cursor.getInt(_cursorIndexOfDLockPower));
        _item.setSetAutoLockTime(_cursor.getInt(_cursorIndexOfDSetAutoLockTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDIsDetectionLock);
        _item.setDetectionLock(_tmp != 0);
        _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
        _item.setSetElectricFenceTime(_cursor.getInt(_cursorIndexOfDSetElectricFenceTime));
        _item.setSetElectricFenceSensitivity(_cursor.getInt(_cursorIndexOfDSetElectricFenceSensitivity));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDIsAutoLock);
        _item.setAutoLock(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDIsOpenElectricFence);
        _item.setOpenElectricFence(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDIsOpenDoorSensor);
        _item.setOpenDoorSensor(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDIsMute);
        _item.setMute(_tmp_4 != 0);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDIsDoNotDisturbMode);
        _item.setDoNotDisturbMode(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDIsDuress);
        _item.setDuress(_tmp_6 != 0);
        _item.setOpenSwitch(_cursor.getInt(_cursorIndexOfDIsSwitch));
        _item.setDuressEmail(_cursor.getString(_cursorIndexOfDuressEmail));
        _item.setRandomCode(_cursor.getString(_cursorIndexOfRandomCode));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfElecFenceState) != 0;
        _item.setElecFenceState(_tmp_7);
        _item.setElecFenceCmd(_cursor.getInt(_cursorIndexOfElecFenceCmd));
        _item.setElecFenceDistance(_cursor.getInt(_cursorIndexOfElecFenceDistance));
        _item.setShareUserType(_cursor.getInt(_cursorIndexOfShareUserType));
        _item.setIsAdmin(_cursor.getInt(_cursorIndexOfIsAdmin));
        _item.setShareId(_cursor.getString(_cursorIndexOfShareId));
        _item.setShareUid(_cursor.getString(_cursorIndexOfShareUid));
        _item.setLockFirmwareVersion(_cursor.getString(_cursorIndexOfLockFirmwareVersion));
        _item.setLockSoftwareVersion(_cursor.getString(_cursorIndexOfLockSoftwareVersion));
        _item.setLockWifiSignal(_cursor.getString(_cursorIndexOfLockWifiSignal));
        _item.setCode(_cursor.getInt(_cursorIndexOfCode));
        _item.setAdminUid(_cursor.getString(_cursorIndexOfAdminUid));
        _item.setAutoLockBeginTime(_cursor.getInt(_cursorIndexOfAutoLockBeginTime));
        _item.setAutoLockEndTime(_cursor.getInt(_cursorIndexOfAutoLockEndTime));
        _item.setMasterEsn(_cursor.getString(_cursorIndexOfMasterEsn));
        _item.setLedStatus(_cursor.getInt(_cursorIndexOfLedStatus));
        _item.setPowerStatus(_cursor.getInt(_cursorIndexOfPowerStatus));
        _item.setDeviceCount(_cursor.getInt(_cursorIndexOfDeviceCount));
        _item.setPowerOnPush(_cursor.getInt(_cursorIndexOfPowerOnPush));
        _item.setIpAddress(_cursor.getString(_cursorIndexOfIpAddress));
        _item.setWifiSignal(_cursor.getString(_cursorIndexOfWifiSignal));
        _item.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
        _item.setDefences(_cursor.getInt(_cursorIndexOfDefences));
        _item.setLockedPush(_cursor.getInt(_cursorIndexOfLockedPush));
        _item.setUnlockedPush(_cursor.getInt(_cursorIndexOfUnlockedPush));
        _item.setDoorClosedPush(_cursor.getInt(_cursorIndexOfDoorClosedPush));
        _item.setDoorOpenedPush(_cursor.getInt(_cursorIndexOfDoorOpenedPush));
        _item.setTouchVersion(_cursor.getString(_cursorIndexOfTouchVersion));
        _item.setRestoreFlag(_cursor.getInt(_cursorIndexOfRestoreFlag));
        _item.setHubFlag(_cursor.getInt(_cursorIndexOfHubFlag));
        _result.add(_item);
      }
      // An empty list is returned when the user has no devices; the order inside a non-empty list
      // comes from the SQL sort.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one device by its d_id, or returns null when no row has that id.
   */
  @Override
  public BleDeviceLocal findBleDeviceFromId(long id) {
    // The trailing space in the SQL has no effect; the single placeholder takes the id.
    final String _sql = "SELECT * FROM BleDeviceLocal WHERE d_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long directly; there is no nullif here as there is on insert, so
    // looking up 0 matches only a row actually stored with d_id 0.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_type");
      final int _cursorIndexOfDUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_user_id");
      final int _cursorIndexOfDPwd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd1");
      final int _cursorIndexOfDPwd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd2");
      final int _cursorIndexOfDPassword2Time = CursorUtil.getColumnIndexOrThrow(_cursor, "d_password2Time");
      final int _cursorIndexOfDEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_esn");
      final int _cursorIndexOfDMac = CursorUtil.getColumnIndexOrThrow(_cursor, "d_mac");
      final int _cursorIndexOfDName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_name");
      final int _cursorIndexOfDFunctionSet = CursorUtil.getColumnIndexOrThrow(_cursor, "d_function_set");
      final int _cursorIndexOfDCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_create_time");
      final int _cursorIndexOfDScanResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "d_scan_result_json");
      final int _cursorIndexOfDType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_type");
      final int _cursorIndexOfDWifiVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_wifi_ver");
      final int _cursorIndexOfDLockVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_ver");
      final int _cursorIndexOfDDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_door_sensor");
      final int _cursorIndexOfDConnectedWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_wifi_name");
      final int _cursorIndexOfDConnectedType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_type");
      final int _cursorIndexOfDLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_state");
      final int _cursorIndexOfLowPowerMode = CursorUtil.getColumnIndexOrThrow(_cursor, "low_power_mode");
      final int _cursorIndexOfDLockPower = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_power");
      final int _cursorIndexOfDSetAutoLockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_auto_lock_time");
      final int _cursorIndexOfDIsDetectionLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_detection_lock");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfDSetElectricFenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_time");
      final int _cursorIndexOfDSetElectricFenceSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_sensitivity");
      final int _cursorIndexOfDIsAutoLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_auto_lock");
      final int _cursorIndexOfDIsOpenElectricFence = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_electric_fence");
      final int _cursorIndexOfDIsOpenDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_door_sensor");
      final int _cursorIndexOfDIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_mute");
      final int _cursorIndexOfDIsDoNotDisturbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_do_not_disturb_mode");
      final int _cursorIndexOfDIsDuress = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_duress");
      final int _cursorIndexOfDIsSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_switch");
      final int _cursorIndexOfDuressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "duressEmail");
      final int _cursorIndexOfRandomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_random_code");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_longitude");
      final int _cursorIndexOfElecFenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceState");
      final int _cursorIndexOfElecFenceCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceCmd");
      final int _cursorIndexOfElecFenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFence_distance");
      final int _cursorIndexOfShareUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUserType");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfShareUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUid");
      final int _cursorIndexOfLockFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFirmwareVersion");
      final int _cursorIndexOfLockSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockSoftwareVersion");
      final int _cursorIndexOfLockWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "lockWifiSignal");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "codeX");
      final int _cursorIndexOfAdminUid = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUid");
      final int _cursorIndexOfAutoLockBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockBeginTime");
      final int _cursorIndexOfAutoLockEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockEndTime");
      final int _cursorIndexOfMasterEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "masterEsn");
      final int _cursorIndexOfLedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ledStatus");
      final int _cursorIndexOfPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStatus");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfPowerOnPush = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnPush");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
      final int _cursorIndexOfWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSignal");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
      final int _cursorIndexOfDefences = CursorUtil.getColumnIndexOrThrow(_cursor, "defences");
      final int _cursorIndexOfLockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedPush");
      final int _cursorIndexOfUnlockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedPush");
      final int _cursorIndexOfDoorClosedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorClosedPush");
      final int _cursorIndexOfDoorOpenedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorOpenedPush");
      final int _cursorIndexOfTouchVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "touchVersion");
      final int _cursorIndexOfRestoreFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "restoreFlag");
      final int _cursorIndexOfHubFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hubFlag");
      final BleDeviceLocal _result;
      // Only the first row is read; any further rows with the same d_id would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new BleDeviceLocal();
        _result.setId(_cursor.getLong(_cursorIndexOfDId));
        _result.setDeviceType(_cursor.getString(_cursorIndexOfDDeviceType));
        _result.setUserId(_cursor.getString(_cursorIndexOfDUserId));
        _result.setPwd1(_cursor.getString(_cursorIndexOfDPwd1));
        _result.setPwd2(_cursor.getString(_cursorIndexOfDPwd2));
        _result.setPassword2Time(_cursor.getInt(_cursorIndexOfDPassword2Time));
        _result.setEsn(_cursor.getString(_cursorIndexOfDEsn));
        _result.setMac(_cursor.getString(_cursorIndexOfDMac));
        _result.setName(_cursor.getString(_cursorIndexOfDName));
        _result.setFunctionSet(_cursor.getString(_cursorIndexOfDFunctionSet));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfDCreateTime));
        _result.setScanResultJson(_cursor.getBlob(_cursorIndexOfDScanResultJson));
        _result.setType(_cursor.getString(_cursorIndexOfDType));
        _result.setWifiVer(_cursor.getString(_cursorIndexOfDWifiVer));
        _result.setLockVer(_cursor.getString(_cursorIndexOfDLockVer));
        _result.setDoorSensor(_cursor.getInt(_cursorIndexOfDDoorSensor));
        _result.setConnectedWifiName(_cursor.getString(_cursorIndexOfDConnectedWifiName));
        _result.setConnectedType(_cursor.getInt(_cursorIndexOfDConnectedType));
        _result.setLockState(_cursor.getInt(_cursorIndexOfDLockState));
        _result.setLowPowerMode(_cursor.getInt(_cursorIndexOfLowPowerMode));
        _result.setLockPower(_cursor.getInt(_cursorIndexOfDLockPower));
        _result.setSetAutoLockTime(_cursor.getInt(_cursorIndexOfDSetAutoLockTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDIsDetectionLock);
        _result.setDetectionLock(_tmp != 0);
        _result.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
        _result.setSetElectricFenceTime(_cursor.getInt(_cursorIndexOfDSetElectricFenceTime));
        _result.setSetElectricFenceSensitivity(_cursor.getInt(_cursorIndexOfDSetElectricFenceSensitivity));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDIsAutoLock);
        _result.setAutoLock(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDIsOpenElectricFence);
        _result.setOpenElectricFence(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDIsOpenDoorSensor);
        _result.setOpenDoorSensor(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDIsMute);
        _result.setMute(_tmp_4 != 0);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDIsDoNotDisturbMode);
        _result.setDoNotDisturbMode(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDIsDuress);
        _result.setDuress(_tmp_6 != 0);
        _result.setOpenSwitch(_cursor.getInt(_cursorIndexOfDIsSwitch));
        _result.setDuressEmail(_cursor.getString(_cursorIndexOfDuressEmail));
        _result.setRandomCode(_cursor.getString(_cursorIndexOfRandomCode));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfElecFenceState) != 0;
        _result.setElecFenceState(_tmp_7);
        _result.setElecFenceCmd(_cursor.getInt(_cursorIndexOfElecFenceCmd));
        _result.setElecFenceDistance(_cursor.getInt(_cursorIndexOfElecFenceDistance));
        _result.setShareUserType(_cursor.getInt(_cursorIndexOfShareUserType));
        _result.setIsAdmin(_cursor.getInt(_cursorIndexOfIsAdmin));
        _result.setShareId(_cursor.getString(_cursorIndexOfShareId));
        _result.setShareUid(_cursor.getString(_cursorIndexOfShareUid));
        _result.setLockFirmwareVersion(_cursor.getString(_cursorIndexOfLockFirmwareVersion));
        _result.setLockSoftwareVersion(_cursor.getString(_cursorIndexOfLockSoftwareVersion));
        _result.setLockWifiSignal(_cursor.getString(_cursorIndexOfLockWifiSignal));
        _result.setCode(_cursor.getInt(_cursorIndexOfCode));
        _result.setAdminUid(_cursor.getString(_cursorIndexOfAdminUid));
        _result.setAutoLockBeginTime(_cursor.getInt(_cursorIndexOfAutoLockBeginTime));
        _result.setAutoLockEndTime(_cursor.getInt(_cursorIndexOfAutoLockEndTime));
        _result.setMasterEsn(_cursor.getString(_cursorIndexOfMasterEsn));
        _result.setLedStatus(_cursor.getInt(_cursorIndexOfLedStatus));
        _result.setPowerStatus(_cursor.getInt(_cursorIndexOfPowerStatus));
        _result.setDeviceCount(_cursor.getInt(_cursorIndexOfDeviceCount));
        _result.setPowerOnPush(_cursor.getInt(_cursorIndexOfPowerOnPush));
        _result.setIpAddress(_cursor.getString(_cursorIndexOfIpAddress));
        _result.setWifiSignal(_cursor.getString(_cursorIndexOfWifiSignal));
        _result.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
        _result.setDefences(_cursor.getInt(_cursorIndexOfDefences));
        _result.setLockedPush(_cursor.getInt(_cursorIndexOfLockedPush));
        _result.setUnlockedPush(_cursor.getInt(_cursorIndexOfUnlockedPush));
        _result.setDoorClosedPush(_cursor.getInt(_cursorIndexOfDoorClosedPush));
        _result.setDoorOpenedPush(_cursor.getInt(_cursorIndexOfDoorOpenedPush));
        _result.setTouchVersion(_cursor.getString(_cursorIndexOfTouchVersion));
        _result.setRestoreFlag(_cursor.getInt(_cursorIndexOfRestoreFlag));
        _result.setHubFlag(_cursor.getInt(_cursorIndexOfHubFlag));
      } else {
        // An id with no stored row gives null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads all devices whose d_id is among the given ids, building the IN list at run time because
   * the number of placeholders depends on the array length.
   */
  @Override
  public List<BleDeviceLocal> findBleDeviceFromIds(long... ids) {
    // Example: ids {3, 7, 9} produce SELECT * FROM BleDeviceLocal WHERE d_id in(?,?,?), a query
    // acquired for 3 arguments, and bindings of 3 at index 1, 7 at index 2 and 9 at index 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM BleDeviceLocal WHERE d_id in(");
    final int _inputSize = ids.length;
    // appendPlaceholders writes _inputSize question marks separated by commas; with an empty array
    // it writes nothing, giving in(), which SQLite accepts as matching no row, so the method
    // returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, since the IN list holds the only placeholders
    // in this SQL.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order starting at index 1, one slot each. Duplicate ids still take a
    // slot, but a row matches IN only once, so {5, 5} returns the row with id 5 a single time.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_type");
      final int _cursorIndexOfDUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_user_id");
      final int _cursorIndexOfDPwd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd1");
      final int _cursorIndexOfDPwd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd2");
      final int _cursorIndexOfDPassword2Time = CursorUtil.getColumnIndexOrThrow(_cursor, "d_password2Time");
      final int _cursorIndexOfDEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_esn");
      final int _cursorIndexOfDMac = CursorUtil.getColumnIndexOrThrow(_cursor, "d_mac");
      final int _cursorIndexOfDName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_name");
      final int _cursorIndexOfDFunctionSet = CursorUtil.getColumnIndexOrThrow(_cursor, "d_function_set");
      final int _cursorIndexOfDCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_create_time");
      final int _cursorIndexOfDScanResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "d_scan_result_json");
      final int _cursorIndexOfDType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_type");
      final int _cursorIndexOfDWifiVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_wifi_ver");
      final int _cursorIndexOfDLockVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_ver");
      final int _cursorIndexOfDDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_door_sensor");
      final int _cursorIndexOfDConnectedWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_wifi_name");
      final int _cursorIndexOfDConnectedType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_type");
      final int _cursorIndexOfDLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_state");
      final int _cursorIndexOfLowPowerMode = CursorUtil.getColumnIndexOrThrow(_cursor, "low_power_mode");
      final int _cursorIndexOfDLockPower = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_power");
      final int _cursorIndexOfDSetAutoLockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_auto_lock_time");
      final int _cursorIndexOfDIsDetectionLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_detection_lock");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfDSetElectricFenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_time");
      final int _cursorIndexOfDSetElectricFenceSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_sensitivity");
      final int _cursorIndexOfDIsAutoLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_auto_lock");
      final int _cursorIndexOfDIsOpenElectricFence = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_electric_fence");
      final int _cursorIndexOfDIsOpenDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_door_sensor");
      final int _cursorIndexOfDIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_mute");
      final int _cursorIndexOfDIsDoNotDisturbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_do_not_disturb_mode");
      final int _cursorIndexOfDIsDuress = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_duress");
      final int _cursorIndexOfDIsSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_switch");
      final int _cursorIndexOfDuressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "duressEmail");
      final int _cursorIndexOfRandomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_random_code");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_longitude");
      final int _cursorIndexOfElecFenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceState");
      final int _cursorIndexOfElecFenceCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceCmd");
      final int _cursorIndexOfElecFenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFence_distance");
      final int _cursorIndexOfShareUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUserType");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfShareUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUid");
      final int _cursorIndexOfLockFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFirmwareVersion");
      final int _cursorIndexOfLockSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockSoftwareVersion");
      final int _cursorIndexOfLockWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "lockWifiSignal");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "codeX");
      final int _cursorIndexOfAdminUid = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUid");
      final int _cursorIndexOfAutoLockBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockBeginTime");
      final int _cursorIndexOfAutoLockEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockEndTime");
      final int _cursorIndexOfMasterEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "masterEsn");
      final int _cursorIndexOfLedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ledStatus");
      final int _cursorIndexOfPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStatus");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfPowerOnPush = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnPush");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
      final int _cursorIndexOfWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSignal");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
      final int _cursorIndexOfDefences = CursorUtil.getColumnIndexOrThrow(_cursor, "defences");
      final int _cursorIndexOfLockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedPush");
      final int _cursorIndexOfUnlockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedPush");
      final int _cursorIndexOfDoorClosedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorClosedPush");
      final int _cursorIndexOfDoorOpenedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorOpenedPush");
      final int _cursorIndexOfTouchVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "touchVersion");
      final int _cursorIndexOfRestoreFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "restoreFlag");
      final int _cursorIndexOfHubFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hubFlag");
      // Result order follows the cursor, not the order of the ids array, because the SQL has no
      // ORDER BY; ids with no stored row are simply absent from the list.
      final List<BleDeviceLocal> _result = new ArrayList<BleDeviceLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The name _item_1 keeps this row variable apart from _item, the loop variable used above
        // while binding the ids.
        final BleDeviceLocal _item_1;
        _item_1 = new BleDeviceLocal();
        _item_1.setId(_cursor.getLong(_cursorIndexOfDId));
        _item_1.setDeviceType(_cursor.getString(_cursorIndexOfDDeviceType));
        _item_1.setUserId(_cursor.getString(_cursorIndexOfDUserId));
        _item_1.setPwd1(_cursor.getString(_cursorIndexOfDPwd1));
        _item_1.setPwd2(_cursor.getString(_cursorIndexOfDPwd2));
        _item_1.setPassword2Time(_cursor.getInt(_cursorIndexOfDPassword2Time));
        _item_1.setEsn(_cursor.getString(_cursorIndexOfDEsn));
        _item_1.setMac(_cursor.getString(_cursorIndexOfDMac));
        _item_1.setName(_cursor.getString(_cursorIndexOfDName));
        _item_1.setFunctionSet(_cursor.getString(_cursorIndexOfDFunctionSet));
        _item_1.setCreateTime(_cursor.getLong(_cursorIndexOfDCreateTime));
        _item_1.setScanResultJson(_cursor.getBlob(_cursorIndexOfDScanResultJson));
        _item_1.setType(_cursor.getString(_cursorIndexOfDType));
        _item_1.setWifiVer(_cursor.getString(_cursorIndexOfDWifiVer));
        _item_1.setLockVer(_cursor.getString(_cursorIndexOfDLockVer));
        _item_1.setDoorSensor(_cursor.getInt(_cursorIndexOfDDoorSensor));
        _item_1.setConnectedWifiName(_cursor.getString(_cursorIndexOfDConnectedWifiName));
        _item_1.setConnectedType(_cursor.getInt(_cursorIndexOfDConnectedType));
        _item_1.setLockState(_cursor.getInt(_cursorIndexOfDLockState));
        _item_1.setLowPowerMode(_cursor.getInt(_cursorIndexOfLowPowerMode));
        _item_1.setLockPower(_cursor.getInt(_cursorIndexOfDLockPower));
        _item_1.setSetAutoLockTime(_cursor.getInt(_cursorIndexOfDSetAutoLockTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDIsDetectionLock);
        _item_1.setDetectionLock(_tmp != 0);
        _item_1.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
        _item_1.setSetElectricFenceTime(_cursor.getInt(_cursorIndexOfDSetElectricFenceTime));
        _item_1.setSetElectricFenceSensitivity(_cursor.getInt(_cursorIndexOfDSetElectricFenceSensitivity));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDIsAutoLock);
        _item_1.setAutoLock(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDIsOpenElectricFence);
        _item_1.setOpenElectricFence(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDIsOpenDoorSensor);
        _item_1.setOpenDoorSensor(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDIsMute);
        _item_1.setMute(_tmp_4 != 0);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDIsDoNotDisturbMode);
        _item_1.setDoNotDisturbMode(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDIsDuress);
        _item_1.setDuress(_tmp_6 != 0);
        _item_1.setOpenSwitch(_cursor.getInt(_cursorIndexOfDIsSwitch));
        _item_1.setDuressEmail(_cursor.getString(_cursorIndexOfDuressEmail));
        _item_1.setRandomCode(_cursor.getString(_cursorIndexOfRandomCode));
        _item_1.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item_1.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfElecFenceState) != 0;
        _item_1.setElecFenceState(_tmp_7);
        _item_1.setElecFenceCmd(_cursor.getInt(_cursorIndexOfElecFenceCmd));
        _item_1.setElecFenceDistance(_cursor.getInt(_cursorIndexOfElecFenceDistance));
        _item_1.setShareUserType(_cursor.getInt(_cursorIndexOfShareUserType));
        _item_1.setIsAdmin(_cursor.getInt(_cursorIndexOfIsAdmin));
        _item_1.setShareId(_cursor.getString(_cursorIndexOfShareId));
        _item_1.setShareUid(_cursor.getString(_cursorIndexOfShareUid));
        _item_1.setLockFirmwareVersion(_cursor.getString(_cursorIndexOfLockFirmwareVersion));
        _item_1.setLockSoftwareVersion(_cursor.getString(_cursorIndexOfLockSoftwareVersion));
        _item_1.setLockWifiSignal(_cursor.getString(_cursorIndexOfLockWifiSignal));
        _item_1.setCode(_cursor.getInt(_cursorIndexOfCode));
        _item_1.setAdminUid(_cursor.getString(_cursorIndexOfAdminUid));
        _item_1.setAutoLockBeginTime(_cursor.getInt(_cursorIndexOfAutoLockBeginTime));
        _item_1.setAutoLockEndTime(_cursor.getInt(_cursorIndexOfAutoLockEndTime));
        _item_1.setMasterEsn(_cursor.getString(_cursorIndexOfMasterEsn));
        _item_1.setLedStatus(_cursor.getInt(_cursorIndexOfLedStatus));
        _item_1.setPowerStatus(_cursor.getInt(_cursorIndexOfPowerStatus));
        _item_1.setDeviceCount(_cursor.getInt(_cursorIndexOfDeviceCount));
        _item_1.setPowerOnPush(_cursor.getInt(_cursorIndexOfPowerOnPush));
        _item_1.setIpAddress(_cursor.getString(_cursorIndexOfIpAddress));
        _item_1.setWifiSignal(_cursor.getString(_cursorIndexOfWifiSignal));
        _item_1.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
        _item_1.setDefences(_cursor.getInt(_cursorIndexOfDefences));
        _item_1.setLockedPush(_cursor.getInt(_cursorIndexOfLockedPush));
        _item_1.setUnlockedPush(_cursor.getInt(_cursorIndexOfUnlockedPush));
        _item_1.setDoorClosedPush(_cursor.getInt(_cursorIndexOfDoorClosedPush));
        _item_1.setDoorOpenedPush(_cursor.getInt(_cursorIndexOfDoorOpenedPush));
        _item_1.setTouchVersion(_cursor.getString(_cursorIndexOfTouchVersion));
        _item_1.setRestoreFlag(_cursor.getInt(_cursorIndexOfRestoreFlag));
        _item_1.setHubFlag(_cursor.getInt(_cursorIndexOfHubFlag));
        // Each matched row is added once, in cursor order.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on d_id equal to the id argument and d_connected_type equal to connectedType,
   * returning every matching row as a list; a stored row whose connected type differs from the one
   * given is left out.
   */
  @Override
  public List<BleDeviceLocal> findBleDeviceFromUserIdAndConnectedType(long id, int connectedType) {
    // Two placeholders: the first compares d_id, the second d_connected_type.
    final String _sql = "SELECT * FROM BleDeviceLocal WHERE d_id=? AND d_connected_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // connectedType is an int widened to long for binding, compared with the integer stored by
    // bindLong(18, getConnectedType()) in the adapters.
    _statement.bindLong(_argIndex, connectedType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_id");
      final int _cursorIndexOfDDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_device_type");
      final int _cursorIndexOfDUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "d_user_id");
      final int _cursorIndexOfDPwd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd1");
      final int _cursorIndexOfDPwd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "d_pwd2");
      final int _cursorIndexOfDPassword2Time = CursorUtil.getColumnIndexOrThrow(_cursor, "d_password2Time");
      final int _cursorIndexOfDEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "d_esn");
      final int _cursorIndexOfDMac = CursorUtil.getColumnIndexOrThrow(_cursor, "d_mac");
      final int _cursorIndexOfDName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_name");
      final int _cursorIndexOfDFunctionSet = CursorUtil.getColumnIndexOrThrow(_cursor, "d_function_set");
      final int _cursorIndexOfDCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_create_time");
      final int _cursorIndexOfDScanResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "d_scan_result_json");
      final int _cursorIndexOfDType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_type");
      final int _cursorIndexOfDWifiVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_wifi_ver");
      final int _cursorIndexOfDLockVer = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_ver");
      final int _cursorIndexOfDDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_door_sensor");
      final int _cursorIndexOfDConnectedWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_wifi_name");
      final int _cursorIndexOfDConnectedType = CursorUtil.getColumnIndexOrThrow(_cursor, "d_connected_type");
      final int _cursorIndexOfDLockState = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_state");
      final int _cursorIndexOfLowPowerMode = CursorUtil.getColumnIndexOrThrow(_cursor, "low_power_mode");
      final int _cursorIndexOfDLockPower = CursorUtil.getColumnIndexOrThrow(_cursor, "d_lock_power");
      final int _cursorIndexOfDSetAutoLockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_auto_lock_time");
      final int _cursorIndexOfDIsDetectionLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_detection_lock");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfDSetElectricFenceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_time");
      final int _cursorIndexOfDSetElectricFenceSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "d_set_electric_fence_sensitivity");
      final int _cursorIndexOfDIsAutoLock = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_auto_lock");
      final int _cursorIndexOfDIsOpenElectricFence = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_electric_fence");
      final int _cursorIndexOfDIsOpenDoorSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_open_door_sensor");
      final int _cursorIndexOfDIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_mute");
      final int _cursorIndexOfDIsDoNotDisturbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_do_not_disturb_mode");
      final int _cursorIndexOfDIsDuress = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_duress");
      final int _cursorIndexOfDIsSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "d_is_switch");
      final int _cursorIndexOfDuressEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "duressEmail");
      final int _cursorIndexOfRandomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "d_random_code");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_longitude");
      final int _cursorIndexOfElecFenceState = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceState");
      final int _cursorIndexOfElecFenceCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFenceCmd");
      final int _cursorIndexOfElecFenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "elecFence_distance");
      final int _cursorIndexOfShareUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUserType");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfShareUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUid");
      final int _cursorIndexOfLockFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFirmwareVersion");
      final int _cursorIndexOfLockSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lockSoftwareVersion");
      final int _cursorIndexOfLockWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "lockWifiSignal");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "codeX");
      final int _cursorIndexOfAdminUid = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUid");
      final int _cursorIndexOfAutoLockBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockBeginTime");
      final int _cursorIndexOfAutoLockEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockEndTime");
      final int _cursorIndexOfMasterEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "masterEsn");
      final int _cursorIndexOfLedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ledStatus");
      final int _cursorIndexOfPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerStatus");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfPowerOnPush = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnPush");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
      final int _cursorIndexOfWifiSignal = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiSignal");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
      final int _cursorIndexOfDefences = CursorUtil.getColumnIndexOrThrow(_cursor, "defences");
      final int _cursorIndexOfLockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedPush");
      final int _cursorIndexOfUnlockedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedPush");
      final int _cursorIndexOfDoorClosedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorClosedPush");
      final int _cursorIndexOfDoorOpenedPush = CursorUtil.getColumnIndexOrThrow(_cursor, "doorOpenedPush");
      final int _cursorIndexOfTouchVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "touchVersion");
      final int _cursorIndexOfRestoreFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "restoreFlag");
      final int _cursorIndexOfHubFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hubFlag");
      // Presized from the row count; no match gives an empty list, never null.
      final List<BleDeviceLocal> _result = new ArrayList<BleDeviceLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BleDeviceLocal _item;
        _item = new BleDeviceLocal();
        _item.setId(_cursor.getLong(_cursorIndexOfDId));
        _item.setDeviceType(_cursor.getString(_cursorIndexOfDDeviceType));
        _item.setUserId(_cursor.getString(_cursorIndexOfDUserId));
        _item.setPwd1(_cursor.getString(_cursorIndexOfDPwd1));
        _item.setPwd2(_cursor.getString(_cursorIndexOfDPwd2));
        _item.setPassword2Time(_cursor.getInt(_cursorIndexOfDPassword2Time));
        _item.setEsn(_cursor.getString(_cursorIndexOfDEsn));
        _item.setMac(_cursor.getString(_cursorIndexOfDMac));
        _item.setName(_cursor.getString(_cursorIndexOfDName));
        _item.setFunctionSet(_cursor.getString(_cursorIndexOfDFunctionSet));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfDCreateTime));
        _item.setScanResultJson(_cursor.getBlob(_cursorIndexOfDScanResultJson));
        _item.setType(_cursor.getString(_cursorIndexOfDType));
        _item.setWifiVer(_cursor.getString(_cursorIndexOfDWifiVer));
        _item.setLockVer(_cursor.getString(_cursorIndexOfDLockVer));
        _item.setDoorSensor(_cursor.getInt(_cursorIndexOfDDoorSensor));
        _item.setConnectedWifiName(_cursor.getString(_cursorIndexOfDConnectedWifiName));
        _item.setConnectedType(_cursor.getInt(_cursorIndexOfDConnectedType));
        _item.setLockState(_cursor.getInt(_cursorIndexOfDLockState));
        _item.setLowPowerMode(_cursor.getInt(_cursorIndexOfLowPowerMode));
        _item.setLockPower(_cursor.getInt(_cursorIndexOfDLockPower));
        _item.setSetAutoLockTime(_cursor.getInt(_cursorIndexOfDSetAutoLockTime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDIsDetectionLock);
        _item.setDetectionLock(_tmp != 0);
        _item.setTimeZone(_cursor.getString(_cursorIndexOfTimeZone));
        _item.setSetElectricFenceTime(_cursor.getInt(_cursorIndexOfDSetElectricFenceTime));
        _item.setSetElectricFenceSensitivity(_cursor.getInt(_cursorIndexOfDSetElectricFenceSensitivity));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDIsAutoLock);
        _item.setAutoLock(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDIsOpenElectricFence);
        _item.setOpenElectricFence(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDIsOpenDoorSensor);
        _item.setOpenDoorSensor(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDIsMute);
        _item.setMute(_tmp_4 != 0);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDIsDoNotDisturbMode);
        _item.setDoNotDisturbMode(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDIsDuress);
        _item.setDuress(_tmp_6 != 0);
        _item.setOpenSwitch(_cursor.getInt(_cursorIndexOfDIsSwitch));
        _item.setDuressEmail(_cursor.getString(_cursorIndexOfDuressEmail));
        _item.setRandomCode(_cursor.getString(_cursorIndexOfRandomCode));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final boolean _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfElecFenceState) != 0;
        _item.setElecFenceState(_tmp_7);
        _item.setElecFenceCmd(_cursor.getInt(_cursorIndexOfElecFenceCmd));
        _item.setElecFenceDistance(_cursor.getInt(_cursorIndexOfElecFenceDistance));
        _item.setShareUserType(_cursor.getInt(_cursorIndexOfShareUserType));
        _item.setIsAdmin(_cursor.getInt(_cursorIndexOfIsAdmin));
        _item.setShareId(_cursor.getString(_cursorIndexOfShareId));
        _item.setShareUid(_cursor.getString(_cursorIndexOfShareUid));
        _item.setLockFirmwareVersion(_cursor.getString(_cursorIndexOfLockFirmwareVersion));
        _item.setLockSoftwareVersion(_cursor.getString(_cursorIndexOfLockSoftwareVersion));
        _item.setLockWifiSignal(_cursor.getString(_cursorIndexOfLockWifiSignal));
        _item.setCode(_cursor.getInt(_cursorIndexOfCode));
        _item.setAdminUid(_cursor.getString(_cursorIndexOfAdminUid));
        _item.setAutoLockBeginTime(_cursor.getInt(_cursorIndexOfAutoLockBeginTime));
        _item.setAutoLockEndTime(_cursor.getInt(_cursorIndexOfAutoLockEndTime));
        _item.setMasterEsn(_cursor.getString(_cursorIndexOfMasterEsn));
        _item.setLedStatus(_cursor.getInt(_cursorIndexOfLedStatus));
        _item.setPowerStatus(_cursor.getInt(_cursorIndexOfPowerStatus));
        _item.setDeviceCount(_cursor.getInt(_cursorIndexOfDeviceCount));
        _item.setPowerOnPush(_cursor.getInt(_cursorIndexOfPowerOnPush));
        _item.setIpAddress(_cursor.getString(_cursorIndexOfIpAddress));
        _item.setWifiSignal(_cursor.getString(_cursorIndexOfWifiSignal));
        _item.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
        _item.setDefences(_cursor.getInt(_cursorIndexOfDefences));
        _item.setLockedPush(_cursor.getInt(_cursorIndexOfLockedPush));
        _item.setUnlockedPush(_cursor.getInt(_cursorIndexOfUnlockedPush));
        _item.setDoorClosedPush(_cursor.getInt(_cursorIndexOfDoorClosedPush));
        _item.setDoorOpenedPush(_cursor.getInt(_cursorIndexOfDoorOpenedPush));
        _item.setTouchVersion(_cursor.getString(_cursorIndexOfTouchVersion));
        _item.setRestoreFlag(_cursor.getInt(_cursorIndexOfRestoreFlag));
        _item.setHubFlag(_cursor.getInt(_cursorIndexOfHubFlag));
        _result.add(_item);
      }
      // An empty list is returned when no row has both the given id and the given connected type.
      return _result;
    } finally {
      // As in every query method, the cursor is closed and the query released even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
