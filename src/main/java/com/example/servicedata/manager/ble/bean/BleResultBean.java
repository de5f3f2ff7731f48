package com.example.servicedata.manager.ble.bean;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * One frame received from a lock, as BleResultAnalysis parsed it: the control byte (bit 0 set when
 * the payload came encrypted), the TSN and CMD (both 0 to 255) and the payload, decrypted.
 */
public class BleResultBean {
    private final int control;
    private final int TSN;
    private final int CMD;
    private final byte[] payload;
    private BLEScanResult scanResult;
    private String mMac;

    public BleResultBean(int control, int tsn, int cmd, byte[] payload) {
        this.control = control;
        this.TSN = tsn;
        this.CMD = cmd;
        this.payload = payload;
    }

    public int getControl() {
        return control;
    }

    public int getTSN() {
        return TSN;
    }

    public int getCMD() {
        return CMD;
    }

    public byte[] getPayload() {
        return payload;
    }

    /**
     * The scan result the device was connected from, or null when it was connected by address.
     */
    public BLEScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResult(BLEScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public String getmMac() {
        return mMac;
    }

    public void setmMac(String mMac) {
        this.mMac = mMac;
    }

    @Override
    public String toString() {
        return "BleResultBean{control=" + control + ", TSN=" + TSN + ", CMD=" + CMD
                + ", payload=" + ConvertUtils.bytes2HexString(payload) + ", mMac='" + mMac + "'}";
    }
}
