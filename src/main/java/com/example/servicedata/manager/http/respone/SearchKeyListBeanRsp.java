/*
 * Groups the server's stored keys into four lists: PINs as PwdListBean, timed and offline PINs
 * both as OfflinePwdListBean, and fingerprints as PwdFingerListBean. All types here are read-only,
 * with getters and no setters. They differ in how they carry numbers and times: PwdListBean keeps
 * both as strings, OfflinePwdListBean keeps the number as a string but the times as longs, and
 * PwdFingerListBean uses an int number and a long time.
 */
package com.example.servicedata.manager.http.respone;

import java.util.List;

/**
 * Data of /v3/device/key-list: the keys of a lock stored on the server, by kind.
 */
public class SearchKeyListBeanRsp {
    private List<PwdListBean> pwdList;
    /**
     * timePwdList and offlinePwdList share one element type, so the type of an element alone does
     * not tell the two kinds apart.
     */
    private List<OfflinePwdListBean> timePwdList;
    private List<OfflinePwdListBean> offlinePwdList;
    /**
     * Each of the four lists is null until filled in, so callers check before iterating.
     */
    private List<PwdFingerListBean> fingerprintList;

    public List<PwdListBean> getPwdList() {
        return pwdList;
    }

    public List<OfflinePwdListBean> getTimePwdList() {
        return timePwdList;
    }

    public List<OfflinePwdListBean> getOfflinePwdList() {
        return offlinePwdList;
    }

    public List<PwdFingerListBean> getFingerprintList() {
        return fingerprintList;
    }

    /**
     * A PIN. Number and times come as strings; items holds the weekdays of a weekly PIN.
     */
    public static class PwdListBean {
        private String num;
        private String nickName;
        /**
         * Times arrive as strings here, so a caller parses them, for example with Long.parseLong,
         * before comparing them with the long times of OfflinePwdListBean.
         */
        private String createTime;
        private String startTime;
        private String endTime;
        private int type;
        private List<String> items;

        public String getNum() {
            return num;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getType() {
            return type;
        }

        public List<String> getItems() {
            return items;
        }
    }

    /**
     * A timed or offline (random) PIN.
     */
    public static class OfflinePwdListBean {
        private String num;
        private String nickName;
        private long createTime;
        private long startTime;
        private long endTime;
        private int type;
        /**
         * pwdType is a String here while type is an int; the request bean
         * LockKeyAddBeanReq.PwdListBean uses an int pwdType.
         */
        private String pwdType;
        private String key;
        private String pwdValue;

        public String getNum() {
            return num;
        }

        public String getNickName() {
            return nickName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getType() {
            return type;
        }

        public String getPwdType() {
            return pwdType;
        }

        public String getKey() {
            return key;
        }

        public String getPwdValue() {
            return pwdValue;
        }
    }

    /**
     * A fingerprint; handMode 0 is the left hand and 1 the right.
     */
    public static class PwdFingerListBean {
        /**
         * num is an int here but a String in the two PIN beans.
         */
        private int num;
        private String nickName;
        private long createTime;
        private int handMode;
        private int type;

        public int getNum() {
            return num;
        }

        public String getNickName() {
            return nickName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getHandMode() {
            return handMode;
        }

        public int getType() {
            return type;
        }
    }
}
