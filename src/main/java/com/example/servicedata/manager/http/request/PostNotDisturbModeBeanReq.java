/*
 * Pairs an esn with the boolean openlockPushSwitch through plain accessors. Because the field is
 * primitive, a request whose setter was never called carries false.
 */
package com.example.servicedata.manager.http.request;

public class PostNotDisturbModeBeanReq extends BaseBeanReq {

    private boolean openlockPushSwitch;
    private String esn;


    public boolean isOpenlockPushSwitch() {
        return openlockPushSwitch;
    }

    public void setOpenlockPushSwitch(boolean openlockPushSwitch) {
        this.openlockPushSwitch = openlockPushSwitch;
    }

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
