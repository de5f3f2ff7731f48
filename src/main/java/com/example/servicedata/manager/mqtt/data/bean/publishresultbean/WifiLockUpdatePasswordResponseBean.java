/*
 * Holds the lock's reply to a key change, so the caller can match it to the key it asked to
 * change.
 */
package com.example.servicedata.manager.mqtt.data.bean.publishresultbean;

/**
 * Reply to "updatePwd" (master code changed): params names the key that was changed.
 */
public class WifiLockUpdatePasswordResponseBean extends WifiLockBaseResponseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    @Override
    public String toString() {
        return super.toString() + "{params=" + params + "}";
    }

    public static class ParamsBean {
        /**
         * keyType and keyNum together identify the key; each reads 0 if absent.
         */
        private int keyType;
        private int keyNum;

        public int getKeyType() {
            return keyType;
        }

        public int getKeyNum() {
            return keyNum;
        }

        @Override
        public String toString() {
            return "ParamsBean{keyType=" + keyType + ", keyNum=" + keyNum + "}";
        }
    }
}
