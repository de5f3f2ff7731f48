/*
 * Carries one shared user's nickname, avatar path, uid, mail, device count and a list of serial
 * strings, and implements Parcelable so an instance can be written into an Android Parcel and
 * rebuilt from one. writeToParcel and the Parcel constructor work as a pair: the fields go out and
 * come back in the same fixed order. CREATOR is the entry point Android uses to call that
 * constructor when reading a parcel back.
 */
package com.example.servicedata.manager.http.respone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//share用户信息
public class GetAllSharedUserFromAdminUserBeanRsp implements Parcelable {
    private String shareNickname;
    private String avatarPath;
    private String shareUid;
    private String userMail;
    private String deviceCount;
    private List<String> wifiSnList;

    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * without the other shifts every value into the wrong field. Because this is the only
     * constructor, instances come from CREATOR or from code in the same package or a subclass.
     */
    protected GetAllSharedUserFromAdminUserBeanRsp(Parcel in) {
        shareNickname = in.readString();
        avatarPath = in.readString();
        shareUid = in.readString();
        userMail = in.readString();
        deviceCount = in.readString();
        // Pairs with writeStringList: a null list written there comes back as null here, not as an
        // empty list.
        wifiSnList = in.createStringArrayList();
    }

    public static final Creator<GetAllSharedUserFromAdminUserBeanRsp> CREATOR = new Creator<GetAllSharedUserFromAdminUserBeanRsp>() {
        @Override
        public GetAllSharedUserFromAdminUserBeanRsp createFromParcel(Parcel in) {
            return new GetAllSharedUserFromAdminUserBeanRsp(in);
        }

        @Override
        public GetAllSharedUserFromAdminUserBeanRsp[] newArray(int size) {
            return new GetAllSharedUserFromAdminUserBeanRsp[size];
        }
    };

    public List<String> getWifiSnList() {
        return wifiSnList;
    }

    public void setWifiSnList(List<String> wifiSnList) {
        this.wifiSnList = wifiSnList;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getShareUid() {
        return shareUid;
    }

    public void setShareUid(String shareUid) {
        this.shareUid = shareUid;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    public String getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(String deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getShareNickname() {
        return shareNickname;
    }

    public void setShareNickname(String shareNickname) {
        this.shareNickname = shareNickname;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(shareNickname);
        parcel.writeString(avatarPath);
        parcel.writeString(shareUid);
        parcel.writeString(userMail);
        parcel.writeString(deviceCount);
        parcel.writeStringList(wifiSnList);
    }
}
