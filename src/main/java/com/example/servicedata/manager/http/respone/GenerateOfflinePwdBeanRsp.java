/*
 * Holds a password value string together with a long createTime, read and written through plain
 * getters and setters that perform no checks.
 */
package com.example.servicedata.manager.http.respone;

public class GenerateOfflinePwdBeanRsp {
    private String pwdValue;

    public String getPwdValue() {
        return pwdValue;
    }

    public void setPwdValue(String pwdValue) {
        this.pwdValue = pwdValue;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private long createTime;
}
