/*
 * Holds integer codes for MQTT connection problems. MQTTManager passes codes 1 to 6 to
 * MQTTDataLinstener.MQTTException so the listener can tell, for example, a missing token apart
 * from a client that is already connected.
 */
package com.example.servicedata.manager.mqtt;

public class MQTTErrCode {
    /**
     * mqtt用户名错误
     */
    public static final int MQTT_USER_ERR = 0;

    /**
     * mqtt用户名为空
     */
    public static final int MQTT_USER_USETID_NULL_CODE = 1;

    /**
     * mqtt用户token为空
     */
    public static final int MQTT_USER_TOKEN_NULL_CODE = 2;

    /**
     * mqtt已经连接
     */
    public static final int MQTT_CONNECTION_CODE = 3;






    /**
     * mqtt获取客户端连接状态失败
     */
    public static final int MQTT_CONNECTION_GET_ERR_CODE = 4;


    /**
     * mqtt连接丢失
     */
    public static final int MQTT_CONNECTION_LOST_CODE = 5;


    /**
     * mqtt连接失败
     */
    public static final int MQTT_CONNECTED_ERR = 6;
}
