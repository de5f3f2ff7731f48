/*
 * Groups version strings for many parts of one device, such as lock, face, camera, MCU, voice,
 * sensor, finger, palm, touch and wifi, each with its own getter and setter. All fields are
 * independent Strings with no parsing, comparison or default. An unset part therefore reads as
 * null, and callers must handle that before comparing versions.
 */
package com.example.servicedata.manager.http.respone;

public class GetDeviceVersionRsp {

    /**
     * Versions are kept as text, so String.compareTo compares characters, not numbers: "1.10"
     * sorts before "1.9" because '1' is less than '9' at the third character.
     */
    private String lockVersion;
    private String faceVersion;
    private String cameraVersion;
    private String mcuVersion;
    /**
     * lockVersion, lockFirmwareVersion and lockSoftwareVersion are three separate fields, and
     * setting one never updates the others.
     */
    private String lockFirmwareVersion;
    private String lockSoftwareVersion;
    private String voiceVersion;
    private String partsVersion;
    private String sensorVersion;
    private String uvcVersion;
    /**
     * fingerVeinVersion and fingerVersion are distinct fields, each with its own accessors.
     */
    private String fingerVeinVersion;
    private String fingerVersion;
    private String palmVersion;
    private String touchVersion;
    /**
     * wifiVersion is declared last but its accessors come first; the order of members has no
     * effect on behaviour.
     */
    private String wifiVersion;

    public String getWifiVersion() {
        return wifiVersion;
    }

    /**
     * Setters store the value as given, including null or an empty string, with no trimming.
     */
    public void setWifiVersion(String wifiVersion) {
        this.wifiVersion = wifiVersion;
    }

    public String getLockVersion() {
        return lockVersion;
    }

    public void setLockVersion(String lockVersion) {
        this.lockVersion = lockVersion;
    }

    public String getFaceVersion() {
        return faceVersion;
    }

    public void setFaceVersion(String faceVersion) {
        this.faceVersion = faceVersion;
    }

    public String getCameraVersion() {
        return cameraVersion;
    }

    public void setCameraVersion(String cameraVersion) {
        this.cameraVersion = cameraVersion;
    }

    public String getMcuVersion() {
        return mcuVersion;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public String getLockFirmwareVersion() {
        return lockFirmwareVersion;
    }

    public void setLockFirmwareVersion(String lockFirmwareVersion) {
        this.lockFirmwareVersion = lockFirmwareVersion;
    }

    public String getLockSoftwareVersion() {
        return lockSoftwareVersion;
    }

    public void setLockSoftwareVersion(String lockSoftwareVersion) {
        this.lockSoftwareVersion = lockSoftwareVersion;
    }

    public String getVoiceVersion() {
        return voiceVersion;
    }

    public void setVoiceVersion(String voiceVersion) {
        this.voiceVersion = voiceVersion;
    }

    public String getPartsVersion() {
        return partsVersion;
    }

    public void setPartsVersion(String partsVersion) {
        this.partsVersion = partsVersion;
    }

    public String getSensorVersion() {
        return sensorVersion;
    }

    public void setSensorVersion(String sensorVersion) {
        this.sensorVersion = sensorVersion;
    }

    public String getUvcVersion() {
        return uvcVersion;
    }

    public void setUvcVersion(String uvcVersion) {
        this.uvcVersion = uvcVersion;
    }

    public String getFingerVeinVersion() {
        return fingerVeinVersion;
    }

    public void setFingerVeinVersion(String fingerVeinVersion) {
        this.fingerVeinVersion = fingerVeinVersion;
    }

    public String getFingerVersion() {
        return fingerVersion;
    }

    public void setFingerVersion(String fingerVersion) {
        this.fingerVersion = fingerVersion;
    }

    public String getPalmVersion() {
        return palmVersion;
    }

    public void setPalmVersion(String palmVersion) {
        this.palmVersion = palmVersion;
    }

    public String getTouchVersion() {
        return touchVersion;
    }

    public void setTouchVersion(String touchVersion) {
        this.touchVersion = touchVersion;
    }
}
