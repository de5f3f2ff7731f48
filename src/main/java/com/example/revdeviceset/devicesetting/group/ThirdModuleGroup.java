/*
 * Builds a group of up to four status entries, each gated by a feature code, where the value text
 * and the switch flag come from the same device field, so text and flag always agree. No setStyle
 * call is made here. The touch-unlock target is chosen from a stored preference rather than fixed.
 */
package com.example.revdeviceset.devicesetting.group;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;

import java.util.List;

public class ThirdModuleGroup extends ModuleGroupParent {


    @Override
    public void addModule(List<DeviceSettingModel> groupModes) {
        if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A109")) {
            groupModes.add(new DeviceSettingModel(StringUtils.getString(
                    R.string.title_auto_lock), getSwitchStatus(mBleDeviceLocal.isAutoLock()), "AutoLockActivity")
                    .setSwitchFlag(mBleDeviceLocal.isAutoLock()));
        }

        if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A102A4")) {
            groupModes.add(new DeviceSettingModel(StringUtils.getString(R.string.tip_door_sensor),
                    getSwitchStatus(mBleDeviceLocal.isOpenDoorSensor()), "DoorSensorAlignmentActivity")
                    .setSwitchFlag(mBleDeviceLocal.isOpenDoorSensor()));
        }

        // 跳转页面取决于本地保存的 show_geofence_loading 标记
        if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A117")) {
            // The target is resolved when the group is built, so a changed preference applies only
            // the next time the group is built.
            groupModes.add(new DeviceSettingModel(StringUtils.getString(
                    R.string.title_touch_unlock), getSwitchStatus(mBleDeviceLocal.isOpenElectricFence()),
                    getJumpGeoFenceActivity()).setSwitchFlag(mBleDeviceLocal.isOpenElectricFence()));
        }
        // Away mode counts as on only when getDefences() is exactly 1.
        if (mFunctionSetManager.isSupportFunction(mDeviceType,mUserType, "A10A")) {
            groupModes.add(new DeviceSettingModel(StringUtils.getString(R.string.title_away_mode),
                    getSwitchStatus(mBleDeviceLocal.getDefences() == 1), "AwayModeActivity")
                    .setSwitchFlag(mBleDeviceLocal.getDefences() == 1));
        }

    }

    private String getJumpGeoFenceActivity() {
        // Only whether the stored value is empty matters; its content is never inspected.
        String geoFenceActivity = SPUtils.getInstance().getString("show_geofence_loading");
        // The equals call runs first and is null-safe, so both empty and null values lead to
        // "AutoLockLoadNewActivity", and any other value leads to "GeoFenceUnlockActivity".
        if ("".equals(geoFenceActivity) || geoFenceActivity == null) {
            return "AutoLockLoadNewActivity";
        } else {
            return "GeoFenceUnlockActivity";
        }
    }
}
