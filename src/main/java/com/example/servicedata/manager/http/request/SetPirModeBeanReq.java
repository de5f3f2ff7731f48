/*
 * Holds a serial plus two integers, pirMode and pirSilenceTime, which are set independently. Both
 * read 0 until assigned.
 */
package com.example.servicedata.manager.http.request;

/**
 * 用于设置PIR模式的实体
 *
 *
 */
public class SetPirModeBeanReq {

    /**
     * esn : 11328122
     * pirMode : 1
     */

    private String esn;
    private int pirMode;
    /**
     * Separate from pirMode; this class enforces no unit or range for it, and nothing ties it to
     * the mode.
     */
    private int pirSilenceTime;

    public int getPirSilenceTime() {
        return pirSilenceTime;
    }

    public void setPirSilenceTime(int pirSilenceTime) {
        this.pirSilenceTime = pirSilenceTime;
    }

    public int getPirMode() {
        return pirMode;
    }

    public void setPirMode(int pirMode) {
        this.pirMode = pirMode;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
