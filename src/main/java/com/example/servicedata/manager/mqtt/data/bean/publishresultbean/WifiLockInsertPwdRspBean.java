package com.example.servicedata.manager.mqtt.data.bean.publishresultbean;

/**
 * Reply to "insertPwd" (a PIN or fingerprint added through the server): params.keyNum is the slot
 * (code 201 failed, 202 already exists, 203 no free slot).
 */
public class WifiLockInsertPwdRspBean extends WifiLockBaseResponseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    @Override
    public String toString() {
        return super.toString() + "{params=" + params + "}";
    }

    public static class ParamsBean {
        private int keyNum;

        public int getKeyNum() {
            return keyNum;
        }

        @Override
        public String toString() {
            return "ParamsBean{keyNum=" + keyNum + "}";
        }
    }
}
