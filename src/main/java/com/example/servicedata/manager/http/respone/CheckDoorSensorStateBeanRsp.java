/*
 * Pairs a sensor id with an int magneticStatus; the sample is -1, so negative codes occur, and the
 * field reads as 0 until set.
 */
package com.example.servicedata.manager.http.respone;

public class CheckDoorSensorStateBeanRsp {

    /**
     * _id : 4948138ac3
     * magneticStatus : -1
     */

    private String _id;
    private int magneticStatus;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getMagneticStatus() {
        return magneticStatus;
    }

    public void setMagneticStatus(int magneticStatus) {
        this.magneticStatus = magneticStatus;
    }
}
