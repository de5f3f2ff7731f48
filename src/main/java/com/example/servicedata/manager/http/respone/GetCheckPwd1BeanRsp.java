/*
 * Holds a mac, password1, device type, model and int hubFlag for one device, and implements
 * Parcelable so it can travel in an Android Parcel. Code can build an instance with the public
 * no-arg constructor plus setters. CREATOR and the Parcel constructor rebuild one from a parcel
 * written by writeToParcel, with the fields in the same order both ways.
 */
package com.example.servicedata.manager.http.respone;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCheckPwd1BeanRsp implements Parcelable {
    private String mac;
    private String password1;
    private String deviceType;
    private String model;
    private int hubFlag;

    public GetCheckPwd1BeanRsp() {
    }

    /**
     * Reads four strings and then one int, mirroring writeToParcel. Any change in order or type
     * must be made on both sides at once, or later reads pick up the wrong data.
     */
    protected GetCheckPwd1BeanRsp(Parcel in) {
        mac = in.readString();
        password1 = in.readString();
        deviceType = in.readString();
        model = in.readString();
        hubFlag = in.readInt();
    }

    public static final Creator<GetCheckPwd1BeanRsp> CREATOR = new Creator<GetCheckPwd1BeanRsp>() {
        @Override
        public GetCheckPwd1BeanRsp createFromParcel(Parcel in) {
            return new GetCheckPwd1BeanRsp(in);
        }

        @Override
        public GetCheckPwd1BeanRsp[] newArray(int size) {
            return new GetCheckPwd1BeanRsp[size];
        }
    };

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getHubFlag() {
        return hubFlag;
    }

    public void setHubFlag(int hubFlag) {
        this.hubFlag = hubFlag;
    }

    @Override
    public String toString() {
        // Prints each field by name. The string fields and even the int hubFlag are wrapped in
        // quotes, and a null string shows as the text null.
        return "GetCheckPwd1BeanRsp{" +
                "mac='" + mac + '\'' +
                ", password1='" + password1 + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", model='" + model + '\'' +
                ", hubFlag='" + hubFlag + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mac);
        parcel.writeString(password1);
        parcel.writeString(deviceType);
        parcel.writeString(model);
        parcel.writeInt(hubFlag);
    }
}
