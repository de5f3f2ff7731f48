/*
 * Holds the lock's away-mode reply; the inherited code tells whether the change was applied.
 */
package com.example.servicedata.manager.mqtt.data.bean.publishresultbean;

/**
 * Reply to "setLockAttr" with away mode: params.defences as the lock now holds it.
 */
public class WifiLockSetLockAttrDefencesRspBean extends WifiLockBaseResponseBean {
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
         * Reads 0 if the reply has no defences key, which looks the same as a real 0.
         */
        private int defences;

        public int getDefences() {
            return defences;
        }

        @Override
        public String toString() {
            return "ParamsBean{defences=" + defences + "}";
        }
    }
}
