/*
 * Holds a wifiSN string and a page int and implements Parcelable. writeToParcel writes wifiSN and
 * then page, and the protected constructor reads a string and then an int in that order. Any field
 * added later has to be written and read at the same position in both.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchAlarmRecordBeanReq extends BaseBeanReq implements Parcelable {

    private String wifiSN;
    /**
     * Primitive int, so an unset page reads as 0.
     */
    private int page;

    public String getWifiSN() {
        return wifiSN;
    }

    public void setWifiSN(String wifiSN) {
        this.wifiSN = wifiSN;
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
        dest.writeString(this.wifiSN);
        dest.writeInt(this.page);
    }

    public SearchAlarmRecordBeanReq() {
    }

    protected SearchAlarmRecordBeanReq(Parcel in) {
        this.wifiSN = in.readString();
        this.page = in.readInt();
    }

    public static final Parcelable.Creator<SearchAlarmRecordBeanReq> CREATOR = new Parcelable.Creator<SearchAlarmRecordBeanReq>() {
        @Override
        public SearchAlarmRecordBeanReq createFromParcel(Parcel source) {
            return new SearchAlarmRecordBeanReq(source);
        }

        @Override
        public SearchAlarmRecordBeanReq[] newArray(int size) {
            return new SearchAlarmRecordBeanReq[size];
        }
    };
}
