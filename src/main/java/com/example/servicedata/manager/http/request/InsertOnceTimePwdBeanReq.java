/*
 * Carries an esn and a tempPwd on top of whatever BaseBeanReq holds, through plain getter and
 * setter pairs that check nothing.
 */
package com.example.servicedata.manager.http.request;

public class InsertOnceTimePwdBeanReq extends BaseBeanReq {

    private String esn;
    private String tempPwd;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public String getTempPwd() {
        return tempPwd;
    }

    public void setTempPwd(String tempPwd) {
        this.tempPwd = tempPwd;
    }
}
