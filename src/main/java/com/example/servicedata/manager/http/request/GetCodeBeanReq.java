/*
 * Parcelable request carrying one mail string. writeToParcel and the Parcel constructor handle
 * just that string, so they must be changed together; CREATOR rebuilds instances from a parcel and
 * allocates arrays.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCodeBeanReq extends BaseBeanReq{
    private String mail;

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mail);
    }

    public GetCodeBeanReq() {
    }

    protected GetCodeBeanReq(Parcel in) {
        this.mail = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must remain public, static and named CREATOR for Android to unmarshal the class.
     */
    public static final Parcelable.Creator<GetCodeBeanReq> CREATOR = new Parcelable.Creator<GetCodeBeanReq>() {
        @Override
        public GetCodeBeanReq createFromParcel(Parcel source) {
            return new GetCodeBeanReq(source);
        }

        @Override
        public GetCodeBeanReq[] newArray(int size) {
            return new GetCodeBeanReq[size];
        }
    };
}
