/*
 * Adds one device-information entry targeting "DoorLockInformationActivity" only when A113 is
 * supported for the current device and user type; otherwise getGroupModes returns null.
 */
package com.example.revdeviceset.devicesetting.group;

import com.blankj.utilcode.util.StringUtils;
import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;

import java.util.List;

public class FifthModuleGroup extends ModuleGroupParent {


    @Override
    public void addModule(List<DeviceSettingModel> groupModes) {
        if(mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A113")){
            groupModes.add(new DeviceSettingModel(StringUtils.getString(
                    R.string.title_device_information), "", "DoorLockInformationActivity"));
        }
    }
}
