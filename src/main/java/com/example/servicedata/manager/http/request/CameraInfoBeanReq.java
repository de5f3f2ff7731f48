/*
 * Parcelable request holding one serial string, kept in the esn field but reached through
 * getDeviceSN and setDeviceSN. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order, and CREATOR lets Android rebuild the object from a parcel.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraInfoBeanReq extends BaseBeanReq{
    private String esn;


    public String getDeviceSN() {
        return esn;
    }

    public void setDeviceSN(String deviceSN) {
        this.esn = deviceSN;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.esn);
    }

    public CameraInfoBeanReq() {
    }

    protected CameraInfoBeanReq(Parcel in) {
        this.esn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<CameraInfoBeanReq> CREATOR = new Parcelable.Creator<CameraInfoBeanReq>() {
        @Override
        public CameraInfoBeanReq createFromParcel(Parcel source) {
            return new CameraInfoBeanReq(source);
        }

        @Override
        public CameraInfoBeanReq[] newArray(int size) {
            return new CameraInfoBeanReq[size];
        }
    };
}
