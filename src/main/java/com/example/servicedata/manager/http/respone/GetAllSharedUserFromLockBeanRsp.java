package com.example.servicedata.manager.http.respone;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One user a lock is shared with (/v3/device/share/device-user-list). shareState is "0" to "3";
 * shareUserType 1 is family and 2 is guest. itemType picks the row layout in SharedUserListAdapter.
 */
public class GetAllSharedUserFromLockBeanRsp implements MultiItemEntity {
    private String firstName;
    private String lastName;
    private String nickName;
    private String shareState;
    private int shareUserType;
    private int itemType;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShareState() {
        return shareState;
    }

    public int getShareUserType() {
        return shareUserType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
