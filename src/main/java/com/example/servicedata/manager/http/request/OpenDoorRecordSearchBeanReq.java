/*
 * Holds an sn and a page number and implements Parcelable, so it can travel inside an Intent or
 * Bundle. writeToParcel writes sn as a string and then page as an int, and the protected Parcel
 * constructor must read them back with the same types in that same order.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenDoorRecordSearchBeanReq extends BaseBeanReq implements Parcelable {

    private String sn;
    /**
     * Primitive int, so a request built without calling setPage carries page 0.
     */
    private int page;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sn);
        dest.writeInt(this.page);
    }

    public OpenDoorRecordSearchBeanReq() {
    }

    protected OpenDoorRecordSearchBeanReq(Parcel in) {
        this.sn = in.readString();
        this.page = in.readInt();
    }

    public static final Parcelable.Creator<OpenDoorRecordSearchBeanReq> CREATOR = new Parcelable.Creator<OpenDoorRecordSearchBeanReq>() {
        @Override
        public OpenDoorRecordSearchBeanReq createFromParcel(Parcel source) {
            return new OpenDoorRecordSearchBeanReq(source);
        }

        @Override
        public OpenDoorRecordSearchBeanReq[] newArray(int size) {
            return new OpenDoorRecordSearchBeanReq[size];
        }
    };
}
