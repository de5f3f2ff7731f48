/*
 * Carries the admin-side device details returned after a share code is scanned, and can be moved
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel share one
 * fixed field order (esn, adminUid, shareUserType, productModel, model, adminName, deviceType),
 * and that order is the only thing pairing written values with fields.
 */
package com.example.servicedata.manager.http.respone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能------管理员扫码后，返回的管理员的相关信息model类
 */
public class AddShareCodeBeanRsp implements Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel carries no field names.
     * Moving one read, such as the readInt for shareUserType, would shift every later value into
     * the wrong field.
     */
    protected AddShareCodeBeanRsp(Parcel in) {
        esn = in.readString();
        adminUid = in.readString();
        shareUserType = in.readInt();
        productModel = in.readString();
        model = in.readString();
        adminName = in.readString();
        deviceType = in.readString();
    }

    /**
     * Parcelable looks up this field by the name CREATOR. createFromParcel hands the Parcel to the
     * protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<AddShareCodeBeanRsp> CREATOR = new Creator<AddShareCodeBeanRsp>() {
        @Override
        public AddShareCodeBeanRsp createFromParcel(Parcel in) {
            return new AddShareCodeBeanRsp(in);
        }

        @Override
        public AddShareCodeBeanRsp[] newArray(int size) {
            return new AddShareCodeBeanRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because only strings and an int are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this order in step with the Parcel constructor; adding a field means appending it
        // in both places.
        parcel.writeString(esn);
        parcel.writeString(adminUid);
        parcel.writeInt(shareUserType);
        parcel.writeString(productModel);
        parcel.writeString(model);
        parcel.writeString(adminName);
        parcel.writeString(deviceType);
    }

    /**
     * esn : M000000025
     * shareUserType : 0
     * productModel : H302
     * model : H3023
     * "deviceType": "camera"
     */
    private String esn;
    private String adminUid;
    /**
     * A primitive, so it reads as 0 until set, unlike the String fields, which stay null.
     */
    private int shareUserType;
    private String productModel;
    private String model;
    private String adminName;
    private String deviceType;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getAdminUid() {
        return adminUid;
    }

    public void setAdminUid(String adminUid) {
        this.adminUid = adminUid;
    }

    public int getShareUserType() {
        return shareUserType;
    }

    public void setShareUserType(int shareUserType) {
        this.shareUserType = shareUserType;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
