/*
 * Bean with a serial and an integer volume. setVolume takes any int without clamping, and volume
 * reads 0 until set.
 */
package com.example.servicedata.manager.http.request;

public class UploadVolumeStatusBeanReq {


    /**
     * esn : 11024528
     * volume : 80
     */

    private String esn;
    private int volume;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
