/*
 * Base for the settings groups. The constructor takes a snapshot of the current device from
 * DeviceStateManage and derives the connection type, device type and user type once. getGroupModes
 * then runs the subclass's addModule on a fresh list and wraps the result. Subclasses only append
 * entries, and the order they add them is the order shown.
 */
package com.example.revdeviceset.devicesetting.group;

import com.blankj.utilcode.util.StringUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModelGroup;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleGroupParent {

    protected BleDeviceLocal mBleDeviceLocal;
    protected final int mConnectedType;
    protected final FunctionSetManager mFunctionSetManager;
    protected final String mUserType;
    protected final String mDeviceType;

    protected DeviceSettingModelGroup getGroupModes() {
        List<DeviceSettingModel> groupModes = new ArrayList<>();
        addModule(groupModes);
        // An empty group yields null instead of an empty wrapper, which callers of getGroupModes
        // must handle.
        if (groupModes.isEmpty()) {
            return null;

        }
        DeviceSettingModelGroup model = new DeviceSettingModelGroup();
        model.setModelList(groupModes);
        return model;
    }

    public ModuleGroupParent() {
        // All fields are filled before any addModule call, since addModule runs only through
        // getGroupModes on a constructed instance.
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
        mConnectedType = mBleDeviceLocal.getConnectedType();
        mDeviceType =  mBleDeviceLocal.getDeviceType();
        mFunctionSetManager = FunctionSetManager.getInstance();
        mUserType = mFunctionSetManager.getUserType( mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType() );
    }

    /**
     * 添加模块道模块组中
     * @param groupModes 模块组
     */
    protected abstract void addModule(List<DeviceSettingModel> groupModes);

    /**
     * 获取开关状态
     */
    protected  String getSwitchStatus(boolean isOpen){
       // Maps true to the on text and false to the off text.
       return StringUtils.getString(isOpen? R.string.tip_state_on: R.string.tip_state_off);
    }
}
