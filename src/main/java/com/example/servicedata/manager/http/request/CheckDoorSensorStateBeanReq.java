/*
 * Parcelable request carrying one serial string. writeToParcel writes sn and the protected Parcel
 * constructor reads it back, so any field added later must be written and read in matching order,
 * or every following value would be read into the wrong field.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckDoorSensorStateBeanReq extends BaseBeanReq{
    private String sn;


    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sn);
    }

    public CheckDoorSensorStateBeanReq() {
    }

    protected CheckDoorSensorStateBeanReq(Parcel in) {
        this.sn = in.readString();
    }

    /**
     * Zero declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory Android uses to rebuild single instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<CheckDoorSensorStateBeanReq> CREATOR = new Parcelable.Creator<CheckDoorSensorStateBeanReq>() {
        @Override
        public CheckDoorSensorStateBeanReq createFromParcel(Parcel source) {
            return new CheckDoorSensorStateBeanReq(source);
        }

        @Override
        public CheckDoorSensorStateBeanReq[] newArray(int size) {
            return new CheckDoorSensorStateBeanReq[size];
        }
    };
}
