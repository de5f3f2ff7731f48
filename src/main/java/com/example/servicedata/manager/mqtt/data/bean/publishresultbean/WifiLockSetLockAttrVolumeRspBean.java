package com.example.servicedata.manager.mqtt.data.bean.publishresultbean;

/**
 * Reply to "setLockAttr" with the volume: params.volume as the lock now holds it.
 */
public class WifiLockSetLockAttrVolumeRspBean extends WifiLockBaseResponseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    @Override
    public String toString() {
        return super.toString() + "{params=" + params + "}";
    }

    public static class ParamsBean {
        private int volume;

        public int getVolume() {
            return volume;
        }

        @Override
        public String toString() {
            return "ParamsBean{volume=" + volume + "}";
        }
    }
}
