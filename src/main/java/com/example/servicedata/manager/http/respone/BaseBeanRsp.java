/*
 * Parcelable type with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip yields an empty instance.
 */
package com.example.servicedata.manager.http.respone;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseBeanRsp implements Parcelable{
    public BaseBeanRsp() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel; the two must stay symmetric if fields are
     * added.
     */
    protected BaseBeanRsp(Parcel in) {
    }

    public static final Creator<BaseBeanRsp> CREATOR = new Creator<BaseBeanRsp>() {
        @Override
        public BaseBeanRsp createFromParcel(Parcel in) {
            return new BaseBeanRsp(in);
        }

        @Override
        public BaseBeanRsp[] newArray(int size) {
            return new BaseBeanRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
