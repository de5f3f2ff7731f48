/*
 * Holds a lock's esn together with the firmware and software version strings read from it; each
 * setter stores its value unchecked.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/upload-device-version-ble: the versions read from lock esn over BLE.
 */
public class UploadDeviceVersionReq {
    private String esn;
    /**
     * Both versions are kept as strings, so no format or ordering is checked here.
     */
    private String lockFirmwareVersion;
    private String lockSoftwareVersion;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setLockFirmwareVersion(String lockFirmwareVersion) {
        this.lockFirmwareVersion = lockFirmwareVersion;
    }

    public void setLockSoftwareVersion(String lockSoftwareVersion) {
        this.lockSoftwareVersion = lockSoftwareVersion;
    }
}
