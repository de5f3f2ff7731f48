/*
 * Adds a serial and a timeZone string to BaseBeanReq and carries both through Parcel round trips.
 * writeToParcel lets the superclass write first, then appends esn and timeZone. The protected
 * constructor mirrors this by calling super(in) before reading the same two strings. The read
 * order must therefore track the write order exactly.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 *上传设备时区时区参数
 *
 */

public class UploadDeviceTimeZoneReq extends BaseBeanReq {


    /**
     * esn : 11328122
     * timeZone : +8
     */

    private String esn;
    /**
     * Stored as text, so a value such as +8 keeps its sign; nothing parses or checks it here.
     */
    private String timeZone;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.esn);
        dest.writeString(this.timeZone);
    }

    /**
     * Reads esn and then timeZone, in that order, from the parcel's current position into this
     * existing instance.
     */
    public void readFromParcel(Parcel source) {
        this.esn = source.readString();
        this.timeZone = source.readString();
    }

    public UploadDeviceTimeZoneReq() {
    }

    protected UploadDeviceTimeZoneReq(Parcel in) {
        super(in);
        this.esn = in.readString();
        this.timeZone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel rebuilds instances through the protected Parcel constructor, and newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<UploadDeviceTimeZoneReq> CREATOR = new Parcelable.Creator<UploadDeviceTimeZoneReq>() {
        @Override
        public UploadDeviceTimeZoneReq createFromParcel(Parcel source) {
            return new UploadDeviceTimeZoneReq(source);
        }

        @Override
        public UploadDeviceTimeZoneReq[] newArray(int size) {
            return new UploadDeviceTimeZoneReq[size];
        }
    };
}
