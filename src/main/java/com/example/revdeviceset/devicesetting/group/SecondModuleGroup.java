package com.example.revdeviceset.devicesetting.group;

import com.blankj.utilcode.util.StringUtils;
import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;

import java.util.List;

/**
 * Holds only the accessory list entry, so the group is null whenever A107 is not supported.
 */
public class SecondModuleGroup extends ModuleGroupParent {


    @Override
    public void addModule(List<DeviceSettingModel> groupModes) {
        if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A107")) {
            groupModes.add(new DeviceSettingModel(StringUtils.getString(R.string.menu_accessory), "", "FittingListActivity"));
        }

    }

}
