/*
 * Holds the data for one row of a device settings list: a label, an optional value text, a string
 * naming where a tap leads, a display style, and flags for clickability, an error icon and a
 * switch state. Some setters return this so calls can be chained, while the three string setters
 * return nothing.
 */
package com.example.revdeviceset.devicesetting.model;

public class DeviceSettingModel {
    /**
     * Rows start clickable and in the LABEL style unless a caller changes them; the error icon and
     * switch flags start false.
     */
    private boolean isClickable = true;
    private boolean isShowErrorIcon;
    private int style = DeviceSettingStyleConstant.LABEL;
    private String labelName;
    private String labelValue;
    private String activityType;
    private boolean switchFlag;

    public boolean isSwitchFlag() {
        return switchFlag;
    }

    public DeviceSettingModel setSwitchFlag(boolean switchFlag) {
        this.switchFlag = switchFlag;
        return this;
    }

    public int getStyle() {
        return style;
    }

    public DeviceSettingModel setStyle(int style) {
        this.style = style;
        return this;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public DeviceSettingModel setClickable(boolean clickable) {
        this.isClickable = clickable;
        return this;
    }

    public boolean isShowErrorIcon() {
        return isShowErrorIcon;
    }

    public DeviceSettingModel setShowErrorIcon(boolean showErrorIcon) {
        isShowErrorIcon = showErrorIcon;
        return this;
    }

    /**
     * Only the three strings are set here; DeviceSettingViewModel builds its Google Assistant row
     * with "SetGoogleAssistantActivity" as the activity type.
     */
    public DeviceSettingModel(String labelName, String labelValue, String activityType) {
        this.labelName = labelName;
        this.labelValue = labelValue;
        this.activityType = activityType;
    }
}
