/*
 * Parcelable request naming a user id and a serial. writeToParcel writes uid then sn, and the
 * Parcel constructor reads them in that same order; swapping either side would load the uid into
 * sn and the serial into uid.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class DelDeviceBeanReq extends BaseBeanReq {
    private String uid;
    private String sn;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // uid goes first; the reading constructor relies on this position.
        dest.writeString(this.uid);
        dest.writeString(this.sn);
    }

    public DelDeviceBeanReq() {
    }

    /**
     * Called by CREATOR; the reads must mirror the write order above, uid first, then sn.
     */
    protected DelDeviceBeanReq(Parcel in) {
        this.uid = in.readString();
        this.sn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DelDeviceBeanReq> CREATOR = new Parcelable.Creator<DelDeviceBeanReq>() {
        @Override
        public DelDeviceBeanReq createFromParcel(Parcel source) {
            return new DelDeviceBeanReq(source);
        }

        @Override
        public DelDeviceBeanReq[] newArray(int size) {
            return new DelDeviceBeanReq[size];
        }
    };
}
