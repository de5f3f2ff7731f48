/*
 * Parcelable request holding one esn string. writeToParcel writes only esn and the protected
 * Parcel constructor reads only esn, so a field added to one side must be added to the other in
 * the same position.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCheckPwd1BeanReq extends BaseBeanReq {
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

    public GetCheckPwd1BeanReq() {
    }

    protected GetCheckPwd1BeanReq(Parcel in) {
        this.esn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to unmarshal; newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<GetCheckPwd1BeanReq> CREATOR = new Parcelable.Creator<GetCheckPwd1BeanReq>() {
        @Override
        public GetCheckPwd1BeanReq createFromParcel(Parcel source) {
            return new GetCheckPwd1BeanReq(source);
        }

        @Override
        public GetCheckPwd1BeanReq[] newArray(int size) {
            return new GetCheckPwd1BeanReq[size];
        }
    };
}
