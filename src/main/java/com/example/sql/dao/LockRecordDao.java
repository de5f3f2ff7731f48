/*
 * Room access object for LockRecord rows. The single insert keeps the default abort, while the
 * batch inserts skip rows that clash, and deletes and updates match by key. Queries filter on
 * lr_device_id and sort by lr_create_time, newest first. The paged query computes its offset as
 * (pageNo-1)*pageSize: page 3 of size 20 skips 40 rows and returns at most rows 41 to 60, and a
 * pageNo of 0 gives a negative offset.
 */
package com.example.sql.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.sql.entity.LockRecord;

import java.util.List;

@Dao
public interface LockRecordDao {

    @Insert
    long insert(LockRecord record);

    /**
     * With IGNORE, a record whose key already exists is silently skipped and the rest are still
     * inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<LockRecord> records);

    /**
     * The varargs insert also ignores clashing rows.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(LockRecord... records);

    /**
     * Deletes and updates find the row by primary key; a record without a row changes nothing.
     */
    @Delete
    void delete(LockRecord record);

    @Delete
    void delete(LockRecord... records);

    @Delete
    void delete(List<LockRecord> records);

    @Update
    void update(LockRecord record);

    /**
     * @return all records of the device, newest first
     */
    @Query("SELECT * FROM LockRecord WHERE lr_device_id=:device_id ORDER BY lr_create_time DESC")
    List<LockRecord> findLockRecordsFromDeviceId(long device_id);

    /**
     * @return at most size records of the device, newest first
     */
    @Query("SELECT * FROM LockRecord WHERE lr_device_id=:device_id ORDER BY lr_create_time DESC LIMIT :size")
    List<LockRecord> findLockRecordsFromDeviceId(long device_id, int size);

    /**
     * @return page pageNo (counted from 1) of the device's records, newest first
     */
    @Query("SELECT * FROM LockRecord WHERE lr_device_id=:device_id ORDER BY lr_create_time DESC LIMIT ((:pageNo-1)*:pageSize), :pageSize")
    List<LockRecord> findLockRecordsFromDeviceId(long device_id, int pageSize, int pageNo);

    /**
     * Both time bounds are inclusive. With minTime 1000 and maxTime 2000, records at exactly 1000
     * and 2000 are both returned. There is no ORDER BY, so the query does not fix the order.
     */
    @Query("SELECT * FROM LockRecord WHERE lr_device_id=:device_id AND lr_create_time>=:minTime AND lr_create_time<=:maxTime")
    List<LockRecord> findLockRecordsFromDeviceIdAndDay(long device_id, long minTime, long maxTime);

    /**
     * Returns the record with the largest lr_create_time, or null when the device has none.
     */
    @Query("SELECT * FROM LockRecord WHERE lr_device_id=:device_id ORDER BY lr_create_time DESC LIMIT 1")
    LockRecord findLastCreateTimeLockRecordFromDeviceId(long device_id);
}
