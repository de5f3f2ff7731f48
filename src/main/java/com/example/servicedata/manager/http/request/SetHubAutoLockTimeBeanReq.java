package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/gateway/set-auto-lock-mode and -time. No caller fills it in yet, so it declares no fields.
 */
public class SetHubAutoLockTimeBeanReq {
}
