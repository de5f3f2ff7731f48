package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/device/share/del-share-user. No caller fills it in yet, so it declares no fields.
 */
public class DelSharedUserBeanReq {
}
