/*
 * Extends BaseBeanReq with a sensor serial sn and an integer magneticStatus, and makes the pair
 * Parcelable. writeToParcel writes sn and then magneticStatus. The protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so adding a field means changing
 * both in step.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于更新门磁状态的实体
 *
 *
 */

public class UpdateDoorSensorStateBeanReq extends BaseBeanReq {

    /**
     * sn : 11024132
     * magneticStatus : 1   当门磁关闭的时候是1  表示门是关闭的状态   否则就是0
     */

    private String sn;

    private int magneticStatus;


    public String getSn() {
        return sn;
    }

    /**
     * The parameter is named esn, but its value is stored in sn.
     */
    public void setSn(String esn) {
        this.sn = esn;
    }

    public int getMagneticStatus() {
        return magneticStatus;
    }

    public void setMagneticStatus(int magneticStatus) {
        this.magneticStatus = magneticStatus;
    }


    /**
     * Android uses this static CREATOR to rebuild instances from a parcel through the protected
     * constructor. newArray returns a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<UpdateDoorSensorStateBeanReq> CREATOR = new Parcelable.Creator<UpdateDoorSensorStateBeanReq>() {
        @Override
        public UpdateDoorSensorStateBeanReq createFromParcel(Parcel in) {
            return new UpdateDoorSensorStateBeanReq(in);
        }

        @Override
        public UpdateDoorSensorStateBeanReq[] newArray(int size) {
            return new UpdateDoorSensorStateBeanReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sn);
        dest.writeInt(this.magneticStatus);
    }

    public UpdateDoorSensorStateBeanReq() {
    }

    protected UpdateDoorSensorStateBeanReq(Parcel in) {
        this.sn = in.readString();
        this.magneticStatus = in.readInt();
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
