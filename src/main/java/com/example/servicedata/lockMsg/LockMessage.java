/*
 * One outgoing command. A sender fills messageType and the fields that type uses, and the receiver
 * reads them back through the getters. The copy constructor duplicates every field but shares the
 * byte array and MqttMessage with its source. sendFrequency starts at 0 and only grows through
 * addSendFre, so it tells how many times this object was counted as sent.
 */
package com.example.servicedata.lockMsg;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.util.Arrays;

/**
 * A command posted on EventBus to LockService. messageType: 0 for the service itself (messageCode
 * says what to do), 2 an MQTT publish (mqtt_topic, mqttMessage), 3 a BLE write (mac, bytes, bleChr:
 * 0 the control characteristic, other the pair characteristic).
 */
public class LockMessage {
    private int messageType;
    private int messageCode;
    private String mac;
    private String sn;
    private byte[] bytes;
    private int bleChr;
    private String mqtt_topic;
    /**
     * Set through setMqtt_message_code, but read only by toString in this class.
     */
    private String mqtt_message_code;
    private MqttMessage mqttMessage;
    private String wfvWifiSignal;
    /**
     * How many times the message has gone out.
     */
    private int sendFrequency;

    public LockMessage() {
    }

    /**
     * A shallow copy: bytes and mqttMessage point to the same objects as in other, so changing one
     * array changes both messages. sendFrequency is carried over, so a copy continues the count
     * instead of restarting at 0.
     */
    public LockMessage(LockMessage other) {
        messageType = other.messageType;
        messageCode = other.messageCode;
        mac = other.mac;
        sn = other.sn;
        bytes = other.bytes;
        bleChr = other.bleChr;
        mqtt_topic = other.mqtt_topic;
        mqtt_message_code = other.mqtt_message_code;
        mqttMessage = other.mqttMessage;
        wfvWifiSignal = other.wfvWifiSignal;
        sendFrequency = other.sendFrequency;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public int getBleChr() {
        return bleChr;
    }

    public void setBleChr(int bleChr) {
        this.bleChr = bleChr;
    }

    public String getMqtt_topic() {
        return mqtt_topic;
    }

    public void setMqtt_topic(String mqtt_topic) {
        this.mqtt_topic = mqtt_topic;
    }

    public void setMqtt_message_code(String mqtt_message_code) {
        this.mqtt_message_code = mqtt_message_code;
    }

    public MqttMessage getMqttMessage() {
        return mqttMessage;
    }

    public void setMqttMessage(MqttMessage mqttMessage) {
        this.mqttMessage = mqttMessage;
    }

    public String getWfvWifiSignal() {
        return wfvWifiSignal;
    }

    public void setWfvWifiSignal(String wfvWifiSignal) {
        this.wfvWifiSignal = wfvWifiSignal;
    }

    public int getSendFrequency() {
        return sendFrequency;
    }

    /**
     * Example: a message sent once and then resent once reads 2 after two calls.
     */
    public void addSendFre() {
        sendFrequency++;
    }

    @Override
    public String toString() {
        // Prints the raw bytes with Arrays.toString, so bytes above 127 show as negative numbers;
        // for example, 0xFD prints as -3, and a null array prints as null.
        return "LockMessage{messageType=" + messageType
                + ", messageCode=" + messageCode
                + ", mac='" + mac + '\''
                + ", sn='" + sn + '\''
                + ", bytes=" + Arrays.toString(bytes)
                + ", bleChr=" + bleChr
                + ", mqtt_topic='" + mqtt_topic + '\''
                + ", mqtt_message_code='" + mqtt_message_code + '\''
                + ", mqttMessage=" + mqttMessage
                + ", wfvWifiSignal='" + wfvWifiSignal + '\''
                + ", sendFrequency=" + sendFrequency
                + '}';
    }
}
