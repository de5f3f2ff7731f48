package com.example.sql;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.sql.dao.BleDeviceDao;
import com.example.sql.dao.DeviceLockDao;
import com.example.sql.dao.DeviceModeContentDao;
import com.example.sql.dao.LockRecordDao;
import com.example.sql.dao.UserDao;
import com.example.sql.entity.BleDeviceLocal;
import com.example.sql.entity.DeviceLockVideo;
import com.example.sql.entity.DeviceModeContent;
import com.example.sql.entity.LockRecord;
import com.example.sql.entity.User;

/**
 * The app's one Room database. The code Room would generate for it is checked in as
 * AppDatabase_Impl and the *_Impl DAOs.
 */
@Database(entities = {BleDeviceLocal.class, User.class, LockRecord.class, DeviceLockVideo.class,
        DeviceModeContent.class}, version = 10, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "app_database.db";

    private static volatile AppDatabase sInstance;

    /**
     * DAOs are called from service callbacks and screens on the main thread, so main-thread
     * queries are allowed. A file of an older schema, for which no migration is known, is made
     * anew, so the app opens instead of failing on every database access.
     */
    public static AppDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract BleDeviceDao bleDeviceDao();

    public abstract UserDao userDao();

    public abstract LockRecordDao lockRecordDao();

    public abstract DeviceLockDao deviceLockDao();

    public abstract DeviceModeContentDao DeviceModeContentDao();
}
