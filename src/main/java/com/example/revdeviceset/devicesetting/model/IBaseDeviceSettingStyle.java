/*
 * Calls shared by the label, switch and button row views so a caller can configure any of them the
 * same way.
 */
package com.example.revdeviceset.devicesetting.model;

public interface IBaseDeviceSettingStyle {
    void setLabelName(String labelName);

    void setLineGone(boolean gone);

    void setItemClickable(boolean clickable);
}
