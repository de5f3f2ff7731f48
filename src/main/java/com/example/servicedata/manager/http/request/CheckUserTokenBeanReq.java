/*
 * Parcelable request with no fields of its own: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so the two stay in step. CREATOR builds instances from a Parcel and
 * allocates arrays for Android.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckUserTokenBeanReq extends BaseBeanReq {

    public CheckUserTokenBeanReq() {
    }

    protected CheckUserTokenBeanReq(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and super.writeToParcel is not called here either.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<CheckUserTokenBeanReq> CREATOR = new Parcelable.Creator<CheckUserTokenBeanReq>() {
        @Override
        public CheckUserTokenBeanReq createFromParcel(Parcel source) {
            return new CheckUserTokenBeanReq(source);
        }

        @Override
        public CheckUserTokenBeanReq[] newArray(int size) {
            return new CheckUserTokenBeanReq[size];
        }
    };
}
