/*
 * Adds a single BUTTON-styled entry with target "device_setting_operation" when isShow allows it,
 * labelled unbind for the "admin" user type and remove otherwise.
 */
package com.example.revdeviceset.devicesetting.group;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.example.revdeviceset.R;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;
import com.example.revdeviceset.devicesetting.model.DeviceSettingStyleConstant;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

public class SixthModuleGroup extends ModuleGroupParent {


    @Override
    public void addModule(List<DeviceSettingModel> groupModes) {
        if (isShow()) {
            groupModes.add(new DeviceSettingModel(StringUtils.getString(
                    mUserType.equals("admin")? R.string.btn_unbind: R.string.tip_remove), "", "device_setting_operation")
                    .setStyle(DeviceSettingStyleConstant.BUTTON)
            );

        }
    }

    /**
     * 是否显示「删除设备」或「取消分享」的按钮
     */
    private boolean isShow() {
        // Shown when there is no master ESN or no known device for it; otherwise hidden when that
        // master device's share user type is 1 or 2. For example, share type 0 shows the button.
        String masterEsn = mBleDeviceLocal.getMasterEsn();
        if (TextUtils.isEmpty(masterEsn)) {
            return true;
        }
        BleDeviceLocal bleDeviceLocal = DeviceStateManage.getInstance().getDeviceToEsn(masterEsn);
        if(bleDeviceLocal == null){
            return true;
        }
        return bleDeviceLocal.getShareUserType() != 1 && bleDeviceLocal.getShareUserType() != 2;
    }
}
