/*
 * Holds one version record: an id, client type, version tag, a force flag, tenant, an int
 * timestamp and a description, each with a plain getter and setter.
 */
package com.example.servicedata.manager.http.respone;

public class GetVersionBeanRsp {

    private String _id;
    private String clientType;
    private String versionTag;
    /**
     * forceFlag is a String rather than a boolean, so any check on it compares text and must also
     * handle a null value.
     */
    private String forceFlag;
    private String tenant;
    /**
     * timeStamp is a 32-bit int, so it can only hold values up to 2147483647.
     */
    private int timeStamp;
    private String versionDesc;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getVersionTag() {
        return versionTag;
    }

    public void setVersionTag(String versionTag) {
        this.versionTag = versionTag;
    }

    public String getForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(String forceFlag) {
        this.forceFlag = forceFlag;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
}
