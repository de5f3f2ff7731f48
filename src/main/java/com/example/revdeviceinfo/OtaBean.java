package com.example.revdeviceinfo;

/**
 * One upgradable part of the device as the information screen shows it: the part's OTA number
 * (devNum) and the version shown in its row.
 */
public class OtaBean {
    private final int devNum;
    private final String version;

    public OtaBean(int devNum, String version) {
        this.devNum = devNum;
        this.version = version;
    }

    public int getDevNum() {
        return devNum;
    }

    public String getVersion() {
        return version;
    }
}
