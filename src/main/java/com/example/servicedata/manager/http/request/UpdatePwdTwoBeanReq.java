/*
 * Adds a serial and a pwd2 string to BaseBeanReq. The value is kept exactly as given, with no
 * length or format check, and both fields are null until set.
 */
package com.example.servicedata.manager.http.request;

/**
 * 远程更新pwd2的请求实体
 */
public class UpdatePwdTwoBeanReq extends BaseBeanReq {

    /**
     * esn : 3215000
     * pwd2 : 12345
     */

    private String esn;
    private String pwd2;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getPwd2() {
        return pwd2;
    }

    public void setPwd2(String pwd2) {
        this.pwd2 = pwd2;
    }
}
