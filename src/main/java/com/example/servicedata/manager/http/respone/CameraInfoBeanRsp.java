/*
 * Holds a camera's reported status, with versions, signal, screen light, mic and sp flags, and a
 * nested motion-sensor setting. Several numeric-looking values (rssi, screenLightLevel,
 * screenLightTime, keep_alive_status) are kept as Strings, so callers must parse them before
 * comparing numerically. There is no logic beyond getters and setters.
 */
package com.example.servicedata.manager.http.respone;

/**
 * 功能------获取摄像头相关信息的model类
 */
public class CameraInfoBeanRsp {

    /**
     * camera_version : *.*.*.*
     * device_model : null
     * keep_alive_status : 1
     * mcu_version : *.*.*.*
     * rssi : -24???
     * screenLightLevel : 10
     * screenLightTime : 100
     * setPir : {"stay_time":5,"pir_sen":0}
     * stay_status : 0
     */
    private int sp;
    private int mic;
    private String wifiSN;
    private String camera_version;
    /**
     * Typed Object because the sample value is null, so any value is accepted and readers must
     * check its type before casting.
     */
    private Object device_model;
    /**
     * A String although the sample is 1, so compare it as text, for example "1".equals(value).
     */
    private String keep_alive_status;
    private String mac;
    private String mcu_version;
    /**
     * A String that can carry a negative reading such as the sample -24.
     */
    private String rssi;
    private String screenLightLevel;
    private String screenLightTime;
    /**
     * Null until set; check it before reading stay_time or pir_sen through it.
     */
    private SetPirBean setPir;
    /**
     * An int, so it reads as 0 both when unset and when the sample value 0 is sent.
     */
    private int stay_status;

    public int getSp() {
        return sp;
    }

    public void setSp(int sp) {
        this.sp = sp;
    }

    public int getMic() {
        return mic;
    }

    public void setMic(int mic) {
        this.mic = mic;
    }

    public String getWifiSN() {
        return wifiSN;
    }

    public void setWifiSN(String wifiSN) {
        this.wifiSN = wifiSN;
    }

    public String getCamera_version() {
        return camera_version;
    }

    public void setCamera_version(String camera_version) {
        this.camera_version = camera_version;
    }

    public Object getDevice_model() {
        return device_model;
    }

    public void setDevice_model(Object device_model) {
        this.device_model = device_model;
    }

    public String getKeep_alive_status() {
        return keep_alive_status;
    }

    public void setKeep_alive_status(String keep_alive_status) {
        this.keep_alive_status = keep_alive_status;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMcu_version() {
        return mcu_version;
    }

    public void setMcu_version(String mcu_version) {
        this.mcu_version = mcu_version;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getScreenLightLevel() {
        return screenLightLevel;
    }

    public void setScreenLightLevel(String screenLightLevel) {
        this.screenLightLevel = screenLightLevel;
    }

    public String getScreenLightTime() {
        return screenLightTime;
    }

    public void setScreenLightTime(String screenLightTime) {
        this.screenLightTime = screenLightTime;
    }

    public SetPirBean getSetPir() {
        return setPir;
    }

    public void setSetPir(SetPirBean setPir) {
        this.setPir = setPir;
    }

    public int getStay_status() {
        return stay_status;
    }

    public void setStay_status(int stay_status) {
        this.stay_status = stay_status;
    }

    /**
     * Static nested, so it can be created without an outer CameraInfoBeanRsp. It holds the two
     * ints of the sample {"stay_time":5,"pir_sen":0}.
     */
    public static class SetPirBean {
        /**
         * stay_time : 5
         * pir_sen : 0
         */

        private int stay_time;
        private int pir_sen;

        public int getStay_time() {
            return stay_time;
        }

        public void setStay_time(int stay_time) {
            this.stay_time = stay_time;
        }

        public int getPir_sen() {
            return pir_sen;
        }

        public void setPir_sen(int pir_sen) {
            this.pir_sen = pir_sen;
        }

    }
}
