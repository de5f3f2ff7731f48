/*
 * Holds a mail and password pair and can cross component or process boundaries as an Android
 * Parcelable. writeToParcel writes mail and then password, the Parcel constructor reads them back
 * in the same order, and CREATOR is the factory the framework uses to rebuild instances.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class MailLoginBeanReq extends BaseBeanReq implements Parcelable {

    private String mail;
    private String password;

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mail);
        dest.writeString(this.password);
    }

    public MailLoginBeanReq() {
    }

    /**
     * Reads must follow the write order in writeToParcel; swapping the two lines would put the
     * password into mail and the mail into password.
     */
    protected MailLoginBeanReq(Parcel in) {
        this.mail = in.readString();
        this.password = in.readString();
    }

    public static final Parcelable.Creator<MailLoginBeanReq> CREATOR = new Parcelable.Creator<MailLoginBeanReq>() {
        @Override
        public MailLoginBeanReq createFromParcel(Parcel source) {
            return new MailLoginBeanReq(source);
        }

        @Override
        public MailLoginBeanReq[] newArray(int size) {
            return new MailLoginBeanReq[size];
        }
    };
}
