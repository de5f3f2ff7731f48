/*
 * Parcelable request holding one serial string in an upper-case field named SN, reached through
 * getSN and setSN. writeToParcel and the Parcel constructor handle only that field, in matching
 * order, and CREATOR lets Android rebuild instances.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPwd1BeanReq extends BaseBeanReq {
    private String SN;

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SN);
    }

    public GetPwd1BeanReq() {
    }

    protected GetPwd1BeanReq(Parcel in) {
        this.SN = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unmarshalling; newArray only allocates, leaving every
     * slot null.
     */
    public static final Parcelable.Creator<GetPwd1BeanReq> CREATOR = new Parcelable.Creator<GetPwd1BeanReq>() {
        @Override
        public GetPwd1BeanReq createFromParcel(Parcel source) {
            return new GetPwd1BeanReq(source);
        }

        @Override
        public GetPwd1BeanReq[] newArray(int size) {
            return new GetPwd1BeanReq[size];
        }
    };
}
