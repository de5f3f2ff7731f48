package com.example.servicedata.manager.mqtt.data.bean;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * One message from the server as MQTTReply reads it: the "func" that names the job, the topic
 * ("" when it came over the WebSocket), the JSON payload in MQTT form, the raw message and its id.
 * The frame's "returnCode" and "msgtype" are set afterwards by the receiver.
 */
public class MqttData {
    private String func;
    private String topic;
    private String payload;
    private MqttMessage mqttMessage;
    private int msgId;
    private String returnCode;
    private String msgtype;

    public MqttData(String func, String topic, String payload, MqttMessage mqttMessage, int msgId) {
        this.func = func;
        this.topic = topic;
        this.payload = payload;
        this.mqttMessage = mqttMessage;
        this.msgId = msgId;
    }

    public String getFunc() {
        return func;
    }

    public String getTopic() {
        return topic;
    }

    public String getPayload() {
        return payload;
    }

    public MqttMessage getMqttMessage() {
        return mqttMessage;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    @Override
    public String toString() {
        return "MqttData{func='" + func + "', topic='" + topic + "', msgId=" + msgId
                + ", returnCode='" + returnCode + "', msgtype='" + msgtype + "', payload=" + payload + "}";
    }
}
