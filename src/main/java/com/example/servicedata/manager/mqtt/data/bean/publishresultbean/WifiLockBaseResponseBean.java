package com.example.servicedata.manager.mqtt.data.bean.publishresultbean;

/**
 * Common part of every reply and event a lock, hub or accessory sends back: the job ("func"), the
 * request it answers ("msgId"), the device ("wfId") and the device's result code (200 = done).
 * The beans that add "params" or "eventparams" extend it.
 */
public class WifiLockBaseResponseBean {
    private String msgtype;
    private int msgId;
    private String func;
    private String userId;
    private String wfId;
    private int code;
    private String timestamp;

    public String getFunc() {
        return func;
    }

    public String getWfId() {
        return wfId;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{msgtype='" + msgtype + "', msgId=" + msgId + ", func='" + func
                + "', userId='" + userId + "', wfId='" + wfId + "', code=" + code + ", timestamp='" + timestamp + "'}";
    }
}
