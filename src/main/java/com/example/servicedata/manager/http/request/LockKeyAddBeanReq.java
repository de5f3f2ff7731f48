/*
 * Packages a lock's keys for upload. Each key is a PwdListBean with a number, name, kind, validity
 * window and weekday items, and setPwdList attaches the list to the lock given through setEsn. The
 * setters only store values, so callers fill in every key before handing over the list.
 */
package com.example.servicedata.manager.http.request;

import java.util.List;

/**
 * Body of /v3/device/ble-add-key-list: keys of lock esn to store on the server.
 */
public class LockKeyAddBeanReq {
    private String esn;
    /**
     * Null until setPwdList is called; the list is stored by reference.
     */
    private List<PwdListBean> pwdList;

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setPwdList(List<PwdListBean> pwdList) {
        this.pwdList = pwdList;
    }

    /**
     * One key. Times are in seconds; items lists the weekdays of a weekly key.
     */
    public static class PwdListBean {
        private int num;
        private String nickName;
        private long createTime;
        private int pwdType;
        private int type;
        /**
         * startTime and endTime are longs that default to 0, and nothing here checks that
         * startTime comes before endTime.
         */
        private long startTime;
        private long endTime;
        private List<String> items;
        private String key;

        public void setNum(int num) {
            this.num = num;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setPwdType(int pwdType) {
            this.pwdType = pwdType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
