/*
 * Holds one lock key's fields and carries them between screens inside an Intent by flattening them
 * into a Parcel and rebuilding them. The protected Parcel constructor and writeToParcel must
 * handle all sixteen fields in the same order and with the same types, since a Parcel keeps no
 * field names. CREATOR is the hook Android uses to reach that constructor when the extra is read
 * back.
 */
package com.example.servicedata.manager.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key (PIN, fingerprint or offline PIN) of a lock as the PIN and fingerprint screens show it.
 * It travels between screens as the "PwdDetail" extra. Times are in seconds; weekly is the
 * weekday bit mask of a weekly PIN; tempLocalPwd is 1 for a PIN found only on the lock.
 */
public class DevicePwdBean implements Parcelable {
    private long deviceId;
    private int pwdNum;
    private String pwdName;
    private String pwdType;
    private String pwdValue;
    private String key;
    private int attribute;
    private long createTime;
    private long startTime;
    private long endTime;
    /**
     * Stored and parcelled as a single byte, so only eight bits of mask can be carried.
     */
    private byte weekly;
    /**
     * The weekly window bounds are strings, unlike the second-based startTime and endTime, so
     * whoever sets them chooses their format.
     */
    private String weekStartTime;
    private String weekStopTime;
    /**
     * 0 is the left hand, any other value the right; -1 (a key read from the lock, whose hand
     * is unknown) hides the hand label.
     */
    private int handMode = -1;
    private int pwdState;
    private int tempLocalPwd;

    /**
     * A bean built here keeps handMode at -1 until setHandMode is called.
     */
    public DevicePwdBean() {
    }

    /**
     * Reading one value with the wrong type or out of turn shifts every value after it; for
     * example, reading pwdName before pwdNum would consume the int as a string.
     */
    protected DevicePwdBean(Parcel in) {
        deviceId = in.readLong();
        pwdNum = in.readInt();
        pwdName = in.readString();
        pwdType = in.readString();
        pwdValue = in.readString();
        key = in.readString();
        attribute = in.readInt();
        createTime = in.readLong();
        startTime = in.readLong();
        endTime = in.readLong();
        weekly = in.readByte();
        weekStartTime = in.readString();
        weekStopTime = in.readString();
        // Replaces the -1 default with the parcelled value, so a rebuilt key keeps its hand,
        // including -1.
        handMode = in.readInt();
        pwdState = in.readInt();
        tempLocalPwd = in.readInt();
    }

    /**
     * Android looks this field up by the exact name CREATOR when it rebuilds the extra; newArray
     * just allocates an empty array of the requested size.
     */
    public static final Creator<DevicePwdBean> CREATOR = new Creator<DevicePwdBean>() {
        @Override
        public DevicePwdBean createFromParcel(Parcel in) {
            return new DevicePwdBean(in);
        }

        @Override
        public DevicePwdBean[] newArray(int size) {
            return new DevicePwdBean[size];
        }
    };

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getPwdNum() {
        return pwdNum;
    }

    public void setPwdNum(int pwdNum) {
        this.pwdNum = pwdNum;
    }

    public String getPwdName() {
        return pwdName;
    }

    public void setPwdName(String pwdName) {
        this.pwdName = pwdName;
    }

    public String getPwdType() {
        return pwdType;
    }

    public void setPwdType(String pwdType) {
        this.pwdType = pwdType;
    }

    public String getPwdValue() {
        return pwdValue;
    }

    public void setPwdValue(String pwdValue) {
        this.pwdValue = pwdValue;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getAttribute() {
        return attribute;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public byte getWeekly() {
        return weekly;
    }

    public void setWeekly(byte weekly) {
        this.weekly = weekly;
    }

    public String getWeekStartTime() {
        return weekStartTime;
    }

    public void setWeekStartTime(String weekStartTime) {
        this.weekStartTime = weekStartTime;
    }

    public String getWeekStopTime() {
        return weekStopTime;
    }

    public void setWeekStopTime(String weekStopTime) {
        this.weekStopTime = weekStopTime;
    }

    public int getHandMode() {
        return handMode;
    }

    public void setHandMode(int handMode) {
        this.handMode = handMode;
    }

    public void setPwdState(int pwdState) {
        this.pwdState = pwdState;
    }

    /**
     * Returns an int, so test it against 1 rather than treating it as a flag.
     */
    public int isTempLocalPwd() {
        return tempLocalPwd;
    }

    public void setTempLocalPwd(int tempLocalPwd) {
        this.tempLocalPwd = tempLocalPwd;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 tells Android there is nothing special in the
        // contents.
        return 0;
    }

    /**
     * Null strings are written as null and come back as null from readString, so unset names and
     * values survive the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(deviceId);
        dest.writeInt(pwdNum);
        dest.writeString(pwdName);
        dest.writeString(pwdType);
        dest.writeString(pwdValue);
        dest.writeString(key);
        dest.writeInt(attribute);
        dest.writeLong(createTime);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeByte(weekly);
        dest.writeString(weekStartTime);
        dest.writeString(weekStopTime);
        dest.writeInt(handMode);
        dest.writeInt(pwdState);
        dest.writeInt(tempLocalPwd);
    }
}
