package com.example.servicedata.manager.websocket.base;

import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A pushed WebSocket frame in the form of an MQTT message, serialized with Gson for MQTTReply.
 * params and eventparams take whatever the frame holds (JSONObject.opt); org.json objects and
 * arrays are kept as Gson trees so they serialize as the JSON they hold.
 */
public class BaseMqttResponseBean {
    private String func;
    private int msgId;
    private String msgtype;
    private String timestamp;
    private String wfId;
    private String userId;
    private int code;
    private Object params;
    private Object eventparams;
    private String devtype;
    private String eventtype;
    private String lockId;
    private int state;
    private String title;
    private String esn;

    private static Object toJsonTree(Object value) {
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return JsonParser.parseString(value.toString());
        }
        return value;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setParams(Object params) {
        this.params = toJsonTree(params);
    }

    public void setEventparams(Object eventparams) {
        this.eventparams = toJsonTree(eventparams);
    }

    public void setDevtype(String devtype) {
        this.devtype = devtype;
    }

    public void setEventtype(String eventtype) {
        this.eventtype = eventtype;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }
}
