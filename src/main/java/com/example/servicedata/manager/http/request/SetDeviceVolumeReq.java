/*
 * Pairs an esn with an int volume. The setter accepts any int, including negative values, without
 * a range check.
 */
package com.example.servicedata.manager.http.request;

public class SetDeviceVolumeReq extends BaseBeanReq {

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
