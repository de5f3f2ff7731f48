/*
 * Describes one device model: its type, development and product model names, an icon location,
 * several int capability fields, a pairing mode and an update timestamp, keyed by a long id.
 * writeToParcel flattens the eleven fields in declaration order. The Parcel constructor, invoked
 * through CREATOR, reads them back in exactly that order. The int fields are stored as given, and
 * nothing here restricts their values.
 */
package com.example.sql.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 型号设备对应信息
 */
public class DeviceModeContent implements Parcelable {
    //id
    private long id;
    //设备类型
    private String deviceType;
    //开发型号
    private String developmentModel;
    //商品型号
    private String productModel;
    //设备是否支持蓝牙
    private int deviceBle;
    //设备共享功能
    private int deviceShareModel;
    //设备是否支持wifi
    private int deviceWifi;
    //设备图标
    private String iconUrl;
    //设备是否是主从模式
    private int masterSlaveTick;
    //配网模式
    private int pairMode;
    //时间戳
    private long updateTime;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    /**
     * Reads in write order: the long id, three strings, three ints, the iconUrl string, two ints
     * and the long updateTime. Swapping deviceBle and deviceWifi on one side only would raise no
     * error but would silently exchange their values, because both are ints.
     */
    protected DeviceModeContent(Parcel in) {
        id = in.readLong();
        deviceType = in.readString();
        developmentModel = in.readString();
        productModel = in.readString();
        deviceBle = in.readInt();
        deviceShareModel = in.readInt();
        deviceWifi = in.readInt();
        iconUrl = in.readString();
        masterSlaveTick = in.readInt();
        pairMode = in.readInt();
        updateTime = in.readLong();
    }

    /**
     * Must mirror the Parcel constructor field for field. This class has no readFromParcel, so
     * that constructor is the only reader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.deviceType);
        dest.writeString(this.developmentModel);
        dest.writeString(this.productModel);
        dest.writeInt(this.deviceBle);
        dest.writeInt(this.deviceShareModel);
        dest.writeInt(this.deviceWifi);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.masterSlaveTick);
        dest.writeInt(this.pairMode);
        dest.writeLong(this.updateTime);
    }

    /**
     * Leaves the strings null and the numbers 0 until the setters are called. The same defaults
     * come back unchanged through a Parcel round trip.
     */
    public DeviceModeContent() {
    }

    /**
     * Android uses this to rebuild instances. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<DeviceModeContent> CREATOR = new Parcelable.Creator<DeviceModeContent>() {
        @Override
        public DeviceModeContent createFromParcel(Parcel source) {
            return new DeviceModeContent(source);
        }

        @Override
        public DeviceModeContent[] newArray(int size) {
            return new DeviceModeContent[size];
        }
    };

    @Override
    public String toString() {
        // Quotes the four string fields, so a null string prints as 'null'. The numeric fields
        // print bare, with updateTime shown as its raw long value.
        return "DeviceModeContent{" +
                "id=" + id +
                ", deviceType='" + deviceType + '\'' +
                ", developmentModel='" + developmentModel + '\'' +
                ", productModel='" + productModel + '\'' +
                ", deviceBle=" + deviceBle +
                ", deviceShareModel=" + deviceShareModel +
                ", deviceWifi=" + deviceWifi +
                ", iconUrl='" + iconUrl + '\'' +
                ", masterSlaveTick=" + masterSlaveTick +
                ", pairMode=" + pairMode +
                ", updateTime=" + updateTime +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are written into the Parcel.
        return 0;
    }
}
