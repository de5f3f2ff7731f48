/*
 * Maps a device model string to an Android resource id for each picture the lock screens show: the
 * device icon, door-sensor setup steps one to four, the private-mode key, the knock-unlock
 * animation, one-touch locking, the password and fingerprint hints, factory reset and video call.
 * Every lookup is a stateless string switch on the model, so the one shared instance from
 * getInstance serves all callers. Each switch compares with String.equals, so a null model throws
 * NullPointerException before any case is tried, and a model that no case lists falls to that
 * method's default. The ids come from both R.mipmap and R.drawable, so a returned int may point
 * into either resource folder.
 */
package com.example.revbaseview.util;

import com.example.revbaseview.R;

public class DeviceIconManager {

    /**
     * Returns the instance held by the nested holder class; the holder is only initialised, and
     * the instance only built, on the first call, and JVM class initialisation makes that creation
     * happen once even under concurrent calls.
     */
    public static DeviceIconManager getInstance() {
        return DeviceIconManagerHolder.instance;
    }

    /**
     * Private so the holder's field is the only place an instance is created.
     */
    private DeviceIconManager() {
    }

    private static class DeviceIconManagerHolder {
        private static DeviceIconManager instance = new DeviceIconManager();
    }

    /**
     * 获取设备icon
     */
    public int getDeviceIconRes(String deviceModel) {
        // Several models share one icon through fall-through cases, e.g. "S00U1" and "S00U3" both
        // yield icon_lock_ks06; "SGAHA" yields the hub step image rather than a lock icon, and any
        // other model, including an empty string, gets equipment_add_img_wfv_lock.
        int iconRes;
        switch (deviceModel) {
            case "S00Q2":
                iconRes = R.mipmap.icon_lock_ka341;
                break;
            case "S0033":
                iconRes = R.mipmap.icon_lock_ka33b;
                break;
            case "S00U2":
                iconRes = R.mipmap.icon_lock_ka33a;
                break;
            case "S00U1":
            case "S00U3":
                iconRes = R.mipmap.icon_lock_ks06;
                break;
            case "S0032":
            case "S0031":
                iconRes = R.mipmap.icon_lock_ks07;
                break;
            case "S0A82":
                iconRes = R.mipmap.icon_lock_ka342;
                break;
            case "V0Q02-R":
                iconRes = R.mipmap.icon_lock_kar;
                break;
            case "P0B2A-SR2":
            case "P0ARA":
            case "S0AR1":
                iconRes = R.mipmap.icon_lock_ka210;
                break;
            case "S0AKA":
                iconRes = R.mipmap.icon_lock_ka215_z;
                break;
            case "S0AS1":
                iconRes = R.mipmap.icon_lock_ka210a;
                break;
            case "V1A91-V":
                iconRes = R.mipmap.icon_lock_ka227_v;
                break;
            case "S0A8A":
                iconRes = R.mipmap.icon_lock_ka227;
                break;
            case "SGAHA":
                iconRes = R.mipmap.icon_add_hub_step1;
                break;
            default:
                iconRes = R.mipmap.equipment_add_img_wfv_lock;
                break;
        }
        return iconRes;
    }


    /**
     * 获取设备门磁icon
     */
    public int getDeviceDoorSensorIconRes(String deviceModel) {
        // Only three branches differ; the default returns the same image as "S0A8A" and "V1A91-V",
        // so an unknown model shows that pair's door picture.
        int iconRes;
        switch (deviceModel) {
            case "V0Q02-R":
                iconRes = R.mipmap.add_device_kark_door_show;
                break;
            case "S0A8A":
            case "V1A91-V":
                iconRes = R.mipmap.add_device_227_v_door_show;
                break;
            case "S0V01-V":
                iconRes = R.mipmap.add_device_226_v_door_show;
                break;
            default:
                iconRes = R.mipmap.add_device_227_v_door_show;
                break;
        }
        return iconRes;
    }

    /**
     * 获取门磁激活 步骤1 图片
     */
    public int getDeviceDoorSensorStep1IconRes(String deviceModel) {
        // Steps 1 to 4 use the same model grouping: "V0Q02-R" takes the wr_ set, "S0A8A" and
        // "V1A91-V" the wfv_f_ set, "S0V01-V" the wfv_ set and every other model the unprefixed
        // set; adding a model to only one step's switch would mix images from two sets in one
        // activation sequence.
        int iconRes;
        switch (deviceModel) {
            case "V0Q02-R":
                iconRes = R.drawable.wr_door_config_open_icon;
                break;
            case "S0A8A":
            case "V1A91-V":
                iconRes = R.drawable.wfv_f_door_config_open_icon;
                break;
            case "S0V01-V":
                iconRes = R.drawable.wfv_door_config_open_icon;
                break;
            default:
                iconRes = R.drawable.door_config_open_icon;
                break;
        }
        return iconRes;
    }

    /**
     * 获取门磁激活 步骤2 图片
     */
    public int getDeviceDoorSensorStep2IconRes(String deviceModel) {
        // Returns the close image for step 2, with the models grouped as in step 1.
        int iconRes;
        switch (deviceModel) {
            case "V0Q02-R":
                iconRes = R.drawable.wr_door_config_close_icon;
                break;
            case "S0A8A":
            case "V1A91-V":
                iconRes = R.drawable.wfv_f_door_config_close_icon;
                break;
            case "S0V01-V":
                iconRes = R.drawable.wfv_door_config_close_icon;
                break;
            default:
                iconRes = R.drawable.door_config_close_icon;
                break;
        }
        return iconRes;
    }

    /**
     * 获取门磁激活 步骤3 图片
     */
    public int getDeviceDoorSensorStep3IconRes(String deviceModel) {
        // Returns the open_no_flash image for step 3, with the models grouped as in step 1.
        int iconRes;
        switch (deviceModel) {
            case "V0Q02-R":
                iconRes = R.drawable.wr_door_config_open_no_flash_icon;
                break;
            case "S0A8A":
            case "V1A91-V":
                iconRes = R.drawable.wfv_f_door_config_open_no_flash_icon;
                break;
            case "S0V01-V":
                iconRes = R.drawable.wfv_door_config_open_no_flash_icon;
                break;
            default:
                iconRes = R.drawable.door_config_open_no_flash_icon;
                break;
        }
        return iconRes;
    }

    /**
     * 获取门磁激活 步骤4 图片
     */
    public int getDeviceDoorSensorStep4IconRes(String deviceModel) {
        // Returns the open_low image for step 4, with the models grouped as in step 1.
        int iconRes;
        switch (deviceModel) {
            case "V0Q02-R":
                iconRes = R.drawable.wr_door_config_open_low_icon;
                break;
            case "S0A8A":
            case "V1A91-V":
                iconRes = R.drawable.wfv_f_door_config_open_low_icon;
                break;
            case "S0V01-V":
                iconRes = R.drawable.wfv_door_config_open_low_icon;
                break;
            default:
                iconRes = R.drawable.door_config_open_low_icon;
                break;
        }
        return iconRes;
    }

    /**
     * 获取私有化按钮 图标
     */
    public int getPrivateModeIconRes(String deviceModel) {
        // Starts at 0 and the default branch leaves it there, so a model not listed returns 0,
        // which is not a valid resource id; callers have to check for 0 before loading it. The
        // listed models mix a mipmap ("S0A82", "S00Q2") with two drawables.
        int iconRes = 0;
        switch (deviceModel) {
            case "S0A82":
            case "S00Q2":
                iconRes = R.mipmap.home_setting_img_key_341;
                break;
            case "S0033":
            case "S00U2":
            case "V1A91-V":
            case "S0A8A":
                iconRes = R.drawable.home_setting_img_key_wfv_f;
                break;
            case "S0V01-V":
                iconRes = R.drawable.home_setting_img_key_wfv;
                break;
            default:
                break;
        }

        return iconRes;
    }

    /**
     * 获取敲门开锁动画图片
     */
    public int getKnockUnlockIconRes(String deviceModel) {
        // Seven models fall through to the shared ks_ image; "WFP01" returns the same image as the
        // default branch.
        int iconRes;
        switch (deviceModel) {
            case "V0Q02-R":
                iconRes = R.drawable.wr_auto_lock_load_viewpager_new_item_hint_2;
                break;
            case "S0V01-V":
                iconRes = R.drawable.wfv_auto_lock_load_viewpager_new_item_hint_2;
                break;
            case "WFP01":
                iconRes = R.drawable.auto_lock_load_viewpager_new_item_hint_2;
                break;
            case "S0A8A":
                iconRes = R.drawable.wfp_f_auto_lock_load_viewpager_new_item_hint_2;
                break;
            case "S0032":
            case "S00U3":
            case "S0AKA":
            case "P0B2A-SR2":
            case "P0ARA":
            case "S0AR1":
            case "S0AS1":
                iconRes = R.drawable.ks_auto_lock_load_viewpager_new_item_hint_2;
                break;
            case "V1A91-V":
                iconRes = R.drawable.ka227_v_auto_lock_load_viewpager_new_item_hint_2;
                break;
            default:
                iconRes = R.drawable.auto_lock_load_viewpager_new_item_hint_2;
                break;
        }
        return iconRes;
    }


    /**
     * 获取一键上锁 图标
     */
    public int getOneTouchIconRes(String deviceModel) {
        // "S0033", "S00U2", "P0B2A-SR2", "P0ARA", "S0AR1", "S0AKA" and "S0AS1" reuse the device
        // icons that getDeviceIconRes returns for them instead of a one_touch image; the default
        // is the same image as "V1A91-V".
        int iconRes;
        switch (deviceModel) {
            case "WFP01":
                iconRes = R.mipmap.icon_one_touch_locking_wfp;
                break;
            case "S0A8A":
                iconRes = R.mipmap.icon_one_touch_locking_wfp_f;
                break;
            case "S00Q2":
                iconRes = R.mipmap.icon_one_touch_locking_341;
                break;
            case "S00U1":
            case "S00U3":
                iconRes = R.mipmap.icon_one_touch_locking_306;
                break;
            case "S0031":
            case "S0032":
                iconRes = R.mipmap.icon_one_touch_locking_307;
                break;
            case "S0033":
                iconRes = R.mipmap.icon_lock_ka33b;
                break;
            case "S00U2":
                iconRes = R.mipmap.icon_lock_ka33a;
                break;
            case "S0A82":
                iconRes = R.mipmap.icon_one_touch_locking_342;
                break;
            case "V0Q02-R":
                iconRes = R.mipmap.icon_one_touch_locking_wr;
                break;
            case "V1A91-V":
                iconRes = R.mipmap.icon_one_touch_locking_wfv_f;
                break;
            case "S0V01-V":
                iconRes = R.mipmap.icon_one_touch_locking_wfv;
                break;
            case "P0B2A-SR2":
            case "P0ARA":
            case "S0AR1":
                iconRes = R.mipmap.icon_lock_ka210;
                break;
            case "S0AKA":
                iconRes = R.mipmap.icon_lock_ka215_z;
                break;
            case "S0AS1":
                iconRes = R.mipmap.icon_lock_ka210a;
                break;
            default:
                iconRes = R.mipmap.icon_one_touch_locking_wfv_f;
                break;
        }
        return iconRes;
    }

    /**
     * 获取提示密码界面GIF图片
     */
    public int getPasswordHintGifIcon(String deviceModel) {
        // "V1A91-V" and "S0V01-V" share one animated hint, "S0A8A" has its own, and every other
        // model gets the generic one.
        int iconRes;
        switch (deviceModel) {
            case "S0A8A":
                iconRes = R.drawable.activity_add_pwd_wfp_f_icon_gif;
                break;
            case "V1A91-V":
            case "S0V01-V":
                iconRes = R.drawable.activity_add_pwd_wfv_icon_gif;
                break;
            default:
                iconRes = R.drawable.activity_add_pwd_icon_gif;
                break;
        }
        return iconRes;
    }

    /**
     * 获取指纹提示界面图片
     */
    public int getFingerPrintHintIconRes(String deviceModel) {
        // Only "S0A8A" and "V0Q02-R" have their own fingerprint hint; all other models use the
        // ble_lock image.
        int iconRes;
        switch (deviceModel) {
            case "S0A8A":
                iconRes = R.mipmap.icon_add_finger_ka227;
                break;
            case "V0Q02-R":
                iconRes = R.mipmap.add_fingerprint_hint_icon;
                break;
            default:
                iconRes = R.mipmap.icon_add_finger_ble_lock;
                break;
        }
        return iconRes;
    }


    /**
     * 获取设备恢复出厂设置提示图片
     */
    public int getDeviceResetIconRes(String deviceModel) {
        // Four images: tip_2 for "V0Q02-R" and "S0V01-V", tip_3 for "P0B2A-SR2" and "P0ARA", the
        // hub tip for "SGAHA" (the model getDeviceIconRes also maps to a hub image), and the plain
        // tip for every other model.
        int iconRes;
        switch (deviceModel) {
            case "V0Q02-R":
            case "S0V01-V":
                iconRes = R.mipmap.bg_reset_tip_2;
                break;
            case "P0B2A-SR2":
            case "P0ARA":
                iconRes = R.mipmap.bg_reset_tip_3;
                break;
            case "SGAHA":
                iconRes = R.mipmap.bg_reset_tip_hub;
                break;
            default:
                iconRes = R.mipmap.bg_reset_tip;
                break;
        }
        return iconRes;
    }

    /**
     * 获取视频通话icon
     */
    public int getVideoCallIconRes(String deviceModel) {
        // Only "S0V01-V" changes the result; the "V1A91-V" case and the default return the same
        // id.
        int iconRes;
        switch (deviceModel) {
            case "V1A91-V":
                iconRes = R.mipmap.video_connect_ing_wfv_f_icon;
                break;
            case "S0V01-V":
                iconRes = R.mipmap.video_connect_img_ka226_v_icon;
                break;
            default:
                iconRes = R.mipmap.video_connect_ing_wfv_f_icon;
                break;
        }
        return iconRes;
    }
}
