/*
 * Builds all six settings groups at once and returns them keyed by the MODULE_GROUP constants.
 * Each group reads the current device in its constructor, so the map reflects device state at call
 * time, and a group that came out empty is stored as null under its key.
 */
package com.example.revdeviceset.devicesetting.group;

import android.util.SparseArray;

import com.example.revdeviceset.devicesetting.model.DeviceSettingModelGroup;

public class ModuleGroupFactory {

    public static final int MODULE_GROUP_1 = 1001;
    public static final int MODULE_GROUP_2 = 1002;
    public static final int MODULE_GROUP_3 = 1003;
    public static final int MODULE_GROUP_4 = 1004;
    public static final int MODULE_GROUP_5 = 1005;
    public static final int MODULE_GROUP_6 = 1006;

    /**
     * Creates new group objects on each call, so a later call reflects device changes made since
     * an earlier one.
     */
    public static SparseArray<DeviceSettingModelGroup> getModuleGroupMap() {
        SparseArray<DeviceSettingModelGroup> groupSparseArray = new SparseArray<>();
        groupSparseArray.put(MODULE_GROUP_1, new FirstModuleGroup().getGroupModes());
        groupSparseArray.put(MODULE_GROUP_2, new SecondModuleGroup().getGroupModes());
        groupSparseArray.put(MODULE_GROUP_3, new ThirdModuleGroup().getGroupModes());
        groupSparseArray.put(MODULE_GROUP_4, new FourthModuleGroup().getGroupModes());
        groupSparseArray.put(MODULE_GROUP_5, new FifthModuleGroup().getGroupModes());
        groupSparseArray.put(MODULE_GROUP_6, new SixthModuleGroup().getGroupModes());
        return groupSparseArray;
    }
}
