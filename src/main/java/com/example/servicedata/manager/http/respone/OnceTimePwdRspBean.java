/*
 * Holds a single tempPwd string, which is null until setTempPwd stores a value.
 */
package com.example.servicedata.manager.http.respone;

public class OnceTimePwdRspBean {
    private String tempPwd;

    public String getTempPwd() {
        return tempPwd;
    }

    public void setTempPwd(String tempPwd) {
        this.tempPwd = tempPwd;
    }
}
