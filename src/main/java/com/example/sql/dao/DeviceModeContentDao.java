/*
 * Declares the data operations for DeviceModeContent records: inserts, deletes, update, and
 * queries for all records or by model.
 */
package com.example.sql.dao;

import com.example.sql.entity.DeviceModeContent;

import java.util.List;

public interface DeviceModeContentDao {

    /**
     * Only this single-object insert returns a long; the list and varargs forms return nothing.
     */
    long insert(DeviceModeContent info);

    void insert(List<DeviceModeContent> list);

    void insert(DeviceModeContent... info);

    void delete(DeviceModeContent info);

    void delete(DeviceModeContent... info);

    void delete(List<DeviceModeContent> info);

    void update(DeviceModeContent info);

    /**
     * @return 返回所有设备信息
     */
    List<DeviceModeContent> findAllDeviceMode();


    /**
     * @param model 表格中型号信息
     * @return 根据型号查询设备模式信息
     */
    List<DeviceModeContent> findDeviceModeFromUserModel(String model);

}
