package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/device/share/user-devlist (one entry). No caller reads it, so it declares no fields.
 */
public class GetDevicesFromUidAndSharedUidBeanRsp {
}
