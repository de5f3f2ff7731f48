/*
 * Bean with a serial and an integer magneticStatus. The accessors store and return values
 * unchanged, so an unset status reads 0 and cannot be told apart from an explicit 0.
 */
package com.example.servicedata.manager.http.request;

public class UploadMagneticStatusBeanReq {

    /**
     * esn : 11024528
     * magneticStatus : 1
     */

    private String esn;
    private int magneticStatus;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public int getMagneticStatus() {
        return magneticStatus;
    }

    public void setMagneticStatus(int magneticStatus) {
        this.magneticStatus = magneticStatus;
    }
}
