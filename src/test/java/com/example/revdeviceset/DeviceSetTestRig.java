package com.example.revdeviceset;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.revbaseview.BackendRig;
import com.example.revdeviceset.devicesetting.adapter.SettingAdapter;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModel;
import com.example.revdeviceset.devicesetting.model.DeviceSettingModelGroup;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AddShareCodeBeanReq;
import com.example.servicedata.manager.http.request.GainCodeShareBeanReq;
import com.example.servicedata.manager.http.request.HubAddLockBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;

import static com.example.servicedata.manager.http.init.BackendAccount.check;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the device-settings tests share (see BackendRig): the backend stand-in with a signed-up
 * user, the BLE stand-in lock paired over the app's BLE stack, Wi-Fi locks and hubs whose MQTT
 * answers reach the app's MQTT receive path, and more accounts to share devices with. Screens of
 * other packages are opened by name: the router records the name as the component "routed.Name".
 */
public final class DeviceSetTestRig extends BackendRig {
    public static final String BLE_MAC = "C4:7F:0E:12:34:56";
    public static final String BLE_ESN = "BL00100012345";
    public static final String BLE_MODEL = "BL-L1";
    public static final String WIFI_ESN = "WF00100012345";
    public static final String WIFI_MAC = "AA:BB:CC:00:11:22";
    public static final String WIFI_MODEL = "WF-L1";
    public static final String HUB_MODEL = "GW-H1";

    public DeviceSetTestRig() {
        super("+00:00");
    }

    public void setUp() throws Exception {
        logWhen("rds.log");
        start("settings-owner@example.com", "pw-13579", Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        awaitMqtt();
    }

    // ---------------------------------------------------------------- accounts and devices

    /** A new account on the stand-in, now the app's session. */
    public MailLoginBeanRsp signUp(String mail) throws Exception {
        MailLoginBeanRsp account = BackendAccount.register(backend, mail, "pw-13579");
        BackendAccount.use(account);
        return account;
    }

    /**
     * Puts the BLE stand-in lock near, pairs it over the app's BLE stack (pwd1 from the server,
     * the default admin code), binds it and makes it the current device (connected over BLE).
     */
    public BleDeviceLocal addBleLock() {
        String password1 = pairBleLock(BLE_MAC, BLE_ESN, BLE_MODEL);
        String password2 = ConvertUtils.bytes2HexString(bleBean.getPwd2());
        bind(BLE_ESN, BLE_MAC, BLE_MODEL, password1, password2);
        BleDeviceLocal device = device(BLE_ESN, BLE_MAC, BLE_MODEL, 2);
        device.setPwd1(password1);
        device.setPwd2(password2);
        return makeCurrent(device);
    }

    /**
     * Binds a stand-in Wi-Fi lock and makes it the current device (online over MQTT).
     */
    public BleDeviceLocal addWifiLock() throws Exception {
        bind(WIFI_ESN, WIFI_MAC, WIFI_MODEL, WIFI_PWD1, WIFI_PWD2);
        return makeCurrent(device(WIFI_ESN, WIFI_MAC, WIFI_MODEL, 1));
    }

    /**
     * Binds a stand-in hub and a BLE lock behind it (added through the hub), both on the phone;
     * the hub is the current device.
     */
    public BleDeviceLocal addHubWithLock(String hubEsn, String lockEsn) {
        bind(hubEsn, "", HUB_MODEL, "", "");
        HubAddLockBeanReq req = new HubAddLockBeanReq();
        req.setMasterSn(hubEsn);
        req.setPartSn(lockEsn);
        req.setMac("");
        req.setAdminPwd("12345678");
        req.setPwd2("0A0B0C0D");
        req.setPartModel(BLE_MODEL);
        req.setPairMode(1);
        check(HttpRequest.getInstance().hubAddLock(user.getToken(), req).blockingFirst());
        waitFor(() -> serverDevice(lockEsn) != null);
        BleDeviceLocal hubLock = device(lockEsn, serverDevice(lockEsn).getBleMac(), BLE_MODEL, 1);
        hubLock.setMasterEsn(hubEsn);
        makeCurrent(hubLock);
        BleDeviceLocal hub = device(hubEsn, serverDevice(hubEsn).getBleMac(), HUB_MODEL, 1);
        hub.setDeviceCount(1);
        return makeCurrent(hub);
    }

    public BleDeviceLocal device(String esn, String mac, String model, int connectedType) {
        BleDeviceLocal device = new BleDeviceLocal();
        device.setEsn(esn);
        device.setMac(mac);
        device.setDeviceType(model);
        device.setName(esn);
        device.setConnectedType(connectedType);
        device.setIsAdmin(1);
        return device;
    }

    /**
     * Stores the device on the phone (database and device list), in the session user's name, and
     * selects it; it stays admin or not as it is.
     */
    @Override
    public BleDeviceLocal makeCurrent(BleDeviceLocal device) {
        device.setTimeZone(zone);
        device.setUserId(UserStateManage.getInstance().getuId());
        device.setCreateTime(System.currentTimeMillis() / 1000);
        return storeAsCurrent(device);
    }

    /** A share code for the user's device esn (shareUserType 1, family). */
    public String shareCode(String esn) {
        GainCodeShareBeanReq req = new GainCodeShareBeanReq();
        req.setEsn(esn);
        req.setShareUserType(1);
        return check(HttpRequest.getInstance().gainCodeShare(user.getToken(), req).blockingFirst()).getShareCode();
    }

    /** account takes up a share code. */
    public void acceptShareCode(MailLoginBeanRsp account, String code) {
        AddShareCodeBeanReq req = new AddShareCodeBeanReq();
        req.setShareCode(code);
        check(HttpRequest.getInstance().addShareCode(account.getToken(), req).blockingFirst());
    }

    // ---------------------------------------------------------------- the server's view

    public List<DeviceListDataBean> deviceList(MailLoginBeanRsp account) {
        return BackendAccount.deviceList(account.getToken());
    }

    /** The user's device esn as the server lists it (a hub's lock under its subDevices), or null. */
    public DeviceListDataBean serverDevice(String esn) {
        return find(deviceList(user), esn);
    }

    // ---------------------------------------------------------------- screens

    /** The name of the screen of another package that this one opened last, or null. */
    public static String routedTo(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        String name = intent.getComponent().getClassName();
        return name.startsWith(ROUTED) ? name.substring(ROUTED.length()) : name;
    }

    /** The rows of the settings list, "label=value" (a switch row "label=on|off"). */
    public static List<String> rows(Activity settings) {
        List<String> rows = new ArrayList<>();
        for (DeviceSettingModelGroup group : adapter(settings).getData()) {
            for (DeviceSettingModel model : group.getModelList()) {
                rows.add(model.getLabelName() + "=" + model.getLabelValue());
            }
        }
        return rows;
    }

    private static SettingAdapter adapter(Activity settings) {
        RecyclerView rv = settings.findViewById(R.id.recyclerView);
        return (SettingAdapter) rv.getAdapter();
    }

    /** Taps the row of the settings list with this label. */
    public static void tapRow(Activity settings, String label) {
        List<DeviceSettingModelGroup> groups = adapter(settings).getData();
        RecyclerView rv = settings.findViewById(R.id.recyclerView);
        for (int g = 0; g < groups.size(); g++) {
            List<DeviceSettingModel> models = groups.get(g).getModelList();
            for (int m = 0; m < models.size(); m++) {
                if (label.equals(models.get(m).getLabelName())) {
                    rv.scrollToPosition(g);
                    idle(100);
                    LinearLayout container = (LinearLayout) rv.findViewHolderForAdapterPosition(g).itemView;
                    container.getChildAt(m).performClick();
                    idle(100);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + label + " in " + rows(settings));
    }
}
