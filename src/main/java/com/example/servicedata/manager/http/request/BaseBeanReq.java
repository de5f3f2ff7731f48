package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common parent of the request bodies. It holds no fields, so it adds nothing to the JSON and
 * writes nothing to a Parcel; subclasses call super(in) and super.writeToParcel all the same.
 */
public class BaseBeanReq implements Parcelable {

    public BaseBeanReq() {
    }

    protected BaseBeanReq(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
