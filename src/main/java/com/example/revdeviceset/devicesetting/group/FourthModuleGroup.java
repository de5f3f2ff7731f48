/*
 * Builds the device-function group by appending entries in a fixed order, each gated by a feature
 * code checked against the cached device and user type. The indicator-light entry is the only
 * SWITCH-styled one here, carrying both an on/off text and a switch flag; the others are plain
 * entries with an empty value and a target name. Two helpers hold their own multi-step conditions
 * and are called at set points, so their entries land between the fixed ones.
 */
package com.example.revdeviceset.devicesetting.group;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;
import com.example.revdeviceset.devicesetting.model.DeviceSettingStyleConstant;

import java.util.List;

/**
 * @function 设备功能
 */
public class FourthModuleGroup extends ModuleGroupParent {


    @Override
    public void addModule(List<DeviceSettingModel> groupModes) {

        if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A11CA2")) {
            // Both the text and the flag come from getLedStatus() == 1, so any status other than 1
            // shows as off.
            groupModes.add(
                    new DeviceSettingModel(StringUtils.getString(R.string.menu_indicator_light)
                            , getSwitchStatus(mBleDeviceLocal.getLedStatus() == 1), "")
                            .setSwitchFlag(mBleDeviceLocal.getLedStatus() == 1)
                            .setStyle(DeviceSettingStyleConstant.SWITCH));
        }

        if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A10B")) {
            groupModes.add(new DeviceSettingModel(StringUtils.getString(R.string.title_wandering_alarm), "", "WanderingAlarmActivity"));
        }
        if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A112")) {
            groupModes.add(new DeviceSettingModel(StringUtils.getString(R.string.title_emergency_pin_key), "", "DuressCodeActivity"));
        }

        if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A10C")) {
            groupModes.add(new DeviceSettingModel(StringUtils.getString(R.string.title_sound_setting), "", "VoiceSettingActivity"));
        }

        // Called here so the master-code entry sits after sound setting and before time setting.
        addMasterCode(groupModes);
        if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A10EA0")) {
            groupModes.add(new DeviceSettingModel(StringUtils.getString(R.string.title_time_setting), "", "TimeSettingActivity"));
        }

        addNotification(groupModes);

        if (mFunctionSetManager.isSupportFunction(mDeviceType, mUserType, "A110" )) {
            groupModes.add(new DeviceSettingModel(StringUtils.getString(
                    R.string.tip_one_touch_locking), "", "OneTouchModeActivity"));
        }

        if ( mFunctionSetManager.isSupportFunction( mDeviceType, mUserType,"A111"  )) {
            groupModes.add(new DeviceSettingModel(StringUtils.getString(R.string.title_private_mode), "",
                     "PrivateModeActivity" ));
        }

    }

    /**
     * Adds the notification entry only when A10F is supported; when A102A104 is also supported, a
     * non-empty master ESN is required too. For example, A10F and A102A104 supported with an empty
     * master ESN adds nothing.
     */
    private void addNotification(List<DeviceSettingModel> groupModes) {
        if (!mFunctionSetManager.isSupportFunction(mDeviceType, mUserType, "A10F")) {
            return;
        }
        if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A102A104")
                && TextUtils.isEmpty(mBleDeviceLocal.getMasterEsn())) {
            return;
        }
        groupModes.add(new DeviceSettingModel(StringUtils.getString(R.string.menu_notification), "", "NotificationActivity"));
    }


    /**
     * Adds the master-code entry only when A10D is supported.
     */
    private void addMasterCode(List<DeviceSettingModel> groupModes) {
        if (!mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A10D")) {
            return;
        }
        groupModes.add(new DeviceSettingModel(StringUtils.getString(R.string.title_master_code), "", "MasterCodeActivity"));
    }

}
