/*
 * Holds esn, msgId and tempPwd through plain accessors, and does not extend BaseBeanReq, unlike
 * InsertOnceTimePwdBeanReq.
 */
package com.example.servicedata.manager.http.request;

public class InsertTempPwdBeanReq  {

    private String esn;
    /**
     * Primitive, so an unset msgId reads as 0 and never as null.
     */
    private int msgId;
    private String tempPwd;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getTempPwd() {
        return tempPwd;
    }

    public void setTempPwd(String tempPwd) {
        this.tempPwd = tempPwd;
    }
}
