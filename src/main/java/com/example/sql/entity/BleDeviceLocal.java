/*
 * Keeps every stored property of a lock in plain fields that Room maps to table columns through
 * the @ColumnInfo names, reading and writing them through the public getters and setters. The same
 * fields travel between Android components as a Parcelable. writeToParcel flattens them in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in exactly that
 * sequence, so the two lists must always change together. The parceled copy includes pwd1, pwd2,
 * scanResultJson and randomCode. toString prints the remaining fields and leaves those four out.
 */
package com.example.sql.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One lock (BLE or Wi-Fi) saved for a user: its keys, versions, settings and last known state.
 * Columns as BleDeviceDao_Impl and AppDatabase_Impl use them; passed between screens as the
 * "LockDetail" extra.
 */
@Entity
public class BleDeviceLocal implements Parcelable {
    /**
     * Room treats an id of 0 as not yet set and lets SQLite assign the next rowid on insert, so a
     * new lock must keep 0 here. Setting a nonzero id makes the insert target that exact key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "d_id")
    private long id;

    /**
     * Stored separately from the d_type column below; nothing in this class derives one value from
     * the other.
     */
    @ColumnInfo(name = "d_device_type")
    private String deviceType;

    @ColumnInfo(name = "d_user_id")
    private String userId;

    /**
     * Plain String columns. Both pwd1 and pwd2 are written into the Parcel but are not printed by
     * toString.
     */
    @ColumnInfo(name = "d_pwd1")
    private String pwd1;

    @ColumnInfo(name = "d_pwd2")
    private String pwd2;

    @ColumnInfo(name = "d_password2Time")
    private int password2Time;

    @ColumnInfo(name = "d_esn")
    private String esn;

    @ColumnInfo(name = "d_mac")
    private String mac;

    @ColumnInfo(name = "d_name")
    private String name;

    @ColumnInfo(name = "d_function_set")
    private String functionSet;

    @ColumnInfo(name = "d_create_time")
    private long createTime;

    /**
     * Room stores a byte[] as a BLOB. The getter and setter pass the same array reference, so
     * changing the array after setScanResultJson also changes what is later saved or parceled.
     */
    @ColumnInfo(name = "d_scan_result_json")
    private byte[] scanResultJson;

    @ColumnInfo(name = "d_type")
    private String type;

    @ColumnInfo(name = "d_wifi_ver")
    private String wifiVer;

    @ColumnInfo(name = "d_lock_ver")
    private String lockVer;

    @ColumnInfo(name = "d_door_sensor")
    private int doorSensor;

    @ColumnInfo(name = "d_connected_wifi_name")
    private String connectedWifiName;

    /**
     * The Java initializer gives objects built in code the value 2, and the SQL default gives 2 to
     * rows inserted without this column. The Parcel constructor then overwrites the initializer
     * with whatever value was parceled.
     */
    @ColumnInfo(name = "d_connected_type", defaultValue = "2")
    private int connectedType = 2;

    @ColumnInfo(name = "d_lock_state")
    private int lockState;

    @ColumnInfo(name = "low_power_mode")
    private int lowPowerMode;

    @ColumnInfo(name = "d_lock_power")
    private int lockPower;

    @ColumnInfo(name = "d_set_auto_lock_time")
    private int setAutoLockTime;

    /**
     * Room keeps booleans as integer 0 or 1. The defaultValue only fills rows inserted without
     * this column; a new object starts as false from Java.
     */
    @ColumnInfo(name = "d_is_detection_lock", defaultValue = "false")
    private boolean detectionLock;

    @ColumnInfo(name = "timeZone")
    private String timeZone;

    @ColumnInfo(name = "d_set_electric_fence_time")
    private int setElectricFenceTime;

    @ColumnInfo(name = "d_set_electric_fence_sensitivity")
    private int setElectricFenceSensitivity;

    @ColumnInfo(name = "d_is_auto_lock", defaultValue = "false")
    private boolean autoLock;

    @ColumnInfo(name = "d_is_open_electric_fence", defaultValue = "false")
    private boolean openElectricFence;

    @ColumnInfo(name = "d_is_open_door_sensor", defaultValue = "false")
    private boolean openDoorSensor;

    @ColumnInfo(name = "d_is_mute", defaultValue = "false")
    private boolean mute;

    @ColumnInfo(name = "d_is_do_not_disturb_mode", defaultValue = "false")
    private boolean doNotDisturbMode;

    /**
     * Unlike the boolean columns above it, d_is_duress declares no SQL default.
     */
    @ColumnInfo(name = "d_is_duress")
    private boolean duress;

    /**
     * An int rather than a boolean like the neighbouring d_is_ columns, so values other than 0 and
     * 1 are stored and parceled unchanged.
     */
    @ColumnInfo(name = "d_is_switch")
    private int openSwitch;

    @ColumnInfo(name = "duressEmail")
    private String duressEmail;

    @ColumnInfo(name = "d_random_code")
    private String randomCode;

    /**
     * Primitive doubles cannot be null, so an unset position reads as 0.0 on a new object and
     * stays 0.0 after a Parcel round trip.
     */
    @ColumnInfo(name = "d_latitude")
    private double latitude;

    @ColumnInfo(name = "d_longitude")
    private double longitude;

    /**
     * Written by both setElecFenceState and setLockElecFenceState and read through
     * getElecFenceState, which uses the get prefix rather than is.
     */
    @ColumnInfo(name = "elecFenceState")
    private boolean elecFenceState;

    @ColumnInfo(name = "elecFenceCmd")
    private int elecFenceCmd;

    @ColumnInfo(name = "elecFence_distance")
    private int elecFenceDistance;

    @ColumnInfo(name = "shareUserType")
    private int shareUserType;

    /**
     * An int column even though its name reads like a flag; getIsAdmin returns the stored number
     * as it is.
     */
    @ColumnInfo(name = "isAdmin")
    private int isAdmin;

    @ColumnInfo(name = "shareId")
    private String shareId;

    @ColumnInfo(name = "shareUid")
    private String shareUid;

    @ColumnInfo(name = "lockFirmwareVersion")
    private String lockFirmwareVersion;

    @ColumnInfo(name = "lockSoftwareVersion")
    private String lockSoftwareVersion;

    @ColumnInfo(name = "lockWifiSignal")
    private String lockWifiSignal;

    /**
     * The Java field is code, but the column is codeX, and queries must use codeX.
     */
    @ColumnInfo(name = "codeX")
    private int code;

    @ColumnInfo(name = "adminUid")
    private String adminUid;

    @ColumnInfo(name = "autoLockBeginTime")
    private int autoLockBeginTime;

    @ColumnInfo(name = "autoLockEndTime")
    private int autoLockEndTime;

    @ColumnInfo(name = "masterEsn")
    private String masterEsn;

    @ColumnInfo(name = "ledStatus")
    private int ledStatus;

    @ColumnInfo(name = "powerStatus")
    private int powerStatus;

    @ColumnInfo(name = "deviceCount")
    private int deviceCount;

    @ColumnInfo(name = "powerOnPush")
    private int powerOnPush;

    @ColumnInfo(name = "ipAddress")
    private String ipAddress;

    @ColumnInfo(name = "wifiSignal")
    private String wifiSignal;

    @ColumnInfo(name = "wifiMac")
    private String wifiMac;

    @ColumnInfo(name = "defences")
    private int defences;

    @ColumnInfo(name = "lockedPush")
    private int lockedPush;

    @ColumnInfo(name = "unlockedPush")
    private int unlockedPush;

    @ColumnInfo(name = "doorClosedPush")
    private int doorClosedPush;

    @ColumnInfo(name = "doorOpenedPush")
    private int doorOpenedPush;

    @ColumnInfo(name = "touchVersion")
    private String touchVersion;

    @ColumnInfo(name = "restoreFlag")
    private int restoreFlag;

    /**
     * Last field in the class, and also the last value written by writeToParcel and read by the
     * Parcel constructor.
     */
    @ColumnInfo(name = "hubFlag")
    private int hubFlag;

    /**
     * Room and any caller creating a new lock use this constructor. It leaves connectedType at 2
     * and every other field at its Java default of 0, false or null, so id starts at 0 as
     * autoGenerate expects.
     */
    public BleDeviceLocal() {
    }

    /**
     * Room does not write the generated key back into the object it inserted, so this returns 0
     * until setId is called or the row is loaded again.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPwd1() {
        return pwd1;
    }

    public void setPwd1(String pwd1) {
        this.pwd1 = pwd1;
    }

    public String getPwd2() {
        return pwd2;
    }

    public void setPwd2(String pwd2) {
        this.pwd2 = pwd2;
    }

    public int getPassword2Time() {
        return password2Time;
    }

    public void setPassword2Time(int password2Time) {
        this.password2Time = password2Time;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFunctionSet() {
        return functionSet;
    }

    public void setFunctionSet(String functionSet) {
        this.functionSet = functionSet;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored array itself, not a copy, and returns null when no scan result was set.
     */
    public byte[] getScanResultJson() {
        return scanResultJson;
    }

    public void setScanResultJson(byte[] scanResultJson) {
        this.scanResultJson = scanResultJson;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWifiVer() {
        return wifiVer;
    }

    public void setWifiVer(String wifiVer) {
        this.wifiVer = wifiVer;
    }

    public String getLockVer() {
        return lockVer;
    }

    public void setLockVer(String lockVer) {
        this.lockVer = lockVer;
    }

    public int getDoorSensor() {
        return doorSensor;
    }

    public void setDoorSensor(int doorSensor) {
        this.doorSensor = doorSensor;
    }

    public String getConnectedWifiName() {
        return connectedWifiName;
    }

    public void setConnectedWifiName(String connectedWifiName) {
        this.connectedWifiName = connectedWifiName;
    }

    public int getConnectedType() {
        return connectedType;
    }

    public void setConnectedType(int connectedType) {
        this.connectedType = connectedType;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public int getLowPowerMode() {
        return lowPowerMode;
    }

    public void setLowPowerMode(int lowPowerMode) {
        this.lowPowerMode = lowPowerMode;
    }

    public int getLockPower() {
        return lockPower;
    }

    public void setLockPower(int lockPower) {
        this.lockPower = lockPower;
    }

    public int getSetAutoLockTime() {
        return setAutoLockTime;
    }

    public void setSetAutoLockTime(int setAutoLockTime) {
        this.setAutoLockTime = setAutoLockTime;
    }

    public boolean isDetectionLock() {
        return detectionLock;
    }

    public void setDetectionLock(boolean detectionLock) {
        this.detectionLock = detectionLock;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getSetElectricFenceTime() {
        return setElectricFenceTime;
    }

    public void setSetElectricFenceTime(int setElectricFenceTime) {
        this.setElectricFenceTime = setElectricFenceTime;
    }

    public int getSetElectricFenceSensitivity() {
        return setElectricFenceSensitivity;
    }

    public void setSetElectricFenceSensitivity(int setElectricFenceSensitivity) {
        this.setElectricFenceSensitivity = setElectricFenceSensitivity;
    }

    public boolean isAutoLock() {
        return autoLock;
    }

    public void setAutoLock(boolean autoLock) {
        this.autoLock = autoLock;
    }

    public boolean isOpenElectricFence() {
        return openElectricFence;
    }

    public void setOpenElectricFence(boolean openElectricFence) {
        this.openElectricFence = openElectricFence;
    }

    public boolean isOpenDoorSensor() {
        return openDoorSensor;
    }

    public void setOpenDoorSensor(boolean openDoorSensor) {
        this.openDoorSensor = openDoorSensor;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isDoNotDisturbMode() {
        return doNotDisturbMode;
    }

    public void setDoNotDisturbMode(boolean doNotDisturbMode) {
        this.doNotDisturbMode = doNotDisturbMode;
    }

    public boolean isDuress() {
        return duress;
    }

    public void setDuress(boolean duress) {
        this.duress = duress;
    }

    public int getOpenSwitch() {
        return openSwitch;
    }

    public void setOpenSwitch(int openSwitch) {
        this.openSwitch = openSwitch;
    }

    public String getDuressEmail() {
        return duressEmail;
    }

    public void setDuressEmail(String duressEmail) {
        this.duressEmail = duressEmail;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Reads the single field that both setElecFenceState and setLockElecFenceState write.
     */
    public boolean getElecFenceState() {
        return elecFenceState;
    }

    public void setElecFenceState(boolean elecFenceState) {
        this.elecFenceState = elecFenceState;
    }

    /**
     * Same field as elecFenceState, under the name the device managers use.
     */
    public void setLockElecFenceState(boolean elecFenceState) {
        // Because both setters share one field, the later call of either one decides the value
        // that is stored and parceled.
        this.elecFenceState = elecFenceState;
    }

    public int getElecFenceCmd() {
        return elecFenceCmd;
    }

    public void setElecFenceCmd(int elecFenceCmd) {
        this.elecFenceCmd = elecFenceCmd;
    }

    public int getElecFenceDistance() {
        return elecFenceDistance;
    }

    public void setElecFenceDistance(int elecFenceDistance) {
        this.elecFenceDistance = elecFenceDistance;
    }

    public int getShareUserType() {
        return shareUserType;
    }

    public void setShareUserType(int shareUserType) {
        this.shareUserType = shareUserType;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getShareUid() {
        return shareUid;
    }

    public void setShareUid(String shareUid) {
        this.shareUid = shareUid;
    }

    public String getLockFirmwareVersion() {
        return lockFirmwareVersion;
    }

    public void setLockFirmwareVersion(String lockFirmwareVersion) {
        this.lockFirmwareVersion = lockFirmwareVersion;
    }

    public String getLockSoftwareVersion() {
        return lockSoftwareVersion;
    }

    public void setLockSoftwareVersion(String lockSoftwareVersion) {
        this.lockSoftwareVersion = lockSoftwareVersion;
    }

    public String getLockWifiSignal() {
        return lockWifiSignal;
    }

    public void setLockWifiSignal(String lockWifiSignal) {
        this.lockWifiSignal = lockWifiSignal;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAdminUid() {
        return adminUid;
    }

    public void setAdminUid(String adminUid) {
        this.adminUid = adminUid;
    }

    public int getAutoLockBeginTime() {
        return autoLockBeginTime;
    }

    public void setAutoLockBeginTime(int autoLockBeginTime) {
        this.autoLockBeginTime = autoLockBeginTime;
    }

    public int getAutoLockEndTime() {
        return autoLockEndTime;
    }

    public void setAutoLockEndTime(int autoLockEndTime) {
        this.autoLockEndTime = autoLockEndTime;
    }

    public String getMasterEsn() {
        return masterEsn;
    }

    public void setMasterEsn(String masterEsn) {
        this.masterEsn = masterEsn;
    }

    public int getLedStatus() {
        return ledStatus;
    }

    public void setLedStatus(int ledStatus) {
        this.ledStatus = ledStatus;
    }

    public int getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getPowerOnPush() {
        return powerOnPush;
    }

    public void setPowerOnPush(int powerOnPush) {
        this.powerOnPush = powerOnPush;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getWifiSignal() {
        return wifiSignal;
    }

    public void setWifiSignal(String wifiSignal) {
        this.wifiSignal = wifiSignal;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public int getDefences() {
        return defences;
    }

    public void setDefences(int defences) {
        this.defences = defences;
    }

    public int getLockedPush() {
        return lockedPush;
    }

    public void setLockedPush(int lockedPush) {
        this.lockedPush = lockedPush;
    }

    public int getUnlockedPush() {
        return unlockedPush;
    }

    public void setUnlockedPush(int unlockedPush) {
        this.unlockedPush = unlockedPush;
    }

    public int getDoorClosedPush() {
        return doorClosedPush;
    }

    public void setDoorClosedPush(int doorClosedPush) {
        this.doorClosedPush = doorClosedPush;
    }

    public int getDoorOpenedPush() {
        return doorOpenedPush;
    }

    public void setDoorOpenedPush(int doorOpenedPush) {
        this.doorOpenedPush = doorOpenedPush;
    }

    public String getTouchVersion() {
        return touchVersion;
    }

    public void setTouchVersion(String touchVersion) {
        this.touchVersion = touchVersion;
    }

    public int getRestoreFlag() {
        return restoreFlag;
    }

    public void setRestoreFlag(int restoreFlag) {
        this.restoreFlag = restoreFlag;
    }

    public int getHubFlag() {
        return hubFlag;
    }

    public void setHubFlag(int hubFlag) {
        this.hubFlag = hubFlag;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BleDeviceLocal(Parcel in) {
        // A Parcel carries no field names, so each read takes the next value by position. For
        // example, removing the readString for pwd2 would make password2Time read the start of
        // pwd2's data, and every later field would take its neighbour's value.
        this.id = in.readLong();
        this.deviceType = in.readString();
        this.userId = in.readString();
        this.pwd1 = in.readString();
        this.pwd2 = in.readString();
        this.password2Time = in.readInt();
        this.esn = in.readString();
        this.mac = in.readString();
        this.name = in.readString();
        this.functionSet = in.readString();
        this.createTime = in.readLong();
        // Pairs with writeByteArray. It gives back null when null was written and otherwise a new
        // array of the written length.
        this.scanResultJson = in.createByteArray();
        this.type = in.readString();
        this.wifiVer = in.readString();
        this.lockVer = in.readString();
        this.doorSensor = in.readInt();
        this.connectedWifiName = in.readString();
        // Replaces the initializer value of 2, which ran before this constructor body, with the
        // parceled value.
        this.connectedType = in.readInt();
        this.lockState = in.readInt();
        this.lowPowerMode = in.readInt();
        this.lockPower = in.readInt();
        this.setAutoLockTime = in.readInt();
        // Booleans travel as single bytes. Any nonzero byte becomes true, so the 1 written for
        // true round-trips to true and 0 to false.
        this.detectionLock = in.readByte() != 0;
        this.timeZone = in.readString();
        this.setElectricFenceTime = in.readInt();
        this.setElectricFenceSensitivity = in.readInt();
        this.autoLock = in.readByte() != 0;
        this.openElectricFence = in.readByte() != 0;
        this.openDoorSensor = in.readByte() != 0;
        this.mute = in.readByte() != 0;
        this.doNotDisturbMode = in.readByte() != 0;
        this.duress = in.readByte() != 0;
        this.openSwitch = in.readInt();
        this.duressEmail = in.readString();
        this.randomCode = in.readString();
        // Latitude is read before longitude, matching the write order; swapping these two reads
        // would silently swap the coordinates.
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.elecFenceState = in.readByte() != 0;
        this.elecFenceCmd = in.readInt();
        this.elecFenceDistance = in.readInt();
        this.shareUserType = in.readInt();
        this.isAdmin = in.readInt();
        this.shareId = in.readString();
        this.shareUid = in.readString();
        this.lockFirmwareVersion = in.readString();
        this.lockSoftwareVersion = in.readString();
        this.lockWifiSignal = in.readString();
        this.code = in.readInt();
        this.adminUid = in.readString();
        this.autoLockBeginTime = in.readInt();
        this.autoLockEndTime = in.readInt();
        this.masterEsn = in.readString();
        this.ledStatus = in.readInt();
        this.powerStatus = in.readInt();
        this.deviceCount = in.readInt();
        this.powerOnPush = in.readInt();
        this.ipAddress = in.readString();
        this.wifiSignal = in.readString();
        this.wifiMac = in.readString();
        this.defences = in.readInt();
        this.lockedPush = in.readInt();
        this.unlockedPush = in.readInt();
        this.doorClosedPush = in.readInt();
        this.doorOpenedPush = in.readInt();
        this.touchVersion = in.readString();
        this.restoreFlag = in.readInt();
        // Last read. Adding a field means adding its read here and its write at the same position
        // at the end of writeToParcel.
        this.hubFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used. Each value is written with the Parcel primitive that
        // matches its Java type, and this sequence is the contract the Parcel constructor reads
        // back.
        dest.writeLong(this.id);
        dest.writeString(this.deviceType);
        dest.writeString(this.userId);
        dest.writeString(this.pwd1);
        dest.writeString(this.pwd2);
        dest.writeInt(this.password2Time);
        dest.writeString(this.esn);
        dest.writeString(this.mac);
        dest.writeString(this.name);
        dest.writeString(this.functionSet);
        dest.writeLong(this.createTime);
        // writeByteArray records the length ahead of the bytes and marks null specially, which
        // lets createByteArray restore either null or an array of equal length.
        dest.writeByteArray(this.scanResultJson);
        dest.writeString(this.type);
        dest.writeString(this.wifiVer);
        dest.writeString(this.lockVer);
        dest.writeInt(this.doorSensor);
        dest.writeString(this.connectedWifiName);
        dest.writeInt(this.connectedType);
        dest.writeInt(this.lockState);
        dest.writeInt(this.lowPowerMode);
        dest.writeInt(this.lockPower);
        dest.writeInt(this.setAutoLockTime);
        // Each boolean is written as one byte, 1 for true and 0 for false, and the reader turns it
        // back with != 0.
        dest.writeByte(this.detectionLock ? (byte) 1 : (byte) 0);
        dest.writeString(this.timeZone);
        dest.writeInt(this.setElectricFenceTime);
        dest.writeInt(this.setElectricFenceSensitivity);
        dest.writeByte(this.autoLock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.openElectricFence ? (byte) 1 : (byte) 0);
        dest.writeByte(this.openDoorSensor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mute ? (byte) 1 : (byte) 0);
        dest.writeByte(this.doNotDisturbMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.duress ? (byte) 1 : (byte) 0);
        dest.writeInt(this.openSwitch);
        dest.writeString(this.duressEmail);
        dest.writeString(this.randomCode);
        // Written as full doubles, so the coordinates come back with the same precision they had.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeByte(this.elecFenceState ? (byte) 1 : (byte) 0);
        dest.writeInt(this.elecFenceCmd);
        dest.writeInt(this.elecFenceDistance);
        dest.writeInt(this.shareUserType);
        dest.writeInt(this.isAdmin);
        dest.writeString(this.shareId);
        dest.writeString(this.shareUid);
        dest.writeString(this.lockFirmwareVersion);
        dest.writeString(this.lockSoftwareVersion);
        dest.writeString(this.lockWifiSignal);
        dest.writeInt(this.code);
        dest.writeString(this.adminUid);
        dest.writeInt(this.autoLockBeginTime);
        dest.writeInt(this.autoLockEndTime);
        dest.writeString(this.masterEsn);
        dest.writeInt(this.ledStatus);
        dest.writeInt(this.powerStatus);
        dest.writeInt(this.deviceCount);
        dest.writeInt(this.powerOnPush);
        dest.writeString(this.ipAddress);
        dest.writeString(this.wifiSignal);
        dest.writeString(this.wifiMac);
        dest.writeInt(this.defences);
        dest.writeInt(this.lockedPush);
        dest.writeInt(this.unlockedPush);
        dest.writeInt(this.doorClosedPush);
        dest.writeInt(this.doorOpenedPush);
        dest.writeString(this.touchVersion);
        dest.writeInt(this.restoreFlag);
        // Final write. Nothing follows it, so the constructor's last readInt must be the one for
        // hubFlag.
        dest.writeInt(this.hubFlag);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, and that is the only content flag
        // Parcelable defines.
        return 0;
    }

    /**
     * Android looks up this field by its exact name when it rebuilds the object, for example from
     * an Intent extra. Renaming it or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<BleDeviceLocal> CREATOR = new Parcelable.Creator<BleDeviceLocal>() {
        @Override
        public BleDeviceLocal createFromParcel(Parcel source) {
            // Hands the whole Parcel to the protected constructor, which consumes exactly the
            // values writeToParcel wrote.
            return new BleDeviceLocal(source);
        }

        @Override
        public BleDeviceLocal[] newArray(int size) {
            // Returns an array of nulls of the requested size, which is used when a typed array of
            // these objects is read from a Parcel.
            return new BleDeviceLocal[size];
        }
    };

    @Override
    public String toString() {
        // Built by string concatenation, so null fields print as null. Every field except pwd1,
        // pwd2, scanResultJson and randomCode is included.
        return "BleDeviceLocal{" +
                "id=" + id +
                ", deviceType='" + deviceType + '\'' +
                ", userId='" + userId + '\'' +
                ", password2Time=" + password2Time +
                ", esn='" + esn + '\'' +
                ", mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", functionSet='" + functionSet + '\'' +
                ", createTime=" + createTime +
                ", type='" + type + '\'' +
                ", wifiVer='" + wifiVer + '\'' +
                ", lockVer='" + lockVer + '\'' +
                ", doorSensor=" + doorSensor +
                ", connectedWifiName='" + connectedWifiName + '\'' +
                ", connectedType=" + connectedType +
                ", lockState=" + lockState +
                ", lowPowerMode=" + lowPowerMode +
                ", lockPower=" + lockPower +
                ", setAutoLockTime=" + setAutoLockTime +
                ", detectionLock=" + detectionLock +
                ", timeZone='" + timeZone + '\'' +
                ", setElectricFenceTime=" + setElectricFenceTime +
                ", setElectricFenceSensitivity=" + setElectricFenceSensitivity +
                ", autoLock=" + autoLock +
                ", openElectricFence=" + openElectricFence +
                ", openDoorSensor=" + openDoorSensor +
                ", mute=" + mute +
                ", doNotDisturbMode=" + doNotDisturbMode +
                ", duress=" + duress +
                ", openSwitch=" + openSwitch +
                ", duressEmail='" + duressEmail + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", elecFenceState=" + elecFenceState +
                ", elecFenceCmd=" + elecFenceCmd +
                ", elecFenceDistance=" + elecFenceDistance +
                ", shareUserType=" + shareUserType +
                ", isAdmin=" + isAdmin +
                ", shareId='" + shareId + '\'' +
                ", shareUid='" + shareUid + '\'' +
                ", lockFirmwareVersion='" + lockFirmwareVersion + '\'' +
                ", lockSoftwareVersion='" + lockSoftwareVersion + '\'' +
                ", lockWifiSignal='" + lockWifiSignal + '\'' +
                ", code=" + code +
                ", adminUid='" + adminUid + '\'' +
                ", autoLockBeginTime=" + autoLockBeginTime +
                ", autoLockEndTime=" + autoLockEndTime +
                ", masterEsn='" + masterEsn + '\'' +
                ", ledStatus=" + ledStatus +
                ", powerStatus=" + powerStatus +
                ", deviceCount=" + deviceCount +
                ", powerOnPush=" + powerOnPush +
                ", ipAddress='" + ipAddress + '\'' +
                ", wifiSignal='" + wifiSignal + '\'' +
                ", wifiMac='" + wifiMac + '\'' +
                ", defences=" + defences +
                ", lockedPush=" + lockedPush +
                ", unlockedPush=" + unlockedPush +
                ", doorClosedPush=" + doorClosedPush +
                ", doorOpenedPush=" + doorOpenedPush +
                ", touchVersion='" + touchVersion + '\'' +
                ", restoreFlag=" + restoreFlag +
                ", hubFlag=" + hubFlag +
                '}';
    }
}
