/*
 * Holds the WebSocket server addresses for each environment the service can connect to.
 */
package com.example.servicedata.manager.websocket;

public class WsConstant {

    /**
     * Alpha地址
     */
    public static final String WEB_SOCKET_ALPHA_URL = "wss://ws.home-service.example";

    /**
     * 华为环境访问地址
     */
    public static final String WEB_SOCKET_HUAWEI_URL = "ws://plus.cloud-service.example:18091";

    /**
     * 249
     */
    public static final String WEB_SOCKET_249_URL = "ws://192.168.118.249:18091";

    /**
     * 248
     */
    public static final String WEB_SOCKET_248_URL = "ws://192.168.118.248:18091";

    /**
     * Mutable and read by initWebSocket when a client is built; assign another constant before
     * connecting to switch environment.
     */
    public static String WEB_SOCKET_BASE_URL = WEB_SOCKET_ALPHA_URL;
}
