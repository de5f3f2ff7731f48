/*
 * Reports whether an account can be deleted, with counts of owned devices, shared devices and
 * third-party links, a join time, and two unlink flags. Only getters and setters are present.
 */
package com.example.servicedata.manager.http.respone;

public class CheckDeleteAccountBeanRsp {

    /**
     * canBeDelete : true
     * deviceCount : 0
     * joinTime : 1626159347
     * thirdPartyCount : 0
     */

    private boolean canBeDelete;
    private int deviceCount;
    /**
     * An int holding the sample 1626159347, below the int maximum of 2147483647. A value about a
     * thousand times larger, such as 1626159347000, would not fit in an int.
     */
    private int joinTime;
    private int thirdPartyCount;
    /**
     * Primitive booleans read as false until set, the same as an explicit false.
     */
    private boolean alexaUnlinked;
    private boolean googleUnlinked;
    private int shareDeviceCount;

    public int getShareDeviceCount() {
        return shareDeviceCount;
    }

    public void setShareDeviceCount(int shareDeviceCount) {
        this.shareDeviceCount = shareDeviceCount;
    }

    public boolean isGoogleUnlinked() {
        return googleUnlinked;
    }

    public void setGoogleUnlinked(boolean googleUnlinked) {
        this.googleUnlinked = googleUnlinked;
    }

    public boolean isAlexaUnlinked() {
        return alexaUnlinked;
    }

    public void setAlexaUnlinked(boolean alexaUnlinked) {
        this.alexaUnlinked = alexaUnlinked;
    }

    public boolean isCanBeDelete() {
        return canBeDelete;
    }

    public void setCanBeDelete(boolean canBeDelete) {
        this.canBeDelete = canBeDelete;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(int joinTime) {
        this.joinTime = joinTime;
    }

    public int getThirdPartyCount() {
        return thirdPartyCount;
    }

    public void setThirdPartyCount(int thirdPartyCount) {
        this.thirdPartyCount = thirdPartyCount;
    }
}
