/*
 * Holds one device record as flat getters and setters, and copies a fixed subset of its fields
 * through an Android Parcel. The nested subDevices list uses this same class as its element type.
 * The Parcel constructor and writeToParcel are a matched pair: writeToParcel writes values in one
 * fixed sequence and the constructor reads them back in exactly that sequence. A change to either
 * side must therefore be made to both, at the same position. Fields left out of that sequence,
 * such as hubFlag, rssi, ip, online or subDevices, are not written, so a bean rebuilt through
 * CREATOR holds their defaults.
 */
package com.example.servicedata.manager.http.respone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceListDataBean extends BaseBeanRsp {

    /**
     * Parceled as the very last string: writeToParcel ends with it and the Parcel constructor
     * reads it last. A new parceled field must go after it on both sides, or at the same earlier
     * position on both sides.
     */
    private String touchVersion;
    public String getTouchVersion() {
        return touchVersion;
    }

    public void setTouchVersion(String touchVersion) {
        this.touchVersion = touchVersion;
    }



    /**
     * Not written to the Parcel, so after createFromParcel it is 0 whatever the sending bean held.
     */
    private int masterSlaveTick;
    public int getMasterSlaveTick() {
        return masterSlaveTick;
    }

    public void setMasterSlaveTick(int masterSlaveTick) {
        this.masterSlaveTick = masterSlaveTick;
    }
    /**
     * The explicit 0 equals the int default. The field is not parceled, so a bean rebuilt from a
     * Parcel also has 0 here, because the field initializer runs before the Parcel constructor
     * body.
     */
    private int restoreFlag = 0;
    public int getRestoreFlag() {
        return restoreFlag;
    }

    public void setRestoreFlag(int restoreFlag) {
        this.restoreFlag = restoreFlag;
    }
    /** 1: a lock that a hub can take. Not parceled. */
    private int hubFlag;
    public int getHubFlag() {
        return hubFlag;
    }

    public void setHubFlag(int hubFlag) {
        this.hubFlag = hubFlag;
    }
    /**
     * Kept only in memory; writeToParcel skips it, so it is null after a Parcel round trip.
     */
    private String rssi;

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }
    /**
     * Like rssi, left out of the Parcel and null after a round trip.
     */
    private String masterModel;
    public String getMasterModel() {
        return masterModel;
    }

    public void setMasterModel(String masterModel) {
        this.masterModel = masterModel;
    }
    /**
     * None of these five push values is parceled, so each comes back as 0 from createFromParcel.
     * By contrast, mac and partsState just below are parceled.
     */
    private int lockedPush;
    private int unlockedPush;
    private int doorClosedPush;
    private int doorOpenedPush;
    private int powerOnPush;
    /**
     * Parceled third from last, after partsState and before touchVersion.
     */
    private String mac;
    /**
     * Written right after masterSn and read back into this field at the same point. A null value
     * round-trips as null, because Parcel.writeString and readString both accept null.
     */
    private String partsState;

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

    public int getPowerOnPush() {
        return powerOnPush;
    }

    public void setPowerOnPush(int powerOnPush) {
        this.powerOnPush = powerOnPush;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPartsState() {
        return partsState;
    }

    public void setPartsState(String partsState) {
        this.partsState = partsState;
    }

    /**
     * The fields from ip down to duressEmail live only in memory. writeToParcel writes none of
     * them, so after a Parcel round trip the Strings are null and the ints are 0.
     */
    private String ip;
    private String wifiSignal;
    private int gwLedStatus;
    private int gwPowerStatus;
    /**
     * Each element is itself a DeviceListDataBean, so records can nest to any depth. The list is
     * not parceled, so a rebuilt bean has null here even when the sender had children.
     */
    private List<DeviceListDataBean> subDevices;
    private int online;
    /**
     * The begin and end values are ints, kept beside the String fields autoLock and autoLockTime;
     * only those two Strings are parceled.
     */
    private int autoLockBeginTime;
    private int autoLockEndTime;
    private int stateCode;
    private String duressEmail;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getWifiSignal() {
        return wifiSignal;
    }

    public void setWifiSignal(String wifiSignal) {
        this.wifiSignal = wifiSignal;
    }

    public int getGwLedStatus() {
        return gwLedStatus;
    }

    public void setGwLedStatus(int gwLedStatus) {
        this.gwLedStatus = gwLedStatus;
    }

    public int getGwPowerStatus() {
        return gwPowerStatus;
    }

    public void setGwPowerStatus(int gwPowerStatus) {
        this.gwPowerStatus = gwPowerStatus;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this bean.
     */
    public List<DeviceListDataBean> getSubDevices() {
        return subDevices;
    }

    /**
     * Stores the given reference without copying it; passing null clears the children.
     */
    public void setSubDevices(List<DeviceListDataBean> subDevices) {
        this.subDevices = subDevices;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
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

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getDuressEmail() {
        return duressEmail;
    }

    public void setDuressEmail(String duressEmail) {
        this.duressEmail = duressEmail;
    }


    /**
     * shareUserType, shareId and shareUid are not parceled and read back as 0, null and null.
     */
    private int shareUserType;

    public int getShareUserType() {
        return shareUserType;
    }

    public void setShareUserType(int shareUserType) {
        this.shareUserType = shareUserType;
    }

    private String shareId;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
    private String shareUid;

    public String getShareUid() {
        return shareUid;
    }

    public void setShareUid(String shareUid) {
        this.shareUid = shareUid;
    }

    /**
     * Parceled with writeInt right after wifiStatus and just before openSwitch. Both ints must
     * keep this order on both sides.
     */
    private int lowPowerMode;//低电量开关

    /**
     * wifi 锁虚拟mac 地址
     */
    private String wifiSN;

    /**
     * Parceled right after openSwitch, opening the final run of strings: masterSn, partsState,
     * mac, touchVersion.
     */
    private String masterSn;


    /**
     * First value in the Parcel on both sides. Parcel order follows writeToParcel, not the
     * declaration order here; for example wifiSN, declared above, is written third, right after
     * adminUid.
     */
    private String _id;
    private String adminUid;
    /**
     * Declared here but parceled much later, between power and defences.
     */
    private String wifiVersion;

    private String adminName;

    private String adminnickname;

    private String amMode;

    private String appId;

    private String autoLock;

    private String autoLockTime;

    private String bleMac;

    private String bleVersion;

    private String bleVersionType;

    private String createTime;

    private String deviceType;

    private String doorSensor;

    private String duress;

    private String firstName;

    private String functionSet;

    /**
     * The only int among the leading fields of the Parcel, written with writeInt between
     * functionSet and lastName. Reading it with readString, or at another point, would misalign
     * every value that follows.
     */
    private int isAdmin;

    private String lastName;

    private String latitude;

    private String lockNickname;

    private String longitude;

    private String magneticStatus;

    private String model;

    private String peripheralId;

    private String productModel;

    private String pushSwitch;

    private String systemID;

    private String timeZone;

    private String uid;

    private String uname;

    private String updateTime;

    private String userNickname;

    private String userNumberId;

    private String volume;

    private String faceVersion;

    private String lockFirmwareVersion;

    private String lockSoftwareVersion;

    private String mqttVersion;

    private String power;

    private String defences;

    private String faceStatus;

    private String language;

    private String openStatus;

    private String operatingMode;

    private String powerSave;

    private String safeMode;

    private String wifiName;

    private String openStatusTime;

    private String elecFenceSensitivity;

    private String approachStatus;

    private String approachTime;

    private String versionType;

    /**
     * The only boolean field, carried in the Parcel as a single byte.
     */
    private boolean openlockPushSwitch;

    private String elecFence;

    private String elecFenceTime;

    private String elecFenceState;

    /**
     * password1, password2 and randomCode are parceled as strings, in that order, right after
     * elecFenceState.
     */
    private String password1;

    private String password2;

    private String randomCode;

    private String wifiStatus;

    /**
     * Int parceled right after lowPowerMode.
     */
    private int openSwitch;


	/**
	 * The accessor names keep the leading underscore of _id.
	 */
	public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAdminUid() {
        return adminUid;
    }

    public void setAdminUid(String adminUid) {
        this.adminUid = adminUid;
    }

    public String getWifiSN() {
        return wifiSN;
    }

    public void setWifiSN(String wifiSN) {
        this.wifiSN = wifiSN;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdminnickname() {
        return adminnickname;
    }

    public void setAdminnickname(String adminnickname) {
        this.adminnickname = adminnickname;
    }

    public String getAmMode() {
        return amMode;
    }

    public void setAmMode(String amMode) {
        this.amMode = amMode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAutoLock() {
        return autoLock;
    }

    public void setAutoLock(String autoLock) {
        this.autoLock = autoLock;
    }

    public String getAutoLockTime() {
        return autoLockTime;
    }

    public void setAutoLockTime(String autoLockTime) {
        this.autoLockTime = autoLockTime;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getBleVersion() {
        return bleVersion;
    }

    public void setBleVersion(String bleVersion) {
        this.bleVersion = bleVersion;
    }

    public String getBleVersionType() {
        return bleVersionType;
    }

    public void setBleVersionType(String bleVersionType) {
        this.bleVersionType = bleVersionType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDoorSensor() {
        return doorSensor;
    }

    public void setDoorSensor(String doorSensor) {
        this.doorSensor = doorSensor;
    }

    public String getDuress() {
        return duress;
    }

    public void setDuress(String duress) {
        this.duress = duress;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFunctionSet() {
        return functionSet;
    }

    public void setFunctionSet(String functionSet) {
        this.functionSet = functionSet;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLockNickname() {
        return lockNickname;
    }

    public void setLockNickname(String lockNickname) {
        this.lockNickname = lockNickname;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMagneticStatus() {
        return magneticStatus;
    }

    public void setMagneticStatus(String magneticStatus) {
        this.magneticStatus = magneticStatus;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPeripheralId() {
        return peripheralId;
    }

    public void setPeripheralId(String peripheralId) {
        this.peripheralId = peripheralId;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getPushSwitch() {
        return pushSwitch;
    }

    public void setPushSwitch(String pushSwitch) {
        this.pushSwitch = pushSwitch;
    }

    public String getSystemID() {
        return systemID;
    }

    public void setSystemID(String systemID) {
        this.systemID = systemID;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserNumberId() {
        return userNumberId;
    }

    public void setUserNumberId(String userNumberId) {
        this.userNumberId = userNumberId;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getFaceVersion() {
        return faceVersion;
    }

    public void setFaceVersion(String faceVersion) {
        this.faceVersion = faceVersion;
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

    public String getMqttVersion() {
        return mqttVersion;
    }

    public void setMqttVersion(String mqttVersion) {
        this.mqttVersion = mqttVersion;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getWifiVersion() {
        return wifiVersion;
    }

    public void setWifiVersion(String wifiVersion) {
        this.wifiVersion = wifiVersion;
    }

    public String getDefences() {
        return defences;
    }

    public void setDefences(String defences) {
        this.defences = defences;
    }

    public String getFaceStatus() {
        return faceStatus;
    }

    public void setFaceStatus(String faceStatus) {
        this.faceStatus = faceStatus;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getOperatingMode() {
        return operatingMode;
    }

    public void setOperatingMode(String operatingMode) {
        this.operatingMode = operatingMode;
    }

    public String getPowerSave() {
        return powerSave;
    }

    public void setPowerSave(String powerSave) {
        this.powerSave = powerSave;
    }

    public String getSafeMode() {
        return safeMode;
    }

    public void setSafeMode(String safeMode) {
        this.safeMode = safeMode;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getOpenStatusTime() {
        return openStatusTime;
    }

    public void setOpenStatusTime(String openStatusTime) {
        this.openStatusTime = openStatusTime;
    }

    public String getElecFenceSensitivity() {
        return elecFenceSensitivity;
    }

    public void setElecFenceSensitivity(String elecFenceSensitivity) {
        this.elecFenceSensitivity = elecFenceSensitivity;
    }

    public String getApproachStatus() {
        return approachStatus;
    }

    public void setApproachStatus(String approachStatus) {
        this.approachStatus = approachStatus;
    }

    public String getApproachTime() {
        return approachTime;
    }

    public void setApproachTime(String approachTime) {
        this.approachTime = approachTime;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    /**
     * Returns the stored boolean. After a Parcel round trip it equals the sent value, since true
     * travels as byte 1.
     */
    public boolean getOpenlockPushSwitch() {
        return openlockPushSwitch;
    }

    public void setOpenlockPushSwitch(boolean openlockPushSwitch) {
        this.openlockPushSwitch = openlockPushSwitch;
    }

    public String getElecFence() {
        return elecFence;
    }

    public void setElecFence(String elecFence) {
        this.elecFence = elecFence;
    }

    public String getElecFenceTime() {
        return elecFenceTime;
    }

    public void setElecFenceTime(String elecFenceTime) {
        this.elecFenceTime = elecFenceTime;
    }

    public String getElecFenceState() {
        return elecFenceState;
    }

    public void setElecFenceState(String elecFenceState) {
        this.elecFenceState = elecFenceState;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getWifiStatus() {
        return wifiStatus;
    }

    public void setWifiStatus(String wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    /**
     * Rebuilds a bean from a Parcel by reading each value in exactly the order writeToParcel wrote
     * it. It is protected and is reached through CREATOR.createFromParcel. Any field not read here
     * keeps its initial value, for example restoreFlag 0, hubFlag 0 and subDevices null.
     */
    protected DeviceListDataBean(Parcel in) {
        _id = in.readString();
        adminUid = in.readString();
        wifiSN = in.readString();
        adminName = in.readString();
        adminnickname = in.readString();
        amMode = in.readString();
        appId = in.readString();
        autoLock = in.readString();
        autoLockTime = in.readString();
        bleMac = in.readString();
        bleVersion = in.readString();
        bleVersionType = in.readString();
        createTime = in.readString();
        deviceType = in.readString();
        doorSensor = in.readString();
        duress = in.readString();
        firstName = in.readString();
        functionSet = in.readString();
        // readInt here pairs with writeInt(isAdmin); every other read from _id through versionType
        // is readString.
        isAdmin = in.readInt();
        lastName = in.readString();
        latitude = in.readString();
        lockNickname = in.readString();
        longitude = in.readString();
        magneticStatus = in.readString();
        model = in.readString();
        peripheralId = in.readString();
        productModel = in.readString();
        pushSwitch = in.readString();
        systemID = in.readString();
        timeZone = in.readString();
        uid = in.readString();
        uname = in.readString();
        updateTime = in.readString();
        userNickname = in.readString();
        userNumberId = in.readString();
        volume = in.readString();
        faceVersion = in.readString();
        lockFirmwareVersion = in.readString();
        lockSoftwareVersion = in.readString();
        mqttVersion = in.readString();
        power = in.readString();
        wifiVersion = in.readString();
        defences = in.readString();
        faceStatus = in.readString();
        language = in.readString();
        openStatus = in.readString();
        operatingMode = in.readString();
        powerSave = in.readString();
        safeMode = in.readString();
        wifiName = in.readString();
        openStatusTime = in.readString();
        elecFenceSensitivity = in.readString();
        approachStatus = in.readString();
        approachTime = in.readString();
        versionType = in.readString();
        // Any nonzero byte becomes true. writeToParcel only ever writes 1 or 0, so true reads back
        // as true and false as false.
        openlockPushSwitch = in.readByte() != 0;
        elecFence = in.readString();
        elecFenceTime = in.readString();
        elecFenceState = in.readString();
        password1 = in.readString();
        password2 = in.readString();
        randomCode = in.readString();
        wifiStatus = in.readString();
        // Two ints, lowPowerMode then openSwitch, matching the two writeInt calls that follow
        // wifiStatus.
        lowPowerMode = in.readInt();
        openSwitch = in.readInt();
        // The four trailing strings come after the two ints in writeToParcel and are read after
        // them in the same order.
        masterSn = in.readString();
        partsState = in.readString();
        mac = in.readString();
        touchVersion = in.readString();
    }

    /**
     * Android rebuilds Parcelable objects through a public static CREATOR field. createFromParcel
     * delegates to the protected constructor, and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<DeviceListDataBean> CREATOR = new Parcelable.Creator<DeviceListDataBean>() {
        @Override
        public DeviceListDataBean createFromParcel(Parcel in) {
            return new DeviceListDataBean(in);
        }

        @Override
        public DeviceListDataBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new DeviceListDataBean[size];
        }
    };

    /**
     * Static accessor that returns the one CREATOR instance rather than a new one.
     */
    public static Parcelable.Creator<DeviceListDataBean> getCREATOR() {
        return CREATOR;
    }

    public int getLowPowerMode() {
        return lowPowerMode;
    }

    public void setLowPowerMode(int lowPowerMode) {
        this.lowPowerMode = lowPowerMode;
    }

    public int getOpenSwitch() {
        return openSwitch;
    }

    public void setOpenSwitch(int openSwitch) {
        this.openSwitch = openSwitch;
    }

    public String getMasterSn() {
        return masterSn;
    }

    public void setMasterSn(String masterSn) {
        this.masterSn = masterSn;
    }


    /**
     * Returns 0 because no parceled value is a file descriptor: only strings, ints and one byte
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them. flags is ignored.
     * The values are written bare, with no count, tag or version, so position alone tells the
     * reader which field each value belongs to.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(adminUid);
        dest.writeString(wifiSN);
        dest.writeString(adminName);
        dest.writeString(adminnickname);
        dest.writeString(amMode);
        dest.writeString(appId);
        dest.writeString(autoLock);
        dest.writeString(autoLockTime);
        dest.writeString(bleMac);
        dest.writeString(bleVersion);
        dest.writeString(bleVersionType);
        dest.writeString(createTime);
        dest.writeString(deviceType);
        dest.writeString(doorSensor);
        dest.writeString(duress);
        dest.writeString(firstName);
        dest.writeString(functionSet);
        // Must stay a writeInt at this position, because its reader is readInt between functionSet
        // and lastName.
        dest.writeInt(isAdmin);
        dest.writeString(lastName);
        dest.writeString(latitude);
        dest.writeString(lockNickname);
        dest.writeString(longitude);
        dest.writeString(magneticStatus);
        dest.writeString(model);
        dest.writeString(peripheralId);
        dest.writeString(productModel);
        dest.writeString(pushSwitch);
        dest.writeString(systemID);
        dest.writeString(timeZone);
        dest.writeString(uid);
        dest.writeString(uname);
        dest.writeString(updateTime);
        dest.writeString(userNickname);
        dest.writeString(userNumberId);
        dest.writeString(volume);
        dest.writeString(faceVersion);
        dest.writeString(lockFirmwareVersion);
        dest.writeString(lockSoftwareVersion);
        dest.writeString(mqttVersion);
        dest.writeString(power);
        dest.writeString(wifiVersion);
        dest.writeString(defences);
        dest.writeString(faceStatus);
        dest.writeString(language);
        dest.writeString(openStatus);
        dest.writeString(operatingMode);
        dest.writeString(powerSave);
        dest.writeString(safeMode);
        dest.writeString(wifiName);
        dest.writeString(openStatusTime);
        dest.writeString(elecFenceSensitivity);
        dest.writeString(approachStatus);
        dest.writeString(approachTime);
        dest.writeString(versionType);
        // Example: a true openlockPushSwitch writes byte 1, and false writes byte 0.
        dest.writeByte((byte) (openlockPushSwitch ? 1 : 0));
        dest.writeString(elecFence);
        dest.writeString(elecFenceTime);
        dest.writeString(elecFenceState);
        dest.writeString(password1);
        dest.writeString(password2);
        dest.writeString(randomCode);
        dest.writeString(wifiStatus);
        // lowPowerMode then openSwitch, both as ints. Swapping these two writes would swap the two
        // values on the reading side without raising any error.
        dest.writeInt(lowPowerMode);
        dest.writeInt(openSwitch);
        // The final four strings; touchVersion, written last, is also read last.
        dest.writeString(masterSn);
        dest.writeString(partsState);
        dest.writeString(mac);
        dest.writeString(touchVersion);
    }

}
