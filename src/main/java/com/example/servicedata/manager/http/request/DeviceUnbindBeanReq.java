/*
 * Parcelable request holding one esn string. The value writeToParcel writes is the only thing the
 * Parcel constructor reads, so both sides must change together if fields are added.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceUnbindBeanReq extends BaseBeanReq {
    private String esn;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.esn);
    }

    public DeviceUnbindBeanReq() {
    }

    protected DeviceUnbindBeanReq(Parcel in) {
        this.esn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this public static field by name to unmarshal; newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<DeviceUnbindBeanReq> CREATOR = new Parcelable.Creator<DeviceUnbindBeanReq>() {
        @Override
        public DeviceUnbindBeanReq createFromParcel(Parcel source) {
            return new DeviceUnbindBeanReq(source);
        }

        @Override
        public DeviceUnbindBeanReq[] newArray(int size) {
            return new DeviceUnbindBeanReq[size];
        }
    };
}
