package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/api/device/set-am-mode. No caller fills it in yet, so it declares no fields.
 */
public class SetLockAutoOpenReq {
}
