package com.example.servicedata.manager.mqtt.data;

/**
 * Broker address and topics. The app subscribes to its own reply topic and publishes lock
 * commands to its call topic; account-wide requests such as "getAllBindDevice" go to
 * "/request/app/func".
 */
public class MQttConstant {

    /**
     * Not final: App.initData and the login and developer screens switch the broker at runtime.
     * It is read when a new client is built.
     */
    public static String MQTT_BASE_URL = "tcp://mqtt.home-service.example:28883";

    /**
     * Topic the server publishes this user's replies and device events to, e.g. "/42/rpc/reply".
     */
    public static String getSubscribeTopic(String userId) {
        return "/" + userId + "/rpc/reply";
    }

    /**
     * Topic this user's lock commands are published to, e.g. "/42/rpc/call".
     */
    public static String getCallTopic(String userId) {
        return "/" + userId + "/rpc/call";
    }
}
