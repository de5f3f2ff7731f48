package com.example.baserev.app;

public class Constant {
    /**
     * Private and the only constructor, so code outside the class cannot create an instance, and
     * every member is reached as Constant.NAME.
     */
    private Constant() {
    }

    public static final String BLE_MAC = "BleMac";
    public static final String BLE_DEVICE = "BleDevice";
    public static final String MQTT_VIDEO = "EEGDFHBIKBJOGCJNEKHAFEFGCCJGHENODDEFBGHGBKNDLPOGCFEMHIOPCKKHJFOHFDNHKGGPODNDEGCAMLMBMEADJALMALGAAHCJ";
    public static final String ESN = "ESN";
    /**
     * Differs from CONNECT_WIFI_NAME, whose text is WiFiName, only in the case of one letter; Java
     * string equality and hash-based map lookups are case-sensitive, so the two keys never match
     * each other.
     */
    public static final String WIFI_NAME = "WifiName";
    public static final String WIFI_PWD = "WifiPwd";
    /**
     * 绑定列表:绑定类型
     */
    public static final int TYPE_MODE = 0;
    public static final String IS_NEED_TO_CLOSE_BLE = "isNeedToCloseBle";
    public static final String IS_USE_BLE = "isUseBle";
    /**
     * 设备模式:配对模式
     */
    public static final int TYPE_PAIR = 1;
    /**
     * 绑定的时候需要连接蓝牙:蓝牙
     */
    public static final int TYPE_CONNECT = 0;
    /**
     * 绑定的时候需要连接蓝牙:蓝牙
     */
    public static final int TYPE_BIND = 1;
    /**
     * Ble连接页面操作类型
     */
    public static final String SUCCESS_TYPE = "success_type";
    /**
     * The text isShowDialog is also the name of the boolean field isShowDialog further down, but
     * the two are unrelated: this constant only holds text, while that field holds mutable state
     * that this string neither reads nor changes.
     */
    public static final String IS_SHOW_DIALOG = "isShowDialog";
    /**
     * Ble连接页面目标设备类型
     */
    public static final String TO_DEVICE_TYPE = "TO_DEVICE_TYPE";
    /**
     * Ble配对模式
     */
    public static String PAIRMODE = "pairMode";
    /**
     * Like PAIRMODE above and PARTSESN and PARESKEYNUM below, this key is not final, so it is not
     * inlined: readers fetch it at run time and get a new value if any code reassigns it.
     */
    public static String SUPMODEL = "supModel";
    public static String PARTSESN = "partsEsn";
    public static String PARESKEYNUM = "partsKeyNum";
    /**
     * 门锁蓝牙的mac地址
     */
    public static String WRK_MAC = "Wrk_Mac";
    /**
     * 网关相关
     */
    public static final String ADD_DEVICE = "AddDevice";
    public static final String DEVICE_ID = "DeviceId";
    public static final String COMMAND = "Command";
    public static final String WIFI_RSSI = "WifiRssi";
    public static final String WIFI_SN = "wifiSn";
    public static final String WIFI_LOCK_WIFI_PASSWORD = "wifiLockWifiPassword";
    public static final String WIFI_LOCK_WIFI_SSID = "wifiLockWifiSsid";
    public static final String WIFI_LOCK_FUNC = "wifiLockFunc";
    public static final String WIFI_LOCK_RANDOM_CODE = "wifiLockRandomCode";
    /**
     * 登录相关
     */
    public static final String USER_NAME = "UserName";
    public static final String USER_TOKEN = "UserToken";
    public static final String USER_UID = "User_uid";
    public static final String REGISTER_DETAIL = "RegisterDetail";
    public static final String USER_INFO = "UserInfo";
    public static final String USER_LOGIN_INFO = "UserLoginInfo";
    /**
     * 注册密码规则：8-15位，须含大写字母、小写字母和数字
     */
    public static final String PASSWORD_REGISTER = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,15}$";
    /**
     * 修改密码相关
     */
    public static final String USER_PWD = "UserPwd";
    public static final String USER_MAIL = "UserMail";
    /**
     * 门锁详情相关
     */
    public static final String LOCK_DETAIL = "LockDetail";
    public static final String LOCK_NAME = "LockName";
    public static final String LOCK_ESN = "LockEsn";
    public static final String KEY_PWD1 = "KeyPwd1";
    public static final String KEY_PWD2 = "KeyPwd2";
    public static final String PWD_NUM = "PwdNum";
    public static final String DURESS_PWD_RECEIVE = "DuressPwdReceive";
    /**
     * The stored text is tvName, which shares no wording with the field name, so a search for
     * where this key's text is used must look for tvName.
     */
    public static final String CHANGE_LOCK_NAME = "tvName";
    public static final String USER_MANAGEMENT_A = "UserManagementA";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String MESSAGE_DETAIL = "MessageDetail";
    /**
     * 设置界面相关
     */
    public static final String GUIDE_TYPE = "guide_type";
    public static final String TERM_TYPE = "TermType";
    public static final String TERM_TYPE_USER = "TermTypeUser";
    public static final String TERM_TYPE_PRIVACY = "TermTypePrivacy";
    public static final String WIFI_SETTING_A = "WifiSettingA";
    public static final String SHARE_USER_SN_LIST = "ShareUserSnList";

    /**
     * 记录用户最后一次打开门锁详情，从壁纸跳转来的
     */
    public static final String FIRST_OPEN_APP = "firstOpenApp";
    /**
     * 记录从密码详情跳转的编辑人,用来控制密码详情有无编辑按钮
     */
    public static final String SHARE_USER_TYPE = "ShareUserType";
    /**
     * 记录从密码详情跳转的编辑人
     */
    public static final String PWD_DETAIL = "PwdDetail";
    /**
     * Holds only the text pingResult; the boolean pingResult that follows is a separate member
     * that holds state.
     */
    public static final String PING_RESULT = "pingResult";

    /**
     * Starts as true and is a plain static boolean, so a value assigned by any caller stays for
     * the rest of the process until something assigns it again.
     */
    public static boolean pingResult = true;

    /**
     * Declared long even though the literal fits in an int, so any product that uses it is
     * computed in long arithmetic: multiplying it by 1000 gives 946656000000, whereas the same
     * product of two ints would overflow past 2147483647.
     */
    public static final long WILL_ADD_TIME = 946656000;

    /**
     * WFV保存的WIFI列表
     */
    public static final String CONNECT_WIFI_NAME = "WiFiName";
    public static final String CONNECT_RESULT = "connect_result";


    /**
     * These tag values are plain strings that spell class-like names; renaming a class does not
     * change them, and the compiler will not flag a tag that no longer matches any class.
     */
    public static final String OPERATIONRECORDSACTIVITY = "OperationRecordsActivity";
    public static final String SETTINGACTIVITY = "SettingActivity";
    public static final String ALBUMACTIVITY = "AlbumActivity";

    public static final String VIDEOOPERATIONPLAYACTIVITY = "VideoOperationPlayActivity";
    public static final String ALBUM_POSITION = "album_position";
    public static final String ALBUM_LIST = "album_list";

    public static final String RESULT_ENTERED_200M_AREA = "Entered200mArea";//进入200米感应模式
    public static final String RESULT_OUT_200M_AREA = "Out200mArea";//退出200米感应模式
    public static final String RESULT_ENTERED_SET_WIFI_SUCCEED_PAGE = "EnteredSetWifiSucceedPage";//进入设置wifi成功页面
    public static final String RESULT_ENTERED_SET_WIFI_FAILED_PAGE = "EnteredSetWifiFailedPage";//进入设置wifi失败页面
    public static final String RESULT_ENTERED_CONNECTION_SUCCEED_PAGE = "EnteredConnectionSucceedPage";//进入连接成功页面
    public static final String RESULT_ENTERED_CONNECTION_FAILED_PAGE = "EnteredConnectionFailedPage";//进入连接失败页面
    public static final String RESULT_ENTERED_CALIBRATED_SUCCEED_PAGE = "EnteredCalibratedSucceedPage";//进入校准成功页面
    public static final String RESULT_ENTERED_CALIBRATED_FAILED_PAGE = "EnteredCalibratedFailedPage";//进入校准失败页面

    public static final String PRE_A = "PreA";
    public static final String INPUT_ESN_A = "inputESNA";
    public static final String MASTER_ESN = "masterESN";
    public static final String QR_CODE_A="QRCodeA";
    public static final String QR_RESULT = "QRResult";
    public static final String AUTH_USER_DETAIL_A="AuthUserDetailA";
    public static final String WIFI_SETTING_TO_ADD_WIFI="wifiSettingToAddWifi";
    public static final String WIFI_DISTRIBUTION_STATUS="wifiDistributionStatus";
    /**
     * Not final, unlike the keys around it, so its text can be replaced at run time and readers
     * see the replacement.
     */
    public static String ENTER_FINGERPRINT_MODEL ="enter_fingerprint_model";
    public static final String BLE_CONNECT_FAIL_A="BleConnectFailA";
    public static final String DOOR_SENSOR_CHECK_A="DoorSensorCheckA";
    public static final String UNBIND_REQ="UnbindReq";
    public static final String DOOR_SENSOR_CALIBRATION_MODE_CODE="DOOR-SENSOR-CALIBRATION";
    /**
     * Holds the same text as APP_UNLICK_OPER_EVENT_CODE, so an equals test against either constant
     * also matches the other; the string alone cannot show whether a mode code or an event code
     * was meant.
     */
    public static final String APP_UNLOCK_OPER_MODE_CODE="APP-UNLOCK-OPER";
    /**
     * A mutable static String: readers get whatever was last assigned, or the initial literal if
     * nothing has assigned it yet.
     */
    public static String IP_ADDRESS="";

    /**
     * 门锁蓝牙是否需要添加密码到门锁保存
     */
    public static String BLE_LOCK_ADD_PWD_INDEX="add_pwd_index";
    /**
     * Not final, like BLE_LOCK_ADD_PWD_INDEX above, so its text is fetched at run time and may be
     * reassigned, unlike the two wandering-alarm keys that follow.
     */
    public static String BLE_LOCK_RANDOM_PWD_COUNT="ble_lock_random_pwd_count";
    public static final String WANDERING_ALARM_DISTANCE="WanderingAlarmDistance";
    public static final String WANDERING_ALARM_TIME="WanderingAlarmTime";


    /*广播地址*/
    public static final String RECEIVE_ACTION_NETWORKS = "com.selsavex.home.receive.networks";
    public static final String IS_OPEN_DOOR = "IS_OPEN_DOOR";
    /**
     * 应用包名
     */
    public static final String CUR_PACKAGE_NAME = "com.selsavex.home";
    /**
     * Holds only the package name of a separate app as text; nothing in this class queries or
     * launches that app.
     */
    public static final String ALEXA_PACKAGE_NAME = "com.amazon.dee.app";

    /**
     * 分享相关
     */
    public static final String SHARE_USER_DEVICE_DATA = "SharedUserDeviceData";
    //Tag
    public static final String SELECTDEVICEACTIVITY = "SelectDeviceActivity";
    public static final String BLECONNECTFAILACTIVITY="BleConnectFailActivity";
    public static final String BLECONNECTSUCACTIVITY="BleConnectSucActivity";

    public static final String ACCOUNTACTIVITY = "AccountActivity";
    public static final String LOGINACTIVITY = "LoginActivity";
    public static final String MAINACTIVITY = "MainActivity";
    public static final String ADDDEVICEACTIVITY = "AddDeviceActivity";
    public static final String ADDSETDEVICENAMEACTIVITY = "AddSetDeviceNameActivity";
    public static final String TIMESETTINGACTIVITY = "TimeSettingActivity";
    public static final String DOORSENSORALIGNMENTACTIVITY = "DoorSensorAlignmentActivity";
    public static final String DOORSENSORCHECKACTIVITY = "DoorSensorCheckActivity";
    public static final String ONETOUCHMODEACTIVITY="OneTouchModeActivity";
    public static final String SIGNSELECTACTIVITY="SignSelectActivity";
    public static final String OPENDRAWHANDPWDACTIVITY="OpenDrawHandPwdActivity";
    public static final String CLOSEDRAWHANDPWDACTIVITY="CloseDrawHandPwdActivity";
    public static final String AUTOLOCKLOADNEWACTIVITY="AutoLockLoadNewActivity";
    public static final String AUTOLOCKACTIVITY="AutoLockActivity";
    public static final String WANDERINGALARMACTIVITY="WanderingAlarmActivity";
    public static final String GEOFENCEUNLOCKACTIVITY="GeoFenceUnlockActivity";
    public static final String FITTINGLISTACTIVITY="FittingListActivity";
    public static final String ADDFITTINGACTIVITY="AddFittingActivity";
    public static final String ADDHUBBLECONNECTACTIVITY = "AddHubBleConnectActivity";
    public static final String WIFISETTINGACTIVITY = "WifiSettingActivity";

    public static final String MODIFYPASSWORDACTIVITY = "ModifyPasswordActivity";
    public static final String SETTIMEZONEACTIVITY = "SetTimeZoneActivity";
    public static final String HELPACTIVITY="HelpActivity";
    public static final String TERMACTIVITY="TermActivity";
    public static final String NOTIFICATIONACTIVITY="NotificationActivity";
    public static final String NOTIFICATIONSETTINGACTIVITY="NotificationSettingActivity";
    public static final String DOORLOCKINFORMATIONACTIVITY="DoorLockInformationActivity";
    public static final String NEWDOORLOCKINFORMATIONACTIVITY="NewDoorLockInformationActivity";
    public static final String LABFEATURESACTIVITY="LabFeaturesActivity";
    public static final String SETGOOGLEASSISTANTACTIVITY="SetGoogleAssistantActivity";
    public static final String VOICESETTINGACTIVITY="VoiceSettingActivity";
    public static final String DEVELOPEROPTIONSACTIVITY="DeveloperOptionsActivity";
    public static final String THIRDPARTYVOICESERVICESACTIVITY="ThirdPartyVoiceServicesActivity";
    public static final String AWAYMODEACTIVITY="AwayModeActivity";

    public static final String PASSWORDLISTACTIVITY="PasswordListActivity";
    public static final String NEWPASSWORDLISTACTIVITY="NewPasswordListActivity";
    public static final String MESSAGELISTACTIVITY="MessageListActivity";
    public static final String MASTERCODEACTIVITY="MasterCodeActivity";
    public static final String DURESSCODEACTIVITY="DuressCodeActivity";
    public static final String PRIVATEMODEACTIVITY="PrivateModeActivity";
    public static final String AUTHORIZATIONMANAGEMENTACTIVITY="AuthorizationManagementActivity";
    public static final String CHANGELOCKNAMEACTIVITY="ChangeLockNameActivity";
    public static final String AUTHUSERDETAILACTIVITY = "AuthUserDetailActivity";
    public static final String ADDDEVICEQRCODESTEP2ACTIVITY="AddDeviceQRCodeStep2Activity";

    public static final String ADDDEVICEFORSHAREDUSERACTIVITY="AddDeviceForSharedUserActivity";
    public static final String ADMIN_PWD="AdminPwd";
    /**
     * Unlike ADMIN_PWD above, which is only a key name, this holds a default value itself, and as
     * a constant it is inlined into every class that reads it.
     */
    public static final String DEFAULT_ADMIN_PWD="12345678";
    public static final String ADDDEVICECHECKRESETACTIVITY="AddDeviceCheckResetActivity";
    public static final String ADDDEVICESTEP2BLECONNECTACTIVITY="AddDeviceStep2BleConnectActivity";
    public static final String BLESEARCHNEARBYDEVICEACTIVITY="BleSearchNearbyDeviceActivity";
    public static final String BLESEARCHNEARBYDEVICEHELPACTIVITY="BleSearchNearbyDeviceHelpActivity";
    public static final String WFVWIFISETTINGACTIVITY="WfvWifiSettingActivity";
    public static final String WFVDOORLOCKINFORMATIONACTIVITY="WFVDoorLockInformationActivity";
    public static final String WRKINPUTESNACTIVITY="WrkInputEsnActivity";
    public static final String WRKFINGERLISTACTIVITY="WrkFingerListActivity";
    public static final String WRKSETACTIVITY="WrkSetActivity";
    public static final String ADDWIFIACTIVITY="AddWifiActivity";
    public static final String WFVADDWIFIACTIVITY="WfvAddWifiActivity";
    public static final String DEVICESETTINGACTIVITY="DeviceSettingActivity";
    public static final String HUBSETTINGACTIVITY="HubSettingActivity";
    public static final String SHORTHOTSPOTCONNECTACTIVITY="ShortHotSpotConnectActivity";
    public static final String ADDLOCKTOHUBLISTACTIVITY="AddLockToHubListActivity";
    public static final String ADDLOCKTOHUBCONNECTSUCACTIVITY="AddLockToHubConnectSucActivity";
    public static final String XMVIDEOPLAYCALLACTIVITY = "XMVideoPlayCallActivity";
    public static final String SEARCH_DEVICE_CONTENT = "searchDeviceContent";
    public static final String SEARCH_SHARE_DEVICE = "searchShareDevice";
    public static final String HUBDETAILACTIVITY = "HubDetailActivity";

    public static final String SETHUBNAMEACTIVITY = "SetHubNameActivity";
    public static final String ADD_LOCK_TO_HUB_PWD_TWO = "addLockToHubPwd2";
    public static final String RESET_BLE_LOCK_TO_RECONNECT = "resetBleLockToReconnect";
    public static final String DEVICEDETAILACTIVITY = "DeviceDetailActivity";
    public static final String ADDLOCKTOHUBCONNECTFAILACTIVITY="AddLockToHubConnectFailActivity";
    public static final String ADDINITPWDACTIVITY="AddInitPwdActivity";
    public static final String ADDWRKCONNECTACTIVITY="AddWrkConnectActivity";
    public static final String CHANGE_GESTURE_HAND_PASSWORD = "changeHandGesturePassword";
    public static final String ADDLOCKTOHUBCONNECTACTIVITY = "AddLockToHubConnectActivity";

    /**
     * SP
     */
    public static final String SELSAVEX_SP = "SelsavexSP";
    public static final String KEY_PWD_NUM = "keyPwdNum";
    /**
     * This key and PWD_LIST_SIZE below are non-final, so their text can change at run time, while
     * START_TIME after them is a fixed constant.
     */
    public static  String OFFLINE_PWD_TYPE = "timePwdList";//时效密码List
    public static String PWD_LIST_SIZE = "pwd_list_size";//密码list的size
    public static final String START_TIME = "startTime";

    /**
     * -----------------------------共享码相关-----------------------------
     */
    public static final String SHARE_CODE = "ShareCode";
    public static final String SHOW_SHARE_DIALOG_TITLE = "showShareDialogTitle";  //是否展示分享已过期或者已失效对话框标题
    /**创建账号时key_version_temp_pwd会生成两个版本密码的*/
    public static final String KEY_VERSION_TEMP_PWD = "k_version_temp_pwd";
   /** 当时添加的是 永久 还是 临时*/
    public static final String KEY_VERSION = "k_version";
    /**
     * This and the next three K_ fields are plain statics that start from literal text; any code
     * may overwrite them, and later reads then return the new text instead of these literals.
     */
    public static String K_TENANT = "selsavex";
    public static String K_VERSION = "";
    public static String K_LANGUAGE = "";
    public static String K_SIGN = "1.0.0";

    /**
     * 首页
     */
    public static final String KEY_INVITATION_CODE = "SHARECODE=";
    public static final String FROM_INVITATION_CODE = "from_invitation_code";
    public static final String SIGN_SELECT_MODE = "sign_select_mode";//是否进入智能寻锁功能
    /**
     * Starts false; as a plain static flag it keeps whatever value was last assigned for the rest
     * of the process.
     */
    public static boolean isTestVersion = false;

    /**
     * geofence 功能相关
     */
    public static final String  SHOW_GEOFENCE_LOADING = "show_geofence_loading";// 设置gps经纬度的时候是否开启加载动画
    public static final String  SHOW_GEOFENCE_HINT_LOADING = "show_geofence_hint_loading";// 设置电子围栏的time-out
    public static final String  SHOW_GEOFENCE_IN_HINT_LOADING = "show_geofence_in_hint_loading";// 开启电子围栏的time-out
    public static final String  SHOW_GEOFENCE_OUT_HINT_LOADING = "show_geofence_out_hint_loading";// 设置电子围栏的退出围栏的time-out
    public static final String LOW_BATTERY_DIALOG="low_battery_dialog";// 门锁电量低的时候
    public static final int DEFAULT_TIMEOUT_SEC_VALUE = 10;
    public static final String SHARE_USER_FIRST_NAME="ShareUserFirstName";
    public static final String SHARE_USER_LAST_NAME="ShareUserLastName";
    public static final String SHARE_USER_MAIL="ShareUserMail";
    public static final String SHARE_USER_DATA="SharedUserData";
    public static final String CHANGE_PWD_NAME="passwordName";
    public static final String HUB_ADD_BLE_LOCK_NEW_ADD="hubAddBleLockNewAdd";
    public static final String HUB_ADD_BLE_LOCK_FROM_DETAIL="hubAddBleLockFromDetail";
    public static final String UPDATE_ADMIN_PWD_FROM_SETTING = "updateAdminPwdFromSetting";
    /**
     * A mutable int that starts at 25; nothing in this class bounds or resets it, so its range is
     * whatever callers assign.
     */
    public static int LOCK_GEO_CONNECT_BLE_INDEX=25;
    /**
     * newAppVersion and isNewAppVersion are independent statics; nothing here keeps them in step,
     * so a caller that changes one must update the other itself if the two are to agree.
     */
    public static  String newAppVersion="";
    public static  boolean isNewAppVersion =false;
    public static boolean isResetAdmin = false;//重置 admin 密码


    public static boolean isShowDialog = false;//设备解绑后 显示对话框提示。

    /**
     * xm 视频头部
     */
    public static String XM_VOIDE_HEAD = "xm_video";
    public static final String DEVICE_WIFI_CONNECTION_MODE_CODE="DEVICE-WIFI-CONNECTION";

    /**
     * Unlike the APP-UNLOCK-OPER codes, this text has no APP- prefix: it is LOCK-OPER, so it never
     * equals them.
     */
    public static final String APP_LOCK_OPER_MODE_CODE="LOCK-OPER";
    public static final String APP_UNLICK_OPER_EVENT_CODE="APP-UNLOCK-OPER";
    public static final String DEVICE_BIND_MODE_CODE="DEVICE-BIND";
    public static final String ADD_DEVICE_OPER_EVENT_CODE="ADD-DEVICE-OPER";
    /**
     * Starts false and keeps the last value assigned; nothing in this class clears it.
     */
    public static boolean isClearWiFiInfo = false;

    /**
     * This key and the WRK_ keys that follow down to WRK_FINGER_TYPE are non-final, as is
     * WRK_FINGER_MAC further on, so each can be reassigned at run time and is not inlined into
     * callers.
     */
    public static String WRK_FITTINGESN = "fittingEsn";
    public static String WRK_FITTINGNAME = "fittingName";
    public static String WRK_FITTINGMODEL = "fittingModel";
    public static String WRK_FITTINGPRODUCEMODEL = "fittingProductModel";
    public static String WRK_FITTINGVERSION = "fittingVersion";
    public static String WRK_FITTINGCONNECT = "fittingConnect";
    public static String WRK_FITTINGWIFI = "fittingWifi";
    public static String WRK_FITTINGIP = "fittingIp";
    public static String WRK_FITTINGMAC = "fittingMac";
    public static String WRK_CONNECT_STATE= "wrk_connect_state";
    public static String WRK_FINGER_ESN="wrk_finger_esn";
    public static String WRK_FINGER_PWD_LIST="wrk_finger_pwd_list";
    public static String WRK_FINGER_PWD1="wrk_finger_pwd1";
    public static String WRK_FINGER_TYPE = "wrl_finger_type";
    /**
     * isVerificationCodeTime and verificationCodeTimeCount are independent plain statics; the
     * count starts at 120, and nothing in this class decrements or restores it, so a value written
     * by one caller stays until another assignment.
     */
    public static boolean isVerificationCodeTime = false;
    public static int verificationCodeTimeCount =120;
    public static String registerEmail ="";
    public static final String DEVICE_SETTING_OPERATION = "device_setting_operation";


    public static  String WRK_FINGER_MAC = "wrk_finger_mac";


    /**
     * The RESULT_ texts mix letter case (Blank, success, Failed, timeOut); equals is
     * case-sensitive, so a caller that compares against FAILED or Success gets no match.
     */
    public static final String RESULT_BLANK = "Blank";
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAILED ="Failed";
    public static final String RESULT_TIME_OUT = "timeOut";
    /**
     * Its text Knock-Unlock uses mixed case and a single hyphen, unlike the KNOCK-UNLOCK-OPER
     * codes below, so it never equals them.
     */
    public static final String RESULT_KNOCK_UNLOCK="Knock-Unlock";
    /**
     * The mode code here and the event code on the next line share the text KNOCK-UNLOCK-OPER, so
     * string comparison alone cannot separate them.
     */
    public static final String KNOCK_UNLOCK_OPER_MODE_CODE="KNOCK-UNLOCK-OPER";
    public static final String KNOCK_UNLOCK_OPER_EVENT_CODE="KNOCK-UNLOCK-OPER";

    /**
     * The ACTION_ values share no common prefix inside their text and mix leading lower- and
     * upper-case letters, as in getWifiList versus ClickBtnAddDevice, so each must be matched with
     * its exact spelling.
     */
    public static final String ACTION_GET_WIFI_LIST="getWifiList";
    public static final String ACTON_REFRESH_WIFI_SSID="RefreshWifissid";
    public static final String ACTION_CLOSED_KNOCK_UNLOCK_FUNCTION="ClosedKnockUnlockFunction";
    public static final String ACTION_OPENED_KNOCK_UNLOCK_FUNCTION="OpenedKnockUnlockFunction";
    public static final String ACTION_CLICK_BTN_SKIP="clickBtnSkip";
    public static final String ACTION_CLICK_BTN_NEXT="clickBtnNext";
    public static final String ACTION_CLICK_BTN_ADD_DEVICE="ClickBtnAddDevice";
    public static final String ACTION_CLICK_BTN_UNLOCK="clickBtnUnlock";
    public static final String ACTION_CLICK_BTN_LOCK="clickBtnLock";
    public static final String ACTION_CLICK_DEVICE_RECONNECT_BTN="ClickDeviceReconnectBtn";
    public static final String ACTION_CLICK_DEVICE_CANCEL_BTN="ClickDeviceCancelBtn";
    public static final String ACTION_OPENED_LOCATION_PERMISSION="OpenedLocationPermission";
    public static final String ACTION_CLOSED_LOCATION_PERMISSION="ClosedLocationPermission";
    public static final String ACTION_ENTERED_SEARCH_WIFI_PAGE="EnteredSearchWifiPage";
    public static final String ACTION_SCAN_QR_CODE="ScanQrCode";
    public static final String ACTION_CLICK_NEXT_BTN_SENT_WIFI_AND_PWD ="ClickNextBtnSentWifiAndPwd";
    public static final String ACTION_CLICK_INPUT_MANULLY_BTN ="ClickInputManullyBtn";
    public static final String ACTION_SET_POSITION_COORDINATE_POINT="SetPositionCoordinatePoint";
    public static final String ACTION_ENTERED_DOOR_SENSOR_CALIBRATE_PAGE="EnteredDoorsensorCalibratePage";
    public static final String ACTION_CLICK_LOCATION_SETTING_BTN_CONFIRM="ClickLocationSettingBtnConfirm";
    /**
     * The field name says CONNECTION, but its text is EnteredBleConnectingPage; comparisons use
     * the text, so that is the spelling to search for.
     */
    public static final String ACTION_ENTERED_BLE_CONNECTION_PAGE="EnteredBleConnectingPage";

}
