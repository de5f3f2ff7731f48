/*
 * Adds a serial to BaseBeanReq and makes it Parcelable. writeToParcel writes only esn, and the
 * protected Parcel constructor, used by CREATOR, reads that one string back. The two must change
 * together if fields are added.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取猫眼视频列表的实体
 *
 *
 */

public class VideoInfoBeanReq extends BaseBeanReq{

    /**
     * esn : 720355724
     */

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

    public VideoInfoBeanReq() {
    }

    protected VideoInfoBeanReq(Parcel in) {
        this.esn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns a null-filled
     * array of the given size.
     */
    public static final Parcelable.Creator<VideoInfoBeanReq> CREATOR = new Parcelable.Creator<VideoInfoBeanReq>() {
        @Override
        public VideoInfoBeanReq createFromParcel(Parcel source) {
            return new VideoInfoBeanReq(source);
        }

        @Override
        public VideoInfoBeanReq[] newArray(int size) {
            return new VideoInfoBeanReq[size];
        }
    };
}
