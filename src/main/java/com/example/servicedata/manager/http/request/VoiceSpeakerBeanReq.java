/*
 * Bean with a serial and an integer sp switch. setSp stores any int unchanged, and sp reads 0
 * until set.
 */
package com.example.servicedata.manager.http.request;

/**
 * 关闭语音提示的实体
 *
 *
 */

public class VoiceSpeakerBeanReq {


    /**
     * esn : 180510134
     * sp : 1  为1表示打开语音   为0表示关闭语音
     */

    private String esn;
    private int sp;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getSp() {
        return sp;
    }

    public void setSp(int sp) {
        this.sp = sp;
    }
}
