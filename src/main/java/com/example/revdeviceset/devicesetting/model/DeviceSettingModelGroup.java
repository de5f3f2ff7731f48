/*
 * Wraps one list of setting rows so a whole section can be stored and replaced as a unit; the list
 * stays null until setModelList is called.
 */
package com.example.revdeviceset.devicesetting.model;

import java.util.List;

public class DeviceSettingModelGroup {
    private List<DeviceSettingModel> modelList;

    public List<DeviceSettingModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<DeviceSettingModel> modelList) {
        this.modelList = modelList;
    }
}
