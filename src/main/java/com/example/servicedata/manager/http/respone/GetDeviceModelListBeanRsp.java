/*
 * Describes one device model entry: several string identifiers and model names, an icon address, a
 * set of int settings and a long update time, each reached through a getter and setter. No field
 * is checked or derived from another. String fields stay null and number fields stay 0 until set.
 */
package com.example.servicedata.manager.http.respone;

public class GetDeviceModelListBeanRsp {
    private String pid;
    private String deviceType;
    private String developmentModel;
    private String productModel;
    private String researchModel;
    /**
     * deviceBle, deviceShareModel and deviceWifi are plain ints, so what a given value means is
     * decided by the code that reads them.
     */
    private int deviceBle;
    private int deviceShareModel;
    private int deviceWifi;
    private String iconUrl;
    /**
     * masterSlaveTick and pairMode are also raw ints, and their setters apply no range check.
     */
    private int masterSlaveTick;
    private int pairMode;
    /**
     * updateTime is a long while the other numbers are ints, so a value above 2147483647 fits here
     * but would overflow any of the int fields.
     */
    private long updateTime;


    public String getResearchModel() {
        return researchModel;
    }

    public void setResearchModel(String researchModel) {
        this.researchModel = researchModel;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDevelopmentModel() {
        return developmentModel;
    }

    public void setDevelopmentModel(String developmentModel) {
        this.developmentModel = developmentModel;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public int getDeviceBle() {
        return deviceBle;
    }

    public void setDeviceBle(int deviceBle) {
        this.deviceBle = deviceBle;
    }

    public int getDeviceShareModel() {
        return deviceShareModel;
    }

    public void setDeviceShareModel(int deviceShareModel) {
        this.deviceShareModel = deviceShareModel;
    }

    public int getDeviceWifi() {
        return deviceWifi;
    }

    public void setDeviceWifi(int deviceWifi) {
        this.deviceWifi = deviceWifi;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getMasterSlaveTick() {
        return masterSlaveTick;
    }

    public void setMasterSlaveTick(int masterSlaveTick) {
        this.masterSlaveTick = masterSlaveTick;
    }

    public int getPairMode() {
        return pairMode;
    }

    public void setPairMode(int pairMode) {
        this.pairMode = pairMode;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
