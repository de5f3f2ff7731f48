/*
 * Wraps a list of PinListBean entries. Each entry holds an id, a device serial, firm, pin, an int
 * enable flag, and the name and uid stored with it. The outer class only holds the list, while the
 * nested class holds every per-entry value.
 */
package com.example.servicedata.manager.http.respone;

import java.util.List;

public class GetPinNeededBeanRsp {

    /**
     * Stays null until set, so callers need to tell a missing list from an empty one before
     * iterating.
     */
    private List<PinListBean> pinList;

    public List<PinListBean> getPinList() {
        return pinList;
    }

    public void setPinList(List<PinListBean> pinList) {
        this.pinList = pinList;
    }

    /**
     * Declared static so entries can be created without an outer GetPinNeededBeanRsp instance.
     */
    public static class PinListBean {

        private String _id;
        private String deviceSn;
        private String firm;
        private String pin;
        /**
         * pinIsEnable is an int, not a boolean, and its accessors pass any value through
         * unchanged.
         */
        private int pinIsEnable;
        private String setUName;
        private String setUid;

        public int getPinIsEnable() {
            return pinIsEnable;
        }

        public void setPinIsEnable(int pinIsEnable) {
            this.pinIsEnable = pinIsEnable;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getFirm() {
            return firm;
        }

        public void setFirm(String firm) {
            this.firm = firm;
        }

        public String getPin() {
            return pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public String getSetUName() {
            return setUName;
        }

        public void setSetUName(String setUName) {
            this.setUName = setUName;
        }

        public String getSetUid() {
            return setUid;
        }

        public void setSetUid(String setUid) {
            this.setUid = setUid;
        }
    }
}
