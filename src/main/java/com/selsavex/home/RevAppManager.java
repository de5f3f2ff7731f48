/*
 * Resolves screen names given as plain strings into concrete activity classes and launches them.
 * It also forwards a few app-wide cleanup and reconnect requests to shared singletons. Callers
 * hold only the IActivityManagerJump interface and pass a Context, a name and a prepared Intent.
 * This class fills in the Intent's target class before starting it, so extras the caller already
 * put on the Intent travel with it. The other methods decide nothing beyond a null or running
 * check: they reach RevGeoManager, WebSeviceManager and App through getInstance() and call into
 * them, keeping no state here.
 */
package com.selsavex.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.revadddevice.activity.AddDeviceActivity;
import com.example.revadddevice.activity.AddDeviceCheckResetActivity;
import com.example.revadddevice.activity.AddDeviceQRCodeStep2Activity;
import com.example.revadddevice.activity.AddDeviceStep2BleConnectActivity;
import com.example.revadddevice.activity.AddSetDeviceNameActivity;
import com.example.revadddevice.activity.BleConnectFailActivity;
import com.example.revadddevice.activity.BleConnectSucActivity;
import com.example.revadddevice.activity.BleSearchNearbyDeviceActivity;
import com.example.revadddevice.activity.BleSearchNearbyDeviceHelpActivity;
import com.example.revadddevice.hub.AddHubBleConnectActivity;
import com.example.revadddevice.hub.AddLockToHubConnectActivity;
import com.example.revadddevice.hub.AddLockToHubConnectFailActivity;
import com.example.revadddevice.hub.AddLockToHubConnectSucActivity;
import com.example.revadddevice.hub.AddLockToHubListActivity;
import com.example.revadddevice.hub.SetHubNameActivity;
import com.example.revadddoor.activity.DoorSensorAlignmentActivity;
import com.example.revadddoor.activity.DoorSensorCheckActivity;
import com.example.revaddpwd.activity.AddInitPwdActivity;
import com.example.revaddpwd.activity.NewPasswordListActivity;
import com.example.revaddwifi.shortconnection.ShortHotSpotConnectActivity;
import com.example.revaddwifi.wfp.AddWifiActivity;
import com.example.revaddwifi.wfp.WifiSettingActivity;
import com.example.revaddwifi.wfv.WfvAddWifiActivity;
import com.example.revaddwifi.wfv.WfvWifiSettingActivity;
import com.example.revappset.MainActivity;
import com.example.revappset.account.AccountActivity;
import com.example.revappset.appset.HelpActivity;
import com.example.revappset.message.MessageListActivity;
import com.example.revbaseview.app.IActivityManagerJump;
import com.example.revdeviceinfo.DeviceDetailActivity;
import com.example.revdeviceinfo.NewDoorLockInformationActivity;
import com.example.revdeviceinfo.hub.HubDetailActivity;
import com.example.revdeviceset.AutoLockActivity;
import com.example.revdeviceset.AwayModeActivity;
import com.example.revdeviceset.ChangeLockNameActivity;
import com.example.revdeviceset.DuressCodeActivity;
import com.example.revdeviceset.MasterCodeActivity;
import com.example.revdeviceset.OneTouchModeActivity;
import com.example.revdeviceset.PrivateModeActivity;
import com.example.revdeviceset.SettingActivity;
import com.example.revdeviceset.TimeSettingActivity;
import com.example.revdeviceset.devicesetting.NewDeviceSettingActivity;
import com.example.revdeviceset.hub.HubSettingActivity;
import com.example.revdeviceset.hub.NotificationSettingActivity;
import com.example.revdeviceset.notification.NotificationActivity;
import com.example.revdeviceset.wfv.VoiceSettingActivity;
import com.example.revdeviceset.wfv.WanderingAlarmActivity;
import com.example.revfitting.activity.AddFittingActivity;
import com.example.revfitting.activity.FittingListActivity;
import com.example.revfitting.activity.wrk.WrkSetActivity;
import com.example.revfitting.activity.wrk.addwrk.AddWrkConnectActivity;
import com.example.revfitting.activity.wrk.addwrk.WrkInputEsnActivity;
import com.example.revfitting.activity.wrk.fingerprint.WrkFingerListActivity;
import com.example.revlogin.TermActivity;
import com.example.revlogin.login.LoginActivity;
import com.example.revlogin.pwd.CloseDrawHandPwdActivity;
import com.example.revlogin.pwd.ModifyPasswordActivity;
import com.example.revlogin.pwd.OpenDrawHandPwdActivity;
import com.example.revmessage.OperationRecordsActivity;
import com.example.revmessage.picture.AlbumActivity;
import com.example.revsetgeo.activity.AutoLockLoadNewActivity;
import com.example.revsetgeo.activity.GeoFenceUnlockActivity;
import com.example.revsetgeo.activity.LabFeaturesActivity;
import com.example.revsetgeo.manager.RevGeoManager;
import com.example.revsetgoogle.activity.SetGoogleAssistantActivity;
import com.example.revsetgoogle.activity.ThirdPartyVoiceServicesActivity;
import com.example.revshare.activity.AuthUserDetailActivity;
import com.example.revshare.activity.SelectDeviceActivity;
import com.example.revxm.video.wfv.VideoOperationPlayActivity;
import com.example.revxm.video.wfv.XMVideoPlayCallActivity;
import com.example.servicedata.manager.websocket.WebSeviceManager;

/**
 * Implements the navigation and cleanup contract of IActivityManagerJump. It declares no fields,
 * so one instance can serve any number of callers, and its methods may be called in any order
 * without affecting each other.
 */
public class RevAppManager implements IActivityManagerJump {

    /**
     * Maps activityName to a class by testing the names top to bottom with equals and taking the
     * first match, then starts the Intent from context. The string literal is the receiver of
     * equals, so a null name does not throw; it matches nothing and falls through to the final
     * else. The Intent is changed in place and must not be null, since setClass is called on it
     * first. Any component already set on the Intent is replaced by setClass, while its extras and
     * flags are kept.
     */
    @Override
    public void startActivity(Context context, String activityName, Intent intent) {
        // Each branch pairs one key with one class. Adding a screen means adding a branch and an
        // import here, and the key must match what callers pass character for character, because
        // equals is case-sensitive and a near miss lands on the fallback.
        if ("DoorSensorAlignmentActivity".equals(activityName)) {
            intent.setClass(context, DoorSensorAlignmentActivity.class);
        } else if ("SetGoogleAssistantActivity".equals(activityName)) {
            intent.setClass(context, SetGoogleAssistantActivity.class);
        } else if ("MainActivity".equals(activityName)) {
            intent.setClass(context, MainActivity.class);
        } else if ("CloseDrawHandPwdActivity".equals(activityName)) {
            intent.setClass(context, CloseDrawHandPwdActivity.class);
        } else if ("OpenDrawHandPwdActivity".equals(activityName)) {
            intent.setClass(context, OpenDrawHandPwdActivity.class);
        } else if ("OperationRecordsActivity".equals(activityName)) {
            intent.setClass(context, OperationRecordsActivity.class);
        } else if ("AlbumActivity".equals(activityName)) {
            intent.setClass(context, AlbumActivity.class);
        } else if ("SelectDeviceActivity".equals(activityName)) {
            intent.setClass(context, SelectDeviceActivity.class);
        } else if ("AuthUserDetailActivity".equals(activityName)) {
            intent.setClass(context, AuthUserDetailActivity.class);
        } else if ("DoorSensorCheckActivity".equals(activityName)) {
            intent.setClass(context, DoorSensorCheckActivity.class);
        } else if ("AddWifiActivity".equals(activityName)) {
            intent.setClass(context, AddWifiActivity.class);
        } else if ("WfvAddWifiActivity".equals(activityName)) {
            intent.setClass(context, WfvAddWifiActivity.class);
        } else if ("ChangeLockNameActivity".equals(activityName)) {
            intent.setClass(context, ChangeLockNameActivity.class);
        } else if ("AddDeviceActivity".equals(activityName)) {
            intent.setClass(context, AddDeviceActivity.class);
        } else if ("DeviceDetailActivity".equals(activityName)) {
            intent.setClass(context, DeviceDetailActivity.class);
        } else if ("DeviceSettingActivity".equals(activityName)) {
            intent.setClass(context, NewDeviceSettingActivity.class);
        } else if ("XMVideoPlayCallActivity".equals(activityName)) {
            intent.setClass(context, XMVideoPlayCallActivity.class);
        } else if ("TermActivity".equals(activityName)) {
            intent.setClass(context, TermActivity.class);
        } else if ("ThirdPartyVoiceServicesActivity".equals(activityName)) {
            intent.setClass(context, ThirdPartyVoiceServicesActivity.class);
        } else if ("LoginActivity".equals(activityName)) {
            intent.setClass(context, LoginActivity.class);
        } else if ("VideoOperationPlayActivity".equals(activityName)) {
            intent.setClass(context, VideoOperationPlayActivity.class);
        } else if ("WifiSettingActivity".equals(activityName)) {
            intent.setClass(context, WifiSettingActivity.class);
        } else if ("PasswordListActivity".equals(activityName)) {
            intent.setClass(context, NewPasswordListActivity.class);
        } else if ("NewPasswordListActivity".equals(activityName)) {
            intent.setClass(context, NewPasswordListActivity.class);
        } else if ("AddInitPwdActivity".equals(activityName)) {
            intent.setClass(context, AddInitPwdActivity.class);
        } else if ("DoorLockInformationActivity".equals(activityName)) {
            intent.setClass(context, NewDoorLockInformationActivity.class);
        } else if ("GeoFenceUnlockActivity".equals(activityName)) {
            intent.setClass(context, GeoFenceUnlockActivity.class);
        } else if ("AutoLockLoadNewActivity".equals(activityName)) {
            intent.setClass(context, AutoLockLoadNewActivity.class);
        } else if ("LabFeaturesActivity".equals(activityName)) {
            intent.setClass(context, LabFeaturesActivity.class);
        } else if ("ModifyPasswordActivity".equals(activityName)) {
            intent.setClass(context, ModifyPasswordActivity.class);
        }else if ("SettingActivity".equals(activityName)){
            intent.setClass(context, SettingActivity.class);
        } else if ("WfvWifiSettingActivity".equals(activityName)){
            intent.setClass(context, WfvWifiSettingActivity.class);
        }else if("SignSelectActivity".equals(activityName)){
            intent.setClass(context,SignSelectActivity.class);
        }else if("FittingListActivity".equals(activityName)){
            intent.setClass(context,FittingListActivity.class);
        }else if("TimeSettingActivity".equals(activityName)){
            intent.setClass(context,TimeSettingActivity.class);
        }else if("AddFittingActivity".equals(activityName)){
            intent.setClass(context,AddFittingActivity.class);
        }else if("AddDeviceQRCodeStep2Activity".equals(activityName)){
            intent.setClass(context,AddDeviceQRCodeStep2Activity.class);
        }else if("WrkInputEsnActivity".equals(activityName)){
            intent.setClass(context,WrkInputEsnActivity.class);
        }else if("AddWrkConnectActivity".equals(activityName)){
            intent.setClass(context,AddWrkConnectActivity.class);
        }else if("WrkFingerListActivity".equals(activityName)){
            intent.setClass(context,WrkFingerListActivity.class);
        }else if("WrkSetActivity".equals(activityName)){
            intent.setClass(context,WrkSetActivity.class);
        }else if("AddSetDeviceNameActivity".equals(activityName)){
            intent.setClass(context,AddSetDeviceNameActivity.class);
        }else if("AccountActivity".equals(activityName)){
            intent.setClass(context,AccountActivity.class);
        }else if("MessageListActivity".equals(activityName)){
            intent.setClass(context,MessageListActivity.class);
        }else if("HubDetailActivity".equals(activityName)){
            intent.setClass(context, HubDetailActivity.class);
        }else if("NotificationSettingActivity".equals(activityName)){
            intent.setClass(context,NotificationSettingActivity.class);
        }else if("SetHubNameActivity".equals(activityName)){
            intent.setClass(context,SetHubNameActivity.class);
        }else if("AddLockToHubConnectActivity".equals(activityName)){
            intent.setClass(context, AddLockToHubConnectActivity.class);
        }else if("AddLockToHubConnectSucActivity".equals(activityName)){
            intent.setClass(context, AddLockToHubConnectSucActivity.class);
        }else if("AddLockToHubConnectFailActivity".equals(activityName)){
            intent.setClass(context,AddLockToHubConnectFailActivity.class);
        }else if("ShortHotSpotConnectActivity".equals(activityName)){
            intent.setClass(context, ShortHotSpotConnectActivity.class);
        }else if("MasterCodeActivity".equals(activityName)){
            intent.setClass(context, MasterCodeActivity.class);
        }else if("HelpActivity".equals(activityName)){
            intent.setClass(context, HelpActivity.class);
        }else if("BleSearchNearbyDeviceActivity".equals(activityName)){
            intent.setClass(context, BleSearchNearbyDeviceActivity.class);
        }else if("BleSearchNearbyDeviceHelpActivity".equals(activityName)){
            intent.setClass(context, BleSearchNearbyDeviceHelpActivity.class);
        }else if("AutoLockActivity".equals(activityName)){
            intent.setClass(context, AutoLockActivity.class);
        }else if("AwayModeActivity".equals(activityName)){
            intent.setClass(context, AwayModeActivity.class);
        }else if("WanderingAlarmActivity".equals(activityName)){
            intent.setClass(context, WanderingAlarmActivity.class);
        }else if("DuressCodeActivity".equals(activityName)){
            intent.setClass(context, DuressCodeActivity.class);
        }else if("NotificationActivity".equals(activityName)){
            intent.setClass(context, NotificationActivity.class);
        }else if("OneTouchModeActivity".equals(activityName)){
            intent.setClass(context, OneTouchModeActivity.class);
        }else if("PrivateModeActivity".equals(activityName)){
            intent.setClass(context, PrivateModeActivity.class);
        }else if("DeveloperOptionsActivity".equals(activityName)){
            intent.setClass(context, DeveloperOptionsActivity.class);
        }else if ("VoiceSettingActivity".equals(activityName)){
            intent.setClass(context, VoiceSettingActivity.class);
        }else if ("BleConnectFailActivity".equals(activityName)){
            intent.setClass(context, BleConnectFailActivity.class);
        }else if ("BleConnectSucActivity".equals(activityName)){
            intent.setClass(context, BleConnectSucActivity.class);
        }else if ("AddLockToHubListActivity".equals(activityName)){
            intent.setClass(context, AddLockToHubListActivity.class);
        }else if ("HubSettingActivity".equals(activityName)){
            intent.setClass(context, HubSettingActivity.class);
        }else if ("AddDeviceStep2BleConnectActivity".equals(activityName)){
            intent.setClass(context, AddDeviceStep2BleConnectActivity.class);
        }else if ("AddHubBleConnectActivity".equals(activityName)){
            intent.setClass(context, AddHubBleConnectActivity.class);
        }else if ("AddDeviceCheckResetActivity".equals(activityName)){
            intent.setClass(context, AddDeviceCheckResetActivity.class);
        } else {
            intent.setClass(context, MainActivity.class);
        }
        // Runs for every name, matched or not, so this method always starts exactly one activity
        // per call. The launch uses whatever flags the caller put on the Intent.
        context.startActivity(intent);
    }

    /**
     * Result-returning variant that maps only two names, the draw-hand password open and close
     * screens. For any other name the Intent is left as the caller built it, so it must already
     * carry its own target. context is cast to Activity, so it must be an Activity instance; any
     * other Context raises ClassCastException before anything is started. requestCode is passed
     * through unchanged and is what that activity receives back in onActivityResult.
     */
    @Override
    public void startActivityForResult(Context context, String activityName, Intent intent, int requestCode) {
        if ("CloseDrawHandPwdActivity".equals(activityName)) {
            intent.setClass(context, CloseDrawHandPwdActivity.class);
        } else if ("OpenDrawHandPwdActivity".equals(activityName)) {
            intent.setClass(context, OpenDrawHandPwdActivity.class);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Delegates to the no-argument clearBleDevice on the RevGeoManager singleton. This differs
     * from clearBleDevice(String) below, which passes a single address.
     */
    @Override
    public void clearGeoFen() {
        RevGeoManager.getInstance().clearBleDevice();
    }

    /**
     * Closes the web socket connection only when WebSeviceManager currently holds a service. With
     * no service the call does nothing, so it may be invoked whether or not a connection was ever
     * set up.
     */
    @Override
    public void clearWebSocket() {
        if(WebSeviceManager.getInstance().getWebSocketService() != null){
            WebSeviceManager.getInstance().getWebSocketService().closeConnect();
        }
    }

    /**
     * Mirror of clearWebSocket: asks the same service to connect, and does nothing while the
     * manager holds no service. A reconnect requested before the service exists is therefore
     * dropped rather than remembered for later.
     */
    @Override
    public void connectWebSocket() {
        if(WebSeviceManager.getInstance().getWebSocketService() != null){
            WebSeviceManager.getInstance().getWebSocketService().connectWs();
        }
    }

    /**
     * Passes the caller's BLE MAC string straight to RevGeoManager without checking it. Any
     * handling of an empty or malformed value is left to that manager.
     */
    @Override
    public void clearBleDevice(String macBle) {
        RevGeoManager.getInstance().clearBleDevice(macBle);
    }

    /**
     * Runs App's clear action only while App reports itself running. Calling this when App is not
     * running has no effect, so callers need not check the running state first.
     */
    @Override
    public void clearBleDataSocket() {
        if (App.getInstance().isRunning()){
            App.getInstance().onClearAction();
        }
    }
}
