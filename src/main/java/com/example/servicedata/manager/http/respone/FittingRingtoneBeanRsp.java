package com.example.servicedata.manager.http.respone;

/**
 * One entry of /v3/device/get-jingle-bells: a ringtone number and its name.
 */
public class FittingRingtoneBeanRsp {
    private int tick;
    private String name;

    public int getTick() {
        return tick;
    }

    public String getName() {
        return name;
    }
}
