/*
 * Holds a num and a password and copies both through an Android Parcel. CREATOR rebuilds the bean
 * through the protected Parcel constructor.
 */
package com.example.servicedata.manager.http.respone;

import android.os.Parcel;
import android.os.Parcelable;

public class GenerateOfflineBlePwdBeanRsp  implements Parcelable {

    private int num;
    private String password;

    /**
     * Leaves num at 0 and password null until the setters run.
     */
    public GenerateOfflineBlePwdBeanRsp() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Reads password first and num second, the same order writeToParcel uses; reversing one side
     * would misread both values.
     */
    protected GenerateOfflineBlePwdBeanRsp(Parcel in) {
        password = in.readString();
        num = in.readInt();
    }

    public static final Creator<GenerateOfflineBlePwdBeanRsp> CREATOR = new Creator<GenerateOfflineBlePwdBeanRsp>() {
        @Override
        public GenerateOfflineBlePwdBeanRsp createFromParcel(Parcel in) {
            return new GenerateOfflineBlePwdBeanRsp(in);
        }

        @Override
        public GenerateOfflineBlePwdBeanRsp[] newArray(int size) {
            return new GenerateOfflineBlePwdBeanRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // String first, then int; this order must stay in step with the Parcel constructor.
        dest.writeString(password);
        dest.writeInt(num);
    }
}
