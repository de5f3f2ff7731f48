package com.example.servicedata.manager.websocket.base;

/**
 * A frame the app sends over the WebSocket: {"func", "msgId", "timestamp", "body"}.
 */
public class BaseWsRequestBean<T> {
    private String func;
    private int msgId;
    private String timestamp;
    private T body;

    public void setFunc(String func) {
        this.func = func;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
