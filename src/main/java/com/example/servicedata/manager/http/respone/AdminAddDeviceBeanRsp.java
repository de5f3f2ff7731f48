package com.example.servicedata.manager.http.respone;

/**
 * Data of /v3/user/device/bind-admin. No caller reads it, so it declares no fields.
 */
public class AdminAddDeviceBeanRsp {
}
