/*
 * Integer codes for the three row styles, compared against the style field of DeviceSettingModel.
 */
package com.example.revdeviceset.devicesetting.model;

public class DeviceSettingStyleConstant {
    public static int LABEL = 0;
    public static int SWITCH = 1;
    public static int BUTTON = 2;
}
