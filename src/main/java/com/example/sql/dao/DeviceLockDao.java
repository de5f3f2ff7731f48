/*
 * Room data-access interface for the deviceLockVideo table: inserts, updates, deletes, and lookups
 * by id or uniqueID.
 */
package com.example.sql.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.sql.entity.DeviceLockVideo;

import java.util.List;

@Dao
public interface DeviceLockDao {

    /**
     * With REPLACE, a row whose primary key already exists is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DeviceLockVideo> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DeviceLockVideo... deviceLockVideos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DeviceLockVideo deviceLockVideo);

    /**
     * Update and delete match rows by the entity's primary key.
     */
    @Update
    void update(DeviceLockVideo deviceLockVideo);


    @Delete
    void delete(List<DeviceLockVideo> deviceLockVideo);

    @Delete
    void delete(DeviceLockVideo... deviceLockVideos);

    @Delete
    void delete(DeviceLockVideo deviceLockVideos);

    @Query("SELECT * FROM deviceLockVideo")
    List<DeviceLockVideo> findAllDeviceLockVideo();


    /**
     * Returns the rows whose id is in the given set; ids without a row are skipped.
     */
    @Query("SELECT * FROM deviceLockVideo where deviceLockVideo.id in (:ids)")
    List<DeviceLockVideo> findUsersFromIds(long... ids);

    @Query("SELECT * FROM deviceLockVideo where deviceLockVideo.id = :id")
    DeviceLockVideo findUserFromId(long id);


    /**
     * Matches the uniqueID column; callers pass a device esn, and null comes back when nothing
     * matches.
     */
    @Query("SELECT * FROM deviceLockVideo where deviceLockVideo.uniqueID = :uniqueID")
    DeviceLockVideo findUserFromESN(String uniqueID);

}
