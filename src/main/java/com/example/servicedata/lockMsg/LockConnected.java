/*
 * One connection request as a mutable bean. The sender sets connectType and only the fields that
 * type uses; the rest stay null, false or 0. Every setter stores the reference it is given, so the
 * byte arrays, scan result and device objects are shared with the caller, not copied.
 */
package com.example.servicedata.lockMsg;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.example.sql.entity.BleDeviceLocal;

import java.util.List;

/**
 * A sticky EventBus request to LockService to open a lock connection. connectType: 1 connect a
 * scanned BLE lock (bleScanResult, deviceMode, mEsn, pwd1, pwd2), 3 connect a stored device
 * (bleDeviceLocal), 4 check the BLE links of the devices while offline (bleDeviceLocalList).
 */
public class LockConnected {
    private int connectType;
    private String deviceMode;
    private String mEsn;
    private BLEScanResult bleScanResult;
    /**
     * Raw key bytes held by reference, so later changes to the caller's array show up here too.
     */
    private byte[] pwd1;
    private byte[] pwd2;
    private String adminPwd;
    /**
     * Set through setAppPair, but read only by toString in this class.
     */
    private boolean appPair;
    private BleDeviceLocal bleDeviceLocal;
    private List<BleDeviceLocal> bleDeviceLocalList;

    public LockConnected() {
    }

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public String getmEsn() {
        return mEsn;
    }

    public void setmEsn(String mEsn) {
        this.mEsn = mEsn;
    }

    public BLEScanResult getBleScanResult() {
        return bleScanResult;
    }

    public void setBleScanResult(BLEScanResult bleScanResult) {
        this.bleScanResult = bleScanResult;
    }

    public byte[] getPwd1() {
        return pwd1;
    }

    public void setPwd1(byte[] pwd1) {
        this.pwd1 = pwd1;
    }

    public byte[] getPwd2() {
        return pwd2;
    }

    public void setPwd2(byte[] pwd2) {
        this.pwd2 = pwd2;
    }

    public String getAdminPwd() {
        return adminPwd;
    }

    public void setAdminPwd(String adminPwd) {
        this.adminPwd = adminPwd;
    }

    public void setAppPair(boolean appPair) {
        this.appPair = appPair;
    }

    public BleDeviceLocal getBleDeviceLocal() {
        return bleDeviceLocal;
    }

    public void setBleDeviceLocal(BleDeviceLocal bleDeviceLocal) {
        this.bleDeviceLocal = bleDeviceLocal;
    }

    public List<BleDeviceLocal> getBleDeviceLocalList() {
        return bleDeviceLocalList;
    }

    @Override
    public String toString() {
        // Leaves out pwd1, pwd2, adminPwd and the device list, so key material does not appear in
        // log text.
        return "LockConnected{connectType=" + connectType
                + ", deviceMode='" + deviceMode + '\''
                + ", mEsn='" + mEsn + '\''
                + ", bleScanResult=" + bleScanResult
                + ", appPair=" + appPair
                + ", bleDeviceLocal=" + bleDeviceLocal
                + '}';
    }
}
