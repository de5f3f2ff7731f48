/*
 * Parcelable request with no fields of its own, so the Parcel constructor reads nothing and
 * writeToParcel writes nothing. CREATOR is the static factory Android uses to rebuild instances
 * and arrays from parcels.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceListBeanReq extends BaseBeanReq {
    public DeviceListBeanReq() {
    }

    protected DeviceListBeanReq(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<DeviceListBeanReq> CREATOR = new Parcelable.Creator<DeviceListBeanReq>() {
        @Override
        public DeviceListBeanReq createFromParcel(Parcel source) {
            return new DeviceListBeanReq(source);
        }

        @Override
        public DeviceListBeanReq[] newArray(int size) {
            return new DeviceListBeanReq[size];
        }
    };
}
