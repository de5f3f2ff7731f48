/*
 * Holds string codes for functions in three tiers, plus a few other lookup strings; there are no
 * methods, no mutable state and no call order to keep. Most codes extend a shorter one: a
 * four-character first-level code, then two more characters for a second-level code, then two more
 * for a third-level code. For example, PASSWORD "A118" leads to PASSWORD_PERMANENT "A118A1" and
 * then to PASSWORD_PERMANENT_WIFI_ADD "A118A100". Some codes have no parent declared here, such as
 * TIME_ZONE_SETTING "A10EA0", whose prefix "A10E" matches no first-level field. The letters are
 * upper case, so a String.equals check needs the same case.
 */
package com.cs.functionset;

/**
 * Only a namespace: it declares no fields or methods of its own, so the default constructor builds
 * an object holding nothing, and every value is reached through a nested class such as
 * FunctionSetConstant.FirstLevel.RECORD.
 */
public class FunctionSetConstant {
    /**
     * Four-character top codes. The same field name can appear in SecondLevel or ThirdLevel with a
     * longer value; for example, SWITCH_MODE is "A108" here and "A108A0" in SecondLevel. Each
     * nested class is its own scope, so the qualifier decides which one is read.
     */
    public static class FirstLevel {
        //BASIC_PARAMETER
        public static final String BASIC_PARAMETERS = "A001";
        // DEVICE_BIND
        public static final String DEVICE_BIND = "A102";
        // LOCK_SWITCH
        public static final String LOCK_SWITCH = "A103";
        // RECORD
        public static final String RECORD = "A104";
        // DEVICE_FITTINGS
        public static final String DEVICE_FITTINGS = "A107";
        // SWITCH_MODE
        public static final String SWITCH_MODE = "A108";
        // AUTO_LOCK
        public static final String AUTO_LOCK = "A109";
        // ONE_TOUCH_LOCK
        public static final String ONE_TOUCH_LOCK = "A110";
        // AWAY_MODE
        public static final String AWAY_MODE = "A10A";
        // MASTER_PASSWORD
        public static final String MASTER_PASSWORD = "A10D";
        // GEO_FENCE
        public static final String GEO_FENCE = "A117";
        // PASSWORD  password add、delete etc.
        public static final String PASSWORD = "A118";
        // PRIVATE_MODE
        public static final String PRIVATE_MODE = "A111";
        // MULTI_LANGUAGE
        public static final String MULTI_LANGUAGE = "A002";
        // THIRD_PARTY_PLATFORM
        public static final String THIRD_PARTY_PLATFORM = "A003";
        // PUSH_NOTIFICATION
        public static final String PUSH_NOTIFICATION = "A10F";
        // DEVICE_INFO
        public static final String DEVICE_INFO = "A113";
        // OTA upgrade
        public static final String OTA = "A114";
        // DOOR_LOCK_LANGUAGE
        public static final String DOOR_LOCK_LANGUAGE = "A119";
        // PALM_VEIN_SENSITIVITY
        public static final String PALM_VEIN_SENSITIVITY = "A120";
        // OPENING_AND_CLOSING_DIRECTION
        public static final String OPENING_AND_CLOSING_DIRECTION = "A11A";
        // DURESS_ALARM
        public static final String STRESS_PASSWORD = "A112";
        // WANDER_ALARM
        public static final String WANDER_ALARM = "A10B";
        // voice setting
        public static final String VOICE_SETTING = "A10C";
        // real time video
        public static final String REAL_TIME_VIDEO = "A11B";
        //Gateway Setting
        public static final String GATEWAY_FUNCTION = "A11C";
        // door the sensor function setting
        public static final String DOOR_SENSOR_STATE = "A11D";
        // Operation instructions
        public static final String OPERATION_INSTRCTIONS = "A11F";
        //Vibration reminder
        public static final String VIBRATION_REMINDER_SENSITIVITY = "A121";
    }

    /**
     * Codes made by adding two characters to a FirstLevel code, for example DEVICE_TYPE "A001A0"
     * under BASIC_PARAMETERS "A001". SHOW_RESET_HINT at the end is eight characters long, the same
     * value as ThirdLevel.SHOW_RESET_HINT, so string length cannot tell this tier from ThirdLevel;
     * match on the full string.
     */
    public static class SecondLevel {
        // BIND_FIND_DEVICE
        public static final String BIND_FIND_DEVICE = "A102A0";
        // BIND_CHECK
        public static final String BIND_CHECK = "A102A1";
        // BIND_DEVICE_BIND
        public static final String BIND_DEVICE_BIND = "A102A2";
        // BIND_MODIFY_ADMIN_PWD
        public static final String BIND_MODIFY_ADMIN_PWD = "A102A3";
        // BIND_RESET_ADMIN_PWD
        public static final String BIND_RESET_ADMIN_PWD = "A102A3";
        // BIND_DOOR_CHECK
        public static final String BIND_DOOR_CHECK = "A102A4";
        // BIND_GET_RANDOM_NUM
        public static final String BIND_GET_RANDOM_NUM = "A102A5";
        // BIND_AP_DISTRIBUTION_NETWORK
        public static final String BIND_AP_DISTRIBUTION_NETWORK = "A102A6";
        // BIND_CHECK_ADMIN_PWD
        public static final String BIND_CHECK_ADMIN_PWD = "A102A7";
        // BIND_WIFI_DISTRIBUTION_NETWORK
        public static final String BIND_WIFI_DISTRIBUTION_NETWORK = "A102A8";
        // BIND_ADD_INIT_PWD
        public static final String BIND_ADD_INIT_PWD = "A102A9";
        // SWITCH_MODE
        public static final String SWITCH_MODE = "A108A0";
        // DEVICE_TYPE
        public static final String DEVICE_TYPE = "A001A0";
        // BLE_LOCK_SWITCH
        public static final String BLE_LOCK_SWITCH = "A103A0";
        // WIFI_LOCK_SWITCH
        public static final String WIFI_LOCK_SWITCH = "A103A1";
        // RECORD_TAB_OPERATION
        public static final String RECORD_TAB_OPERATION = "A104A1";
        // RECORD_TAB_VISITOR
        public static final String RECORD_TAB_VISITOR = "A104A2";
        // RECORD_TAB_Video
        public static final String RECORD_TAB_VIDEO = "A104A4";
        // DEVICE_FITTINGS_ADD
        public static final String DEVICE_FITTINGS_ADD = "A107A0";
        // AUTO_LOCK_BLE
        public static final String AUTO_LOCK_BLE = "A109A0";
        // AUTO_LOCK_WIFI
        public static final String AUTO_LOCK_WIFI = "A109A1";
        // MASTER_PASSWORD_MODIFY
        public static final String MASTER_PASSWORD_MODIFY = "A10DA0";
        // OPENING_AND_CLOSING_DIRECTION
        public static final String OPENING_AND_CLOSING_DIRECTION = "A11AA1";
        // PASSWORD_PERMANENT
        public static final String PASSWORD_PERMANENT = "A118A1";
        // PASSWORD_PERIOD
        public static final String PASSWORD_PERIOD = "A118A2";
        // PASSWORD_TEMPORARY
        public static final String PASSWORD_TEMPORARY = "A118A3";
        // PASSWORD_ONE_TIME_OFFLINE
        public static final String PASSWORD_ONE_TIME_OFFLINE = "A118A4";
        // PASSWORD_OFFLINE_TEMPORARY
        public static final String PASSWORD_OFFLINE_TEMPORARY = "A118A5";
        // PASSWORD_OFFLINE_RANDOM
        public static final String PASSWORD_OFFLINE_RANDOM = "A118A6";
        // PASSWORD_ONE_TIME_PINCODE
        public static final String PASSWORD_ONE_TIME_PINCODE = "A118A7";
        // PASSWORD_FINGERPRINT
        public static final String PASSWORD_FINGERPRINT = "A118A8";
        // PASSWORD_VENAE_PALMARIS
        public static final String PASSWORD_VENAE_PALMARIS = "A118A9";
        // PASSWORD_GET_PWD_LIST_TYPE
        public static final String PASSWORD_GET_PWD_LIST_TYPE = "A118AA";
        //PASSWORD_SHOW_TYPE
        public static final String PASSWORD_LIST_SHOW_TYPE = "A118AB";
        // PASSWORD_INSERT_COMMAND
        public static final String PASSWORD_INSERT_COMMAND = "A118FE";
        // PASSWORD_DELETE_COMMAND
        public static final String PASSWORD_DELETE_COMMAND = "A118FF";
        //OPERATION_INSTRCTIONS
        public static final String OPERATION_INSTRCTIONS = "A11FA0";
        //REAL_TIME_VIDEO_XUNMEI
        public static final String REAL_TIME_VIDEO_XUNMEI = "A11BA1";
        //REAL_TIME_VIDEO_IOT
        public static final String REAL_TIME_VIDEO_IOT = "A11BA2";
        // GATEWAY_FUNCTION_POWER
        public static final String GATEWAY_FUNCTION_POWER_CONTROL = "A11CA1";
        // GATEWAY_FUNCTION_STATE_LIGHT
        public static final String GATEWAY_FUNCTION_LIGHT_CONTROL = "A11CA2";
        // GATEWAY_FUNCTION_DETAIL_VIEW
        public static final String GATEWAY_FUNCTION_DETAIL_VIEW = "A11CA3";
        // wander alarm enable
        public static final String WANDER_ALARM_ENABLE = "A10BA0";
        // wander alarm TIME
        public static final String WANDER_ALARM_TIME = "A10BA1";
        // wander alarm SENSITIVITY
        public static final String WANDER_ALARM_SENSITIVITY = "A10BA2";
        // VOICE_SETTING_LOUD_SPEAKER
        public static final String VOICE_SETTING_LOUD_SPEAKER = "A10CA1";
        // TIME_ZONE_SETTING
        public static final String TIME_ZONE_SETTING = "A10EA0";
        // TIME_SETTING
        public static final String TIME_SETTING = "A10EA2";
        // DEVICE_INFO_VIEW
        public static final String DEVICE_INFO_VIEW = "A113A1";
        // OTA_UPGRADE
        public static final String OTA_UPGRADE = "A114A3";
        // DOOR_LOCK_LANGUAGE
        public static final String DOOR_LOCK_LANGUAGE = "A119A1";
        // DOOR_LOCK_LANGUAGE_SETTING
        public static final String DOOR_LOCK_LANGUAGE_SETTING = "A119A2";
        // PALM_VEIN_SENSITIVITY_SWITCH
        public static final String PALM_VEIN_SENSITIVITY_SWITCH = "A120A0";
        // PALM_VEIN_SENSITIVITY_SETTING
        public static final String PALM_VEIN_SENSITIVITY_SETTING = "A120A1";
        //DOOR_SENSOR_STATE_NORMAL
        public static final String DOOR_SENSOR_STATE_NORMAL = "A11DA0";
        //DOOR_SENSOR_STATE_SPECIAL
        public static final String DOOR_SENSOR_STATE_SPECIAL = "A11DA1";
        // PRIVATE_MODE
        public static final String PRIVATE_MODE = "A111A0";
        //VIBRATION_REMINDER
        public static final String VIBRATION_REMINDER_SWITCH = "A121A0";
        /**
         * The four vibration reminder codes run from A121A0 to A121A3 under
         * VIBRATION_REMINDER_SENSITIVITY "A121". Each has a ThirdLevel child with the suffix 00
         * and a _WIFI ending, e.g. "A121A1" becomes "A121A100".
         */
        public static final String VIBRATION_REMINDER_EFFECTIVE_PERIOD = "A121A1";
        public static final String VIBRATION_REMINDER_SILENCE_TIME = "A121A2";
        public static final String VIBRATION_REMINDER_SENSITIVITY_LEVEL = "A121A3";
        //SHOW_RESET_HINT
        public static final String SHOW_RESET_HINT = "A102AA00";

    }

    /**
     * Eight-character codes, mostly a SecondLevel code plus two characters. Fields are grouped by
     * feature, and within a group the order of suffixes need not follow the declaration order, so
     * read each value rather than relying on its position.
     */
    public static class ThirdLevel {
        /**
         * Device type codes share the DEVICE_TYPE prefix "A001A0". The suffixes 00 to 06 are
         * declared out of order (WIFI is 00, SHORT 01, BLE 02), and B1 to B3 follow.
         */
        public static final String DEVICE_TYPE_WIFI = "A001A000";
        public static final String DEVICE_TYPE_BLE = "A001A002";
        public static final String DEVICE_TYPE_SHORT = "A001A001";
        public static final String DEVICE_TYPE_SINGLE = "A001A003";
        public static final String DEVICE_TYPE_GATEWAY = "A001A004";
        public static final String DEVICE_TYPE_SHORT_V2 = "A001A005";
        public static final String DEVICE_TYPE_WIFI_V2 = "A001A006";
        public static final String DEVICE_TYPE_DINGDONG = "A001A0B1";//门铃
        public static final String DEVICE_TYPE_KEYBOARD = "A001A0B2";//键盘
        public static final String DEVICE_TYPE_DOOR_CONTACT = "A001A0B3";//门磁
        /**
         * Unlike the device types above, this code and BLE_SUPPORT_PROTOCOL_V2 below use the
         * prefixes "A001A2" and "A001A1", neither of which has a SecondLevel constant.
         */
        public static final String WIFI_SUPPORT_5G = "A001A202";

        public static final String BLE_SUPPORT_PROTOCOL_V2 = "A001A102";


        //RECORD_OPERATION
        public static final String RECORD_OPERATION_SYNC_BLE = "A104A000";
        /**
         * This and the line above sit under "A104A0", for which SecondLevel declares no constant.
         * The check and delete pairs below sit under RECORD_TAB_OPERATION "A104A1",
         * RECORD_TAB_VISITOR "A104A2" and RECORD_TAB_VIDEO "A104A4".
         */
        public static final String RECORD_OPERATION_SYNC_WIFI = "A104A001";
        public static final String RECORD_OPERATION_CHECK = "A104A100";
        public static final String RECORD_OPERATION_DELETE = "A104A101";
        public static final String RECORD_VISITOR_CHECK = "A104A200";
        public static final String RECORD_VISITOR_DELETE = "A104A201";
        public static final String RECORD_VIDEO_CHECK = "A104A400";
        public static final String RECORD_VIDEO_DELETE = "A104A401";
        /**
         * The time picker uses "A104A3", a prefix between the visitor and video tabs that has no
         * SecondLevel constant.
         */
        public static final String RECORD_TIME_PICKER = "A104A300";//时间选择

        /**
         * Accessory codes extend DEVICE_FITTINGS_ADD "A107A0" with the suffixes 00, 02, 04 and 05;
         * 01 and 03 are not declared here.
         */
        public static final String DEVICE_FITTINGS_ADD_BLE_KEYBOARD = "A107A000";
        public static final String DEVICE_FITTINGS_ADD_WIFI_DING_DONG = "A107A002";
        public static final String DEVICE_FITTINGS_ADD_WIFI_EXTERNAL_DOOR_SENSOR = "A107A004";
        public static final String DEVICE_FITTINGS_ADD_BLE_DOORBELL = "A107A005";

        /**
         * The MQTT codes extend SecondLevel.AUTO_LOCK_WIFI "A109A1" and the BLE codes extend
         * AUTO_LOCK_BLE "A109A0". In the MQTT group, PERIOD (02) is declared before GET_TIME (01).
         */
        public static final String AUTO_LOCK_SWITCH_MQTT = "A109A100";
        public static final String AUTO_LOCK_PERIOD_MQTT = "A109A102";
        public static final String AUTO_LOCK_GET_TIME_MQTT = "A109A101";
        public static final String AUTO_LOCK_SWITCH_BLE = "A109A000";
        public static final String AUTO_LOCK_GET_TIME_BLE = "A109A001";
        public static final String AUTO_LOCK_UPDATE_STATE_COMMAND_KEEP_BLE = "A109A002";

        /**
         * Both extend MASTER_PASSWORD_MODIFY "A10DA0": 00 for Wi-Fi and 01 for BLE.
         */
        public static final String MASTER_PASSWORD_MODIFY_WIFI = "A10DA000";
        public static final String MASTER_PASSWORD_MODIFY_BLE = "A10DA001";

        /**
         * Both extend PASSWORD_LIST_SHOW_TYPE "A118AB" with 00 and 01; the numbers in the field
         * names do not appear in the code strings.
         */
        public static final String PASSWORD_MAX_20 = "A118AB00";
        public static final String PASSWORD_MAX_250 = "A118AB01";

        /**
         * Open is 00 and lock is 01 under both BLE_LOCK_SWITCH "A103A0" and WIFI_LOCK_SWITCH
         * "A103A1", so the BLE and Wi-Fi variants differ only in the sixth character.
         */
        public static final String BLE_LOCK_SWITCH_OPEN = "A103A000";
        public static final String BLE_LOCK_SWITCH_LOCK = "A103A001";
        public static final String WIFI_LOCK_SWITCH_OPEN = "A103A100";
        public static final String WIFI_LOCK_SWITCH_LOCK = "A103A101";
        /**
         * These binding codes extend several SecondLevel parents: the door checks extend
         * BIND_DOOR_CHECK "A102A4", and BIND_NO_VERIFY and the two verify codes extend
         * BIND_DEVICE_BIND "A102A2".
         */
        public static final String BIND_DEVICE_DOOR_CHECK = "A102A400";
        public static final String BIND_PERIPHERALS_DOOR_CHECK = "A102A401";
        public static final String BIND_NO_VERIFY = "A102A201";
        public static final String BIND_VERIFY_ADMIN_PWD = "A102A200";

        /**
         * The random codes extend BIND_GET_RANDOM_NUM "A102A5", and DEVICE_SUPPORT_GATEWAY extends
         * BIND_CHECK "A102A1" with 04. ThirdLevel.BIND_RESET_ADMIN_PWD ("A102A301") and
         * SecondLevel.BIND_RESET_ADMIN_PWD ("A102A3") share a name but hold different strings.
         */
        public static final String BIND_BLE_AUTH_RANDOM = "A102A500";
        public static final String BIND_BLE_NOT_AUTH_RANDOM = "A102A501";
        public static final String BIND_RESET_ADMIN_PWD = "A102A301";
        public static final String BIND_VERIFY_ADMIN_PWD_NOT_BLE = "A102A202";
        public static final String DEVICE_SUPPORT_GATEWAY = "A102A104";

        /**
         * Notification codes use the prefix "A10FA0", built on PUSH_NOTIFICATION "A10F";
         * SecondLevel declares no constant for that prefix.
         */
        public static final String NOTIFICATION_OPEN_LOCK = "A10FA000";
        public static final String NOTIFICATION_CLOSE_LOCK = "A10FA001";
        public static final String NOTIFICATION_OPEN_DOOR = "A10FA002";
        public static final String NOTIFICATION_CLOSE_DOOR = "A10FA003";
        public static final String NOTIFICATION_GATEWAY_POWER_SWITCH = "A10FA004";

        /**
         * The permanent, period, temporary and fingerprint groups share one suffix scheme: 00
         * Wi-Fi add, 01 BLE add, 02 Wi-Fi delete, 03 BLE delete, 04 share, 05 modify name. For
         * example, PASSWORD_PERIOD "A118A2" plus 03 gives PASSWORD_PERIOD_BLE_DELETE "A118A203".
         */
        public static final String PASSWORD_PERMANENT_WIFI_ADD = "A118A100";
        public static final String PASSWORD_PERMANENT_WIFI_DELETE = "A118A102";
        public static final String PASSWORD_PERMANENT_BLE_ADD = "A118A101";
        public static final String PASSWORD_PERMANENT_BLE_DELETE = "A118A103";
        public static final String PASSWORD_PERMANENT_MODIFY_NAME = "A118A105";
        public static final String PASSWORD_PERMANENT_SHARE = "A118A104";

        public static final String PASSWORD_PERIOD_WIFI_ADD = "A118A200";
        public static final String PASSWORD_PERIOD_WIFI_DELETE = "A118A202";
        public static final String PASSWORD_PERIOD_BLE_ADD = "A118A201";
        public static final String PASSWORD_PERIOD_BLE_DELETE = "A118A203";
        public static final String PASSWORD_PERIOD_MODIFY_NAME = "A118A205";
        public static final String PASSWORD_PERIOD_SHARE = "A118A204";

        public static final String PASSWORD_TEMPORARY_WIFI_ADD = "A118A300";
        public static final String PASSWORD_TEMPORARY_WIFI_DELETE = "A118A302";
        public static final String PASSWORD_TEMPORARY_BLE_ADD = "A118A301";
        public static final String PASSWORD_TEMPORARY_BLE_DELETE = "A118A303";
        public static final String PASSWORD_TEMPORARY_MODIFY_NAME = "A118A305";
        public static final String PASSWORD_TEMPORARY_SHARE = "A118A304";

        /**
         * The offline groups have no BLE/Wi-Fi split and use a shorter scheme: 00 add, 01 delete,
         * 02 share, 03 modify name. So PASSWORD_OFFLINE_RANDOM "A118A6" plus 03 gives "A118A603".
         */
        public static final String PASSWORD_OFFLINE_TEMPORARY_ADD = "A118A500";
        public static final String PASSWORD_OFFLINE_TEMPORARY_DELETE = "A118A501";
        public static final String PASSWORD_OFFLINE_TEMPORARY_MODIFY_NAME = "A118A503";
        public static final String PASSWORD_OFFLINE_TEMPORARY_SHARE = "A118A502";

        public static final String PASSWORD_OFFLINE_RANDOM_ADD = "A118A600";
        public static final String PASSWORD_OFFLINE_RANDOM_DELETE = "A118A601";
        public static final String PASSWORD_OFFLINE_RANDOM_MODIFY_NAME = "A118A603";
        public static final String PASSWORD_OFFLINE_RANDOM_SHARE = "A118A602";

        /**
         * The pincode group stops at 02 and has no modify-name code.
         */
        public static final String PASSWORD_ONE_TIME_PINCODE_ADD = "A118A700";
        public static final String PASSWORD_ONE_TIME_PINCODE_DELETE = "A118A701";
        public static final String PASSWORD_ONE_TIME_PINCODE_SHARE = "A118A702";

        public static final String PASSWORD_FINGERPRINT_WIFI_ADD = "A118A800";
        public static final String PASSWORD_FINGERPRINT_WIFI_DELETE = "A118A802";
        public static final String PASSWORD_FINGERPRINT_BLE_ADD = "A118A801";
        public static final String PASSWORD_FINGERPRINT_BLE_DELETE = "A118A803";
        public static final String PASSWORD_FINGERPRINT_MODIFY_NAME = "A118A805";
        /**
         * TWO_HANDS adds 06, the only fingerprint suffix beyond the shared scheme.
         */
        public static final String PASSWORD_FINGERPRINT_TWO_HANDS = "A118A806";
        public static final String PASSWORD_FINGERPRINT_SHARE = "A118A804";

        /**
         * These extend PASSWORD_INSERT_COMMAND "A118FE"; in all three, the last two characters of
         * the value match the end of the field name.
         */
        public static final String PASSWORD_INSERT_COMMAND_03 = "A118FE03";
        public static final String PASSWORD_INSERT_COMMAND_1E = "A118FE1E";
        public static final String PASSWORD_INSERT_COMMAND_39 = "A118FE39";

        /**
         * These extend PASSWORD_DELETE_COMMAND "A118FF"; as with the insert codes, each value ends
         * in the characters that end its name: 03, 1C and 37.
         */
        public static final String PASSWORD_DELETE_COMMAND_03 = "A118FF03";
        public static final String PASSWORD_DELETE_COMMAND_1C = "A118FF1C";
        public static final String PASSWORD_DELETE_COMMAND_37 = "A118FF37";

        /**
         * Extends SecondLevel.PRIVATE_MODE "A111A0" with 01; no code ending in 00 is declared for
         * it.
         */
        public static final String PRIVATE_MODE_SWITCH = "A111A001";

        /**
         * These extend PASSWORD_ONE_TIME_OFFLINE "A118A4" and use the shorter add, delete, share,
         * modify-name scheme.
         */
        public static final String PASSWORD_ONE_TIME_OFFLINE_ADD = "A118A400";
        public static final String PASSWORD_ONE_TIME_OFFLINE_DELETE = "A118A401";
        public static final String PASSWORD_ONE_TIME_OFFLINE_MODIFY_NAME = "A118A403";
        public static final String PASSWORD_ONE_TIME_OFFLINE_SHARE = "A118A402";

        /**
         * The one-time codes use "A118AC", which has no SecondLevel constant, but they follow the
         * same shorter suffix scheme.
         */
        public static final String PASSWORD_ONE_TIME_ADD = "A118AC00";
        public static final String PASSWORD_ONE_TIME_DELETE = "A118AC01";
        public static final String PASSWORD_ONE_TIME_MODIFY_NAME = "A118AC03";
        public static final String PASSWORD_ONE_TIME_SHARE = "A118AC02";

        /**
         * The mute codes use "A10CA3" and the door bell code uses "A10CA2". Neither prefix is
         * declared in SecondLevel, whose only voice constant is VOICE_SETTING_LOUD_SPEAKER
         * "A10CA1", and that constant has no child here.
         */
        public static final String VOICE_SETTING_MUTE_MQTT = "A10CA300";
        public static final String VOICE_SETTING_MUTE_BLE = "A10CA301";
        public static final String VOICE_SETTING_DOOR_BELL = "A10CA200";

        /**
         * The three time codes extend SecondLevel.TIME_SETTING "A10EA2" with 00, 01 and 02, while
         * TIME_ZONE_UPDATE_VERSION extends TIME_ZONE_SETTING "A10EA0"; no FirstLevel code "A10E"
         * exists.
         */
        public static final String TIME_SETTING_MQTT = "A10EA200";
        public static final String TIME_SETTING_BLE_06 = "A10EA201";
        public static final String TIME_SETTING_BLE_28 = "A10EA202";
        public static final String TIME_ZONE_UPDATE_VERSION = "A10EA002";

        /**
         * Upgrade targets extend OTA_UPGRADE "A114A3". The suffixes are not in declaration order
         * and include letters, e.g. FRONT_PANEL_WR is B2 and BLUETOOTH_LOCK_FIRMWARE is FF, so
         * check the whole list before adding a value.
         */
        public static final String OTA_UPGRADE_WIFI_MODULE = "A114A301";
        public static final String OTA_UPGRADE_WIFI_LOCK = "A114A302";
        public static final String OTA_UPGRADE_FRONT_PANEL_WR = "A114A3B2";
        public static final String OTA_UPGRADE_DISPLAY_DECODER_BOARD = "A114A309";
        public static final String OTA_UPGRADE_HUMAN_FACE = "A114A303";
        public static final String OTA_UPGRADE_VIDEO = "A114A304";
        public static final String OTA_UPGRADE_VIDEO_MCU = "A114A305";
        public static final String OTA_UPGRADE_FRONT_PANEL = "A114A306";
        public static final String OTA_UPGRADE_REAR_PANEL = "A114A307";
        public static final String OTA_UPGRADE_VOICE = "A114A308";
        public static final String OTA_UPGRADE_BLUETOOTH_LOCK_FIRMWARE = "A114A3FF";
        public static final String OTA_UPGRADE_INDUCTION_HANDLE = "A114A30A";
        public static final String OTA_UPGRADE_GATEWAY_BLE = "A114A30E";
        public static final String OTA_UPGRADE_PERIPHERAL_KEYBOARD = "A114A30D";
        public static final String OTA_UPGRADE_PALM_VEIN_VERSION = "A114A314";
        public static final String OTA_UPGRADE_TOUCH = "A114A316";


        /**
         * Both extend "A10AA0" under AWAY_MODE "A10A": 00 for MQTT and 01 for BLE.
         */
        public static final String AWAY_MODE_MQTT = "A10AA000";
        public static final String AWAY_MODE_BLE = "A10AA001";

        /**
         * These extend "A112A0" under FirstLevel.STRESS_PASSWORD "A112"; their names say DURESS
         * while the parent field says STRESS.
         */
        public static final String DURESS_ALARM_MQTT = "A112A000";
        public static final String DURESS_ALARM_BLE = "A112A001";

        //SWITCH_MODE
        public static final String SWITCH_MODE_POWER_SAVING = "A108A000";
        /**
         * With SWITCH_MODE_POWER_SAVING above, these extend SecondLevel.SWITCH_MODE "A108A0" with
         * 00, 01 and 02.
         */
        public static final String SWITCH_MODE_BLE = "A108A001";
        public static final String SWITCH_MODE_WIFI = "A108A002";
        //SHOW_RESET_HINT
        public static final String SHOW_RESET_HINT = "A102AA00";

        //DOOR_LOCK_LANGUAGE_SETTING
        public static final String DOOR_LOCK_LANGUAGE_SETTING_BLE = "A119A200";
        /**
         * BLE is 00 and Wi-Fi is 01 under DOOR_LOCK_LANGUAGE_SETTING "A119A2".
         */
        public static final String DOOR_LOCK_LANGUAGE_SETTING_WIFI = "A119A201";
        //PALM_VEIN_SENSITIVITY_SETTING
        public static final String PALM_VEIN_SENSITIVITY_SWITCH_BLE = "A120A000";
        /**
         * The switch pair extends PALM_VEIN_SENSITIVITY_SWITCH "A120A0" and the level pair extends
         * PALM_VEIN_SENSITIVITY_SETTING "A120A1", each with BLE as 00 and Wi-Fi as 01.
         */
        public static final String PALM_VEIN_SENSITIVITY_SWITCH_WIFI = "A120A001";
        public static final String PALM_VEIN_SENSITIVITY_LEVEL_BLE = "A120A100";
        public static final String PALM_VEIN_SENSITIVITY_LEVEL_WIFI = "A120A101";

        //OPENING_AND_CLOSING_DIRECTION
        public static final String OPENING_AND_CLOSING_DIRECTION = "A11AA100";

        //GATEWAY_FUNCTION
        public static final String GATEWAY_FUNCTION_POWER_ON = "A11CA100";
        /**
         * On and off extend GATEWAY_FUNCTION_POWER_CONTROL "A11CA1", and the detail view extends
         * GATEWAY_FUNCTION_DETAIL_VIEW "A11CA3". GATEWAY_FUNCTION_LIGHT_CONTROL "A11CA2" has no
         * child here.
         */
        public static final String GATEWAY_FUNCTION_POWER_OFF = "A11CA101";
        public static final String GATEWAY_FUNCTION_DETAIL_VIEW = "A11CA300";

        // DOOR_SENSOR_STATE_NORMAL
        public static final String DOOR_SENSOR_STATE_NORMAL = "A11DA000";
        // DOOR_SENSOR_STATE_SPECIAL
        public static final String DOOR_SENSOR_STATE_SPECIAL = "A11DA100";
        /**
         * This and the next two fields have no SecondLevel parent, because "A10DA1", "A11EA0" and
         * "A118FD" are not declared there; "A11E" is not a FirstLevel code either.
         */
        public static final String RULE_MODIFY_ADMIN_PWD = "A10DA100";
        public static final String DOOR_INTO_QUICK_OPEN = "A11EA000";
        public static final String RULE_ADD_PASSWORD = "A118FD00";

        //DEVICE_INFO_DETAIL_VIEW
        public static final String DEVICE_INFO_DETAIL_VIEW = "A113A100";
        /**
         * The device info fields extend DEVICE_INFO_VIEW "A113A1" with 00 to 06, in declaration
         * order.
         */
        public static final String DEVICE_INFO_BLE_MAC = "A113A101";
        public static final String DEVICE_INFO_WIFI_MAC = "A113A102";
        public static final String DEVICE_INFO_WIFI_IP = "A113A103";
        public static final String DEVICE_INFO_WIFI_SIGNAL = "A113A104";
        public static final String DEVICE_INFO_MODEL = "A113A105";
        public static final String DEVICE_INFO_ESN = "A113A106";

        //VIBRATION_REMINDER_SENSITIVITY
        public static final String VIBRATION_REMINDER_SWITCH_WIFI = "A121A000";
        public static final String VIBRATION_REMINDER_EFFECTIVE_PERIOD_WIFI = "A121A100";
        public static final String VIBRATION_REMINDER_SILENCE_TIME_WIFI = "A121A200";
        public static final String VIBRATION_REMINDER_SENSITIVITY_LEVEL_WIFI = "A121A300";

        //BIND_WIFI_CONNECT_FAIL_UPLOAD_LOG
        public static final String BIND_WIFI_CONNECT_FAIL_UPLOAD_LOG = "A102A805";
        /**
         * With the log code above, these extend BIND_WIFI_DISTRIBUTION_NETWORK "A102A8" with 05,
         * B2, 04, B0 and B1. BIND_ADD_INIT_NUM_PWD extends BIND_ADD_INIT_PWD "A102A9" with 01.
         */
        public static final String BIND_DISCONNECT_BLE = "A102A8B2";
        public static final String BIND_NOTIFY_BLE_BY_MQTT = "A102A804";
        public static final String BIND_SET_PIR_WARNING = "A102A8B0";
        public static final String BIND_SET_WANDER_DETECTION = "A102A8B1";
        public static final String BIND_ADD_INIT_NUM_PWD = "A102A901";

    }

    /**
     * Lower-case role names that do not follow the code scheme above.
     */
    public static class UserType {
        public static final String ADMIN = "admin";
        public static final String GUEST = "guest";
        public static final String FAMILY = "family";
    }

    /**
     * The single key's value is identical to its own name.
     */
    public static class SpKey{
        public static final String FUNCTION_SET_LIST = "FUNCTION_SET_LIST";
    }
}
