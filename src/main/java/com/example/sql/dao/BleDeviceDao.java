/*
 * Room access object for BleDeviceLocal rows: inserts, deletes and updates of whole entities, plus
 * lookups by esn and user id, by user id, by row id and by a set of row ids.
 */
package com.example.sql.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

@Dao
public interface BleDeviceDao {

    /**
     * @return the row id of the new device
     */
    @Insert
    long insert(BleDeviceLocal bleDeviceLocal);

    /**
     * The batch inserts replace a row whose key already exists, while the single insert above
     * keeps Room's default abort, so there a clash throws.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<BleDeviceLocal> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BleDeviceLocal... listBleDevice);

    /**
     * Deletes and updates find rows by primary key; an entity whose key has no row changes
     * nothing.
     */
    @Delete
    void delete(BleDeviceLocal bleDeviceLocal);

    @Delete
    void delete(BleDeviceLocal... listBleDevice);

    @Delete
    void delete(List<BleDeviceLocal> list);

    @Update
    void update(BleDeviceLocal bleDeviceLocal);

    /**
     * A single-row result is null when nothing matches.
     */
    @Query("SELECT * FROM BleDeviceLocal WHERE d_esn=:esn AND d_user_id=:userId")
    BleDeviceLocal findBleDeviceFromEsnAndUserId(String esn, String userId);

    @Query("SELECT * FROM BleDeviceLocal")
    List<BleDeviceLocal> findAllBleDevice();

    @Query("SELECT * FROM BleDeviceLocal WHERE d_user_id=:userId")
    List<BleDeviceLocal> findBleDevicesFromUserId(String userId);

    /**
     * Rows come back largest d_create_time first.
     */
    @Query("SELECT * FROM BleDeviceLocal WHERE d_user_id=:userId ORDER BY d_create_time DESC")
    List<BleDeviceLocal> findBleDevicesFromUserIdByCreateTimeDesc(String userId);

    @Query("SELECT * FROM BleDeviceLocal WHERE d_id=:id ")
    BleDeviceLocal findBleDeviceFromId(long id);

    /**
     * Room expands in(:ids) to one placeholder per id passed.
     */
    @Query("SELECT * FROM BleDeviceLocal WHERE d_id in(:ids)")
    List<BleDeviceLocal> findBleDeviceFromIds(long... ids);

    /**
     * The filter is on d_id and d_connected_type, not on d_user_id.
     */
    @Query("SELECT * FROM BleDeviceLocal WHERE d_id=:id AND d_connected_type=:connectedType")
    List<BleDeviceLocal> findBleDeviceFromUserIdAndConnectedType(long id, int connectedType);
}
