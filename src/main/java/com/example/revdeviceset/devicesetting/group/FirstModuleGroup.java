/*
 * Builds the first settings group: a device-name entry that is always added, then a network or
 * lock-mode entry when A108 is supported. Whether A108A000 is also supported switches that second
 * entry's label, its value text and its target screen together, so these three checks must stay in
 * agreement.
 */
package com.example.revdeviceset.devicesetting.group;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.cs.functionset.FunctionSetManager;
import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;

import java.util.List;

/**
 * @function 设备昵称和网络/锁模式
 */
public class FirstModuleGroup extends ModuleGroupParent {


    @Override
    public void addModule(List<DeviceSettingModel> groupModes) {
        groupModes.add(new DeviceSettingModel(StringUtils.getString(R.string.menu_device_name),
                getDeviceName(), "ChangeLockNameActivity"));
          if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A108")) {
                // The A108A000 check here reads the device type fresh from mBleDeviceLocal, while
                // the outer A108 check uses the cached mDeviceType.
                groupModes.add(new DeviceSettingModel(getNetWorkLabelText(),
                        getNetWorkName(), FunctionSetManager.getInstance().isSupportFunction( mBleDeviceLocal.getDeviceType(), mUserType, "A108A000" ) ? "WifiSettingActivity" : "WfvWifiSettingActivity"));
            }

    }


    /**
     * Falls back to the ESN when the stored name is null or empty, so the entry is blank only if
     * both are empty.
     */
    private String getDeviceName() {
        String name = mBleDeviceLocal.getName();
        if (TextUtils.isEmpty(name)) {
            name = mBleDeviceLocal.getEsn();
        }
        return name;
    }


    private String getNetWorkName() {
        if(FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A108A000")){
            // Under A108A000 the value is a power mode: 0 gives the standard-mode text, 1 the
            // power-saving text, and any other value an empty string.
            if (mBleDeviceLocal.getLowPowerMode() == 0) {
                return StringUtils.getString(R.string.tip_standard_mode);
            }else if (mBleDeviceLocal.getLowPowerMode() == 1){
                return StringUtils.getString(R.string.tip_power_saving_mode);
            }return "";
        }
        String netName = mBleDeviceLocal.getConnectedWifiName();
        if (TextUtils.isEmpty(netName)) {
            return StringUtils.getString(R.string.tip_no_network);
        }
        // The user type is recomputed here from the admin flag and share type instead of reusing
        // mUserType.
        String userType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
        if (mFunctionSetManager.isSupportFunction(mDeviceType,userType, "A001A001") ) {
            return netName;
        } else if (mConnectedType == 1 || mConnectedType == 3) {
            return netName;
        }
        return StringUtils.getString(R.string.tip_no_network);
    }

    private String getNetWorkLabelText() {
        if (FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, "A108A000")) {
            return StringUtils.getString(R.string.menu_lock_mode);
        }
        return StringUtils.getString(R.string.menu_wifi_network);
    }

}
