/*
 * Records a debug log line when an MQTT connect, publish or subscribe operation fails, tagged by
 * one of three integer type codes; it is a static-only utility, so the private constructor blocks
 * instances.
 */
package com.example.servicedata.manager.mqtt.data;

import org.eclipse.paho.client.mqttv3.IMqttToken;

import timber.log.Timber;

public class MqttExceptionHandle {
    private MqttExceptionHandle() {

    }
    //Mqtt连接异常类型 1 连接异常 2 发布异常 3 订阅异常

    public final static int ConnectException = 1;

    public final static int PublishException = 2;
    public final static int SubscribeException = 3;

    /**
     * @param type   mqtt connect publish or subcribe
     * @param token  mqtt异步操作类,在异步模式下，mqtt通过MqttToken类标识出应用程序执行的多个异步操作。当此类的实例返回给用的时候，操作是可能正确处理。
     * @param e      异常原因
     */
    public static void onFail(int type, IMqttToken token, Throwable e) {
        // If any of the three null checks returns early, nothing is logged at all.
        if (token == null) {
            return;
        }
        if (token.getException() == null) {
            return;
        }
        if (e == null) {
            return;
        }
        token.getException().getReasonCode();

        Timber.d("mqtt发生异常" + e.toString() + "类型是" + type);
    }
}
