/*
 * Holds one esn string with plain accessors; it does not extend BaseBeanReq.
 */
package com.example.servicedata.manager.http.request;

/**
 * 查询推送开关状态
 * */
public class GetPushSwitchBeanReq {
    private String esn;


    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

}
