/*
 * Describes one accessory model that may be paired, with its master and sub models, a bind limit
 * and integer flags whose codes are given beside each field. Apart from getters and setters, the
 * only logic is toString for logging.
 */
package com.example.servicedata.manager.http.respone;

public class CanAddFittingListBeanRsp {
    /**
     * masterModel : JP1A
     * supModel : JP1A
     * partsBindLimit : 2
     * deviceShareModel : 0
     * deviceBle : 1
     * deviceWifi : 0
     * pairMode : 1
     */
    private String _id;
    private String productModel;//add fitting页面会增加
    private String masterModel;//add fitting页面使用
    private String supModel;//add fitting页面使用
    /**
     * A String although the sample is 2; parse it, for example Integer.parseInt("2") gives 2,
     * before comparing against a count of bound parts.
     */
    private String partsBindLimit;//多个配件限制
    private int deviceShareModel;//分享模式 0 默认的 2 不可分享
    private int deviceBle;//是否是ble 0-不是；1-是
    private int deviceWifi;//是否是wifi 0-不是；1-是
    private int pairMode;//配对方式 1-osd配对 2-ble配对

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMasterModel() {
        return masterModel;
    }

    public void setMasterModel(String masterModel) {
        this.masterModel = masterModel;
    }

    public String getSupModel() {
        return supModel;
    }

    public void setSupModel(String supModel) {
        this.supModel = supModel;
    }

    public String getPartsBindLimit() {
        return partsBindLimit;
    }

    public void setPartsBindLimit(String partsBindLimit) {
        this.partsBindLimit = partsBindLimit;
    }

    public int getDeviceShareModel() {
        return deviceShareModel;
    }

    public void setDeviceShareModel(int deviceShareModel) {
        this.deviceShareModel = deviceShareModel;
    }

    public int getDeviceBle() {
        return deviceBle;
    }

    public void setDeviceBle(int deviceBle) {
        this.deviceBle = deviceBle;
    }

    public int getDeviceWifi() {
        return deviceWifi;
    }

    public void setDeviceWifi(int deviceWifi) {
        this.deviceWifi = deviceWifi;
    }

    public int getPairMode() {
        return pairMode;
    }

    public void setPairMode(int pairMode) {
        this.pairMode = pairMode;
    }

    @Override
    public String toString() {
        // Lists every field except productModel, so that value does not appear in log output.
        return "CanAddFittingListBeanRsp{" +
                "_id='" + _id + '\'' +
                ", masterModel='" + masterModel + '\'' +
                ", supModel='" + supModel + '\'' +
                ", partsBindLimit='" + partsBindLimit + '\'' +
                ", deviceShareModel=" + deviceShareModel +
                ", deviceBle=" + deviceBle +
                ", deviceWifi=" + deviceWifi +
                ", pairMode=" + pairMode +
                '}';
    }
}
