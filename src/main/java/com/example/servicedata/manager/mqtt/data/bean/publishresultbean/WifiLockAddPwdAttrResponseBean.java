package com.example.servicedata.manager.mqtt.data.bean.publishresultbean;

/**
 * Reply to "addPwdAttr" (schedule or validity of a PIN): params.keyNum is the PIN slot.
 */
public class WifiLockAddPwdAttrResponseBean extends WifiLockBaseResponseBean {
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
