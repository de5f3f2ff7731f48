/*
 * Collects the strings used to read push message payloads: the notification codes, the payload key
 * names, the two type values, and the screen names that go with the activity type. There is no
 * state, so any class can compare incoming values against these constants.
 */
package com.example.baserev.msg;

public class FirebaseMessagingCode {

    //fcm动态通知
    public static final String CODE_1002 = "1002";
    public static final String CODE_1003 = "1003";
    public static final String CODE_1004 = "1004";
    public static final String CODE_1005 = "1005";
    public static final String CODE_1006 = "1006";
    public static final String CODE_1007 = "1007";

    //参数
    public static final String TYPE_TS = "ts";
    public static final String TYPE = "type";
    public static final String TYPE_ESN = "esn";

    //type
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_ACTIVITY = "activity";

    //activity对应的值
    public static final String TYPE_LOADVIDEOACTIVITY = "LoadVideoActivity";
    public static final String TYPE_MESSAGELISTACTIVITY = "MessageListActivity";
    public static final String TYPE_DEVICEDETAILACTIVITY = "DeviceDetailActivity";
    public static final String TYPE_OPERATIONRECORDSACTIVITY = "OperationRecordsActivity";
    /**
     * Grouped with the activity values, but written in lower case, unlike the class-style names
     * above it.
     */
    public static final String TYPE_TIMEOUT = "timeout";
}
