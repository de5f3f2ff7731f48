package com.example.revaddpwd;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.revaddpwd.activity.NewPasswordListActivity;
import com.example.revaddpwd.activity.viewmodel.PasswordListViewModel;
import com.example.revaddpwd.adapter.PwdSelectAdapter;
import com.example.revaddpwd.bean.PwdSelectBean;
import com.example.revbaseview.BackendRig;
import com.example.revbaseview.adapter.PasswordListAdapter;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.lockMsg.LockMessage;
import com.example.servicedata.manager.ble.BleCommandFactory;
import com.example.servicedata.manager.http.bean.DevicePwdBean;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.ChangeKeyNickBeanReq;
import com.example.servicedata.manager.http.request.HttpInsertPwdBean;
import com.example.servicedata.manager.http.request.LockKeyAddBeanReq;
import com.example.servicedata.manager.http.request.SearchAllKeyListBeanReq;
import com.example.servicedata.manager.http.respone.SearchKeyListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.servicedata.manager.http.init.BackendAccount.check;

/**
 * What the PIN screen tests share (see BackendRig): the backend stand-in with a signed-up user,
 * a BLE stand-in lock paired over the app's BLE stack, and a Wi-Fi lock whose MQTT answers reach
 * the app's MQTT receive path. Its locks are bound and kept in LOCK_ZONE.
 */
public final class PwdTestRig extends BackendRig {
    public static final String BLE_MAC = "C4:7F:0E:12:34:56";
    public static final String BLE_ESN = "BL00100012345";
    public static final String BLE_MODEL = "BL-L1";
    public static final String WIFI_ESN = "WF00100012345";
    public static final String WIFI_MAC = "AA:BB:CC:00:11:22";
    public static final String WIFI_MODEL = "WF-L1";
    public static final String HUB_ESN = "GW00100012345";
    /** The locks' time zone, far from the phone's in the tests that care. */
    public static final String LOCK_ZONE = "+08:00";

    public PwdTestRig() {
        super(LOCK_ZONE);
    }

    public void setUp() throws Exception {
        logWhen("pwd.log");
        start("pin-owner@example.com", "pw-13579", Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        awaitMqtt();
    }

    // ---------------------------------------------------------------- account and devices

    /**
     * Puts a factory-new BLE stand-in lock near and pairs it as the add screens do (pwd1 from
     * the server, the default admin password); the lock is not bound on the server yet.
     */
    public String pairBleLock() {
        return pairBleLock(BLE_MAC, BLE_ESN, BLE_MODEL);
    }

    /** The paired BLE lock as the app's current device (connected over BLE), not yet on the server. */
    public BleDeviceLocal currentBleLock(String password1) {
        return makeCurrent(localDevice(BLE_ESN, BLE_MAC, BLE_MODEL, password1, ConvertUtils.bytes2HexString(bleBean.getPwd2()), 2));
    }

    /** Pairs the BLE stand-in lock, binds it on the server and makes it the current device. */
    public BleDeviceLocal addBleLock() {
        return addBleLock(BLE_MAC, BLE_ESN, BLE_MODEL);
    }

    /**
     * Binds a stand-in Wi-Fi lock, makes it the current device (online over MQTT) and opens the
     * app's MQTT receive path.
     */
    public BleDeviceLocal addWifiLock() throws Exception {
        return addWifiLock(WIFI_ESN, WIFI_MAC, WIFI_MODEL);
    }

    /** The server's key list of a lock. */
    public SearchKeyListBeanRsp keys(String esn) {
        SearchAllKeyListBeanReq req = new SearchAllKeyListBeanReq();
        req.setEsn(esn);
        return check(HttpRequest.getInstance().searchAllLockKey(user.getToken(), req).blockingFirst());
    }

    /** The server's PIN (pwdList) entry with this number, or null. */
    public SearchKeyListBeanRsp.PwdListBean key(String esn, int num) {
        for (SearchKeyListBeanRsp.PwdListBean k : keys(esn).getPwdList()) {
            if (Integer.parseInt(k.getNum()) == num) {
                return k;
            }
        }
        return null;
    }

    /** A permanent PIN put on the BLE lock by the app's key-management command, named on the server. */
    public void seedBlePin(int num, String pin, String name) {
        byte[] value = pin.getBytes(StandardCharsets.UTF_8);
        LockMessage message = new LockMessage();
        message.setMessageType(3);
        message.setMac(BLE_MAC);
        message.setBytes(BleCommandFactory.keyManagementCommand((byte) 0x01, (byte) 0x01, (byte) num, (byte) value.length, value,
                bleBean.getPwd1(), bleBean.getPwd3()));
        DeviceStateManage.getInstance().sendCmd(message);
        idle(1000);
        LockKeyAddBeanReq.PwdListBean key = new LockKeyAddBeanReq.PwdListBean();
        key.setNum(num);
        key.setNickName(name);
        key.setCreateTime(System.currentTimeMillis() / 1000);
        key.setPwdType(1);
        key.setType(0);
        LockKeyAddBeanReq req = new LockKeyAddBeanReq();
        req.setEsn(BLE_ESN);
        req.setPwdList(new ArrayList<>(Arrays.asList(key)));
        check(HttpRequest.getInstance().addLockKey(user.getToken(), req).blockingFirst());
    }

    /**
     * A PIN put on the Wi-Fi lock through the server (the lock's answer files it there), then
     * named; returns its number.
     */
    public int seedWifiPin(String pin, int attribute, long start, long end, String name) {
        HttpInsertPwdBean bean = new HttpInsertPwdBean();
        bean.setEsn(WIFI_ESN);
        bean.setKeyType(0);
        bean.setAttribute(attribute);
        bean.setWeek(0);
        bean.setStartTime(start);
        bean.setEndTime(end);
        bean.setKey(pin);
        check(HttpRequest.getInstance().insertPwd(user.getToken(), bean).blockingFirst());
        waitFor(() -> !keys(WIFI_ESN).getPwdList().isEmpty());
        int num = Integer.parseInt(keys(WIFI_ESN).getPwdList().get(0).getNum());
        ChangeKeyNickBeanReq rename = new ChangeKeyNickBeanReq();
        rename.setEsn(WIFI_ESN);
        rename.setNum(num);
        rename.setPwdType(1);
        rename.setNickname(name);
        check(HttpRequest.getInstance().changeKeyNickName(user.getToken(), rename).blockingFirst());
        return num;
    }

    // ---------------------------------------------------------------- screens

    /** Taps the row of the type screen's list whose title is name (the n-th such row, from 0). */
    public static void chooseKind(Activity select, String name, int n) {
        RecyclerView rv = select.findViewById(R.id.recyclerView);
        List<PwdSelectBean> rows = ((PwdSelectAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(rows.get(i).getPwdName()) && n-- == 0) {
                rv.scrollToPosition(i);
                idle(100);
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle(100);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Picks a time on the time picker the screen opened. */
    public static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Picks a date (month from 0) on the date picker the screen opened. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** The list the PIN list screen shows once loaded. */
    public static List<DevicePwdBean> shownList(NewPasswordListActivity list) {
        PasswordListViewModel vm = new ViewModelProvider(list).get(PasswordListViewModel.class);
        waitFor(() -> vm.showPwdListLiveData.getValue() != null);
        idle(500);
        RecyclerView rv = list.findViewById(R.id.rvPwdList);
        return ((PasswordListAdapter) rv.getAdapter()).getData();
    }

    /** Taps row i of the PIN list. */
    public static void tapRow(NewPasswordListActivity list, int i) {
        RecyclerView rv = list.findViewById(R.id.rvPwdList);
        rv.scrollToPosition(i);
        idle(100);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle(100);
    }

    /** The row of the shown list with this number. */
    public static DevicePwdBean row(List<DevicePwdBean> shown, int num) {
        for (DevicePwdBean bean : shown) {
            if (bean.getPwdNum() == num) {
                return bean;
            }
        }
        throw new AssertionError("no row " + num + " in " + shown.size() + " rows");
    }
}
