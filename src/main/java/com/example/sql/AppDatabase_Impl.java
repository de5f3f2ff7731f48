/*
 * Defines a Room database with five tables: BleDeviceLocal, User, LockRecord, DeviceLockVideo and
 * DeviceModeContent. It supplies three pieces that Room's base class calls. The open helper
 * creates or drops these tables and checks the on-disk schema against an expected description. The
 * invalidation tracker watches the same five table names. A bulk clear empties them all inside one
 * transaction. Each DAO is built lazily on first request and cached in a volatile field, so every
 * later call returns the same DAO instance for this database object.
 */
package com.example.sql;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.sql.dao.BleDeviceDao;
import com.example.sql.dao.BleDeviceDao_Impl;
import com.example.sql.dao.DeviceLockDao;
import com.example.sql.dao.DeviceLockDao_Impl;
import com.example.sql.dao.DeviceModeContentDao;
import com.example.sql.dao.DeviceModeContentDao_Impl;
import com.example.sql.dao.LockRecordDao;
import com.example.sql.dao.LockRecordDao_Impl;
import com.example.sql.dao.UserDao;
import com.example.sql.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class. The CREATE statements, the column maps in onValidateSchema, the table
 * list in createInvalidationTracker and the DELETE and DROP lists must all name the same tables
 * and columns. If any one of them is edited alone, opening an existing database fails validation,
 * or a table is left out of clears and change notifications.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of the five DAO fields starts null and is filled by its getter below. Being volatile lets
  // the getter read it without taking the lock, and a reader that sees it non-null also sees a
  // fully constructed DAO.
  private volatile BleDeviceDao _bleDeviceDao;

  private volatile UserDao _userDao;

  private volatile LockRecordDao _lockRecordDao;

  private volatile DeviceLockDao _deviceLockDao;

  private volatile DeviceModeContentDao _deviceModeContentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 10 goes to the delegate. The two strings passed at the end of this
    // constructor are the current and legacy identity hashes. When the file is opened,
    // RoomOpenHelper compares the value stored in room_master_table against them to decide whether
    // the schema needs migrating or validating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // BleDeviceLocal has an autoincrement d_id key and 67 columns in total. Columns declared
        // NOT NULL with a DEFAULT, such as d_connected_type DEFAULT 2, must show the same default
        // text in the matching TableInfo.Column below, or validation reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BleDeviceLocal` (`d_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `d_device_type` TEXT, `d_user_id` TEXT, `d_pwd1` TEXT, `d_pwd2` TEXT, `d_password2Time` INTEGER NOT NULL, `d_esn` TEXT, `d_mac` TEXT, `d_name` TEXT, `d_function_set` TEXT, `d_create_time` INTEGER NOT NULL, `d_scan_result_json` BLOB, `d_type` TEXT, `d_wifi_ver` TEXT, `d_lock_ver` TEXT, `d_door_sensor` INTEGER NOT NULL, `d_connected_wifi_name` TEXT, `d_connected_type` INTEGER NOT NULL DEFAULT 2, `d_lock_state` INTEGER NOT NULL, `low_power_mode` INTEGER NOT NULL, `d_lock_power` INTEGER NOT NULL, `d_set_auto_lock_time` INTEGER NOT NULL, `d_is_detection_lock` INTEGER NOT NULL DEFAULT false, `timeZone` TEXT, `d_set_electric_fence_time` INTEGER NOT NULL, `d_set_electric_fence_sensitivity` INTEGER NOT NULL, `d_is_auto_lock` INTEGER NOT NULL DEFAULT false, `d_is_open_electric_fence` INTEGER NOT NULL DEFAULT false, `d_is_open_door_sensor` INTEGER NOT NULL DEFAULT false, `d_is_mute` INTEGER NOT NULL DEFAULT false, `d_is_do_not_disturb_mode` INTEGER NOT NULL DEFAULT false, `d_is_duress` INTEGER NOT NULL, `d_is_switch` INTEGER NOT NULL, `duressEmail` TEXT, `d_random_code` TEXT, `d_latitude` REAL NOT NULL, `d_longitude` REAL NOT NULL, `elecFenceState` INTEGER NOT NULL, `elecFenceCmd` INTEGER NOT NULL, `elecFence_distance` INTEGER NOT NULL, `shareUserType` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `shareId` TEXT, `shareUid` TEXT, `lockFirmwareVersion` TEXT, `lockSoftwareVersion` TEXT, `lockWifiSignal` TEXT, `codeX` INTEGER NOT NULL, `adminUid` TEXT, `autoLockBeginTime` INTEGER NOT NULL, `autoLockEndTime` INTEGER NOT NULL, `masterEsn` TEXT, `ledStatus` INTEGER NOT NULL, `powerStatus` INTEGER NOT NULL, `deviceCount` INTEGER NOT NULL, `powerOnPush` INTEGER NOT NULL, `ipAddress` TEXT, `wifiSignal` TEXT, `wifiMac` TEXT, `defences` INTEGER NOT NULL, `lockedPush` INTEGER NOT NULL, `unlockedPush` INTEGER NOT NULL, `doorClosedPush` INTEGER NOT NULL, `doorOpenedPush` INTEGER NOT NULL, `touchVersion` TEXT, `restoreFlag` INTEGER NOT NULL, `hubFlag` INTEGER NOT NULL)");
        // User uses u_id as its autoincrement key. Its three u_is_use_* flags carry a DEFAULT that
        // onValidateSchema expects to read back as the string "false".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`u_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `u_adminUid` TEXT, `u_mail` TEXT, `u_user_name` TEXT, `u_register_time` INTEGER NOT NULL, `u_first_name` TEXT, `u_last_name` TEXT, `u_avatar_url` TEXT, `u_avatar_local_path` TEXT, `u_is_use_gesture_password` INTEGER NOT NULL DEFAULT false, `u_is_use_face_id` INTEGER NOT NULL DEFAULT false, `u_is_use_touch_id` INTEGER NOT NULL DEFAULT false, `u_gesture_code` TEXT, `u_nick_name` TEXT)");
        // LockRecord has no single id. Its key is the pair (lr_device_id, lr_create_time), so a
        // second record for the same device with the same create time conflicts with the first
        // instead of adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LockRecord` (`lr_event_type` INTEGER NOT NULL, `lr_event_source` INTEGER NOT NULL, `lr_event_code` INTEGER NOT NULL, `lr_user_id` INTEGER NOT NULL, `lr_app_id` INTEGER NOT NULL, `lr_device_id` INTEGER NOT NULL, `lr_create_time` INTEGER NOT NULL, `lr_last_name` TEXT, `lr_pwd_nick_name` TEXT, `lr_device_esn` TEXT, `lr_device_name` TEXT, `lr_user_nick_name` TEXT, PRIMARY KEY(`lr_device_id`, `lr_create_time`))");
        // This index name and its single column must match the TableInfo.Index added for
        // LockRecord in onValidateSchema. Renaming it here only makes validation fail on freshly
        // created databases.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LockRecord_lr_device_id` ON `LockRecord` (`lr_device_id`)");
        // DeviceLockVideo is keyed by its own autoincrement d_id. Apart from that key, all of its
        // columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceLockVideo` (`d_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `d_esn` TEXT, `d_video_type` TEXT, `d_video_model` TEXT, `d_video_mac` TEXT, `d_video_did` TEXT, `d_video_password` TEXT, `d_video_video_sn` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceModeContent` (`d_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `d_lock_deviceType` TEXT, `d_lock_developmentModel` TEXT, `d_lock_productModel` TEXT, `d_lock_deviceBle` INTEGER NOT NULL, `d_lock_deviceShareModel` INTEGER NOT NULL, `d_lock_deviceWifi` INTEGER NOT NULL, `d_lock_iconUrl` TEXT, `d_lock_masterSlaveTick` INTEGER NOT NULL, `d_lock_pairMode` INTEGER NOT NULL, `d_lock_updateTime` INTEGER NOT NULL)");
        // This bookkeeping table is created last, after all entity tables exist. It holds the
        // identity hash that RoomOpenHelper checks on every later open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. Rerunning creation overwrites
        // the stored hash rather than adding a second one. The hash written here is the same
        // string as the first hash argument passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f34ff39e2733eed146192b40fd05e9e0')");
      }

      // Called by Room when it discards the old schema instead of migrating it. All five entity
      // tables are dropped, which loses their data, and then every registered callback is told
      // through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BleDeviceLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `LockRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceLockVideo`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceModeContent`");
        // mCallbacks may be null when no callbacks were registered, so it is checked before the
        // loop. The loop is indexed and reads the size once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. Its only job is to forward the event to
      // the registered callbacks in their list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is assigned first, then the invalidation tracker is set up on this connection,
      // and only then do user callbacks run. This order means a callback that queries or observes
      // tables already has a working database and tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, Room's FTS content-sync triggers are removed so they cannot
      // fire while tables are altered. None of the tables created above are FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds an expected TableInfo for each table in turn and compares it with what
      // TableInfo.read finds in the file. The first mismatch returns a failed result whose message
      // prints the expected and found layouts, and later tables are not checked. A result of true
      // is returned only when all five match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map is sized to its exact column count: 67 here, then 14, 12, 8 and 11 for the
        // later tables. The Column arguments are name, SQL type, not-null flag, primary-key
        // position (0 means not part of the key), default value text and origin.
        final HashMap<String, TableInfo.Column> _columnsBleDeviceLocal = new HashMap<String, TableInfo.Column>(67);
        // d_id has primary-key position 1, which matches its single-column key in the CREATE
        // statement. Every other column in this table uses position 0.
        _columnsBleDeviceLocal.put("d_id", new TableInfo.Column("d_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_device_type", new TableInfo.Column("d_device_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_user_id", new TableInfo.Column("d_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_pwd1", new TableInfo.Column("d_pwd1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_pwd2", new TableInfo.Column("d_pwd2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_password2Time", new TableInfo.Column("d_password2Time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_esn", new TableInfo.Column("d_esn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_mac", new TableInfo.Column("d_mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_name", new TableInfo.Column("d_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_function_set", new TableInfo.Column("d_function_set", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_create_time", new TableInfo.Column("d_create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_scan_result_json", new TableInfo.Column("d_scan_result_json", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_type", new TableInfo.Column("d_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_wifi_ver", new TableInfo.Column("d_wifi_ver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_lock_ver", new TableInfo.Column("d_lock_ver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_door_sensor", new TableInfo.Column("d_door_sensor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_connected_wifi_name", new TableInfo.Column("d_connected_wifi_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the string "2", matching DEFAULT 2 in the CREATE statement. A
        // column with no SQL default passes null instead.
        _columnsBleDeviceLocal.put("d_connected_type", new TableInfo.Column("d_connected_type", "INTEGER", true, 0, "2", TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_lock_state", new TableInfo.Column("d_lock_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("low_power_mode", new TableInfo.Column("low_power_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_lock_power", new TableInfo.Column("d_lock_power", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_set_auto_lock_time", new TableInfo.Column("d_set_auto_lock_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The boolean-style columns expect the default text "false", exactly as written in the
        // CREATE statement, not 0. Changing one side alone breaks the equality check.
        _columnsBleDeviceLocal.put("d_is_detection_lock", new TableInfo.Column("d_is_detection_lock", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_set_electric_fence_time", new TableInfo.Column("d_set_electric_fence_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_set_electric_fence_sensitivity", new TableInfo.Column("d_set_electric_fence_sensitivity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_is_auto_lock", new TableInfo.Column("d_is_auto_lock", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_is_open_electric_fence", new TableInfo.Column("d_is_open_electric_fence", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_is_open_door_sensor", new TableInfo.Column("d_is_open_door_sensor", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_is_mute", new TableInfo.Column("d_is_mute", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_is_do_not_disturb_mode", new TableInfo.Column("d_is_do_not_disturb_mode", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_is_duress", new TableInfo.Column("d_is_duress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_is_switch", new TableInfo.Column("d_is_switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("duressEmail", new TableInfo.Column("duressEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_random_code", new TableInfo.Column("d_random_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Latitude and longitude are the only REAL columns. Both are NOT NULL, so the not-null
        // flag is true.
        _columnsBleDeviceLocal.put("d_latitude", new TableInfo.Column("d_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("d_longitude", new TableInfo.Column("d_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("elecFenceState", new TableInfo.Column("elecFenceState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("elecFenceCmd", new TableInfo.Column("elecFenceCmd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("elecFence_distance", new TableInfo.Column("elecFence_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("shareUserType", new TableInfo.Column("shareUserType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("shareId", new TableInfo.Column("shareId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("shareUid", new TableInfo.Column("shareUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("lockFirmwareVersion", new TableInfo.Column("lockFirmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("lockSoftwareVersion", new TableInfo.Column("lockSoftwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("lockWifiSignal", new TableInfo.Column("lockWifiSignal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("codeX", new TableInfo.Column("codeX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("adminUid", new TableInfo.Column("adminUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("autoLockBeginTime", new TableInfo.Column("autoLockBeginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("autoLockEndTime", new TableInfo.Column("autoLockEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("masterEsn", new TableInfo.Column("masterEsn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("ledStatus", new TableInfo.Column("ledStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("powerStatus", new TableInfo.Column("powerStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("deviceCount", new TableInfo.Column("deviceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("powerOnPush", new TableInfo.Column("powerOnPush", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("wifiSignal", new TableInfo.Column("wifiSignal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("wifiMac", new TableInfo.Column("wifiMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("defences", new TableInfo.Column("defences", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("lockedPush", new TableInfo.Column("lockedPush", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("unlockedPush", new TableInfo.Column("unlockedPush", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("doorClosedPush", new TableInfo.Column("doorClosedPush", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("doorOpenedPush", new TableInfo.Column("doorOpenedPush", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("touchVersion", new TableInfo.Column("touchVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("restoreFlag", new TableInfo.Column("restoreFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceLocal.put("hubFlag", new TableInfo.Column("hubFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // BleDeviceLocal declares no foreign keys and no indices. Both sets are empty, and they
        // must match the empty sets that TableInfo.read returns for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBleDeviceLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBleDeviceLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBleDeviceLocal = new TableInfo("BleDeviceLocal", _columnsBleDeviceLocal, _foreignKeysBleDeviceLocal, _indicesBleDeviceLocal);
        // TableInfo.read inspects the live table in _db. If the table is absent, the result cannot
        // equal the expected info, so validation fails for that table.
        final TableInfo _existingBleDeviceLocal = TableInfo.read(_db, "BleDeviceLocal");
        if (!_infoBleDeviceLocal.equals(_existingBleDeviceLocal)) {
          // The message names the table, then the entity class in parentheses, then the expected
          // and found layouts. RoomOpenHelper turns a false result into an exception carrying this
          // text.
          return new RoomOpenHelper.ValidationResult(false, "BleDeviceLocal(com.example.sql.entity.BleDeviceLocal).\n"
                  + " Expected:\n" + _infoBleDeviceLocal + "\n"
                  + " Found:\n" + _existingBleDeviceLocal);
        }
        // Same check for User. Only u_id is in the key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(14);
        _columnsUser.put("u_id", new TableInfo.Column("u_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_adminUid", new TableInfo.Column("u_adminUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_mail", new TableInfo.Column("u_mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_user_name", new TableInfo.Column("u_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_register_time", new TableInfo.Column("u_register_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_first_name", new TableInfo.Column("u_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_last_name", new TableInfo.Column("u_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_avatar_url", new TableInfo.Column("u_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_avatar_local_path", new TableInfo.Column("u_avatar_local_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_is_use_gesture_password", new TableInfo.Column("u_is_use_gesture_password", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_is_use_face_id", new TableInfo.Column("u_is_use_face_id", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_is_use_touch_id", new TableInfo.Column("u_is_use_touch_id", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_gesture_code", new TableInfo.Column("u_gesture_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("u_nick_name", new TableInfo.Column("u_nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.example.sql.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // LockRecord validation mirrors its composite key. For example, lr_device_id is given
        // position 1 and lr_create_time position 2, the same order as PRIMARY KEY(`lr_device_id`,
        // `lr_create_time`). Swapping the two positions would make the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsLockRecord = new HashMap<String, TableInfo.Column>(12);
        _columnsLockRecord.put("lr_event_type", new TableInfo.Column("lr_event_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockRecord.put("lr_event_source", new TableInfo.Column("lr_event_source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockRecord.put("lr_event_code", new TableInfo.Column("lr_event_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockRecord.put("lr_user_id", new TableInfo.Column("lr_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockRecord.put("lr_app_id", new TableInfo.Column("lr_app_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockRecord.put("lr_device_id", new TableInfo.Column("lr_device_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockRecord.put("lr_create_time", new TableInfo.Column("lr_create_time", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockRecord.put("lr_last_name", new TableInfo.Column("lr_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockRecord.put("lr_pwd_nick_name", new TableInfo.Column("lr_pwd_nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockRecord.put("lr_device_esn", new TableInfo.Column("lr_device_esn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockRecord.put("lr_device_name", new TableInfo.Column("lr_device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockRecord.put("lr_user_nick_name", new TableInfo.Column("lr_user_nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLockRecord = new HashSet<TableInfo.ForeignKey>(0);
        // The index set has one non-unique entry on lr_device_id. It has to equal the index
        // created by the CREATE INDEX statement above.
        final HashSet<TableInfo.Index> _indicesLockRecord = new HashSet<TableInfo.Index>(1);
        _indicesLockRecord.add(new TableInfo.Index("index_LockRecord_lr_device_id", false, Arrays.asList("lr_device_id")));
        final TableInfo _infoLockRecord = new TableInfo("LockRecord", _columnsLockRecord, _foreignKeysLockRecord, _indicesLockRecord);
        final TableInfo _existingLockRecord = TableInfo.read(_db, "LockRecord");
        if (!_infoLockRecord.equals(_existingLockRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "LockRecord(com.example.sql.entity.LockRecord).\n"
                  + " Expected:\n" + _infoLockRecord + "\n"
                  + " Found:\n" + _existingLockRecord);
        }
        // DeviceLockVideo expects 8 columns. d_id is the key at position 1, and the rest are
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsDeviceLockVideo = new HashMap<String, TableInfo.Column>(8);
        _columnsDeviceLockVideo.put("d_id", new TableInfo.Column("d_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLockVideo.put("d_esn", new TableInfo.Column("d_esn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLockVideo.put("d_video_type", new TableInfo.Column("d_video_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLockVideo.put("d_video_model", new TableInfo.Column("d_video_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLockVideo.put("d_video_mac", new TableInfo.Column("d_video_mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLockVideo.put("d_video_did", new TableInfo.Column("d_video_did", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLockVideo.put("d_video_password", new TableInfo.Column("d_video_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceLockVideo.put("d_video_video_sn", new TableInfo.Column("d_video_video_sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceLockVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceLockVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceLockVideo = new TableInfo("DeviceLockVideo", _columnsDeviceLockVideo, _foreignKeysDeviceLockVideo, _indicesDeviceLockVideo);
        final TableInfo _existingDeviceLockVideo = TableInfo.read(_db, "DeviceLockVideo");
        if (!_infoDeviceLockVideo.equals(_existingDeviceLockVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceLockVideo(com.example.sql.entity.DeviceLockVideo).\n"
                  + " Expected:\n" + _infoDeviceLockVideo + "\n"
                  + " Found:\n" + _existingDeviceLockVideo);
        }
        // DeviceModeContent expects 11 columns. Its INTEGER columns besides the key are all NOT
        // NULL with no default.
        final HashMap<String, TableInfo.Column> _columnsDeviceModeContent = new HashMap<String, TableInfo.Column>(11);
        _columnsDeviceModeContent.put("d_id", new TableInfo.Column("d_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModeContent.put("d_lock_deviceType", new TableInfo.Column("d_lock_deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModeContent.put("d_lock_developmentModel", new TableInfo.Column("d_lock_developmentModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModeContent.put("d_lock_productModel", new TableInfo.Column("d_lock_productModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModeContent.put("d_lock_deviceBle", new TableInfo.Column("d_lock_deviceBle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModeContent.put("d_lock_deviceShareModel", new TableInfo.Column("d_lock_deviceShareModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModeContent.put("d_lock_deviceWifi", new TableInfo.Column("d_lock_deviceWifi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModeContent.put("d_lock_iconUrl", new TableInfo.Column("d_lock_iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModeContent.put("d_lock_masterSlaveTick", new TableInfo.Column("d_lock_masterSlaveTick", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModeContent.put("d_lock_pairMode", new TableInfo.Column("d_lock_pairMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModeContent.put("d_lock_updateTime", new TableInfo.Column("d_lock_updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceModeContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceModeContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceModeContent = new TableInfo("DeviceModeContent", _columnsDeviceModeContent, _foreignKeysDeviceModeContent, _indicesDeviceModeContent);
        final TableInfo _existingDeviceModeContent = TableInfo.read(_db, "DeviceModeContent");
        if (!_infoDeviceModeContent.equals(_existingDeviceModeContent)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceModeContent(com.example.sql.entity.DeviceModeContent).\n"
                  + " Expected:\n" + _infoDeviceModeContent + "\n"
                  + " Found:\n" + _existingDeviceModeContent);
        }
        // Reached only when every one of the five tables compared equal.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // There is no work to do after a migration, so the body is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "f34ff39e2733eed146192b40fd05e9e0", "a7c8e8d33f8f84b9a5d43a91978e99d9");
    // The helper configuration carries the app context, the database file name from Room's
    // configuration and the callback built above. The callback is how the create, open, migrate
    // and validate steps reach the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The actual SQLite helper comes from whatever factory Room was configured with. This class
    // only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the five entity tables for change tracking. Both maps are empty because the schema
  // has no FTS shadow tables and no views. A table missing from this list would never notify
  // observers when its rows change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BleDeviceLocal","User","LockRecord","DeviceLockVideo","DeviceModeContent");
  }

  // Deletes every row from all five tables, but keeps the tables themselves. It must not run on
  // the main thread, and assertNotMainThread enforces that before any SQL runs.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database object rather than directly on _db, so
      // Room's own transaction handling applies to the five deletes. Either all five commit or
      // none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BleDeviceLocal`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `LockRecord`");
      _db.execSQL("DELETE FROM `DeviceLockVideo`");
      _db.execSQL("DELETE FROM `DeviceModeContent`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this method runs within an outer
      // transaction that is still open, the file is not compacted, and the deletes stay part of
      // that outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazy getter. The first check reads the volatile field without locking. On a miss it locks this
  // database and checks again, so two threads racing here still end up sharing one
  // BleDeviceDao_Impl.
  @Override
  public BleDeviceDao bleDeviceDao() {
    if (_bleDeviceDao != null) {
      return _bleDeviceDao;
    } else {
      synchronized(this) {
        if(_bleDeviceDao == null) {
          _bleDeviceDao = new BleDeviceDao_Impl(this);
        }
        return _bleDeviceDao;
      }
    }
  }

  // The same lazy pattern, building one UserDao_Impl bound to this database.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // The same lazy pattern, building one LockRecordDao_Impl bound to this database.
  @Override
  public LockRecordDao lockRecordDao() {
    if (_lockRecordDao != null) {
      return _lockRecordDao;
    } else {
      synchronized(this) {
        if(_lockRecordDao == null) {
          _lockRecordDao = new LockRecordDao_Impl(this);
        }
        return _lockRecordDao;
      }
    }
  }

  // The same lazy pattern, building a DeviceLockDao_Impl and caching it in _deviceLockDao.
  @Override
  public DeviceLockDao deviceLockDao() {
    if (_deviceLockDao != null) {
      return _deviceLockDao;
    } else {
      synchronized(this) {
        if(_deviceLockDao == null) {
          _deviceLockDao = new DeviceLockDao_Impl(this);
        }
        return _deviceLockDao;
      }
    }
  }

  // The same lazy pattern, building one DeviceModeContentDao_Impl for this database and caching it
  // in _deviceModeContentDao.
  @Override
  public DeviceModeContentDao DeviceModeContentDao() {
    if (_deviceModeContentDao != null) {
      return _deviceModeContentDao;
    } else {
      synchronized(this) {
        if(_deviceModeContentDao == null) {
          _deviceModeContentDao = new DeviceModeContentDao_Impl(this);
        }
        return _deviceModeContentDao;
      }
    }
  }
}
