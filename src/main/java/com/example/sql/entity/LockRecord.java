/*
 * Maps one device event to a Room row identified by the pair of device id and create time, with
 * getters and setters that Room uses to read and fill each column. The class only holds data: it
 * has no Parcel support, and its toString prints every field.
 */
package com.example.sql.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

/**
 * One lock event (unlock, lock, alarm...) read from a device. A record is keyed by its device and
 * its create time.
 */
@Entity(primaryKeys = {"lr_device_id", "lr_create_time"}, indices = {@Index("lr_device_id")})
public class LockRecord {
    // Event type, source and code are stored as the raw ints they are given; nothing in this class
    // checks their range.
    @ColumnInfo(name = "lr_event_type")
    private int eventType;

    @ColumnInfo(name = "lr_event_source")
    private int eventSource;

    @ColumnInfo(name = "lr_event_code")
    private int eventCode;

    // An int, unlike the String userId in BleDeviceLocal.
    @ColumnInfo(name = "lr_user_id")
    private int userId;

    @ColumnInfo(name = "lr_app_id")
    private int appId;

    // First part of the composite primary key and also the indexed column. No foreign key is
    // declared, so Room neither checks that a matching device exists nor removes records when a
    // device row is deleted.
    @ColumnInfo(name = "lr_device_id")
    private long deviceId;

    // Second part of the key. Two events from the same device with the same createTime share a
    // key, so the table can keep only one of them.
    @ColumnInfo(name = "lr_create_time")
    private long createTime;

    @ColumnInfo(name = "lr_last_name")
    private String lastName;

    @ColumnInfo(name = "lr_pwd_nick_name")
    private String pwdNickname;

    @ColumnInfo(name = "lr_device_esn")
    private String esn;

    @ColumnInfo(name = "lr_device_name")
    private String deviceName;

    @ColumnInfo(name = "lr_user_nick_name")
    private String userNickname;

    // Room builds loaded rows with this constructor and then fills them through the setters; both
    // key fields start at 0 until set.
    public LockRecord() {
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEventSource() {
        return eventSource;
    }

    public void setEventSource(int eventSource) {
        this.eventSource = eventSource;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPwdNickname() {
        return pwdNickname;
    }

    public void setPwdNickname(String pwdNickname) {
        this.pwdNickname = pwdNickname;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    @Override
    public String toString() {
        return "LockRecord{" +
                "eventType=" + eventType +
                ", eventSource=" + eventSource +
                ", eventCode=" + eventCode +
                ", userId=" + userId +
                ", appId=" + appId +
                ", deviceId=" + deviceId +
                ", createTime=" + createTime +
                ", lastName='" + lastName + '\'' +
                ", pwdNickname='" + pwdNickname + '\'' +
                ", esn='" + esn + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", userNickname='" + userNickname + '\'' +
                '}';
    }
}
