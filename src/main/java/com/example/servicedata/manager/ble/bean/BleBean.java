/*
 * Mutable per-lock record: one device object fixed at construction plus session fields that
 * callers set and read one by one. No method checks or derives anything, so keeping the keys,
 * flags and connect state consistent with each other is up to the callers.
 */
package com.example.servicedata.manager.ble.bean;

import com.example.servicedata.manager.ble.OKBLEDeviceImp;
import com.example.servicedata.manager.ble.OnBleDeviceListener;

/**
 * One BLE lock session held by BleManager: the device object, the keys of the frame encryption
 * (pwd1 from the server, pwd2 from pairing, pwd3 from authentication) and the connect state
 * (bleConning 1 connecting, 2 connected, 3 disconnected).
 */
public class BleBean {
    /**
     * Has no setter, so a session stays bound to the device object it was built with.
     */
    private final OKBLEDeviceImp okbleDeviceImp;
    /**
     * BleResultAnalysis passes pwd1 together with pwd2 or pwd3 to BleCommandFactory.getPwd to form
     * the AES key for encrypted frames.
     */
    private byte[] pwd1;
    private byte[] pwd2;
    private byte[] pwd2_copy;
    private byte[] pwd3;
    private String mac;
    private String esn;
    private String mode;
    private String adminPwd;
    /**
     * Is 0 until the first setBleConning call, a value outside the 1 to 3 states.
     */
    private int bleConning;
    private boolean appPair;
    private boolean auth;
    /**
     * Stored apart from pwd2 and pwd3 and never derived from them, so it can disagree with them
     * unless callers update both.
     */
    private boolean havePwd2Or3;
    private OnBleDeviceListener onBleDeviceListener;

    public BleBean(OKBLEDeviceImp okbleDeviceImp) {
        this.okbleDeviceImp = okbleDeviceImp;
    }

    public OKBLEDeviceImp getOKBLEDeviceImp() {
        return okbleDeviceImp;
    }

    public byte[] getPwd1() {
        return pwd1;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through getPwd1;
     * the other key setters behave the same way.
     */
    public void setPwd1(byte[] pwd1) {
        this.pwd1 = pwd1;
    }

    public byte[] getPwd2() {
        return pwd2;
    }

    public void setPwd2(byte[] pwd2) {
        this.pwd2 = pwd2;
    }

    public void setPwd2_copy(byte[] pwd2_copy) {
        this.pwd2_copy = pwd2_copy;
    }

    public byte[] getPwd3() {
        return pwd3;
    }

    public void setPwd3(byte[] pwd3) {
        this.pwd3 = pwd3;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    /**
     * The device type (model) used for the function-set checks.
     */
    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getAdminPwd() {
        return adminPwd;
    }

    public void setAdminPwd(String adminPwd) {
        this.adminPwd = adminPwd;
    }

    public int getBleConning() {
        return bleConning;
    }

    public void setBleConning(int bleConning) {
        this.bleConning = bleConning;
    }

    public boolean isAppPair() {
        return appPair;
    }

    public void setAppPair(boolean appPair) {
        this.appPair = appPair;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public boolean isHavePwd2Or3() {
        return havePwd2Or3;
    }

    public void setHavePwd2Or3(boolean havePwd2Or3) {
        this.havePwd2Or3 = havePwd2Or3;
    }

    public OnBleDeviceListener getOnBleDeviceListener() {
        return onBleDeviceListener;
    }

    public void setOnBleDeviceListener(OnBleDeviceListener onBleDeviceListener) {
        this.onBleDeviceListener = onBleDeviceListener;
    }
}
